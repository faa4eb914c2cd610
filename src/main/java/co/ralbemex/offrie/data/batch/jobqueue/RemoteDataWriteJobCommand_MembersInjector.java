/*
 * Dagger members injector that sets RemoteDataWriteJobCommand's apiConnectionBuilder field. The
 * command's constructor triggers it through the application component.
 */
package co.ralbemex.offrie.data.batch.jobqueue;

import dagger.MembersInjector;

import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;

import javax.inject.Provider;

public final class RemoteDataWriteJobCommand_MembersInjector
    implements MembersInjector<RemoteDataWriteJobCommand> {
  private final Provider<ApiConnectionBuilder> apiConnectionBuilderProvider;

  public RemoteDataWriteJobCommand_MembersInjector(
      Provider<ApiConnectionBuilder> apiConnectionBuilderProvider) {
    this.apiConnectionBuilderProvider = apiConnectionBuilderProvider;
  }

  public static MembersInjector<RemoteDataWriteJobCommand> create(
      Provider<ApiConnectionBuilder> apiConnectionBuilderProvider) {
    return new RemoteDataWriteJobCommand_MembersInjector(apiConnectionBuilderProvider);
  }

  @Override
  public void injectMembers(RemoteDataWriteJobCommand instance) {
    // Each injection calls get() on the provider once; the binding decides whether the builder is
    // shared.
    injectApiConnectionBuilder(instance, apiConnectionBuilderProvider.get());
  }

  public static void injectApiConnectionBuilder(
      RemoteDataWriteJobCommand instance,
      ApiConnectionBuilder apiConnectionBuilder) {
    // The field is written directly, so it must stay non-private and visible to this class in the
    // same package.
    instance.apiConnectionBuilder = apiConnectionBuilder;
  }
}

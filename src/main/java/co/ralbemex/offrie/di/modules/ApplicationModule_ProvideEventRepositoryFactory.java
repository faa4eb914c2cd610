/*
 * Exposes EventRepository by adapting an OffrieEventRepository, drawn from the held provider,
 * through ApplicationModule.provideEventRepository. The instance-based get() and the static proxy
 * share one rule: a null result throws NullPointerException carrying the message shown.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.repository.OffrieEventRepository;
import co.ralbemex.offrie.domain.repository.EventRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideEventRepositoryFactory implements Factory<EventRepository> {
  private final ApplicationModule module;

  private final Provider<OffrieEventRepository> offrieEventRepositoryProvider;

  public ApplicationModule_ProvideEventRepositoryFactory(
      ApplicationModule module, Provider<OffrieEventRepository> offrieEventRepositoryProvider) {
    this.module = module;
    this.offrieEventRepositoryProvider = offrieEventRepositoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It adds no validation or caching of its own.
   */
  public static ApplicationModule_ProvideEventRepositoryFactory create(
      ApplicationModule module, Provider<OffrieEventRepository> offrieEventRepositoryProvider) {
    return new ApplicationModule_ProvideEventRepositoryFactory(module, offrieEventRepositoryProvider);
  }

  public static EventRepository proxyProvideEventRepository(
      ApplicationModule instance, OffrieEventRepository offrieEventRepository) {
    return Preconditions.checkNotNull(
        instance.provideEventRepository(offrieEventRepository), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventRepository get() {
    // Nothing is stored here between calls, so reuse across calls is decided by the provider's own
    // binding.
    return Preconditions.checkNotNull(
        module.provideEventRepository(offrieEventRepositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

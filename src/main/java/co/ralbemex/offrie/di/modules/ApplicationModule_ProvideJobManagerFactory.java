package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.birbit.android.jobqueue.j;

/**
 * There is no provider because provideJobManager takes no arguments. The module alone decides
 * which j comes back.
 */
public final class ApplicationModule_ProvideJobManagerFactory implements Factory<j> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideJobManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationModule_ProvideJobManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideJobManagerFactory(module);
  }

  public static j proxyProvideJobManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideJobManager(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the module on each get(). No j is cached in this factory.
   */
  @Override
  public j get() {
    return Preconditions.checkNotNull(
        module.provideJobManager(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

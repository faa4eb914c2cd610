/*
 * Supplies JobManager from ApplicationModule.provideJobManager, which takes no arguments. The
 * factory therefore holds only the module and has no provider to resolve first.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.birbit.android.jobqueue.JobManager;

public final class ApplicationModule_ProvideJobManagerFactory implements Factory<JobManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideJobManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationModule_ProvideJobManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideJobManagerFactory(module);
  }

  /**
   * Static form of get() for callers holding a module instance, with the same null check.
   */
  public static JobManager proxyProvideJobManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideJobManager(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JobManager get() {
    // Every get() re-invokes the module with no caching and throws NullPointerException if it
    // returns null.
    return Preconditions.checkNotNull(
        module.provideJobManager(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

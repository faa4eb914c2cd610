/*
 * Dagger members injector that fills GcmNetworkJobQueueService's jobManager field from a provider
 * when the application component injects the service.
 */
package co.ralbemex.offrie.data.batch.jobqueue;

import dagger.MembersInjector;

import com.birbit.android.jobqueue.JobManager;

import javax.inject.Provider;

public final class GcmNetworkJobQueueService_MembersInjector
    implements MembersInjector<GcmNetworkJobQueueService> {
  private final Provider<JobManager> jobManagerProvider;

  public GcmNetworkJobQueueService_MembersInjector(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<GcmNetworkJobQueueService> create(
      Provider<JobManager> jobManagerProvider) {
    return new GcmNetworkJobQueueService_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(GcmNetworkJobQueueService instance) {
    // A JobManager is taken from the provider on each injection; whether it is a shared instance
    // depends on the provider's binding.
    injectJobManager(instance, jobManagerProvider.get());
  }

  public static void injectJobManager(
      GcmNetworkJobQueueService instance, JobManager jobManager) {
    // The field is written directly, so jobManager cannot be private.
    instance.jobManager = jobManager;
  }
}

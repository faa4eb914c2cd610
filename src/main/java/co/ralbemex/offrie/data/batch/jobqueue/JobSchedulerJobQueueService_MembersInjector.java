/*
 * Dagger members injector that fills JobSchedulerJobQueueService's jobManager field from a
 * provider when the application component injects the service.
 */
package co.ralbemex.offrie.data.batch.jobqueue;

import dagger.MembersInjector;

import com.birbit.android.jobqueue.JobManager;

import javax.inject.Provider;

public final class JobSchedulerJobQueueService_MembersInjector
    implements MembersInjector<JobSchedulerJobQueueService> {
  private final Provider<JobManager> jobManagerProvider;

  public JobSchedulerJobQueueService_MembersInjector(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<JobSchedulerJobQueueService> create(
      Provider<JobManager> jobManagerProvider) {
    return new JobSchedulerJobQueueService_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(JobSchedulerJobQueueService instance) {
    // A JobManager is taken from the provider on each injection; whether it is a shared instance
    // depends on the provider's binding.
    injectJobManager(instance, jobManagerProvider.get());
  }

  public static void injectJobManager(
      JobSchedulerJobQueueService instance, JobManager jobManager) {
    // The field is written directly, so jobManager cannot be private.
    instance.jobManager = jobManager;
  }
}

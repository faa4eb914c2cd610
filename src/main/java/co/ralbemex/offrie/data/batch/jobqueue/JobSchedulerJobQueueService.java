/*
 * Job queue scheduler service for the framework JobScheduler; it hands the library the JobManager
 * injected from the application component.
 */
package co.ralbemex.offrie.data.batch.jobqueue;

import co.ralbemex.offrie.OffrieApplication;

import com.birbit.android.jobqueue.JobManager;

public class JobSchedulerJobQueueService extends com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService {

    JobManager jobManager;

    private void setUpInjection() {
        ((OffrieApplication) getApplication()).getApplicationComponent().inject(this);
    }

    @Override
    protected JobManager getJobManager() {
        // Injection runs on every call, so the field is refreshed before it is returned.
        setUpInjection();
        return jobManager;
    }
}

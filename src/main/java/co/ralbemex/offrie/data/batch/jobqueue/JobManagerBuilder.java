/*
 * Builds the app's JobManager with a pool of one to three consumers and attaches a system
 * scheduler that can wake persisted jobs later. On Lollipop and later the scheduler is the
 * framework JobScheduler service. On older devices the Google Play services scheduler is used, but
 * only when Play services are available.
 */
package co.ralbemex.offrie.data.batch.jobqueue;

import android.content.Context;
import android.os.Build;

import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.birbit.android.jobqueue.scheduling.Scheduler;
import com.birbit.android.jobqueue.JobManager;
import com.google.android.gms.common.GoogleApiAvailability;

public class JobManagerBuilder {

    /**
     * Consumers above the minimum are ended after staying idle for this many seconds.
     */
    private static final int KEEP_ALIVE_IN_SECONDS = 120;

    /**
     * Number of jobs a consumer should have waiting before the library adds another consumer, up
     * to the maximum of three.
     */
    private static final int LOAD_FACTOR = 3;

    private static final int MINIMUM_CONSUMER_COUNT = 1;

    private static final int MAXIMUM_CONSUMER_COUNT = 3;

    private static void addScheduler(Configuration.Builder builder, Context context) {
        Scheduler scheduler;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scheduler = FrameworkJobSchedulerService.createSchedulerFor(context, JobSchedulerJobQueueService.class);
        } else {
            int googlePlayServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

            // 0 means Google Play services are available
            if (googlePlayServicesStatus != 0) {
                // Without Play services no scheduler is set, so the JobManager is built without
                // one.
                return;
            }

            scheduler = GcmJobSchedulerService.createSchedulerFor(context, GcmNetworkJobQueueService.class);
        }

        // The true flag tells the library to batch its scheduler requests.
        builder.scheduler(scheduler, true);
    }

    public static JobManager buildJobManager(Context context) {
        Configuration.Builder configurationBuilder = new Configuration.Builder(context)
                .customLogger(new JobQueueLogger())
                .minConsumerCount(MINIMUM_CONSUMER_COUNT)
                .loadFactor(LOAD_FACTOR)
                .maxConsumerCount(MAXIMUM_CONSUMER_COUNT)
                .consumerKeepAlive(KEEP_ALIVE_IN_SECONDS);

        // Must run before build(), because the scheduler is part of the configuration.
        addScheduler(configurationBuilder, context);

        return new JobManager(configurationBuilder.build());
    }
}

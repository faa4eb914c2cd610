package co.ralbemex.offrie.data.batch.jobqueue;

import android.content.Context;
import android.os.Build;

import com.birbit.android.jobqueue.c.Configuration;
import com.birbit.android.jobqueue.h.GcmSchedulerService;
import com.birbit.android.jobqueue.h.JobSchedulerService;
import com.birbit.android.jobqueue.h.Scheduler;
import com.birbit.android.jobqueue.JobManager;
import com.google.android.gms.common.AvailabilityChecker;

/**
 * Builds the app's JobManager with its logger, consumer and keep-alive settings, and a scheduler
 * where one is available.
 */
public class JobManagerBuilder {

    private static final int KEEP_ALIVE_IN_SECONDS = 120;

    private static final int LOAD_FACTOR = 3;

    private static final int MINIMUM_CONSUMER_COUNT = 1;

    private static final int MAXIMUM_CONSUMER_COUNT = 3;

    /**
     * Lollipop and above always get the JobScheduler-based service. Older devices get the
     * Play-services-based one only when the status check passes.
     */
    private static void addScheduler(Configuration.Builder builder, Context context) {
        Scheduler scheduler;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scheduler = JobSchedulerService.createSchedulerFor(context, JobSchedulerJobQueueService.class);
        } else {
            int googlePlayServicesStatus = AvailabilityChecker.a().a(context);

            // 0 means Google Play services are available
            if (googlePlayServicesStatus != 0) {
                // Without Play services no scheduler is added, and the JobManager is still built.
                return;
            }

            scheduler = GcmSchedulerService.createSchedulerFor(context, GcmNetworkJobQueueService.class);
        }

        builder.a(scheduler, true);
    }

    public static JobManager buildJobManager(Context context) {
        Configuration.Builder configurationBuilder = new Configuration.Builder(context)
                .a(new JobQueueLogger())
                .c(MINIMUM_CONSUMER_COUNT)
                .b(LOAD_FACTOR)
                .d(MAXIMUM_CONSUMER_COUNT)
                .a(KEEP_ALIVE_IN_SECONDS);

        // This changes the builder, so it has to run before the builder becomes the JobManager's
        // configuration.
        addScheduler(configurationBuilder, context);

        return new JobManager(configurationBuilder.a());
    }
}

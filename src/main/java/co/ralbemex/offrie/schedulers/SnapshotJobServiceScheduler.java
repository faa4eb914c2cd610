package co.ralbemex.offrie.schedulers;

import c.a.a_2;

import co.ralbemex.offrie.awareness.snapshot.services.SnapshotJobService;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.m;
import com.firebase.jobdispatcher.w;
import com.firebase.jobdispatcher.x;

public class SnapshotJobServiceScheduler {

    private static final int JOB_WINDOW_START_IN_SECONDS = 10;
    private static final int JOB_WINDOW_END_IN_SECONDS = 60;


    /**
     * FenceJobServiceScheduler repeats this same chain. Change both if the two jobs should keep
     * matching settings.
     */
    private static m.a_2 getBaseJobBuilder(FirebaseJobDispatcher firebaseJobDispatcher) {

        return firebaseJobDispatcher.a()
                .a(true)
                .b(true)
                .a(w.b)
                .a(2)
                .a(new int[]{2});
    }

    /**
     * Schedules SnapshotJobService under the tag "AWARENESS_SNAPSHOT_JOB_TAG". The tag must stay
     * different from the one FenceJobServiceScheduler uses.
     */
    public static void scheduleSnapshotJobService(FirebaseJobDispatcher firebaseJobDispatcher) {

        a_2.b("starting SnapshotJobServiceScheduler...");

        firebaseJobDispatcher.b(getBaseJobBuilder(firebaseJobDispatcher)
                .a(SnapshotJobService.class)
                .a("AWARENESS_SNAPSHOT_JOB_TAG")
                //run between JOB_WINDOW_START and JOB_WINDOW_END seconds from now;
                .a(x.a(JOB_WINDOW_START_IN_SECONDS, JOB_WINDOW_END_IN_SECONDS))
                .j());

        a_2.b("SnapshotJobServiceScheduler scheduled!");
    }
}

/*
 * Queues one remote write as a persisted job that needs the network. When the queue runs it, the
 * job hands its payload to RemoteDataWriteJobCommand. Any failure is retried with exponential
 * back-off.
 */
package co.ralbemex.offrie.data.batch.jobqueue;

import timber.log.Timber;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteDataWriteJob extends Job {

    private static final int PRIORITY = 1;

    private static final int INITIAL_BACK_OFF_IN_MS = 1000;//1second

    private final String jsonData;

    public RemoteDataWriteJob(JSONObject dataObject, String groupId) {
        // Jobs that share a groupId run one at a time in queue order; persist keeps the job across
        // process restarts.
        super(new Params(PRIORITY)
                .requireNetwork()
                .persist()
                .groupBy(groupId)
        );

        // Stored as a string because the job is serialized for persistence and a JSONObject is not
        // serializable.
        jsonData = dataObject.toString();
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonData);

        // A RemoteDataWriteException raised inside the command escapes here and leads to
        // shouldReRunOnThrowable.
        new RemoteDataWriteJobCommand(getApplicationContext()).execute(jsonObject);
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        Timber.v("Job canceled");
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Timber.v("Rescheduling queued job");

        // Always asks for a rerun, with a delay that grows exponentially with runCount, starting
        // from one second.
        return RetryConstraint.createExponentialBackoff(runCount, INITIAL_BACK_OFF_IN_MS);
    }
}

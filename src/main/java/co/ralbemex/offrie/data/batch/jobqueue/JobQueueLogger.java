/*
 * Sends the job queue library's error logs to Timber and drops its debug and verbose messages.
 */
package co.ralbemex.offrie.data.batch.jobqueue;

import timber.log.Timber;

import com.birbit.android.jobqueue.log.CustomLogger;

public class JobQueueLogger implements CustomLogger {

    @Override
    public boolean isDebugEnabled() {
        // Debug is reported as enabled, but d below discards the text.
        return true;
    }

    @Override
    public void d(String text, Object... args) {
    }

    @Override
    public void e(String text, Object... args) {
        Timber.e(text, args);
    }

    @Override
    public void e(Throwable t, String text, Object... args) {
        Timber.e(t, text, args);
    }

    @Override
    public void v(String text, Object... args) {
    }
}

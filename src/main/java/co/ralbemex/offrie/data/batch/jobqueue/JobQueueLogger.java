package co.ralbemex.offrie.data.batch.jobqueue;

import c.a.Logger;

import com.birbit.android.jobqueue.f.JobLogger;

/**
 * Passes only errors on to Logger. Debug and verbose messages are dropped even though debug
 * reports as enabled.
 */
public class JobQueueLogger implements JobLogger {

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public void d(String text, Object... args) {
    }

    @Override
    public void e(String text, Object... args) {
        Logger.e(text, args);
    }

    @Override
    public void e(Throwable t, String text, Object... args) {
        Logger.a(t, text, args);
    }

    @Override
    public void v(String text, Object... args) {
    }
}

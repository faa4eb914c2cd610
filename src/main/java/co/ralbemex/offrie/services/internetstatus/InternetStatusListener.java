/*
 * Polls the network status on a Handler and exposes the results as an RxJava Observable.
 * Subscribing stores the subscriber and runs PeriodicRunner at once. Each run asks NetworkUtils
 * for the status, with this object as the callback, and reposts itself. networkStatusFetched
 * records the status and forwards it to the stored subscriber.
 */
package co.ralbemex.offrie.services.internetstatus;

import android.content.Context;
import android.os.Handler;

import co.ralbemex.offrie.utils.NetworkUtils;

import rx.Observable;
import rx.Subscriber;

public class InternetStatusListener implements NetworkUtils.Callback {

    private Subscriber<? super NetworkUtils.Status> subscriber;
    private static final int DELAY_MILLIS = 15000;
    private final Handler handler;
    private final Context context;
    private NetworkUtils.Status lastStatus;



    public InternetStatusListener(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    public NetworkUtils.Status getLastStatus() {
        return lastStatus;
    }

    @Override
    public void networkStatusFetched(NetworkUtils.Status status) {
        lastStatus = status;
        subscriber.onNext(lastStatus);
    }

    public Observable<NetworkUtils.Status> startListeningForUpdates() {

        return Observable.create(new Observable.OnSubscribe<NetworkUtils.Status>() {
            @Override
            public void call(final Subscriber<? super NetworkUtils.Status> subscriber) {

                // Only one subscriber is held, so a later subscription replaces the earlier one,
                // which then gets no further updates.
                InternetStatusListener.this.subscriber = subscriber;
                new PeriodicRunner().run();
            }
        });
    }
    public void stopListeningForUpdates() {

        // Passing null removes every pending callback and message on this handler, not just the
        // runner.
        handler.removeCallbacksAndMessages(null);
        // getLastStatus returns null from here on until a new status is fetched.
        lastStatus = null;
    }

    class PeriodicRunner implements Runnable {
        @Override
        public void run() {
            NetworkUtils.fetchNetworkStatus(context, InternetStatusListener.this);
            // Reposting the same runner repeats the fetch every 15000 ms until
            // stopListeningForUpdates clears the handler.
            handler.postDelayed(this, DELAY_MILLIS);
        }
    }
}

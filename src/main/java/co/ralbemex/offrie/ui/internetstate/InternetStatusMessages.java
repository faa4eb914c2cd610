/*
 * A banner view that shows one of two connectivity messages, or neither, as network status updates
 * arrive. Inflating from layout attributes adds the message layout, binds its two text views and
 * injects the status listener. startListeningForUpdates subscribes an inner subscriber to the
 * listener's stream on the main thread, and each status switches the two messages' visibility.
 * stopListeningForUpdates ends the listener and completes the subscriber.
 */
package co.ralbemex.offrie.ui.internetstate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.services.internetstatus.InternetStatusListener;
import co.ralbemex.offrie.utils.NetworkUtils;

import rx.android.schedulers.AndroidSchedulers;

public class InternetStatusMessages extends LinearLayout {

    @BindView(R.id.deficient_internet_message)
    TextView deficientNetwork;

    @BindView(R.id.no_internet_message)
    TextView noNetwork;

    InternetStatusListener internetStatusListener;

    private InternetStatusSubscriber internetStatusSubscriber;

    /**
     * Inflates nothing and skips injection, so the bound views and the listener stay null on this
     * path.
     */
    public InternetStatusMessages(Context context) {
        super(context);
    }

    public InternetStatusMessages(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
        setUpInjection(context);
    }

    public InternetStatusMessages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
        setUpInjection(context);
    }

    private void initializeView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.include_internet_connectivity_top_messages, this);
        ButterKnife.bind(this);
    }

    private void setUpInjection(Context context) {
        ((OffrieApplication) context.getApplicationContext())
                .getApplicationComponent()
                .inject(this);
    }

    public void startListeningForUpdates() {
        // A fresh subscriber is made for each start. Updates are observed on the main thread
        // because they change view visibility.
        internetStatusSubscriber = new InternetStatusSubscriber();
        internetStatusListener.startListeningForUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(internetStatusSubscriber);
    }

    /**
     * Must follow startListeningForUpdates, since the subscriber field is set only there.
     */
    public void stopListeningForUpdates() {
        internetStatusListener.stopListeningForUpdates();
        internetStatusSubscriber.onCompleted();
    }

    private class InternetStatusSubscriber extends DefaultSubscriber<NetworkUtils.Status> {
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(NetworkUtils.Status status) {
            super.onNext(status);
            changeMessagesVisibility(status);
        }

        private void changeMessagesVisibility(NetworkUtils.Status status) {
            // At most one message is visible. A working network hides both, a non-working network
            // shows the deficient message, and disconnection shows the no-internet one; any other
            // status leaves visibility unchanged.
            switch (status) {
                case WORKING_NETWORK:
                    noNetwork.setVisibility(View.GONE);
                    deficientNetwork.setVisibility(View.GONE);
                    break;
                case NON_WORKING_NETWORK:
                    noNetwork.setVisibility(View.GONE);
                    deficientNetwork.setVisibility(View.VISIBLE);
                    break;
                case DISCONNECTED:
                    noNetwork.setVisibility(View.VISIBLE);
                    deficientNetwork.setVisibility(View.GONE);
                    break;
            }
        }
    }
}

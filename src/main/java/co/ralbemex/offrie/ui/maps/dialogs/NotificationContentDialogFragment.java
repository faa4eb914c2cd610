/*
 * Shows a remote notification's title and text in a dialog with one button, whose label and click
 * action depend on the notification type. newInstance packs the values into the fragment
 * arguments, onCreate copies them into fields, and onCreateDialog inflates the layout, binds the
 * views and fills them. The hosting activity must implement InteractionListener, which onAttach
 * checks. Clicking the button dismisses the dialog and then calls the listener method that matches
 * the type.
 */
package co.ralbemex.offrie.ui.maps.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.services.messaging.RemoteNotification;

public class NotificationContentDialogFragment extends DialogFragment {

    /**
     * Keys for the argument Bundle, shared by newInstance and onCreate, so a value written under
     * one key is read back under the same key.
     */
    private static final String TITLE_PARAM = "TITLE_PARAM";
    private static final String CONTENT_PARAM = "CONTENT_PARAM";
    private static final String NOTIFICATION_TYPE_PARAM = "NOTIFICATION_TYPE_PARAM";
    private static final String NOTIFICATION_TYPE_ID_PARAM = "NOTIFICATION_TYPE_ID_PARAM";
    private static final String IS_NOTIFICATION_BY_LOCATION_EXTRA = "IS_NOTIFICATION_BY_LOCATION_EXTRA";

    private String title;
    private String content;

    @BindView(R.id.notification_title)
    TextView notificationTitleView;

    @BindView(R.id.notification_content)
    TextView notificationContentView;

    @BindView(R.id.positive_button)
    Button okButton;

    //Interaction with the hosting activity
    private InteractionListener interactionListener;

    //properties that define if and which notification was received to redirect user after close dialog
    private boolean isNotificationByLocation;
    /**
     * Compared against the names of RemoteNotification.Type constants; a null or unknown value
     * matches no branch, so the button keeps its layout text and a click calls no listener method.
     */
    private String notificationType;
    private String notificationTypeId;

    /**
     * Callbacks to the hosting activity; each click calls at most one of them.
     */
    public interface InteractionListener {
        void dealNotificationReceived(String dealId);
        void agreementNotificationReceived(String agreementId);
        void merchantIdNotificationReceived(int merchantId);
        void showProfileActivity();
        void notificationDialogDismissed();
    }

    /**
     * The values go into the fragment arguments rather than into fields, so they are still there
     * when Android recreates the fragment.
     */
    public static NotificationContentDialogFragment newInstance(String title, String content, String
            notificationType, String notificationTypeId, boolean isNotificationByLocation) {
        NotificationContentDialogFragment fragment = new NotificationContentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_PARAM, title);
        bundle.putString(CONTENT_PARAM, content);
        bundle.putString(NOTIFICATION_TYPE_PARAM, notificationType);
        bundle.putString(NOTIFICATION_TYPE_ID_PARAM, notificationTypeId);
        bundle.putBoolean(IS_NOTIFICATION_BY_LOCATION_EXTRA, isNotificationByLocation);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The location flag wins over the type: a location notification of type DEAL still gets the
     * plain OK text. When nothing matches, the label set in the layout stays.
     */
    private void setUpButtonText() {
        if (isNotificationByLocation || RemoteNotification.Type.AGREEMENT.name().equals(notificationType)) {
            okButton.setText(R.string.notification_dialog_ok_button_text);
        } else if (RemoteNotification.Type.DEAL.name().equals(notificationType)) {
            okButton.setText(R.string.notification_dialog_see_deal_detail_text);
        } else if (RemoteNotification.Type.PROFILE.name().equals(notificationType)) {
            okButton.setText(R.string.notification_dialog_see_profile);
        } else if (RemoteNotification.Type.MERCHANT.name().equals(notificationType)) {
            okButton.setText(R.string.notification_dialog_see_merchant);
        }
    }

    /**
     * Dismisses first, then redirects. For MERCHANT the id must be a decimal integer string ("42"
     * becomes 42), because Integer.parseInt throws NumberFormatException on null or non-numeric
     * text.
     */
    @OnClick(R.id.positive_button)
    void dismissDialog() {
        dismiss();

        // Location notifications only report that the dialog closed and never redirect, whatever
        // their type.
        if (isNotificationByLocation) {
            interactionListener.notificationDialogDismissed();
        } else {
            if (RemoteNotification.Type.AGREEMENT.name().equals(notificationType)) {
                interactionListener.agreementNotificationReceived(notificationTypeId);
            } else if (RemoteNotification.Type.DEAL.name().equals(notificationType)) {
                interactionListener.dealNotificationReceived(notificationTypeId);
            } else if (RemoteNotification.Type.PROFILE.name().equals(notificationType)) {
                interactionListener.showProfileActivity();
            } else if (RemoteNotification.Type.MERCHANT.name().equals(notificationType)) {
                interactionListener.merchantIdNotificationReceived(Integer.parseInt(notificationTypeId));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails as soon as the fragment is attached if the host cannot receive callbacks, rather
        // than later on a click.
        if (context instanceof InteractionListener) {
            interactionListener = (InteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement InteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was not built through newInstance; the fields then
        // stay null and false.
        if (getArguments() != null) {
            title = getArguments().getString(TITLE_PARAM);
            content = getArguments().getString(CONTENT_PARAM);
            notificationType = getArguments().getString(NOTIFICATION_TYPE_PARAM);
            notificationTypeId = getArguments().getString(NOTIFICATION_TYPE_ID_PARAM);
            isNotificationByLocation = getArguments().getBoolean(IS_NOTIFICATION_BY_LOCATION_EXTRA, false);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_notification_content, null);
        // Binding has to come before the setText calls below, because it fills the view fields
        // they use.
        ButterKnife.bind(this, dialogView);

        notificationTitleView.setText(title);
        notificationContentView.setText(content);

        // Relies on okButton, which the bind call above sets.
        setUpButtonText();

        builder.setView(dialogView);
        return builder.create();
    }
}

/*
 * Shows a dialog that asks for an email address and hands a valid one to the host activity, which
 * must implement OnRecoveryAccountInteractionListener. onAttach casts the context to that
 * listener. onCreateDialog inflates the layout, finds the field and the two buttons, and wires
 * them through setUpListeners. onActivityCreated then asks for the soft keyboard on the dialog
 * window. Confirming through the keyboard action or the positive button runs validateInformation,
 * which either reports the address and dismisses, or keeps the dialog open with an error on the
 * field; the negative button dismisses and reports a cancel.
 */
package co.ralbemex.offrie.ui.profile.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.utils.ValidationUtils;

import timber.log.Timber;

public class AccountRecoveryDialogFragment extends DialogFragment {
    private TextInputEditText mEmailAddress;
    private Button mPositiveButton;
    private Button mNegativeButton;
    /**
     * Set in onAttach from the host context; every button and editor-action path calls through it.
     */
    private OnRecoveryAccountInteractionListener mListener;

    public AccountRecoveryDialogFragment() {
    }

    /**
     * The arguments bundle is empty; it is set only so that getArguments() returns a non-null
     * object.
     */
    public static AccountRecoveryDialogFragment newInstance() {

        AccountRecoveryDialogFragment fragment = new AccountRecoveryDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setUpListeners(final AlertDialog alertDialog) {
        mEmailAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the Done action or any key-down event from the field triggers validation.
                // Returning true marks the action as handled in every case.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    validateInformation(alertDialog);
                }
                return true;
            }
        });

        mPositiveButton.setOnClickListener((v) -> {
            validateInformation(alertDialog);
        });

        mNegativeButton.setOnClickListener((v) -> {
            alertDialog.dismiss();
            // The dialog is dismissed before the listener learns of the cancel.
            mListener.onCancel();
        });
    }

    /**
     * The text is read as typed, without trimming, so surrounding spaces reach
     * ValidationUtils.isValidEmail unchanged. On success the listener is called before dismiss; on
     * failure nothing is reported and the field shows the error while the dialog stays up.
     */
    private void validateInformation(AlertDialog dialog) {
        String emailInput = mEmailAddress.getText().toString();

        if (ValidationUtils.isValidEmail(emailInput)) {
            mListener.onRecoveryAccountInteraction(emailInput);
            dialog.dismiss();
        } else {
            mEmailAddress.setError(getString(R.string.invalid_email_error_message));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If getDialog() or its getWindow() returns null, the NullPointerException is only logged
        // at debug level and the keyboard request is skipped.
        try {
            Window w = getDialog().getWindow();
            w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } catch (NullPointerException e) {
            Timber.d(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here at attach time with a
            // ClassCastException naming the context, rather than later on a button press.
            mListener = (OnRecoveryAccountInteractionListener) context;
        } catch (ClassCastException e) {
            // The context doesn't implement our interface, throw exception
            throw new ClassCastException(context.toString()
                    + " must implement NoticeDialogListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog supplies its own container through
        // setView.
        View dialogView = inflater.inflate(R.layout.dialog_email_confirmation, null);
        mEmailAddress = dialogView.findViewById(R.id.email_confirmation_input);
        mPositiveButton = dialogView.findViewById(R.id.positive_button);
        mNegativeButton = dialogView.findViewById(R.id.negative_button);

        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();


        // A transparent background inset by 90 pixels on the left and right replaces the window's
        // default frame, so the content sits narrower than the window.
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 90, 0, 90, 0);
        alertDialog.getWindow().setBackgroundDrawable(inset);

        // The listeners need the created AlertDialog in order to dismiss it, so wiring happens
        // only after create().
        setUpListeners(alertDialog);

        return alertDialog;
    }

    public interface OnRecoveryAccountInteractionListener {
        void onRecoveryAccountInteraction(String emailAddress);

        void onCancel();
    }
}

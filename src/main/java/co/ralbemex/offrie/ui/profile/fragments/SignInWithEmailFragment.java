/*
 * Shows an email and password sign-in form and hands valid credentials, social sign-in clicks and
 * navigation requests to the hosting activity, which must implement the nested listener interface.
 * ButterKnife fills the annotated view fields in onCreateView, and the terms label is passed to
 * the host there. The validator is built afterwards in onViewCreated, so the login click relies on
 * both steps having run. Typing clears the error on the focused field, and the keyboard hides when
 * focus leaves both inputs. The host reference is set in onAttach and cleared in onDetach.
 */
package co.ralbemex.offrie.ui.profile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.profile.dialogs.AccountRecoveryDialogFragment;
import co.ralbemex.offrie.utils.Utils;
import co.ralbemex.offrie.utils.validation.FieldValidator;

import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;

public class SignInWithEmailFragment extends Fragment {

    /**
     * Saripaar rules are checked in sequence: emptiness first, then email format. Order 1 makes
     * this field validated before the password.
     */
    @NotEmpty(messageResId = R.string.empty_field_error_message, sequence = 1)
    @Email(messageResId = R.string.invalid_email_error_message, sequence = 2)
    @Order(value = 1)
    @BindView(R.id.txt_email)
    TextInputEditText mEmailAddress;

    /**
     * Needs a non-empty value of at least 8 characters that meets the mixed-case alphanumeric
     * scheme; for example "abcdefg1" fails because it has no upper case letter.
     */
    @NotEmpty(messageResId = R.string.empty_field_error_message, sequence = 1)
    @Password(messageResId = R.string.sign_in_invalid_password_error_message, scheme = Password.Scheme.ALPHA_NUMERIC_MIXED_CASE,
            min = 8, sequence = 2)
    @Order(value = 2)
    @BindView(R.id.txt_password)
    TextInputEditText mPassword;

    /**
     * Containers whose error state checkFieldText turns off while the user edits the matching
     * input.
     */
    @BindView(R.id.txt_email_container)
    TextInputLayout mEmailAddressContainer;

    @BindView(R.id.txt_password_container)
    TextInputLayout mPasswordContainer;

    @BindView(R.id.lbl_terms_and_conditions)
    TextView termsAndConditionsMessage;

    /**
     * Host activity cast in onAttach and null after onDetach; every click handler below calls into
     * it.
     */
    private OnSignInWithEmailInteractionListener mSignInListener;
    /**
     * Both are created in onViewCreated, and signInWithEmailAndPassword reads the listener's
     * result right after calling validate.
     */
    private FieldValidator validator;
    private FieldValidator.ValidatorListener validatorListener;

    /**
     * Hides the soft keyboard only when the activity has a focused view to take the window token
     * from.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null && imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Attaches an empty arguments bundle; this class never reads its arguments.
     */
    public static SignInWithEmailFragment newInstance() {
        SignInWithEmailFragment fragment = new SignInWithEmailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds the validator to this fragment's annotated fields and routes its results to a listener
     * built from the activity, whose isValidated flag the login click checks.
     */
    private void setUpFieldValidator() {
        validator = new FieldValidator(this);
        validatorListener = new FieldValidator.ValidatorListener(getActivity());
        validator.setValidationListener(validatorListener);
    }

    /**
     * Lets the host fill in the terms label; it needs termsAndConditionsMessage bound and
     * mSignInListener set, which is why it runs after ButterKnife.bind.
     */
    private void setUpFragment() {
        mSignInListener.setUpTermsAndConditions(termsAndConditionsMessage);
    }

    protected boolean areFieldsFocused() {
        return mEmailAddress.isFocused()
                || mPassword.isFocused();
    }

    /**
     * Runs whenever the email field gains or loses focus; checkFieldsFocus decides by looking at
     * both fields.
     */
    @OnFocusChange(R.id.txt_email)
    void checkEmailFieldFocus() {
        checkFieldsFocus();
    }

    @OnTextChanged({R.id.txt_email, R.id.txt_password})
    protected void checkFieldText() {
        // Only the focused field, the one being typed in, loses its error, so an error on the
        // other field stays visible.
        if (mEmailAddress.hasFocus()) {
            mEmailAddressContainer.setErrorEnabled(false);
        }
        if (mPassword.hasFocus()) {
            mPasswordContainer.setErrorEnabled(false);
        }
    }

    /**
     * Hides the keyboard only when neither input is focused at the moment the check runs.
     */
    protected void checkFieldsFocus() {
        if (!areFieldsFocused()) {
            Utils.hideKeyboardFromFragment(getActivity(), getView());
        }
    }

    @OnFocusChange(R.id.txt_password)
    void checkPasswordFieldFocus() {
        checkFieldsFocus();
    }

    /**
     * Shows the recovery dialog in the activity's fragment manager under the tag
     * "EMAIL_CONFIRMATION".
     */
    @OnClick(R.id.lbl_forgot_password)
    protected void forgotPassword() {
        AccountRecoveryDialogFragment.newInstance()
                .show(getActivity().getSupportFragmentManager(), "EMAIL_CONFIRMATION");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other host fails fast with a RuntimeException
        // at attach time.
        if (context instanceof SignInWithEmailFragment.OnSignInWithEmailInteractionListener) {
            mSignInListener = (SignInWithEmailFragment.OnSignInWithEmailInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachFragment(this.getParentFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_sign_in_with_email, container, false);
        // Binding has to come before setUpFragment, which passes a bound view to the host.
        ButterKnife.bind(this, view);
        setUpFragment();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to the activity it has left.
        mSignInListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The validator is created here, after binding, so it sees the annotated fields already
        // filled.
        setUpFieldValidator();
    }

    @OnClick(R.id.lbl_open_register)
    protected void openRegisterFragment() {
        mSignInListener.showRegisterFragment();
    }

    @OnClick(R.id.but_login)
    protected void signInWithEmailAndPassword() {
        // validate reports through validatorListener, and its flag is read on the next line. This
        // assumes the result is recorded before validate returns.
        validator.validate();
        if (validatorListener.isValidated()) {
            final String email = mEmailAddress.getText().toString();
            final String password = mPassword.getText().toString();
            // The keyboard is hidden before the host takes over with the credentials.
            hideKeyboard();
            mSignInListener.onEmailSignInInteraction(email, password);
        }
    }

    @OnClick(R.id.facebook_sign_in_button)
    protected void signInWithFacebook() {
        mSignInListener.onFacebookSignInInteraction();
    }

    @OnClick(R.id.google_sign_in_button)
    protected void signInWithGoogle() {
        mSignInListener.onGoogleSignInInteraction();
    }

    /**
     * Contract for the host activity; each button and the terms label on this form end in one of
     * these calls.
     */
    public interface OnSignInWithEmailInteractionListener {
        void onEmailSignInInteraction(String emailAddress, String password);

        void onFacebookSignInInteraction();

        void onGoogleSignInInteraction();

        void setUpTermsAndConditions(TextView termsAndConditionsMessage);

        void showRegisterFragment();
    }
}

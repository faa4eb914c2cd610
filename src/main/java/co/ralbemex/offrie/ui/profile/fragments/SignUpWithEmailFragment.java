/*
 * Shows the sign-up form with full name, email, password and a terms checkbox, and forwards valid
 * entries to the hosting activity through OnSignUpWithEmailInteractionListener. Views are bound in
 * onCreateView, where the terms label is also passed to the host. The validator is created in
 * onViewCreated, so the sign-up click depends on both steps. Typing clears the error on the
 * focused field, and losing focus from all three inputs hides the keyboard. Sign-up goes ahead
 * only when validation passes and the box is checked; if the box is unchecked, the host is asked
 * to show a snackbar instead.
 */
package co.ralbemex.offrie.ui.profile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.help.legal.TermsAndConditionsAcceptanceFieldsStorage;
import co.ralbemex.offrie.utils.Utils;
import co.ralbemex.offrie.utils.validation.FieldValidator;

import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;

public class SignUpWithEmailFragment extends Fragment {

    /**
     * Full name is only checked for emptiness; Order 1 makes it the first field validated.
     */
    @NotEmpty(messageResId = R.string.empty_field_error_message)
    @Order(value = 1)
    @BindView(R.id.full_name_input)
    TextInputEditText mFullName;

    @NotEmpty(messageResId = R.string.empty_field_error_message, sequence = 1)
    @Email(messageResId = R.string.invalid_email_error_message, sequence = 2)
    @Order(value = 2)
    @BindView(R.id.email_address_input)
    TextInputEditText mEmailAddress;

    /**
     * The password rule is the same as on sign-in: at least 8 characters in the mixed-case
     * alphanumeric scheme. For example "Secret12" passes, while "secret12" fails because it has no
     * upper case letter.
     */
    @NotEmpty(messageResId = R.string.empty_field_error_message, sequence = 1)
    @Password(messageResId = R.string.sign_up_invalid_password_error_message, scheme = Password.Scheme.ALPHA_NUMERIC_MIXED_CASE,
            min = 8, sequence = 2)
    @Order(value = 3)
    @BindView(R.id.password_input)
    TextInputEditText mPassword;

    @BindView(R.id.full_name_input_container)
    TextInputLayout mFullNameContainer;

    @BindView(R.id.email_address_input_container)
    TextInputLayout mEmailAddressContainer;

    @BindView(R.id.password_input_container)
    TextInputLayout mPasswordContainer;

    /**
     * Carries Order 4 but no rule annotation; signUpWithEmailAndPassword tests its checked state
     * directly.
     */
    @Order(4)
    @BindView(R.id.check_terms_and_conditions)
    AppCompatCheckBox checkTermsAndConditions;

    @BindView(R.id.sign_in_terms_and_conditions)
    TextView termsAndConditionsMessage;

    @BindView(R.id.sign_in_with_email)
    TextView signInWithEmail;


    /**
     * Host activity set in onAttach and cleared in onDetach; all click handlers call into it.
     */
    private OnSignUpWithEmailInteractionListener mSignUpListener;
    private FieldValidator validator;
    private FieldValidator.ValidatorListener validatorListener;

    public static SignUpWithEmailFragment newInstance() {
        SignUpWithEmailFragment fragment = new SignUpWithEmailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The validator reads this fragment's annotated fields and reports to validatorListener, whose
     * isValidated flag the sign-up click checks.
     */
    private void setUpFieldValidator() {
        validator = new FieldValidator(this);
        validatorListener = new FieldValidator.ValidatorListener(getActivity());
        validator.setValidationListener(validatorListener);
    }

    /**
     * Needs both the bound label and the host, which is why it runs after ButterKnife.bind in
     * onCreateView.
     */
    private void setupTermsAndConditions() {
        mSignUpListener.setUpTermsAndConditions(termsAndConditionsMessage);
    }

    protected boolean areFieldsFocused() {
        return mFullName.isFocused()
                || mEmailAddress.isFocused()
                || mPassword.isFocused();
    }

    /**
     * Runs for any of the three inputs, but clears only the focused one, so errors on other fields
     * stay until those fields are edited.
     */
    @OnTextChanged({R.id.full_name_input, R.id.email_address_input, R.id.password_input})
    protected void checkFieldText() {
        if (mFullName.hasFocus()) {
            mFullNameContainer.setErrorEnabled(false);
        }

        if (mEmailAddress.hasFocus()) {
            mEmailAddressContainer.setErrorEnabled(false);
        }

        if (mPassword.hasFocus()) {
            mPasswordContainer.setErrorEnabled(false);
        }
    }

    /**
     * One handler for all three inputs; the keyboard hides only when none of them holds focus at
     * the moment the check runs.
     */
    @OnFocusChange({R.id.full_name_input, R.id.email_address_input, R.id.password_input})
    protected void checkFieldsFocus() {
        if (!areFieldsFocused()) {
            Utils.hideKeyboardFromFragment(getActivity(), getView());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, or attaching throws a RuntimeException.
        if (context instanceof OnSignUpWithEmailInteractionListener) {
            mSignUpListener = (OnSignUpWithEmailInteractionListener) context;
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

        // Not attached to container here; the fragment manager adds the returned view.
        View view = inflater.inflate(R.layout.fragment_sign_up_with_email, container, false);
        ButterKnife.bind(this, view);
        setupTermsAndConditions();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mSignUpListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created only once the views are bound, because the validator works on the annotated view
        // fields.
        setUpFieldValidator();
    }

    @OnClick(R.id.sign_in_with_email)
    protected void signInWithEmail() {
        mSignUpListener.showLoginFragment();
    }

    @OnClick(R.id.sign_up)
    protected void signUpWithEmailAndPassword() {
        // validate reports through validatorListener, and the next line reads its flag. This
        // assumes the result is recorded before validate returns.
        validator.validate();
        // Example: valid fields with the box unchecked skip this branch and reach the snackbar.
        // Invalid fields with the box checked pass neither test, so nothing more happens here.
        if (validatorListener.isValidated() && checkTermsAndConditions.isChecked()) {
            // Acceptance is stored before the host receives the entered data.
            TermsAndConditionsAcceptanceFieldsStorage.store();
            final String fullName = mFullName.getText().toString();
            final String email = mEmailAddress.getText().toString();
            final String password = mPassword.getText().toString();
            mSignUpListener.onSignUpWithEmailInteraction(fullName, email, password);
            // The keyboard is hidden only after the host has been called.
            Utils.hideKeyboardFromFragment(getActivity(), getView());
        } else if (!checkTermsAndConditions.isChecked()) {
            mSignUpListener.showNoCheckedTermsAndConditionsSnackBar();
        }
    }

    /**
     * Contract for the host activity; each action on this form ends in one of these calls.
     */
    public interface OnSignUpWithEmailInteractionListener {

        void onSignUpWithEmailInteraction(String fullName, String emailAddress, String password);

        void setUpTermsAndConditions(TextView termsAndConditionsMessage);

        void showLoginFragment();

        void showNoCheckedTermsAndConditionsSnackBar();
    }
}

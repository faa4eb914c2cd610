/*
 * Binds a sign-up form's views to SignUpWithEmailFragment with ButterKnife and routes their events
 * back to it. The constructor looks up each view in source and stores it in the target's fields.
 * It then attaches listeners: focus changes on the three text inputs call checkFieldsFocus, every
 * text change in them calls checkFieldText, and taps on two buttons call signInWithEmail and
 * signUpWithEmailAndPassword. The views and watchers it attaches are kept in this object's own
 * fields, so unbind can detach exactly those listeners and clear the target's fields.
 */
package co.ralbemex.offrie.ui.profile.fragments;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class SignUpWithEmailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private SignUpWithEmailFragment target;

  /**
   * Each input view is kept with its watcher, since removeTextChangedListener needs the same
   * watcher instance that was added.
   */
  private View fullNameView;
  private TextWatcher fullNameTextWatcher;
  private View emailAddressView;
  private TextWatcher emailAddressTextWatcher;
  private View passwordView;
  private TextWatcher passwordTextWatcher;
  private View signInWithEmailView;
  private View signUpView;

  public SignUpWithEmailFragment_ViewBinding(final SignUpWithEmailFragment target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup throws with a message naming this field and these
    // methods; the found view is then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.full_name_input, "field 'mFullName', method 'checkFieldsFocus', and method 'checkFieldText'");
    target.mFullName = Utils.castView(view, R.id.full_name_input, "field 'mFullName'", TextInputEditText.class);
    fullNameView = view;
    // Gaining and losing focus both call checkFieldsFocus; the focus flag is ignored.
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.checkFieldsFocus();
      }
    });
    fullNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards, so checkFieldText runs once per edit, before
        // afterTextChanged; the other two callbacks are empty.
        target.checkFieldText();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(fullNameTextWatcher);

    view = Utils.findRequiredView(source, R.id.email_address_input, "field 'mEmailAddress', method 'checkFieldsFocus', and method 'checkFieldText'");
    target.mEmailAddress = Utils.castView(view, R.id.email_address_input, "field 'mEmailAddress'", TextInputEditText.class);
    emailAddressView = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.checkFieldsFocus();
      }
    });
    emailAddressTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.checkFieldText();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailAddressTextWatcher);

    view = Utils.findRequiredView(source, R.id.password_input, "field 'mPassword', method 'checkFieldsFocus', and method 'checkFieldText'");
    target.mPassword = Utils.castView(view, R.id.password_input, "field 'mPassword'", TextInputEditText.class);
    passwordView = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.checkFieldsFocus();
      }
    });
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.checkFieldText();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);


    // The containers, checkbox and message text are only stored on the target and get no listener,
    // so unbind only nulls them.
    target.mFullNameContainer = Utils.findRequiredViewAsType(source, R.id.full_name_input_container, "field 'mFullNameContainer'", TextInputLayout.class);
    target.mEmailAddressContainer = Utils.findRequiredViewAsType(source, R.id.email_address_input_container, "field 'mEmailAddressContainer'", TextInputLayout.class);
    target.mPasswordContainer = Utils.findRequiredViewAsType(source, R.id.password_input_container, "field 'mPasswordContainer'", TextInputLayout.class);
    target.checkTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.check_terms_and_conditions, "field 'checkTermsAndConditions'", AppCompatCheckBox.class);
    target.termsAndConditionsMessage = Utils.findRequiredViewAsType(source, R.id.sign_in_terms_and_conditions, "field 'termsAndConditionsMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_in_with_email, "field 'signInWithEmail' and method 'signInWithEmail'");
    target.signInWithEmail = Utils.castView(view, R.id.sign_in_with_email, "field 'signInWithEmail'", TextView.class);
    signInWithEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signInWithEmail();
      }
    });
    // The sign-up button is not stored on the target; only its click is routed, so it is kept here
    // solely to be detached in unbind.
    view = Utils.findRequiredView(source, R.id.sign_up, "method 'signUpWithEmailAndPassword'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signUpWithEmailAndPassword();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of repeating the detach steps.
    SignUpWithEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFullName = null;
    target.mEmailAddress = null;
    target.mPassword = null;
    target.mFullNameContainer = null;
    target.mEmailAddressContainer = null;
    target.mPasswordContainer = null;
    target.checkTermsAndConditions = null;
    target.termsAndConditionsMessage = null;
    target.signInWithEmail = null;

    // Listeners are removed from the views as well as the fields being nulled, so the views no
    // longer reach the fragment through the anonymous listeners.
    fullNameView.setOnFocusChangeListener(null);
    ((TextView) fullNameView).removeTextChangedListener(fullNameTextWatcher);
    fullNameTextWatcher = null;
    fullNameView = null;
    emailAddressView.setOnFocusChangeListener(null);
    ((TextView) emailAddressView).removeTextChangedListener(emailAddressTextWatcher);
    emailAddressTextWatcher = null;
    emailAddressView = null;
    passwordView.setOnFocusChangeListener(null);
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    signInWithEmailView.setOnClickListener(null);
    signInWithEmailView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}

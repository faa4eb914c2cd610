/*
 * Wires the sign-in fragment to its inflated layout. The constructor looks up each required view,
 * casts it and assigns the fragment's fields, then attaches focus, text and click listeners that
 * call back into the fragment. Views that carry listeners are kept in fields so unbind can detach
 * those listeners later. unbind clears the fragment's view fields and every listener the
 * constructor set. It may run only once; a second call throws IllegalStateException.
 */
package co.ralbemex.offrie.ui.profile.fragments;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class SignInWithEmailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the flag that rejects a second unbind.
   */
  private SignInWithEmailFragment target;

  /**
   * The email input, kept so unbind can remove its focus listener and text watcher.
   */
  private View view2131296812;

  /**
   * Held so that the very same watcher instance can be passed to removeTextChangedListener.
   */
  private TextWatcher view2131296812TextWatcher;

  /**
   * Click targets are kept only so unbind can clear their click listeners.
   */
  private View view2131296542;

  private View view2131296814;

  private TextWatcher view2131296814TextWatcher;

  private View view2131296331;

  private View view2131296548;

  private View view2131296484;

  private View view2131296462;

  public SignInWithEmailFragment_ViewBinding(final SignInWithEmailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message built from this description when the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.txt_email, "field 'mEmailAddress', method 'checkEmailFieldFocus', and method 'checkFieldText'");
    // castView fails, naming the field, if the view is not a TextInputEditText.
    target.mEmailAddress = Utils.castView(view, R.id.txt_email, "field 'mEmailAddress'", TextInputEditText.class);
    view2131296812 = view;
    // Fires on both gaining and losing focus; hasFocus is ignored because the fragment inspects
    // the fields itself.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.checkEmailFieldFocus();
      }
    });
    // Only onTextChanged forwards to the fragment; the other two callbacks are empty.
    view2131296812TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.checkFieldText();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296812TextWatcher);
    // The password input gets the same wiring as email, with its own watcher instance so each one
    // can be removed separately.
    view = Utils.findRequiredView(source, R.id.txt_password, "field 'mPassword', method 'checkPasswordFieldFocus', and method 'checkFieldText'");
    target.mPassword = Utils.castView(view, R.id.txt_password, "field 'mPassword'", TextInputEditText.class);
    view2131296814 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.checkPasswordFieldFocus();
      }
    });
    view2131296814TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.checkFieldText();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296814TextWatcher);
    // These layouts and the label carry no listeners, so no references to them are kept here.
    target.mEmailAddressContainer = Utils.findRequiredViewAsType(source, R.id.txt_email_container, "field 'mEmailAddressContainer'", TextInputLayout.class);
    target.mPasswordContainer = Utils.findRequiredViewAsType(source, R.id.txt_password_container, "field 'mPasswordContainer'", TextInputLayout.class);
    target.termsAndConditionsMessage = Utils.findRequiredViewAsType(source, R.id.lbl_terms_and_conditions, "field 'termsAndConditionsMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lbl_forgot_password, "method 'forgotPassword'");
    view2131296542 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // normally runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgotPassword();
      }
    });
    // The login button leads to validation and, when that passes, the email sign-in callback.
    view = Utils.findRequiredView(source, R.id.but_login, "method 'signInWithEmailAndPassword'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signInWithEmailAndPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.lbl_open_register, "method 'openRegisterFragment'");
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openRegisterFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_sign_in_button, "method 'signInWithGoogle'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signInWithGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_sign_in_button, "method 'signInWithFacebook'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signInWithFacebook();
      }
    });
  }

  @Override
  public void unbind() {
    SignInWithEmailFragment target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above rejects any later call.
    this.target = null;

    // The fragment's view fields are nulled so it keeps no references into the discarded view
    // hierarchy.
    target.mEmailAddress = null;
    target.mPassword = null;
    target.mEmailAddressContainer = null;
    target.mPasswordContainer = null;
    target.termsAndConditionsMessage = null;

    // Listeners are detached before the stored references are dropped, because those fields are
    // the only handles to the views and watchers.
    view2131296812.setOnFocusChangeListener(null);
    ((TextView) view2131296812).removeTextChangedListener(view2131296812TextWatcher);
    view2131296812TextWatcher = null;
    view2131296812 = null;
    view2131296814.setOnFocusChangeListener(null);
    ((TextView) view2131296814).removeTextChangedListener(view2131296814TextWatcher);
    view2131296814TextWatcher = null;
    view2131296814 = null;
    // Each click target loses its listener, so a click after unbind cannot reach the fragment.
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}

/*
 * Removes keyboard focus from the email, password and full name inputs found under a root view.
 * The inputs are looked up once at construction, and clearFocus skips any that the root does not
 * contain.
 */
package co.ralbemex.offrie.ui.profile.view;

import android.support.design.widget.TextInputEditText;
import android.view.View;

import co.ralbemex.offrie.R;

public class TextInputsFocusStateController {

  private final View mRootView;
  private TextInputEditText mEmailAddressInput;
  private TextInputEditText mPasswordInput;
  private TextInputEditText mFullNameInput;

  public TextInputsFocusStateController(View v) {
    mRootView = v;
    bindTextInputViews();
  }

  private void bindTextInputViews() {
    // findViewById returns null for an id absent from this root, which is why clearFocus checks
    // each field before using it.
    mEmailAddressInput = mRootView.findViewById(R.id.email_address_input);
    mPasswordInput = mRootView.findViewById(R.id.password_input);
    mFullNameInput = mRootView.findViewById(R.id.full_name_input);
  }

  public void clearFocus() {
    // The full name input is made unfocusable before the others release focus, so focus freed by
    // them cannot move onto it; it is then cleared and made focusable again at the end.
    if (mFullNameInput != null) {
      mFullNameInput.setFocusableInTouchMode(false);
      mFullNameInput.setFocusable(false);
    }

    if (mEmailAddressInput != null) {
      mEmailAddressInput.clearFocus();
    }

    if (mPasswordInput != null) {
      mPasswordInput.clearFocus();
    }

    if (mFullNameInput != null) {
      mFullNameInput.clearFocus();
      mFullNameInput.setFocusableInTouchMode(true);
      mFullNameInput.setFocusable(true);
    }
  }
}

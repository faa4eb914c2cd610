/*
 * Binds the social sign-in fragment to its layout. The constructor assigns the fragment's single
 * view field and attaches debounced click listeners on the Google and Facebook buttons, each
 * calling the matching fragment method. unbind clears the field and both listeners. Once target is
 * null, a further unbind throws IllegalStateException.
 */
package co.ralbemex.offrie.ui.profile.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class SignInWithSocialNetworkFragment_ViewBinding implements Unbinder {
  private SignInWithSocialNetworkFragment target;

  private View view2131296484;

  private View view2131296462;

  public SignInWithSocialNetworkFragment_ViewBinding(final SignInWithSocialNetworkFragment target, View source) {
    this.target = target;

    View view;
    // Only the view's presence is checked, with no cast, since the field is typed as a plain View.
    target.facebookSignInButton = Utils.findRequiredView(source, R.id.social_tour, "field 'facebookSignInButton'");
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
    SignInWithSocialNetworkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facebookSignInButton = null;

    // Listeners are cleared so a click after unbind cannot reach the fragment.
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}

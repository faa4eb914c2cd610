/*
 * Shows a welcome text with Facebook and Google sign-in buttons and forwards each button press to
 * the hosting activity, which must implement OnSignInInteractionListener. Views are bound in
 * onCreateView, and the host reference is held from onAttach until onDetach. Both click handlers
 * depend on that reference being set.
 */
package co.ralbemex.offrie.ui.profile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralbemex.offrie.R;

public class SignInWithSocialNetworkFragment extends Fragment {

    @BindView(R.id.social_tour)
    View facebookSignInButton;

    /**
     * Set in onAttach and set to null in onDetach.
     */
    private OnSignInInteractionListener mSignInListener;

    public static SignInWithSocialNetworkFragment newInstance() {
        SignInWithSocialNetworkFragment fragment = new SignInWithSocialNetworkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Finds the label directly in rootView instead of through a bound field, then sets its text
     * from a string resource.
     */
    private void setWelcomeMessage(final View rootView) {
        final TextView welcomeMessage = ButterKnife.findById(rootView, R.id.welcome_sign_in_text);
        welcomeMessage.setText(getString(R.string.sign_in_welcome_message));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host lacks the listener interface.
        if (context instanceof OnSignInInteractionListener) {
            mSignInListener = (OnSignInInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false; the fragment manager adds the returned view to container.
        View rootView = inflater.inflate(R.layout.fragment_sign_in_with_social_network,
                container,
                false);
        // Binding attaches the two click handlers below to the inflated buttons.
        ButterKnife.bind(this, rootView);
        setWelcomeMessage(rootView);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mSignInListener = null;
    }

    @OnClick(R.id.facebook_sign_in_button)
    protected void signInWithFacebook() {
        mSignInListener.onFacebookSignInInteraction();
    }

    @OnClick(R.id.google_sign_in_button)
    protected void signInWithGoogle() {
        mSignInListener.onGoogleSignInInteraction();
    }

    public interface OnSignInInteractionListener {
        void onFacebookSignInInteraction();

        void onGoogleSignInInteraction();
    }
}

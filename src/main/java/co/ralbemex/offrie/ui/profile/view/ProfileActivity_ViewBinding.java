/*
 * Connects a ProfileActivity to its layout. The constructor looks up each required view by id,
 * casts it into the activity's fields, and attaches click or focus listeners that forward to the
 * activity's handler methods. Views that carry a listener are also kept in this object's own
 * fields so that unbind can detach those listeners later. unbind may run only once: it nulls every
 * view field on the activity and every listener view held here, and a second call throws.
 */
package co.ralbemex.offrie.ui.profile.view;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it to detect a repeated call.
   */
  private ProfileActivity target;

  /**
   * Kept only so unbind can remove the listener attached to it; each of these nine fields pairs
   * with one listener set in the constructor.
   */
  private View btnChangeNameClickView;

  private View phoneFocusView;

  private View btnChangePhoneClickView;

  private View applyChangesClickView;

  private View nameFocusView;

  private View changeProfileImageClickView;

  private View changeProfileBirthdateClickView;

  private View backClickView;

  private View signOutClickView;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searches from the window's decor view, so every id below must already be in the activity's
    // content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.profileLayoutContainer = Utils.findRequiredViewAsType(source, R.id.profile_layout_container, "field \'profileLayoutContainer\'", LinearLayout.class);
    target.profileDataContainer = Utils.findRequiredViewAsType(source, R.id.profile_data_container, "field \'profileDataContainer\'", LinearLayout.class);
    target.noInternetConectionMessage = Utils.findRequiredViewAsType(source, R.id.regular_deals_message_no_connection, "field \'noInternetConectionMessage\'", TextView.class);
    target.errorMessageContainer = Utils.findRequiredViewAsType(source, R.id.error_message_container, "field \'errorMessageContainer\'", LinearLayout.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field \'errorMessage\'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field \'profileImage\'", ImageView.class);
    // A view that is both a field and a listener target is found once, cast into the field, and
    // the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.lbl_change_profile_name, "field \'btnChangeName\' and method \'changeProfileName\'");
    target.btnChangeName = Utils.castView(view, R.id.lbl_change_profile_name, "field \'btnChangeName\'", ImageButton.class);
    btnChangeNameClickView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // finished with the first, so a quick double tap calls changeProfileName once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeProfileName();
      }
    });
    target.profileEmail = Utils.findRequiredViewAsType(source, R.id.profile_email, "field \'profileEmail\'", TextView.class);
    target.profileBirthdate = Utils.findRequiredViewAsType(source, R.id.profile_birthdate, "field \'profileBirthdate\'", TextView.class);
    target.profileGender = Utils.findRequiredViewAsType(source, R.id.profile_gender, "field \'profileGender\'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.profile_phone, "field \'profilePhone\' and method \'hideKeyBoard\'");
    target.profilePhone = Utils.castView(view, R.id.profile_phone, "field \'profilePhone\'", EditText.class);
    phoneFocusView = view;
    // The listener ignores whether focus was gained or lost, so hideKeyBoard runs on both
    // transitions of the phone field.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.hideKeyBoard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_profile_phone, "field \'btnChangePhone\' and method \'changeProfilePhone\'");
    target.btnChangePhone = Utils.castView(view, R.id.btn_change_profile_phone, "field \'btnChangePhone\'", ImageButton.class);
    btnChangePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeProfilePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_changes, "field \'buttonApplyChanges\' and method \'applyChange\'");
    target.buttonApplyChanges = Utils.castView(view, R.id.btn_apply_changes, "field \'buttonApplyChanges\'", Button.class);
    applyChangesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_name, "field \'profileName\' and method \'hideKeyBoard\'");
    target.profileName = Utils.castView(view, R.id.profile_name, "field \'profileName\'", TextInputEditText.class);
    nameFocusView = view;
    // As with the phone field, hideKeyBoard runs on every focus change of the name field.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.hideKeyBoard();
      }
    });
    // Views bound only for a method are never stored on the activity; this object is the only
    // holder of them.
    view = Utils.findRequiredView(source, R.id.btn_change_profile_image, "method \'changeProfileImage\'");
    changeProfileImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeProfileImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_profile_birthdate, "method \'changeProfileBirthdate\'");
    changeProfileBirthdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeProfileBirthdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.but_back, "method \'goToHome\'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.lbl_sign_out, "method \'signOut\'");
    signOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOut();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileLayoutContainer = null;
    target.profileDataContainer = null;
    target.noInternetConectionMessage = null;
    target.errorMessageContainer = null;
    target.errorMessage = null;
    target.profileImage = null;
    target.btnChangeName = null;
    target.profileEmail = null;
    target.profileBirthdate = null;
    target.profileGender = null;
    target.profilePhone = null;
    target.btnChangePhone = null;
    target.buttonApplyChanges = null;
    target.profileName = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity through the captured target.
    btnChangeNameClickView.setOnClickListener(null);
    btnChangeNameClickView = null;
    phoneFocusView.setOnFocusChangeListener(null);
    phoneFocusView = null;
    btnChangePhoneClickView.setOnClickListener(null);
    btnChangePhoneClickView = null;
    applyChangesClickView.setOnClickListener(null);
    applyChangesClickView = null;
    nameFocusView.setOnFocusChangeListener(null);
    nameFocusView = null;
    changeProfileImageClickView.setOnClickListener(null);
    changeProfileImageClickView = null;
    changeProfileBirthdateClickView.setOnClickListener(null);
    changeProfileBirthdateClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    signOutClickView.setOnClickListener(null);
    signOutClickView = null;
  }
}

/*
 * Shows and edits the signed-in user's profile. onCreate injects the presenter, binds views, shows
 * a progress bar and asks for the user; setUser then fills the fields and hides the bar. Watchers
 * on name, phone, birthdate and the gender spinner write each edit into the shared user object and
 * raise changedData, which enables the apply button. A cropped image, picked through the
 * permission and crop flows, is kept as Base64. applyChange validates the form and sends the user
 * and image to the presenter, whose callbacks show an error panel or close the screen.
 */
package co.ralbemex.offrie.ui.profile.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.event_bus.SignOutEvent;
import co.ralbemex.offrie.event_bus.StationBus;
import co.ralbemex.offrie.ui.BaseActivity;
import co.ralbemex.offrie.ui.CustomProgressBar;
import co.ralbemex.offrie.ui.profile.ProfileContract;
import co.ralbemex.offrie.ui.profile.dialogs.ChooseDateDialogFragment;
import co.ralbemex.offrie.utils.SignInDataUtils;
import co.ralbemex.offrie.utils.Utils;
import co.ralbemex.offrie.utils.validation.FieldValidator;
import co.ralbemex.offrie.utils.validation.TextValidator;

import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ProfileActivity extends BaseActivity implements ProfileContract.View,
        ChooseDateDialogFragment.ChooseDateInteracionListener {


  @Inject AnalyticsLogger analyticsLogger;
  @Inject ProfileContract.Presenter presenter;
  @BindView(R.id.profile_image) ImageView profileImage;
  @BindView(R.id.profile_name) @NotEmpty(messageResId = R.string.empty_field_error_message) @Order(1)
  TextInputEditText profileName;
  @BindView(R.id.profile_email) TextView profileEmail;
  @BindView(R.id.profile_birthdate) TextView profileBirthdate;
  @BindView(R.id.profile_gender) Spinner profileGender;
  @BindView(R.id.btn_change_name) ImageButton btnChangeName;
  @BindView(R.id.profile_phone) EditText profilePhone;
  @BindView(R.id.btn_change_phone) ImageButton btnChangePhone;
  @BindView(R.id.button_apply_changes) Button buttonApplyChanges;
  @BindView(R.id.profile_data_container) LinearLayout profileDataContainer;
  @BindView(R.id.error_message_container) LinearLayout errorMessageContainer;
  @BindView(R.id.error_message) TextView errorMessage;
  @BindView(R.id.no_internet_connection_message) TextView noInternetConectionMessage;
  @BindView(R.id.profile_layout_container) LinearLayout profileLayoutContainer;

  /**
   * Base64 JPEG of the last cropped image; null until one is picked.
   */
  private String profileImageBase64;

  private CustomProgressBar customProgressBar;

  private User user;
  /**
   * Never set back to false in this class: verifyDataChange ORs with its current value, so once
   * one edit differs, the apply button stays enabled.
   */
  private boolean changedData;
  private FieldValidator validator;
  /**
   * Kept so applyChange can read isValidated after validate runs.
   */
  private FieldValidator.ValidatorListener validatorListener;


  private void changeButtonApplyState() {
    buttonApplyChanges.setEnabled(changedData);
  }

  /**
   * Returns null when reading the image fails; the error is only logged.
   */
  private Bitmap getBitmapFromUrl(Uri uri) {
    Bitmap bitmap = null;

    try {
      bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
    } catch (IOException e) {
      Timber.i(e);
    }

    return bitmap;
  }

  /**
   * Spinner position 0 is the placeholder, so values index i maps to position i + 1. A null gender
   * stores "na" on user, which therefore must already be set; it and any gender without a value
   * (such as a stored "na") select the placeholder.
   */
  private int getPositionFromUserGender(String genderValue) {
    List<String> genderValues = Arrays.asList(getResources().getStringArray(R.array.genders_values));
    if (genderValue == null) {
      user.setGender("na");
      return 0;
    }

    int position = -1;

    for (int i = 0; i < genderValues.size(); i++) {
      if (genderValues.get(i).equalsIgnoreCase(genderValue)) {
        position = i;
        break;
      }
    }

    return (position + 1);
  }

  private void imageToBase64(Uri uri) {
    Bitmap bitmap = getBitmapFromUrl(uri);
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

    // A null bitmap leaves the stream empty, so the stored string carries no image.
    if (bitmap != null) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 92, byteArrayOutputStream);
    }

    byte byteArray[] = byteArrayOutputStream.toByteArray();

    // Base64.DEFAULT inserts line breaks, so newlines are stripped to keep the string on one line.
    profileImageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT).replace("\n", "");
  }

  private void logActiveScreen() {
    analyticsLogger.logActiveScreen("Screen profile");
  }

  private void putUserImage(String urlPhoto) {
    if (urlPhoto != null) {
      String url = SignInDataUtils.formatProfilePhotoUrl(urlPhoto);
      // An empty formatted URL is passed as null so Picasso shows the placeholder instead of
      // loading; a null urlPhoto leaves the current image untouched.
      Picasso.get()
              .load((url.isEmpty()) ? null : url)
              .placeholder(R.drawable.ic_account_circle)
              .error(R.drawable.ic_account_circle)
              .into(profileImage);
    }
  }

  private void setUpActivity() {
    // Binding comes first because the progress bar, spinner and presenter callbacks use the bound
    // views.
    ButterKnife.bind(this);

    setUpProgressBar();
    setUpSpinner();

    presenter.setView(this);
    // The result comes back on the main thread through setUser or an error method; until then the
    // progress bar stays up.
    presenter.getUser();
    // These watchers read and write user, so they depend on setUser having stored it before any
    // field changes.
    setUpOnChangeFields();
  }

  private void setUpAnalyticsEvent() {
    analyticsLogger.logAnalyticsEvent("Category Profile",
            "Press Button", "Update profile button pressed");
  }

  private void setUpBirthdateField(String newDate) {
    profileBirthdate.setTextColor(getResources().getColor(R.color.black));
    profileBirthdate.setText(newDate);
  }

  private void setUpFieldValidator() {
    validator = new FieldValidator(this);
    validatorListener = new FieldValidator.ValidatorListener(this);
    validator.setValidationListener(validatorListener);
  }

  private void setUpInjection() {
    OffrieApplication application = (OffrieApplication) getApplication();
    application.getApplicationComponent().inject(this);
  }

  /**
   * Add a listener to the fields in the form.
   * It is for listening whether the user has changed the data or not.
   */
  private void setUpOnChangeFields() {
    profileName.addTextChangedListener(new TextValidator() {
      @Override
      public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);

        // A null stored name counts as "", as for phone. The value is then written into user, so
        // the next edit is compared with the latest text.
        changedData = verifyDataChange(user.getName(), editable.toString());
        changeButtonApplyState();

        user.setName(editable.toString());
      }
    });

    profilePhone.addTextChangedListener(new TextValidator() {
      @Override
      public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        // Example: stored phone "123" edited to "1234" gives true and enables apply; deleting back
        // to "123" still gives true, because changedData is ORed in.
        changedData = verifyDataChange(user.getPhone(), editable.toString());
        changeButtonApplyState();

        user.setPhone(editable.toString());
      }
    });

    profileBirthdate.addTextChangedListener(new TextValidator() {
      @Override
      public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        // Also fires from the setText calls in showUserInfo and setUpBirthdateField.
        // stablishNewDate writes user's birthdate first, so this comparison matches and leaves
        // changedData as stablishNewDate set it, while still refreshing the button.
        changedData = verifyDataChange(user.getBirthdate(), editable.toString());
        changeButtonApplyState();

        user.setBirthdate(editable.toString());
      }
    });
  }

  private void setUpProgressBar() {
    customProgressBar = new CustomProgressBar(profileLayoutContainer);
    // Covers the layout until setUser or an error method hides it.
    customProgressBar.show();
  }

  private void setUpSpinner() {
    String[] texts = getResources().getStringArray(R.array.genders_options);
    final String[] values = getResources().getStringArray(R.array.genders_values);
    ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
            android.R.layout.simple_spinner_item, texts);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    profileGender.setAdapter(adapter);

    profileGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is the placeholder and is ignored, keeping the stored gender; position i
        // reads values[i - 1], so position 2 stores the second value.
        if (i > 0) {
          String selectedValue = values[i - 1];
          changedData = verifyDataChange(user.getGender(), selectedValue);
          changeButtonApplyState();

          user.setGender(selectedValue);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
        user.setGender("na");
      }
    });
  }

  private void showUserInfo() {
    profileName.setText(user.getName());
    profileEmail.setText(user.getEmail());
    profileBirthdate.setText(Utils.getFormattedDate(Utils.getDateInCalendar(user.getBirthdate())));
    profileGender.setSelection(getPositionFromUserGender(user.getGender()));
    profilePhone.setText(user.getPhone());
    putUserImage(user.getPhotoUrl());
  }

  private void startCropImageActivity() {
    // The crop is requested as a square as wide as the screen in pixels, drawn with an oval mask.
    int imageWidth = Utils.calculateScreenWidthInPx(this);

    CropImage.activity()
            .setGuidelines(CropImageView.Guidelines.ON)
            .setActivityTitle(getString(R.string.profile_image_activity_name))
            .setCropShape(CropImageView.CropShape.OVAL)
            .setRequestedSize(imageWidth, imageWidth)
            .setCropMenuCropButtonIcon(R.drawable.ic_check)
            .start(this);
  }

  /**
   * Determines if the new data is different to the original.
   * @param original original data
   * @param newData new data
   * @return boolean data is different to the original
   */
  private boolean verifyDataChange(String original, String newData) {
    if (original == null) {
      original = "";
    }

    return (changedData || !newData.equals(original));
  }

  @OnClick(R.id.button_apply_changes)
  protected void applyChange() {
    // Nothing is sent unless the listener reports the fields valid; the name field carries the
    // NotEmpty rule.
    validator.validate();

    if (validatorListener.isValidated()) {
      // When no new image was picked, the null Base64 string becomes an empty string.
      presenter.updateUserInformation(user, org.apache.commons.lang3.StringUtils.defaultString(profileImageBase64));
      setUpAnalyticsEvent();
    }
  }

  @OnClick(R.id.profile_birthdate)
  protected void changeProfileBirthdate() {
    ChooseDateDialogFragment chooseDateDialogFragment = ChooseDateDialogFragment.newInstance();
    chooseDateDialogFragment.show(getSupportFragmentManager(), "choose-date");
  }

  @OnClick(R.id.profile_image)
  protected void changeProfileImage() {
    if (CropImage.isReadExternalStoragePermissionsRequired(this, null)) {
      // Below API 23 there is no runtime request, so when permission is still required there, the
      // tap does nothing.
      if (Build.VERSION.SDK_INT >= 23) {
        // Request code 201 is matched in onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                201);
      }
    } else {
      startCropImageActivity();
    }
  }

  @OnClick(R.id.btn_change_name)
  protected void changeProfileName() {
    profileName.setEnabled(true);
    profileName.requestFocus();
    // The cursor moves to the end of the current text, and the edit button hides, so editing stays
    // on once turned on.
    profileName.setSelection(profileName.getText().length());
    profileName.setTextColor(getResources().getColor(R.color.black));
    btnChangeName.setVisibility(View.GONE);
  }

  @OnClick(R.id.btn_change_phone)
  protected void changeProfilePhone() {
    profilePhone.setEnabled(true);
    profilePhone.requestFocus();
    profilePhone.setSelection(profilePhone.getText().length());
    profilePhone.setTextColor(getResources().getColor(R.color.black));
    btnChangePhone.setVisibility(View.GONE);
  }

  @OnClick(R.id.btn_go_back)
  protected void goToHome() {
    finish();
  }

  @OnFocusChange({R.id.profile_name, R.id.profile_phone})
  protected void hideKeyBoard() {
    // Bound to focus changes of both fields; the keyboard hides only when neither has focus, so
    // moving from name to phone keeps it open.
    if (!profileName.hasFocus() && !profilePhone.hasFocus()) {
      Utils.hideKeyboard(this, profileLayoutContainer);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful crop counts; a new image always enables apply, even before it is encoded.
    if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
      CropImage.ActivityResult result = CropImage.getActivityResult(data);
      String imageUri = result.getUri().toString();

      changedData = true;
      changeButtonApplyState();

      putUserImage(imageUri);
      // Reads the cropped file again to build the Base64 string that applyChange sends.
      imageToBase64(result.getUri());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile);

    // Injection must come before setUpActivity, which calls the presenter.
    setUpInjection();
    setUpActivity();
    setUpFieldValidator();
    logActiveScreen();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Any other request code, an empty result or a denial shows the no-permission toast.
    if (requestCode == 201 && grantResults.length > 0 &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      startCropImageActivity();
    } else {
      Toast.makeText(this, R.string.no_permission_granted, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void setUser(User user) {
    this.user = user;

    showUserInfo();
    // The bar was created in setUpActivity before getUser was called, so it exists when this
    // callback runs.
    customProgressBar.hide();
  }

  @Override
  public void showErrorMessageLoadingUser() {
    customProgressBar.hide();
    profileDataContainer.setVisibility(View.GONE);
    errorMessage.setText(R.string.error_loading_user);
    errorMessageContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void showInternetErrorMessage() {
    customProgressBar.hide();
    profileDataContainer.setVisibility(View.GONE);
    noInternetConectionMessage.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.log_out)
  protected void signOut() {
    finish();
    // The activity finishes before the sign-out event is posted to the bus.
    StationBus.getBus().post(new SignOutEvent());
  }

  @Override
  public void stablishNewDate(Calendar calendar) {
    String formattedDate = Utils.getFormattedDate(calendar);

    // The button is refreshed by the birthdate watcher, which the setText in setUpBirthdateField
    // triggers, not here.
    changedData = verifyDataChange(user.getBirthdate(), formattedDate);
    user.setBirthdate(formattedDate);
    setUpBirthdateField(formattedDate);
  }

  @Override
  public void userUpdated() {
    customProgressBar.hide();
    // A successful update closes the screen; a false result goes to showErrorMessageLoadingUser
    // instead.
    finish();
  }
}

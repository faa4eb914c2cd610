/*
 * Holds the user fields that cross the network: profile strings, device token, three notification
 * flags and the agreement and category lists, all exposed through plain getters and setters that
 * the JSON mapper uses. Every field is a reference type, so each can be null, and the mapper
 * leaves out any field that is.
 */
package co.ralbemex.offrie.data.entity.rest;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The user as the backend sends and takes it. The notification flags are boxed, so an absent one
 * stays null and is left out when written.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserRest {

    private Boolean acceptsEmailNotifications;
    private Boolean acceptsPushNotifications;
    /**
     * After parsing, entries may be null where the array held a non-object. The list is returned
     * and stored by reference.
     */
    private List<AgreementRest> agreements;
    /**
     * A plain string; no date format is checked here.
     */
    private String birthdate;
    /**
     * Follows the same rules as agreements: parsed entries can be null, and the getter returns the
     * stored list itself.
     */
    private List<CategoryRest> categories;
    private String deviceToken;
    /**
     * The only name field here; it appears in the JSON as displayName.
     */
    private String displayName;
    private String email;
    private String gender;
    private Boolean generalNotifications;
    private String phone;
    private String photoUrl;
    /**
     * Sent as uid and left out when null, like every other field here.
     */
    private String uid;

    /**
     * Unboxing a null result into a boolean throws NullPointerException, so callers need to check
     * for null first.
     */
    public Boolean getAcceptsEmailNotifications() {
        return acceptsEmailNotifications;
    }

    public Boolean getAcceptsPushNotifications() {
        return acceptsPushNotifications;
    }

    public List<AgreementRest> getAgreements() {
        return agreements;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public List<CategoryRest> getCategories() {
        return categories;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public Boolean getGeneralNotifications() {
        return generalNotifications;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setAcceptsEmailNotifications(Boolean acceptsEmailNotifications) {
        this.acceptsEmailNotifications = acceptsEmailNotifications;
    }

    public void setAcceptsPushNotifications(Boolean acceptsPushNotifications) {
        this.acceptsPushNotifications = acceptsPushNotifications;
    }

    public void setAgreements(List<AgreementRest> agreements) {
        this.agreements = agreements;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setCategories(List<CategoryRest> categories) {
        this.categories = categories;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGeneralNotifications(Boolean generalNotifications) {
        this.generalNotifications = generalNotifications;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

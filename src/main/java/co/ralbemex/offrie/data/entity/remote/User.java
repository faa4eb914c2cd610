/*
 * A plain mutable holder for a user's profile, device token, notification choices, chosen
 * agreements and categories, and terms acceptance. Every getter returns its field as stored, and
 * every setter overwrites its field without checks. The map and the list are held by reference,
 * not copied. The constructors with arguments fill only the name and email, and the longer one
 * also fills the photo URL.
 */
package co.ralbemex.offrie.data.entity.remote;

import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.model.Category;

import java.util.List;
import java.util.Map;

/**
 * The app's user: profile, notification choices, and the agreements and categories the user
 * picked. The notification flags are boxed, so null means not chosen yet.
 */
public class User {

    private String key;
    private String name;
    private String email;
    private String photoUrl;
    private String birthdate;
    private String gender;
    private String phone;
    private String deviceToken;
    private Boolean generalNotifications;
    private Boolean appNotifications;
    private Boolean emailNotifications;
    /**
     * Keyed by agreement key.
     */
    private Map<String, Agreement> agreements;
    private List<Category> categories;
    /**
     * This is a primitive, so a new user reads false until the setter is called. Unlike the
     * notification flags, it cannot express that nothing has been chosen yet.
     */
    private boolean hasAcceptedTermsAndConditions;
    /**
     * Milliseconds since the epoch when the terms were accepted.
     */
    private long timeStampAcceptedTermsAndConditions;

    /**
     * Leaves every reference field null, the terms flag false and the timestamp 0.
     */
    public User() {
    }

    /**
     * Sets only the name and email; the key, photo URL and every other field keep the same
     * defaults as with the no-argument constructor.
     */
    public User(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public User(String name, String email, String photoUrl) {
        this.name = name;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    /**
     * Returns the stored map itself, so changes made through it change this user.
     */
    public Map<String, Agreement> getAgreements() {
        return agreements;
    }

    public Boolean getAppNotifications() {
        return appNotifications;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getEmailNotifications() {
        return emailNotifications;
    }

    public String getGender() {
        return gender;
    }

    public Boolean getGeneralNotifications() {
        return generalNotifications;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public long getTimeStampAcceptedTermsAndConditions() {
        return timeStampAcceptedTermsAndConditions;
    }

    public boolean hasAcceptedTermsAndConditions() {
        return hasAcceptedTermsAndConditions;
    }

    public void setAgreements(Map<String, Agreement> agreements) {
        this.agreements = agreements;
    }

    public void setAppNotifications(Boolean appNotifications) {
        this.appNotifications = appNotifications;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    /**
     * Stores the caller's list reference as is, so a later change to that list shows up here.
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailNotifications(Boolean emailNotifications) {
        this.emailNotifications = emailNotifications;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGeneralNotifications(Boolean generalNotifications) {
        this.generalNotifications = generalNotifications;
    }

    /**
     * The flag and the timestamp are separate fields, and neither setter touches the other, so
     * code that records acceptance has to set both.
     */
    public void setHasAcceptedTermsAndConditions(boolean hasAcceptedTermsAndConditions) {
        this.hasAcceptedTermsAndConditions = hasAcceptedTermsAndConditions;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setTimeStampAcceptedTermsAndConditions(long timeStampAcceptedTermsAndConditions) {
        this.timeStampAcceptedTermsAndConditions = timeStampAcceptedTermsAndConditions;
    }
}

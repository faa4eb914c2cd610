/*
 * Holds one user's profile as a Realm-persisted object: text profile fields, links to category and
 * agreement entities, and three notification flags. Each public getter and setter goes through the
 * matching realmGet$ or realmSet$ accessor rather than the field. On a managed instance, a Realm
 * proxy that overrides those accessors reads and writes the database. On a plain unmanaged
 * instance, the accessors just touch the fields below. Callers should therefore use the public
 * accessors, not the fields.
 */
package co.ralbemex.offrie.data.entity.local;

import io.realm.RealmObject;
import io.realm.UserLocalRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;

public class UserLocal extends RealmObject implements UserLocalRealmProxyInterface {

    /**
     * Primary key of the stored user, and Realm requires it to be unique among stored UserLocal
     * objects.
     */
    @PrimaryKey
    private String key;
    /**
     * Profile values are kept as plain strings and nothing here checks their format, so birthdate,
     * phone and photoUrl hold whatever the caller sets, including null.
     */
    private String name;
    private String email;
    private String photoUrl;
    private String gender;
    private String birthdate;
    private String phone;
    /**
     * Related categories and agreements are held as RealmList collections of local entities. Both stay
     * null until a setter assigns them.
     */
    private RealmList<CategoryLocal> categories;

    private RealmList<AgreementLocal> agreements;

    /**
     * Boxed Booleans, so each flag can be null when never set, as well as true or false; unboxing
     * a null getter result into a boolean throws NullPointerException.
     */
    private Boolean generalNotifications;
    private Boolean appNotifications;
    private Boolean emailNotifications;

    /**
     * Realm creates instances through a public no-argument constructor, so this one must stay.
     */
    public UserLocal() {
        // Lets a Realm proxy subclass set up its internal state
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * On an unmanaged user this returns the stored RealmList itself, so adding to it changes this
     * user's agreements.
     */
    public RealmList<AgreementLocal> getAgreements() {
        return realmGet$agreements();
    }

    public Boolean getAppNotifications() {
        return realmGet$appNotifications();
    }

    public String getBirthdate() {
        return realmGet$birthdate();
    }

    public RealmList<CategoryLocal> getCategories() {
        return realmGet$categories();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public Boolean getEmailNotifications() {
        return realmGet$emailNotifications();
    }

    public String getGender() {
        return realmGet$gender();
    }

    public Boolean getGeneralNotifications() {
        return realmGet$generalNotifications();
    }

    public String getKey() {
        return realmGet$key();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public String getPhotoUrl() {
        return realmGet$photoUrl();
    }

    /**
     * Setters and getters managed by Realm
     */

    @Override
    public RealmList realmGet$agreements() {
        // Plain field read for the unmanaged case; a managed proxy overrides this accessor to read
        // the linked rows from the database instead.
        return agreements;
    }

    @Override
    public Boolean realmGet$appNotifications() {
        return appNotifications;
    }

    @Override
    public String realmGet$birthdate() {
        return birthdate;
    }

    @Override
    public RealmList realmGet$categories() {
        return categories;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public Boolean realmGet$emailNotifications() {
        return emailNotifications;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public Boolean realmGet$generalNotifications() {
        return generalNotifications;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$photoUrl() {
        return photoUrl;
    }

    /**
     * Replaces the whole list reference; a null argument leaves the field null.
     */
    public void realmSet$agreements(RealmList agreements) {
        this.agreements = agreements;
    }

    @Override
    public void realmSet$appNotifications(Boolean appNotifications) {
        this.appNotifications = appNotifications;
    }

    @Override
    public void realmSet$birthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void realmSet$categories(RealmList categories) {
        this.categories = categories;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$emailNotifications(Boolean emailNotifications) {
        this.emailNotifications = emailNotifications;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$generalNotifications(Boolean generalNotifications) {
        this.generalNotifications = generalNotifications;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$photoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * The typed parameter is what keeps only AgreementLocal elements going into the raw list
     * accessor.
     */
    public void setAgreements(RealmList<AgreementLocal> agreements) {
        realmSet$agreements(agreements);
    }

    public void setAppNotifications(Boolean appNotifications) {
        realmSet$appNotifications(appNotifications);
    }

    public void setBirthdate(String birthdate) {
        realmSet$birthdate(birthdate);
    }

    public void setCategories(RealmList<CategoryLocal> categories) {
        realmSet$categories(categories);
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setEmailNotifications(Boolean emailNotifications) {
        realmSet$emailNotifications(emailNotifications);
    }

    public void setGender(String gender) {
        realmSet$gender(gender);
    }

    public void setGeneralNotifications(Boolean generalNotifications) {
        realmSet$generalNotifications(generalNotifications);
    }

    /**
     * Assigns the primary key value that identifies this user among stored users.
     */
    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public void setPhotoUrl(String photoUrl) {
        realmSet$photoUrl(photoUrl);
    }
}

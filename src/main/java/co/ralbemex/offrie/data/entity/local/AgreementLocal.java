/*
 * Stores one agreement as a Realm row keyed by a string, holding its name, description, icon URL,
 * card network and whether it is associated with the user. Each public getter and setter forwards
 * to the matching realmGet$ or realmSet$ method. When Realm returns a managed proxy, it overrides
 * that pair so reads and writes reach the database instead of the plain fields. DealLocal links to
 * these rows through its agreements list.
 */
package co.ralbemex.offrie.data.entity.local;

import io.realm.AgreementLocalRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AgreementLocal extends RealmObject implements AgreementLocalRealmProxyInterface {

    /**
     * Realm keeps this key unique across AgreementLocal rows. Copying in a second object with the
     * same key fails unless copyToRealmOrUpdate is used, and a managed object's key cannot be
     * changed afterwards.
     */
    @PrimaryKey
    private String key;
    private String name;
    private String description;
    private String iconUrl;
    private String cardNetwork;
    /**
     * Primitive boolean, so it reads false until set and can never be null.
     */
    private boolean associatedToUser;

    /**
     * Realm needs this public no-argument constructor to build instances itself.
     */
    public AgreementLocal() {
    }

    /**
     * Writes the key through setKey rather than the field, so the value takes the same realmSet$
     * path as every other write.
     */
    public AgreementLocal(String key) {
        setKey(key);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getIconUrl() {
        return realmGet$iconUrl();
    }

    public void setIconUrl(String iconUrl) {
        realmSet$iconUrl(iconUrl);
    }

    public String getCardNetwork() {
        return realmGet$cardNetwork();
    }

    public void setCardNetwork(String cardNetwork) {
        realmSet$cardNetwork(cardNetwork);
    }

    public boolean isAssociatedToUser() {
        return realmGet$associatedToUser();
    }

    public void setAssociatedToUser(boolean associatedToUser) {
        realmSet$associatedToUser(associatedToUser);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$iconUrl() {
        return iconUrl;
    }

    @Override
    public void realmSet$iconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String realmGet$cardNetwork() {
        return cardNetwork;
    }

    @Override
    public void realmSet$cardNetwork(String cardNetwork) {
        this.cardNetwork = cardNetwork;
    }

    @Override
    public boolean realmGet$associatedToUser() {
        return associatedToUser;
    }

    @Override
    public void realmSet$associatedToUser(boolean associatedToUser) {
        this.associatedToUser = associatedToUser;
    }
}

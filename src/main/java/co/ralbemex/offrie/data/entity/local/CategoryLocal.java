/*
 * Stores one category as a Realm row keyed by a string, with a code, a name and two string fields
 * for its icon and map pin. DealLocal links to these rows through its categories list. Every
 * public accessor forwards to a realmGet$/realmSet$ pair that Realm overrides on managed objects.
 */
package co.ralbemex.offrie.data.entity.local;

import io.realm.CategoryLocalRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CategoryLocal extends RealmObject implements CategoryLocalRealmProxyInterface {

    /**
     * Unique among CategoryLocal rows; code is a separate field, and no uniqueness is enforced on
     * it here.
     */
    @PrimaryKey
    private String key;
    private String code;
    private String name;
    private String icon;
    private String mapPin;

    public CategoryLocal() {
    }

    /**
     * Creates an unmanaged category with its key already set, ready to be copied into Realm or
     * linked from a deal.
     */
    public CategoryLocal(String key) {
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

    @Override
    public String realmGet$code() {
        return code;
    }

    public void realmSet$code(String code) {
        this.code = code;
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
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public String realmGet$mapPin() {
        return mapPin;
    }

    @Override
    public void realmSet$mapPin(String mapPin) {
        this.mapPin = mapPin;
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public String getMapPin() {
        return realmGet$mapPin();
    }

    public void setMapPin(String mapPin) {
        realmSet$mapPin(mapPin);
    }
}

/*
 * Keeps a category's key, code, name, icon and map pin as five independent strings behind plain
 * getters and setters. No setter checks its argument, so any field stays null until it is set, and
 * a later call simply overwrites the earlier value.
 */
package co.ralbemex.offrie.data.entity.remote;

/**
 * A category embedded in a remote deal, with the same fields as its local form.
 */
public class CategoryRemote {

    private String key;
    private String code;
    private String name;
    private String icon;
    private String mapPin;

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    public String getKey() {
        return key;
    }

    public String getMapPin() {
        return mapPin;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMapPin(String mapPin) {
        this.mapPin = mapPin;
    }

    public void setName(String name) {
        this.name = name;
    }
}

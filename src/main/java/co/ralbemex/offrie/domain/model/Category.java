package co.ralbemex.offrie.domain.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Identity is the key alone. Two categories with the same key are equal even if their name, code
 * or URLs differ, so sets and maps hold one per key. Serializable because a Deal, which is
 * serialized whole, holds its categories.
 */
public class Category implements Serializable {

    private boolean isAssociatedToUser;
    private String key;
    private String code;
    private String iconUrl;
    private String mapPinUrl;
    private String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Category)) return false;
        Category category = (Category) o;
        // Objects.equals treats two null keys as equal, so categories without a key also collapse
        // into one.
        return Objects.equals(getKey(), category.getKey());
    }

    public String getCode() {
        return code;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getKey() {
        return key;
    }

    public String getMapPinUrl() {
        return mapPinUrl;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Must stay in step with equals. Hashing only the key keeps equal categories in the same
        // bucket.
        return Objects.hash(getKey());
    }

    public boolean isAssociatedToUser() {
        return isAssociatedToUser;
    }

    public void setAssociatedToUser(boolean associatedToUser) {
        isAssociatedToUser = associatedToUser;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMapPinUrl(String mapPinUrl) {
        this.mapPinUrl = mapPinUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}

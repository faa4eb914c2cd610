package co.ralbemex.offrie.domain.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * An agreement (a card network or benefit programme) that deals can be tied to. Serializable
 * because a Deal, which is serialized whole, holds its agreements. Identity is the key alone, so
 * the user's agreements can be told apart in the full list whatever their other fields hold.
 */
public class Agreement implements Serializable {

    private String key;
    private String name;
    private String description;
    /**
     * The card network code the backend sends; the local form stores it as cardNetwork.
     */
    private String code;
    private String iconUrl;
    /**
     * Set only where the user's own agreements are known; false otherwise.
     */
    private boolean associatedToUser;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Agreement)) return false;
        return Objects.equals(getKey(), ((Agreement) o).getKey());
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getKey());
    }

    public boolean isAssociatedToUser() {
        return associatedToUser;
    }

    public void setAssociatedToUser(boolean associatedToUser) {
        this.associatedToUser = associatedToUser;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }
}

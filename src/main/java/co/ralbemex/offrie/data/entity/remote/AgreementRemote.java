/*
 * Bean for an agreement stored in Firebase Realtime Database, where properties are mapped through
 * the getters and setters and unknown properties in the data are ignored on read. The key is
 * marked @Exclude on the field, getter and setter, so it is never stored as a property and has to
 * be set on the object separately.
 */
package co.ralbemex.offrie.data.entity.remote;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class AgreementRemote {

    private String name;
    private String description;
    private String cardNetwork;
    private String cardType;
    private String financialEntity;
    /**
     * Primitive, so it stays false when the stored data has no membership property.
     */
    private boolean membership;
    @Exclude
    private String key;

    public String getCardNetwork() {
        return cardNetwork;
    }

    public String getCardType() {
        return cardType;
    }

    public String getDescription() {
        return description;
    }

    public String getFinancialEntity() {
        return financialEntity;
    }

    @Exclude
    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isMembership() {
        return membership;
    }

    public void setCardNetwork(String cardNetwork) {
        this.cardNetwork = cardNetwork;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinancialEntity(String financialEntity) {
        this.financialEntity = financialEntity;
    }

    @Exclude
    public void setKey(String mKey) {
        this.key = mKey;
    }

    public void setMembership(boolean membership) {
        this.membership = membership;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Key "k1" and name "Gold" give "/ k1 Gold / "; a null key or name prints as "null".
     */
    @Override
    public String toString() {
        return "/ " + key + " " + name + " / ";
    }
}

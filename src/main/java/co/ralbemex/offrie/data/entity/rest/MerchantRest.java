/*
 * Holds one merchant as exchanged with the REST layer, including the merchant's deals as DealRest
 * objects. id and isFavoriteMerchant are primitives, so they read 0 and false until set. The
 * strings and the deals list stay null until set.
 */
package co.ralbemex.offrie.data.entity.rest;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MerchantRest {

    private String country;
    private List<DealRest> deals;
    private int id;
    private boolean isFavoriteMerchant;
    private String logo;
    private String name;

    public String getCountry() {
        return country;
    }

    public List<DealRest> getDeals() {
        return deals;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    /**
     * The getter carries the "is" prefix while the setter is setIsFavoriteMerchant. The mapper
     * calls both under the JSON key isFavoriteMerchant.
     */
    public boolean isFavoriteMerchant() {
        return isFavoriteMerchant;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeals(List<DealRest> deals) {
        this.deals = deals;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFavoriteMerchant(boolean isFavoriteMerchant) {
        this.isFavoriteMerchant = isFavoriteMerchant;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }
}

package co.ralbemex.offrie.domain.model;

import java.io.Serializable;
import java.util.List;

/**
 * A merchant with the deals it offers. Serializable because screens hand it over in a Bundle.
 */
public class Merchant implements Serializable {

    private int id;
    private String name;
    private String logo;
    /**
     * Filled only from the backend form; the local form does not keep it.
     */
    private String country;
    private boolean favorite;
    private List<Deal> deals;

    /**
     * Merchants are the same when their ids are: the main screen finds the merchant a preferences
     * change names in its own list by equals (HomeFragment.updateFavoriteMerchantsState).
     */
    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Merchant && id == ((Merchant) o).id);
    }

    @Override
    public int hashCode() {
        return id;
    }

    public String getCountry() {
        return country;
    }

    public List<Deal> getDeals() {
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

    public boolean isFavorite() {
        return favorite;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeals(List<Deal> deals) {
        this.deals = deals;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }
}

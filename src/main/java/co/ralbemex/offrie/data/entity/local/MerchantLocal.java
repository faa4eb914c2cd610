/*
 * Stores one merchant as a Realm row keyed by an int id, with a name, a logo string, a favorite
 * flag and a list of linked DealLocal rows. Public accessors forward to realmGet$/realmSet$ pairs
 * that Realm overrides on managed objects.
 */
package co.ralbemex.offrie.data.entity.local;

import io.realm.MerchantLocalRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MerchantLocal extends RealmObject implements MerchantLocalRealmProxyInterface {

    /**
     * Primitive int primary key that defaults to 0. Two merchants copied in without setId both
     * carry id 0 and clash on the unique key. No constructor takes the id, so setId must come
     * first.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String logo;
    /**
     * False by default, and independent of each DealLocal's favorite flag.
     */
    private boolean favorite;
    /**
     * Links to DealLocal rows rather than copies; on an unmanaged merchant it is null until
     * setDeals runs.
     */
    private RealmList<DealLocal> deals;

    public MerchantLocal() {
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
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
    public String realmGet$logo() {
        return logo;
    }

    @Override
    public void realmSet$logo(String logo) {
        this.logo = logo;
    }

    @Override
    public boolean realmGet$favorite() {
        return favorite;
    }

    @Override
    public void realmSet$favorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public RealmList<DealLocal> realmGet$deals() {
        return deals;
    }

    @Override
    public void realmSet$deals(RealmList<DealLocal> deals) {
        this.deals = deals;
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getLogo() {
        return realmGet$logo();
    }

    public void setLogo(String logo) {
        realmSet$logo(logo);
    }

    public boolean isFavorite() {
        return realmGet$favorite();
    }

    public void setFavorite(boolean favorite) {
        realmSet$favorite(favorite);
    }

    public RealmList<DealLocal> getDeals() {
        return realmGet$deals();
    }

    public void setDeals(RealmList<DealLocal> deals) {
        realmSet$deals(deals);
    }
}

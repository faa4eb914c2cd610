/*
 * Model for one deal marker on the map. It implements the maps-utils ClusterItem so the clustering
 * library can group markers by getPosition. The getters and setters are plain, with no checks.
 * Discount percentage and expiration are boxed, so a missing value stays null instead of becoming
 * 0.
 */
package co.ralbemex.offrie.ui.maps.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import org.parceler.Parcel;

/**
 * The fields are package-private so that the generated PromoMarker$$Parcelable in the same package
 * can read and write them directly.
 */
@Parcel
public class PromoMarker implements ClusterItem {

    String branchId;
    String agreementIconUrl;
    String dealId;
    String dealTitle;
    String branchName;
    String agreementCode;
    boolean hot;
    /**
     * Null means no percentage; the parcel code writes a -1 flag for it.
     */
    Integer discountPercentage;
    String discountType;
    /**
     * Nullable; the parcel code writes a -1 flag when it is absent.
     */
    Long dealExpiration;
    String categoryCode;
    String categoryPinUrl;
    String categoryIconUrl;
    /**
     * Given to the clustering library through getPosition.
     */
    LatLng position;
    String placeId;

    public String getBranchId() {
        return branchId;
    }

    public String getAgreementIconUrl() {
        return agreementIconUrl;
    }

    public String getDealId() {
        return dealId;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getAgreementCode() {
        return agreementCode;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryPinUrl() {
        return categoryPinUrl;
    }

    public boolean isHot() {
        return hot;
    }

    public Integer getDiscountPercentage() {
        return discountPercentage;
    }

    public String getCategoryIconUrl() {
        return categoryIconUrl;
    }

    public String getDiscountType() {
        return discountType;
    }

    /**
     * Required by ClusterItem; the clusterer places and groups the marker by this value.
     */
    @Override
    public LatLng getPosition() {
        return position;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setAgreementIconUrl(String agreementIconUrl) {
        this.agreementIconUrl = agreementIconUrl;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setAgreementCode(String agreementCode) {
        this.agreementCode = agreementCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryPinUrl(String categoryPinUrl) {
        this.categoryPinUrl = categoryPinUrl;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setDiscountPercentage(Integer discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setCategoryIconUrl(String categoryIconUrl) {
        this.categoryIconUrl = categoryIconUrl;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public Long getDealExpiration() {
        return dealExpiration;
    }

    public void setDealExpiration(Long dealExpiration) {
        this.dealExpiration = dealExpiration;
    }
}

/*
 * Holds one offer as a serializable bean: its text, merchant, rating, reviews, categories, branch
 * offices, agreements, discount data and validity dates. Most members are plain accessors. The
 * exceptions are the three time-left getters, which compute the gap between the current time and
 * expirationDate through Utils on every call instead of storing it. Only branchOffices starts
 * non-null, as an empty HashMap; the other collections and the availability array stay null until
 * they are set.
 */
package co.ralbemex.offrie.domain.model;

import co.ralbemex.offrie.utils.Utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * With default Java serialization, every non-transient field value must itself be serializable,
 * including the reviews, categories, branch offices and agreements held in the lists and maps, or
 * writing the deal fails.
 */
public class Deal implements Serializable {

    /**
     * Boxed, so it stays null until the setter is called.
     */
    private Float closestBranchDistanceFromUserLocation;
    private String additionalInformation;
    private List<DealReview> dealReviews;
    /**
     * The getters return the stored maps themselves, so a caller that modifies a returned map
     * modifies this deal.
     */
    private Map<String, Category> categories;
    /**
     * The only collection initialised at declaration, so getBranchOffices returns an empty map
     * instead of null until it is replaced; passing null to setBranchOffices removes that
     * guarantee.
     */
    private Map<String, BranchOffice> branchOffices = new HashMap<>();
    private Map<String, Agreement> agreements;
    private String description;
    private String headline;
    private String image;
    private String key;
    private String termsAndConditions;
    private String title;
    private String merchant;
    private String url;
    /**
     * Primitive, so an unset rating reads as 0.0 rather than null.
     */
    private float averageRating;
    /**
     * Passed together with Utils.getCurrentDateAsTimeStamp() to the Utils difference methods, so
     * it must use the same time unit as that timestamp.
     */
    private Long expirationDate;
    private Long initiationDate;
    private String discountType;
    /**
     * Boxed, so an absent discount value is null instead of 0.
     */
    private Integer discountValue;
    private boolean isFavoriteDeal;
    /**
     * Stays null until set; the getter hands back the array itself, not a copy.
     */
    private String[] daysOfAvailability;
    private boolean hasDiscountRate;
    private String legalNotice;
    private boolean virtual;
    private boolean hot;

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public Map<String, Agreement> getAgreements() {
        return agreements;
    }

    public float getAverageRating() {
        return averageRating;
    }

    public Map<String, BranchOffice> getBranchOffices() {
        return branchOffices;
    }

    public Map<String, Category> getCategories() {
        return categories;
    }

    public Float getClosestBranchDistanceFromUserLocation() {
        return closestBranchDistanceFromUserLocation;
    }

    /**
     * Computed from the current time on each call, with now passed first and expirationDate
     * second. The result is not cached, so it changes as time passes.
     */
    public Long getDaysLeftOfAvailability() {
        return Utils.datesDifferenceInDays(Utils.getCurrentDateAsTimeStamp(), expirationDate);
    }

    public String[] getDaysOfAvailability() {
        return daysOfAvailability;
    }

    public List<DealReview> getDealReviews() {
        return dealReviews;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountType() {
        return discountType;
    }

    public Integer getDiscountValue() {
        return discountValue;
    }

    public Long getExpirationDate() {
        return expirationDate;
    }

    public String getHeadline() {
        return headline;
    }

    /**
     * The same calculation as the days getter, in hours.
     */
    public Long getHoursLeftOfAvailability() {
        return Utils.datesDifferenceInHours(Utils.getCurrentDateAsTimeStamp(), expirationDate);
    }

    public String getImage() {
        return image;
    }

    public Long getInitiationDate() {
        return initiationDate;
    }

    public String getKey() {
        return key;
    }

    public String getLegalNotice() {
        return legalNotice;
    }

    public String getMerchant() {
        return merchant;
    }

    /**
     * The same calculation as the days getter, in minutes.
     */
    public Long getMinutesLeftOfAvailability() {
        return Utils.datesDifferenceInMinutes(Utils.getCurrentDateAsTimeStamp(), expirationDate);
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the stored flag, which is set separately and is not derived from discountValue or
     * discountType.
     */
    public boolean hasDiscountRate() {
        return hasDiscountRate;
    }

    public boolean isFavoriteDeal() {
        return isFavoriteDeal;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setAdditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public void setAgreements(Map<String, Agreement> agreements) {
        this.agreements = agreements;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    public void setBranchOffices(Map<String, BranchOffice> branchOffices) {
        this.branchOffices = branchOffices;
    }

    public void setCategories(Map<String, Category> categories) {
        this.categories = categories;
    }

    public void setClosestBranchDistanceFromUserLocation(
            Float closestBranchDistanceFromUserLocation) {
        this.closestBranchDistanceFromUserLocation = closestBranchDistanceFromUserLocation;
    }

    public void setDaysOfAvailability(String[] daysOfAvailability) {
        this.daysOfAvailability = daysOfAvailability;
    }

    public void setDealReviews(List<DealReview> dealReviews) {
        this.dealReviews = dealReviews;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setDiscountValue(Integer discountValue) {
        this.discountValue = discountValue;
    }

    public void setExpirationDate(Long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setHasDiscountRate(boolean hasDiscountRate) {
        this.hasDiscountRate = hasDiscountRate;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInitiationDate(Long initiationDate) {
        this.initiationDate = initiationDate;
    }

    /**
     * Takes a boxed Boolean but stores a primitive, so passing null throws a NullPointerException
     * on unboxing.
     */
    public void setIsFavoriteDeal(Boolean isFavorite) {
        isFavoriteDeal = isFavorite;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLegalNotice(String legalNotice) {
        this.legalNotice = legalNotice;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }
}

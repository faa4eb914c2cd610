/*
 * Holds one deal as exchanged with the REST layer: text fields, boxed numbers and flags, nested
 * agreements, branch offices, categories and reviews, and a distance value that the JSON mapper
 * never reads or writes. The fields are private and are reached only through the accessors below,
 * which the mapper calls. Every property except id is a reference type, where null means the key
 * was absent or null. id is a primitive int that stays 0 when no value arrived.
 */
package co.ralbemex.offrie.data.entity.rest;

import co.ralbemex.offrie.domain.model.DealReview;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Each JSON key matches the accessor's property name, including the "is" prefix of isFavoriteDeal
 * and isHot.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DealRest {

    private String additionalInformation;
    private List<AgreementRest> agreements;
    /**
     * This is boxed, so a missing rating stays null instead of reading as 0.
     */
    private Float averageRating;
    private List<BranchOfficeRest> branchOffices;
    /**
     * Holds a single CategoryRest object, not a list. The mapper parses and writes it as one
     * nested JSON object.
     */
    private CategoryRest categories;
    private String daysOfAvailability;
    private String description;
    private Integer discount;
    private String discountType;
    /**
     * Read and written as a JSON integer through getLongValue and writeNumberField. It is null
     * when absent.
     */
    private Long endsOn;
    private String headline;
    /**
     * Because id is primitive, serialize writes it every time and a missing key leaves it at 0.
     */
    private int id;
    private String image;
    private Boolean isFavoriteDeal;
    private Boolean isHot;
    private String merchant;
    /**
     * DealReview comes from the domain model package and is used here directly, without a
     * REST-side type.
     */
    private List<DealReview> reviews;
    private Long startsOn;

    // Customized fields (not coming from backend)
    @JsonIgnore
    private Float closestBranchDistanceFromUserLocation;

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public List<AgreementRest> getAgreements() {
        return agreements;
    }

    public Float getAverageRating() {
        return averageRating;
    }

    public List<BranchOfficeRest> getBranchOffices() {
        return branchOffices;
    }

    public CategoryRest getCategories() {
        return categories;
    }

    public Float getClosestBranchDistanceFromUserLocation() {
        return closestBranchDistanceFromUserLocation;
    }

    public String getDaysOfAvailability() {
        return daysOfAvailability;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDiscount() {
        return discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public Long getEndsOn() {
        return endsOn;
    }

    public String getHeadline() {
        return headline;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Null here means the key was absent or null, which is kept distinct from false.
     */
    public Boolean getIsFavoriteDeal() {
        return isFavoriteDeal;
    }

    public Boolean getIsHot() {
        return isHot;
    }

    public String getMerchant() {
        return merchant;
    }

    public List<DealReview> getReviews() {
        return reviews;
    }

    public Long getStartsOn() {
        return startsOn;
    }

    public void setAdditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    /**
     * Stores the list reference as given, so later changes the caller makes to that list show
     * through getAgreements.
     */
    public void setAgreements(List<AgreementRest> agreements) {
        this.agreements = agreements;
    }

    public void setAverageRating(Float averageRating) {
        this.averageRating = averageRating;
    }

    public void setBranchOffices(List<BranchOfficeRest> branchOffices) {
        this.branchOffices = branchOffices;
    }

    public void setCategories(CategoryRest categories) {
        this.categories = categories;
    }

    public void setClosestBranchDistanceFromUserLocation(Float closestBranchDistanceFromUserLocation) {
        this.closestBranchDistanceFromUserLocation = closestBranchDistanceFromUserLocation;
    }

    public void setDaysOfAvailability(String daysOfAvailability) {
        this.daysOfAvailability = daysOfAvailability;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setEndsOn(Long endsOn) {
        this.endsOn = endsOn;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsFavoriteDeal(Boolean isFavoriteDeal) {
        this.isFavoriteDeal = isFavoriteDeal;
    }

    public void setIsHot(Boolean isHot) {
        this.isHot = isHot;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public void setReviews(List<DealReview> reviews) {
        this.reviews = reviews;
    }

    public void setStartsOn(Long startsOn) {
        this.startsOn = startsOn;
    }

}

/*
 * Firebase bean for a deal, with its text content, discount data, dates, flags and nested maps of
 * agreements, categories and branch office references. Unknown properties are ignored on read, and
 * the key is excluded from the stored data and set separately. Boxed types hold discountValue and
 * the two dates, so they stay null when absent, while the three boolean flags fall back to false.
 */
package co.ralbemex.offrie.data.entity.remote;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.Map;

@IgnoreExtraProperties
public class DealRemote {

    private String additionalInformation;
    /**
     * Agreements are nested in full as AgreementRemote objects, keyed by string.
     */
    private Map<String, AgreementRemote> agreements;
    /**
     * Holds only string keys with Boolean values, not BranchOfficeRemote objects.
     */
    private Map<String, Boolean> branchOffices;
    private Map<String, CategoryRemote> categories;
    private String description;
    private String discountType;
    /**
     * Boxed, so an absent value stays null rather than 0; unboxing it into an int without a null
     * check throws NullPointerException.
     */
    private Integer discountValue;
    /**
     * Boxed like initiationDate, so a missing date is null, not 0.
     */
    private Long expirationDate;
    private boolean hasDiscountRate;
    private String headline;
    private boolean hot;
    private Long initiationDate;
    @Exclude
    private String key;
    private String legalNotice;
    private String termsAndConditions;
    private String title;
    private String url;
    private boolean virtual;

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public Map<String, AgreementRemote> getAgreements() {
        return agreements;
    }

    public Map<String, Boolean> getBranchOffices() {
        return branchOffices;
    }

    public Map<String, CategoryRemote> getCategories() {
        return categories;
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

    public Long getInitiationDate() {
        return initiationDate;
    }

    @Exclude
    public String getKey() {
        return key;
    }

    public String getLegalNotice() {
        return legalNotice;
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

    public boolean hasDiscountRate() {
        return hasDiscountRate;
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

    public void setAgreements(Map<String, AgreementRemote> agreements) {
        this.agreements = agreements;
    }

    public void setBranchOffices(Map<String, Boolean> branchOffices) {
        this.branchOffices = branchOffices;
    }

    public void setCategories(Map<String, CategoryRemote> categories) {
        this.categories = categories;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stored property names follow the setter names, so the underscored parameter names here and
     * in the next two setters have no effect on mapping.
     */
    public void setDiscountType(String discount_type) {
        this.discountType = discount_type;
    }

    public void setDiscountValue(Integer discount_value) {
        this.discountValue = discount_value;
    }

    public void setExpirationDate(Long expiration_date) {
        this.expirationDate = expiration_date;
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

    public void setInitiationDate(Long initiationDate) {
        this.initiationDate = initiationDate;
    }

    @Exclude
    public void setKey(String key) {
        this.key = key;
    }

    public void setLegalNotice(String legalNotice) {
        this.legalNotice = legalNotice;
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

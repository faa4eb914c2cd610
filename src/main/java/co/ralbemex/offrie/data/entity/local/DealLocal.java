/*
 * Stores one deal as a Realm row keyed by a string. The row combines display text (merchant name,
 * title, headline, description, terms, legal notice), an image and URL, discount details, two
 * dates, a rating, availability text, and flags for hot, virtual, discount-rate and favorite. It
 * links to AgreementLocal, CategoryLocal and BranchOfficeLocal rows through three RealmLists, and
 * BranchOfficeLocal and MerchantLocal in turn hold lists of DealLocal. Each public accessor
 * forwards to a realmGet$/realmSet$ pair that Realm overrides on managed objects, so writes
 * through a managed DealLocal need an open write transaction.
 */
package co.ralbemex.offrie.data.entity.local;

import io.realm.DealLocalRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DealLocal extends RealmObject implements DealLocalRealmProxyInterface {

    /**
     * Unique among DealLocal rows. Copying a second deal with the same key into Realm clashes with
     * the first unless copyToRealmOrUpdate is used, and a managed deal's key cannot be changed.
     */
    @PrimaryKey
    private String key;
    private String merchantName;
    private String title;
    private String url;
    private String image;
    /**
     * The three lists hold links to rows of other classes, not copies, so one AgreementLocal,
     * CategoryLocal or BranchOfficeLocal can be shared by many deals. Each list is null on an
     * unmanaged deal until its setter runs.
     */
    private RealmList<AgreementLocal> agreements;
    private RealmList<CategoryLocal> categories;
    /**
     * Nothing here adds this deal to a branch office's own deals list, so both sides must be
     * updated separately to stay consistent.
     */
    private RealmList<BranchOfficeLocal> branchOffices;
    private String headline;
    private String description;
    private String additionalInformation;
    private String termsAndConditions;
    private String legalNotice;
    private String discountType;
    /**
     * Boxed Integer, so Realm stores a nullable column and null can mean no value, distinct from a
     * discount of 0.
     */
    private Integer discountValue;
    /**
     * Boxed Long, so either date may be null independently of the other. Check for null before
     * comparing them, since unboxing a null Long throws NullPointerException.
     */
    private Long initiationDate;
    private Long expirationDate;
    /**
     * Primitive float, so a deal whose rating was never written reads 0.0 rather than null.
     */
    private float averageRating;
    private String daysOfAvailability;
    /**
     * Boxed Float: null means no distance has been stored, while 0 is a real value. The value is
     * held on the row itself and stays whatever was last written until a caller sets it again.
     */
    private Float closestBranchDistanceFromUserLocation;
    /**
     * The four flags are primitive booleans defaulting to false. A deal copied in without them set
     * is therefore not hot, not virtual, has no discount rate and is not a favorite.
     */
    private boolean hot;
    private boolean virtual;
    private boolean hasDiscountRate;
    private boolean favorite;

    /**
     * Realm builds instances through this public no-argument constructor.
     */
    public DealLocal() {
    }

    /**
     * Sets the key through setKey, giving an unmanaged deal that can be copied into Realm or used
     * as a link target.
     */
    public DealLocal(String key) {
        setKey(key);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public String realmGet$merchantName() {
        return merchantName;
    }

    @Override
    public void realmSet$merchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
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
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    /**
     * On a managed deal Realm replaces this accessor, so the returned list is backed by the
     * database rather than by the field.
     */
    @Override
    public RealmList<AgreementLocal> realmGet$agreements() {
        return agreements;
    }

    @Override
    public void realmSet$agreements(RealmList<AgreementLocal> agreements) {
        this.agreements = agreements;
    }

    @Override
    public RealmList<CategoryLocal> realmGet$categories() {
        return categories;
    }

    @Override
    public void realmSet$categories(RealmList<CategoryLocal> categories) {
        this.categories = categories;
    }

    @Override
    public RealmList<BranchOfficeLocal> realmGet$branchOffices() {
        return branchOffices;
    }

    @Override
    public void realmSet$branchOffices(RealmList<BranchOfficeLocal> branchOffices) {
        this.branchOffices = branchOffices;
    }

    @Override
    public String realmGet$headline() {
        return headline;
    }

    @Override
    public void realmSet$headline(String headline) {
        this.headline = headline;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$additionalInformation() {
        return additionalInformation;
    }

    @Override
    public void realmSet$additionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    @Override
    public String realmGet$termsAndConditions() {
        return termsAndConditions;
    }

    @Override
    public void realmSet$termsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    @Override
    public String realmGet$legalNotice() {
        return legalNotice;
    }

    @Override
    public void realmSet$legalNotice(String legalNotice) {
        this.legalNotice = legalNotice;
    }

    @Override
    public String realmGet$discountType() {
        return discountType;
    }

    @Override
    public void realmSet$discountType(String discountType) {
        this.discountType = discountType;
    }

    @Override
    public boolean realmGet$hasDiscountRate() {
        return hasDiscountRate;
    }

    @Override
    public void realmSet$hasDiscountRate(boolean hasDiscountRate) {
        this.hasDiscountRate = hasDiscountRate;
    }


    @Override
    public Integer realmGet$discountValue() {
        return discountValue;
    }

    @Override
    public void realmSet$discountValue(Integer discountValue) {
        this.discountValue = discountValue;
    }

    @Override
    public Long realmGet$initiationDate() {
        return initiationDate;
    }

    @Override
    public void realmSet$initiationDate(Long initiationDate) {
        this.initiationDate = initiationDate;
    }

    @Override
    public Long realmGet$expirationDate() {
        return expirationDate;
    }

    @Override
    public void realmSet$expirationDate(Long expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public float realmGet$averageRating() {
        return averageRating;
    }

    @Override
    public void realmSet$averageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    @Override
    public String realmGet$daysOfAvailability() {
        return daysOfAvailability;
    }

    @Override
    public void realmSet$daysOfAvailability(String daysOfAvailability) {
        this.daysOfAvailability = daysOfAvailability;
    }

    @Override
    public Float realmGet$closestBranchDistanceFromUserLocation() {
        return closestBranchDistanceFromUserLocation;
    }

    @Override
    public void realmSet$closestBranchDistanceFromUserLocation(Float closestBranchDistanceFromUserLocation) {
        this.closestBranchDistanceFromUserLocation = closestBranchDistanceFromUserLocation;
    }

    @Override
    public boolean realmGet$hot() {
        return hot;
    }

    @Override
    public void realmSet$hot(boolean hot) {
        this.hot = hot;
    }

    @Override
    public boolean realmGet$virtual() {
        return virtual;
    }

    @Override
    public void realmSet$virtual(boolean virtual) {
        this.virtual = virtual;
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public RealmList<AgreementLocal> getAgreements() {
        return realmGet$agreements();
    }

    public void setAgreements(RealmList<AgreementLocal> agreements) {
        realmSet$agreements(agreements);
    }

    public RealmList<CategoryLocal> getCategories() {
        return realmGet$categories();
    }

    public void setCategories(RealmList<CategoryLocal> categories) {
        realmSet$categories(categories);
    }

    public RealmList<BranchOfficeLocal> getBranchOffices() {
        return realmGet$branchOffices();
    }

    public void setBranchOffices(RealmList<BranchOfficeLocal> branchOffices) {
        realmSet$branchOffices(branchOffices);
    }

    public String getMerchantName() {
        return realmGet$merchantName();
    }

    public void setMerchantName(String merchantName) {
        realmSet$merchantName(merchantName);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    /**
     * Unlike the other flags, this one has no setX method in this class; writes go through
     * realmSet$hasDiscountRate directly.
     */
    public boolean hasDiscountRate() {
        return realmGet$hasDiscountRate();
    }

    public String getHeadline() {
        return realmGet$headline();
    }

    public void setHeadline(String headline) {
        realmSet$headline(headline);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getDiscountType() {
        return realmGet$discountType();
    }

    public void setDiscountType(String discountType) {
        realmSet$discountType(discountType);
    }

    /**
     * Returns null when no discount value is stored. Assigning the result to an int unboxes it and
     * throws NullPointerException in that case.
     */
    public Integer getDiscountValue() {
        return realmGet$discountValue();
    }

    public void setDiscountValue(Integer discountValue) {
        realmSet$discountValue(discountValue);
    }

    public String getAdditionalInformation() {
        return realmGet$additionalInformation();
    }

    public void setAdditionalInformation(String additionalInformation) {
        realmSet$additionalInformation(additionalInformation);
    }

    public String getTermsAndConditions() {
        return realmGet$termsAndConditions();
    }

    public void setTermsAndConditions(String termsAndConditions) {
        realmSet$termsAndConditions(termsAndConditions);
    }

    public String getLegalNotice() {
        return realmGet$legalNotice();
    }

    public void setLegalNotice(String legalNotice) {
        realmSet$legalNotice(legalNotice);
    }

    public Long getInitiationDate() {
        return realmGet$initiationDate();
    }

    /**
     * Accepts null, which leaves the stored date empty.
     */
    public void setInitiationDate(Long initiationDate) {
        realmSet$initiationDate(initiationDate);
    }

    public Long getExpirationDate() {
        return realmGet$expirationDate();
    }

    public void setExpirationDate(Long expirationDate) {
        realmSet$expirationDate(expirationDate);
    }

    public float getAverageRating() {
        return realmGet$averageRating();
    }

    public void setAverageRating(float averageRating) {
        realmSet$averageRating(averageRating);
    }

    public String getDaysOfAvailability() {
        return realmGet$daysOfAvailability();
    }

    public void setDaysOfAvailability(String daysOfAvailability) {
        realmSet$daysOfAvailability(daysOfAvailability);
    }

    /**
     * May return null, so callers must handle null before comparing or unboxing the result.
     */
    public Float getClosestBranchDistanceFromUserLocation() {
        return realmGet$closestBranchDistanceFromUserLocation();
    }

    public void setClosestBranchDistanceFromUserLocation(Float distance) {
        realmSet$closestBranchDistanceFromUserLocation(distance);
    }

    public boolean isHot() {
        return realmGet$hot();
    }

    public void setHot(boolean hot) {
        realmSet$hot(hot);
    }

    public boolean isVirtual() {
        return realmGet$virtual();
    }

    public void setVirtual(boolean virtual) {
        realmSet$virtual(virtual);
    }

    /**
     * This favorite flag lives on the deal row itself, separate from MerchantLocal's own favorite
     * flag.
     */
    public boolean isFavorite() {
        return realmGet$favorite();
    }

    public void setFavorite(boolean favorite) {
        realmSet$favorite(favorite);
    }
}

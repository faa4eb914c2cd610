// Stand-in for io.realm.DealLocalRealmProxyInterface, which Realm's annotation processor generates
// for DealLocal: the accessor pairs the model implements and Realm's proxy subclass overrides.
package io.realm;

import co.ralbemex.offrie.data.entity.local.AgreementLocal;
import co.ralbemex.offrie.data.entity.local.BranchOfficeLocal;
import co.ralbemex.offrie.data.entity.local.CategoryLocal;

/**
 * Getter and setter pairs for each stored field of the deal model. The boxed Integer, Long and
 * Float fields can hold null, unlike the primitive float and boolean ones.
 */
public interface DealLocalRealmProxyInterface {
    String realmGet$key();
    void realmSet$key(String key);
    String realmGet$merchantName();
    void realmSet$merchantName(String merchantName);
    String realmGet$title();
    void realmSet$title(String title);
    boolean realmGet$favorite();
    void realmSet$favorite(boolean favorite);
    String realmGet$url();
    void realmSet$url(String url);
    String realmGet$image();
    void realmSet$image(String image);
    RealmList<AgreementLocal> realmGet$agreements();
    void realmSet$agreements(RealmList<AgreementLocal> agreements);
    RealmList<CategoryLocal> realmGet$categories();
    void realmSet$categories(RealmList<CategoryLocal> categories);
    RealmList<BranchOfficeLocal> realmGet$branchOffices();
    void realmSet$branchOffices(RealmList<BranchOfficeLocal> branchOffices);
    String realmGet$headline();
    void realmSet$headline(String headline);
    String realmGet$description();
    void realmSet$description(String description);
    String realmGet$additionalInformation();
    void realmSet$additionalInformation(String additionalInformation);
    String realmGet$termsAndConditions();
    void realmSet$termsAndConditions(String termsAndConditions);
    String realmGet$legalNotice();
    void realmSet$legalNotice(String legalNotice);
    String realmGet$discountType();
    void realmSet$discountType(String discountType);
    boolean realmGet$hasDiscountRate();
    void realmSet$hasDiscountRate(boolean hasDiscountRate);
    Integer realmGet$discountValue();
    void realmSet$discountValue(Integer discountValue);
    Long realmGet$initiationDate();
    void realmSet$initiationDate(Long initiationDate);
    Long realmGet$expirationDate();
    void realmSet$expirationDate(Long expirationDate);
    float realmGet$averageRating();
    void realmSet$averageRating(float averageRating);
    String realmGet$daysOfAvailability();
    void realmSet$daysOfAvailability(String daysOfAvailability);
    Float realmGet$closestBranchDistanceFromUserLocation();
    void realmSet$closestBranchDistanceFromUserLocation(Float closestBranchDistanceFromUserLocation);
    boolean realmGet$hot();
    void realmSet$hot(boolean hot);
    boolean realmGet$virtual();
    void realmSet$virtual(boolean virtual);
}

package co.ralbemex.offrie.data.entity.mapper;

import co.ralbemex.offrie.data.entity.local.AgreementLocal;
import co.ralbemex.offrie.data.entity.local.CategoryLocal;
import co.ralbemex.offrie.data.entity.local.DealLocal;
import co.ralbemex.offrie.data.entity.rest.AgreementRest;
import co.ralbemex.offrie.data.entity.rest.BranchOfficeRest;
import co.ralbemex.offrie.data.entity.rest.DealRest;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Data to Domain model mapper for {@link Deal}
 */
public final class DealDataMapper {

    private DealDataMapper() {

    }

    /**
     * Agreements are looked up only for favourite deals. With a null list or isFavorite false, the
     * result is a new empty collection.
     */
    private static RealmList<AgreementLocal> buildAgreementsLocal(List<AgreementRest> agreementsRest, boolean isFavorite) {

        if (agreementsRest == null || !isFavorite) {
            return new RealmList<>();
        }

        final Realm realmInstance = Realm.getDefaultInstance();

        // Looks up the stored agreements whose card network matches the given agreement codes
        final RealmList<AgreementLocal> agreementsLocal =
                    AgreementDataMapper.buildAgreementsLocalFromResults(realmInstance.where(AgreementLocal.class)
                        .in("cardNetwork", AgreementDataMapper.buildAgreementCodes(agreementsRest).toArray(new String[agreementsRest.size()]))
                        .findAll());

        // The lookup results are converted above before this close, so the conversion has to stay
        // ahead of it.
        realmInstance.close();

        return  agreementsLocal;
    }

    /**
     * Set up the object {@link co.ralbemex.offrie.domain.model.Agreement}
     *
     * @param deal {@link DealLocal} used for retrieving information for the agreement
     * @return Map<String, Agreement> Agreement object containing all the information about the agreements related
     * with the deal
     */
    private static Map<String, Agreement> setUpAgreements(DealLocal deal) {
        // Keyed by each stored agreement's key; a later agreement with the same key replaces the
        // earlier entry.
        final Map<String, Agreement> agreements = new HashMap<>(deal.getAgreements().size());
        for (AgreementLocal agreementLocal : deal.getAgreements()) {
            agreements.put(agreementLocal.getKey(), AgreementDataMapper.transformToModel(agreementLocal));
        }

        return agreements;
    }

    /**
     * Set up the object {@link co.ralbemex.offrie.domain.model.Agreement}
     *
     * @param deal {@link DealRest} used for retrieving information for the agreement
     * @return Map<String, Agreement> Agreement object containing all the information about the agreements related
     * with the deal
     */
    private static Map<String, Agreement> setUpAgreements(DealRest deal) {
        // A deal without agreements yields an immutable empty map, so callers must not add to it.
        if (deal.getAgreements() == null) {
            return Collections.emptyMap();
        }

        final Map<String, Agreement> agreements = new HashMap<>(deal.getAgreements().size());
        for (AgreementRest agreementRest : deal.getAgreements()) {
            // Keys are the numeric ids as strings, so id 42 becomes "42".
            agreements.put(String.valueOf(agreementRest.getId()), AgreementDataMapper.transformToModel(agreementRest, false));
        }

        return agreements;
    }

    /**
     * Set up the object {@link co.ralbemex.offrie.domain.model.BranchOffice}
     *
     * @param deal {@link DealRest} used for retrieving information for the branch offices
     * @return Map<String, BranchOffice> BranchOffice objects containing all the information about the branch offices
     * related with the deal
     */
    private static Map<String, BranchOffice> setUpBranchOffices(DealRest deal) {
        // Same empty-map rule as for agreements. Each office is keyed by its id as a string.
        if (deal.getBranchOffices() == null) {
            return Collections.emptyMap();
        }

        final Map<String, BranchOffice> branchOffices = new HashMap<>(deal.getBranchOffices().size());

        for (BranchOfficeRest branchOfficeRest : deal.getBranchOffices()) {

            final BranchOffice branchOffice = new BranchOffice();
            branchOffice.setKey(String.valueOf(branchOfficeRest.getId()));
            branchOffice.setName(branchOfficeRest.getName());
            // Coordinates are narrowed to float, so digits beyond float precision are lost.
            branchOffice.setLatitude(branchOfficeRest.getLatitude().floatValue());
            branchOffice.setLongitude(branchOfficeRest.getLongitude().floatValue());
            // Only the first address line and the first phone feed these two fields; address2 is
            // copied separately.
            branchOffice.setAddress(branchOfficeRest.getAddress1());
            branchOffice.setPhones(branchOfficeRest.getPhone1());
            branchOffice.setAddress2(branchOfficeRest.getAddress2());
            branchOffice.setSchedule(branchOfficeRest.getSchedule());
            branchOffice.setCountry(branchOfficeRest.getCountry());
            branchOffice.setGooglePlaceId(branchOfficeRest.getGooglePlaceId());

            branchOffices.put(branchOffice.getKey(), branchOffice);
        }

        return branchOffices;
    }

    /**
     * Set up the object {@link co.ralbemex.offrie.domain.model.Category}
     *
     * @param deal {@link DealLocal} used for retrieving information for the category
     * @return Map<String, Category> Category object containing all the information about the category
     */
    private static Map<String, Category> setUpCategories(DealLocal deal) {
        // Keyed by each stored category's key; with duplicate keys the last one wins.
        final Map<String, Category> categories = new HashMap<>(deal.getCategories().size());
        for (CategoryLocal categoryLocal : deal.getCategories()) {
            categories.put(categoryLocal.getKey(), CategoryDataMapper.transformToModel(categoryLocal));
        }

        return categories;
    }

    /**
     * Set up the object {@link co.ralbemex.offrie.domain.model.Category}
     *
     * @param deal {@link DealRest} used for retrieving information for the category
     * @return Map<String, Category> Category object containing all the information about the category
     */
    private static Map<String, Category> setUpCategories(DealRest deal) {
        // The REST deal carries one category. It is stored under the deal's id, not a category id,
        // so the map always has exactly one entry.
        final Category category = CategoryDataMapper.transformToModel(deal.getCategories());
        return Collections.singletonMap(String.valueOf(deal.getId()), category);
    }

    /**
     * A null element in the input becomes a null element in the result, because transformToModel
     * returns null for it.
     */
    public static List<Deal> transformListToModel(List<DealLocal> dealsLocal) {
        final List<Deal> dealsModel = new LinkedList<>();
        for (DealLocal dealLocal : dealsLocal) {
            dealsModel.add(transformToModel(dealLocal));
        }

        return dealsModel;
    }

    /**
     * Transform a list of {@link DealRest} into a collection of {@link DealLocal}.
     *
     * @param dealsRest Collection of {@link DealRest} objects to be transformed.
     * @return A list of {@link DealLocal}.
     */
    public static RealmList<DealLocal> transformRestListToLocal(List<DealRest> dealsRest) {
        // A null list gives an empty collection. This overload converts each deal's agreements
        // directly instead of looking them up.
        final RealmList<DealLocal> dealsLocal = new RealmList<>();

        if (dealsRest != null) {
            for (DealRest dealRest : dealsRest) {
                dealsLocal.add(transformToLocal(dealRest));
            }
        }
        return dealsLocal;
    }

    /**
     * Transform a list of {@link DealRest} into a collection of {@link DealLocal}.
     *
     * @param dealsRest Collection of {@link DealRest} objects to be transformed.
     * @return A list of {@link DealLocal}.
     */
    public static RealmList<DealLocal> transformRestListToLocal(List<DealRest> dealsRest, boolean isFav) {
        // Same as the overload above, except that agreements come from the stored lookup, and only
        // when isFav is true.
        final RealmList<DealLocal> dealsLocal = new RealmList<>();

        if (dealsRest != null) {
            for (DealRest deal : dealsRest) {
                dealsLocal.add(transformToLocal(deal, isFav));
            }
        }
        return dealsLocal;
    }

    /**
     * Transform a List of {@link DealRest} into a Collection of {@link Deal}.
     *
     * @param dealsRest Collection of {@link DealRest} objects to be transformed.
     * @return List of {@link Deal}.
     */
    public static List<Deal> transformRestListToModel(List<DealRest> dealsRest) {
        final List<Deal> dealsModel = new LinkedList<>();

        if (dealsRest != null) {
            for (DealRest dealRest : dealsRest) {
                dealsModel.add(transformToModel(dealRest));
            }
        }
        return dealsModel;
    }

    /**
     * Transform a {@link DealRest} into an {@link DealLocal}.
     *
     * @param deal Object to be transformed.
     * @return {@link DealLocal} if valid {@link DealRest} otherwise null.
     */
    private static DealLocal transformToLocal(DealRest deal) {
        DealLocal dealLocal = null;

        if (deal != null) {
            dealLocal = new DealLocal();

            dealLocal.setKey(String.valueOf(deal.getId()));
            // Both title and merchant name take the merchant value.
            dealLocal.setTitle(deal.getMerchant());
            dealLocal.setHeadline(deal.getHeadline());
            dealLocal.setDescription(deal.getDescription());
            dealLocal.setAdditionalInformation(deal.getAdditionalInformation());
            // A missing favourite flag counts as false and a missing rating as 0.0. A present
            // rating goes through Utils.formatFloatToNdecimals with one decimal.
            dealLocal.setFavorite(deal.getIsFavoriteDeal() == null ? false : deal.getIsFavoriteDeal());
            dealLocal.setAverageRating(deal.getAverageRating() == null ? 0.0f : Utils.formatFloatToNdecimals(deal.getAverageRating(), 1));
            dealLocal.setHot(deal.getIsHot() == null ? false : deal.getIsHot());
            dealLocal.setImage(deal.getImage());
            dealLocal.setInitiationDate(deal.getStartsOn());
            dealLocal.setExpirationDate(deal.getEndsOn());
            dealLocal.setDiscountValue(deal.getDiscount());
            dealLocal.setDiscountType(deal.getDiscountType());
            dealLocal.setDaysOfAvailability(deal.getDaysOfAvailability());
            dealLocal.setMerchantName(deal.getMerchant());
            dealLocal.setClosestBranchDistanceFromUserLocation(deal.getClosestBranchDistanceFromUserLocation());
            // The single category is wrapped in a one-element list for conversion.
            dealLocal.setCategories(CategoryDataMapper.transformListToEntity(Collections.singletonList(deal.getCategories())));
            dealLocal.setAgreements(AgreementDataMapper.transformToEntityList(deal.getAgreements()));
        }

        return dealLocal;
    }

    /**
     * Transform a {@link DealRest} into an {@link DealLocal}.
     *
     * @param deal Object to be transformed.
     * @return {@link DealLocal} if valid {@link DealRest} otherwise null.
     */
    private static DealLocal transformToLocal(DealRest deal,boolean isFav) {
        DealLocal dealLocal = null;

        if (deal != null) {
            dealLocal = new DealLocal();

            dealLocal.setKey(String.valueOf(deal.getId()));
            dealLocal.setTitle(deal.getMerchant());
            dealLocal.setHeadline(deal.getHeadline());
            dealLocal.setDescription(deal.getDescription());
            dealLocal.setAdditionalInformation(deal.getAdditionalInformation());
            dealLocal.setFavorite(deal.getIsFavoriteDeal() == null ? false : deal.getIsFavoriteDeal());
            dealLocal.setAverageRating(deal.getAverageRating() == null ? 0.0f : Utils.formatFloatToNdecimals(deal.getAverageRating(), 1));
            dealLocal.setHot(deal.getIsHot() == null ? false : deal.getIsHot());
            dealLocal.setImage(deal.getImage());
            dealLocal.setInitiationDate(deal.getStartsOn());
            dealLocal.setExpirationDate(deal.getEndsOn());
            dealLocal.setDiscountValue(deal.getDiscount());
            dealLocal.setDiscountType(deal.getDiscountType());
            dealLocal.setDaysOfAvailability(deal.getDaysOfAvailability());
            dealLocal.setMerchantName(deal.getMerchant());
            dealLocal.setClosestBranchDistanceFromUserLocation(deal.getClosestBranchDistanceFromUserLocation());
            dealLocal.setCategories(CategoryDataMapper.transformListToEntity(Collections.singletonList(deal.getCategories())));
            // Agreements here depend on isFav, unlike the one-argument overload. With false, the
            // deal is stored with an empty agreement collection.
            dealLocal.setAgreements(buildAgreementsLocal(deal.getAgreements(), isFav));
        }

        return dealLocal;
    }

    /**
     * Transform a {@link DealLocal} into an {@link Deal}.
     *
     * @param deal Object to be transformed.
     * @return {@link Deal} if valid {@link DealLocal} otherwise null.
     */
    public static Deal transformToModel(DealLocal deal) {
        // The Deal is built before the null check, but a null input still returns null. Terms,
        // legal notice, virtual and URL come only from the stored deal. Branch offices are
        // not set on this path.
        final Deal dealModel = new Deal();

        if (deal != null) {
            dealModel.setKey(deal.getKey());
            dealModel.setTitle(deal.getTitle());
            dealModel.setHeadline(deal.getHeadline());
            dealModel.setDescription(deal.getDescription());
            dealModel.setAdditionalInformation(deal.getAdditionalInformation());
            dealModel.setTermsAndConditions(deal.getTermsAndConditions());
            dealModel.setLegalNotice(deal.getLegalNotice());
            dealModel.setIsFavoriteDeal(deal.isFavorite());
            dealModel.setAverageRating(deal.getAverageRating());
            dealModel.setHot(deal.isHot());
            dealModel.setVirtual(deal.isVirtual());
            dealModel.setUrl(deal.getUrl());
            dealModel.setCategories(setUpCategories(deal));
            dealModel.setAgreements(setUpAgreements(deal));
            dealModel.setDiscountType(deal.getDiscountType());
            dealModel.setHasDiscountRate(deal.hasDiscountRate());
            dealModel.setDiscountValue(deal.getDiscountValue());
            dealModel.setInitiationDate(deal.getInitiationDate());
            dealModel.setExpirationDate(deal.getExpirationDate());
            dealModel.setImage(deal.getImage());
            dealModel.setClosestBranchDistanceFromUserLocation(deal.getClosestBranchDistanceFromUserLocation());
            dealModel.setMerchant(deal.getMerchantName());

            return dealModel;
        }

        return null;
    }

    /**
     * Transform a {@link DealRest} into an {@link Deal}.
     *
     * @param deal Object to be transformed.
     * @return {@link Deal} if valid {@link DealRest} otherwise null.
     */
    public static Deal transformToModel(DealRest deal) {
        Deal dealModel = null;

        if (deal != null) {
            dealModel = new Deal();

            dealModel.setKey(String.valueOf(deal.getId()));
            // The merchant value fills the title here and the merchant field below.
            dealModel.setTitle(deal.getMerchant());
            dealModel.setHeadline(deal.getHeadline());
            dealModel.setDescription(deal.getDescription());
            dealModel.setAdditionalInformation(deal.getAdditionalInformation());
            // Same defaults as the local conversion: favourite false and rating 0.0 when missing.
            dealModel.setIsFavoriteDeal(deal.getIsFavoriteDeal() == null ? false : deal.getIsFavoriteDeal());
            dealModel.setAverageRating(deal.getAverageRating() == null ? 0.0f : Utils.formatFloatToNdecimals(deal.getAverageRating(), 1));
            dealModel.setHot(deal.getIsHot() == null ? false : deal.getIsHot());
            dealModel.setCategories(setUpCategories(deal));
            dealModel.setAgreements(setUpAgreements(deal));
            dealModel.setBranchOffices(setUpBranchOffices(deal));
            dealModel.setDealReviews(deal.getReviews());
            dealModel.setDiscountType(deal.getDiscountType());
            dealModel.setDiscountValue(deal.getDiscount());
            dealModel.setInitiationDate(deal.getStartsOn());
            dealModel.setExpirationDate(deal.getEndsOn());
            dealModel.setImage(deal.getImage());
            // The comma-separated days string becomes an array, so "MON,TUE" gives ["MON", "TUE"].
            // split drops trailing empty parts.
            if (deal.getDaysOfAvailability() != null) {
                dealModel.setDaysOfAvailability(deal.getDaysOfAvailability().split(","));
            }
            dealModel.setClosestBranchDistanceFromUserLocation(deal.getClosestBranchDistanceFromUserLocation());
            dealModel.setMerchant(deal.getMerchant());
        }

        return dealModel;
    }
}

/*
 * Converts between branch offices with their deals and the flat PromoMarker objects drawn on the
 * map. getMarkersFromBranchOffices emits one marker per deal per branch, copying the branch's id,
 * name, place id and coordinates along with the deal's fields, and reads category and agreement
 * details from the first entry of each deal's maps. getDealsFromMarkers runs the other way,
 * rebuilding one Deal per marker with one-entry category and agreement maps keyed by code. Branch
 * data does not come back in the reverse direction, and only one category and one agreement per
 * deal cross over.
 */
package co.ralbemex.offrie.ui.maps.presenter;

import co.ralbemex.offrie.data.entity.remote.PlaceRemote;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.ui.maps.model.PromoMarker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PromoMarkersBuilder {

    /**
     * Package-private, so instances are made inside this package, as PromoMarkersBuilder_Factory
     * does.
     */
    PromoMarkersBuilder() {
    }

    private Map<String, Agreement> buildAgreementsFromPromoMarker(PromoMarker promoMarker) {
        Agreement agreement = new Agreement();
        agreement.setCode(promoMarker.getAgreementCode());
        agreement.setIconUrl(promoMarker.getAgreementIconUrl());
        // The returned one-entry map is immutable; a null agreement code becomes a null key, which
        // singletonMap allows.
        return Collections.singletonMap(promoMarker.getAgreementCode(), agreement);
    }

    private Map<String, Category> buildCategoriesFromPromoMarker(PromoMarker promoMarker) {
        Category category = new Category();
        category.setCode(promoMarker.getCategoryCode());
        category.setIconUrl(promoMarker.getCategoryIconUrl());
        category.setMapPinUrl(promoMarker.getCategoryPinUrl());
        return Collections.singletonMap(promoMarker.getCategoryCode(), category);
    }

    private String getAgreementCodeForDeal(Map<String, Agreement> agreements) {
        // Null or empty maps give null; with several entries, which one counts as first depends on
        // the map's iteration order.
        return (agreements == null || agreements.isEmpty()) ? null : agreements.entrySet().iterator()
                .next().getValue().getCode();
    }

    private String getAgreementIconUrlForDeal(Map<String, Agreement> agreements) {
        return (agreements == null || agreements.isEmpty()) ? null : agreements.entrySet().iterator()
                .next().getValue().getIconUrl();
    }

    private String getCategoryIconUrlForDeal(Map<String, Category> categories) {
        return (categories == null || categories.isEmpty()) ? null : categories.entrySet().iterator()
                .next().getValue().getIconUrl();
    }

    private String getCategoryIdForDeal(Map<String, Category> categories) {
        return (categories == null || categories.isEmpty()) ? null : categories.entrySet().iterator()
                .next().getValue().getCode();
    }

    private String getCategoryPinUrlForDeal(Map<String, Category> categories) {
        return (categories == null || categories.isEmpty()) ? null : categories.entrySet().iterator()
                .next().getValue().getMapPinUrl();
    }

    /**
     * Names differ across the two models: the marker's deal title becomes the merchant and its
     * discount percentage the discount value, the reverse of the mapping in
     * getMarkersFromBranchOffices.
     */
    private Deal getSingleDealFromMarker(PromoMarker promoMarker) {
        Deal deal = new Deal();
        deal.setKey(promoMarker.getDealId());
        deal.setMerchant(promoMarker.getDealTitle());
        deal.setExpirationDate(promoMarker.getDealExpiration());
        deal.setHot(promoMarker.isHot());
        deal.setCategories(buildCategoriesFromPromoMarker(promoMarker));
        deal.setAgreements(buildAgreementsFromPromoMarker(promoMarker));
        deal.setDiscountType(promoMarker.getDiscountType());
        deal.setDiscountValue(promoMarker.getDiscountPercentage());
        return deal;
    }

    List<Deal> getDealsFromMarkers(List<PromoMarker> promoMarkers) {
        // The input list must not be null; the output keeps input order, with one deal per marker.
        List<Deal> deals = new ArrayList<>(promoMarkers.size());
        for (PromoMarker promoMarker : promoMarkers) {
            deals.add(getSingleDealFromMarker(promoMarker));
        }
        return deals;
    }

    List<PromoMarker> getMarkersFromBranchOffices(List<BranchOffice> branchOffices) {
        List<PromoMarker> promoMarkers = new LinkedList<>();
        // A null list yields an empty, mutable list rather than null.
        if(branchOffices == null) {
            return promoMarkers;
        }
        for (BranchOffice branchOffice : branchOffices) {
            // Branches with no deal map add nothing; a branch holding three deals adds three
            // markers that share its id and position.
            if (branchOffice.getDeals() == null) continue;
            for (Deal deal : branchOffice.getDeals().values()) {
                PromoMarker promoMarker = new PromoMarker();
                promoMarker.setDealId(deal.getKey());
                promoMarker.setBranchId(branchOffice.getKey());
                promoMarker.setBranchName(branchOffice.getName());
                promoMarker.setCategoryCode(getCategoryIdForDeal(deal.getCategories()));
                promoMarker.setPlaceId(branchOffice.getGooglePlaceId());
                // Position comes only from the branch's latitude and longitude, so all markers of
                // one branch sit on the same point.
                promoMarker.setPosition(new PlaceRemote(branchOffice.getLatitude(),
                        branchOffice.getLongitude()).toLatLng());
                promoMarker.setHot(deal.isHot());
                promoMarker.setDealTitle(deal.getMerchant());
                promoMarker.setDealExpiration(deal.getExpirationDate());
                promoMarker.setDiscountType(deal.getDiscountType());
                promoMarker.setDiscountPercentage(deal.getDiscountValue());
                // Each of these lookups reads the first map entry again, and each gives null when
                // the deal's map is null or empty.
                promoMarker.setCategoryIconUrl(getCategoryIconUrlForDeal(deal.getCategories()));
                promoMarker.setCategoryPinUrl(getCategoryPinUrlForDeal(deal.getCategories()));
                promoMarker.setAgreementIconUrl(getAgreementIconUrlForDeal(deal.getAgreements()));
                promoMarker.setAgreementCode(getAgreementCodeForDeal(deal.getAgreements()));
                promoMarkers.add(promoMarker);
            }
        }
        return promoMarkers;
    }
}

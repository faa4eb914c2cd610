/*
 * Static conversions for branch offices between REST entities, Realm local entities, domain models
 * and visit-intention records that keep an office's id, place id, coordinates and deal ids.
 * Converting an office also converts its deals through DealDataMapper, either into a RealmList for
 * storage or into a map keyed by deal key for the model. Single-item converters return null for
 * null input, and list converters apply them in input order. Several list converters return an
 * immutable empty list for null or empty input, so callers must not add to those results.
 */
package co.ralbemex.offrie.data.entity.mapper;

import co.ralbemex.offrie.data.entity.local.BranchOfficeLocal;
import co.ralbemex.offrie.data.entity.local.BranchOfficeVisitIntentionLocal;
import co.ralbemex.offrie.data.entity.local.DealLocal;
import co.ralbemex.offrie.data.entity.remote.BranchOfficeRemote;
import co.ralbemex.offrie.data.entity.rest.BranchOfficeRest;
import co.ralbemex.offrie.data.entity.rest.DealRest;
import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.domain.model.BranchOfficeVisitIntention;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.utils.Utils;

import io.realm.RealmResults;
import io.realm.RealmList;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public final class BranchOfficeDataMapper {

    private BranchOfficeDataMapper() {
    }

    /**
     * Builds the model's deals map from the stored RealmList, keyed by each deal's key. A null
     * list gives an immutable empty map; duplicate keys keep the last deal, e.g. keys "7", "7",
     * "9" give two entries with "7" mapped to the second deal.
     */
    private static Map<String, Deal> buildDeals(BranchOfficeLocal localBranchOffice) {
        Map<String, Deal> dealsMap;
        if (localBranchOffice.getDeals() == null) {
            dealsMap = Collections.emptyMap();
        } else {
            // The list size is only an initial capacity; the map ends up smaller when keys repeat.
            dealsMap = new HashMap<>(localBranchOffice.getDeals().size());
            for (DealLocal dealLocal : localBranchOffice.getDeals()) {
                dealsMap.put(dealLocal.getKey(), DealDataMapper.transformToModel(dealLocal));
            }
        }
        return dealsMap;
    }

    /**
     * Same as the local overload, but keys come from String.valueOf of each REST deal id, e.g. id
     * 7 gives "7"; a repeated id likewise keeps only the last deal.
     */
    private static Map<String, Deal> buildDeals(BranchOfficeRest branchOffice) {
        Map<String, Deal> dealsMap;

        if (branchOffice.getDeals() == null) {
            dealsMap = Collections.emptyMap();
        } else {
            dealsMap = new HashMap<>(branchOffice.getDeals().size());
            for (DealRest dealApi : branchOffice.getDeals()) {
                dealsMap.put(String.valueOf(dealApi.getId()), DealDataMapper.transformToModel(dealApi));
            }
        }
        return dealsMap;
    }

    /**
     * When CollectionUtils.isEmpty(deals) holds, an immutable empty list is returned. Otherwise ids keep the input
     * order.
     */
    private static List<String> extractDealsId(List<DealRest> deals) {
        List<String> dealIds;
        if (CollectionUtils.isEmpty(deals)) {
            dealIds = Collections.emptyList();
        } else {
            dealIds = new LinkedList<>();
            for (DealRest deal : deals) {
                // Each numeric id becomes its decimal string, e.g. ids 3 and 5 give ["3", "5"];
                // these become the dealIds of a visit intention.
                dealIds.add(String.valueOf(deal.getId()));
            }
        }
        return dealIds;
    }

    /**
     * When CollectionUtils.isEmpty holds for the input, the result is an immutable empty list. A null element maps
     * to a null entry.
     */
    public static List<BranchOfficeVisitIntention> transformListToModel
            (RealmResults<BranchOfficeVisitIntentionLocal> branchOfficeLocals) {
        List<BranchOfficeVisitIntention> branchOfficeVisitIntentions;
        if (CollectionUtils.isEmpty(branchOfficeLocals)) {
            branchOfficeVisitIntentions = Collections.emptyList();
        } else {
            branchOfficeVisitIntentions = new LinkedList<>();
            for (BranchOfficeVisitIntentionLocal branchOfficeLocal : branchOfficeLocals) {
                branchOfficeVisitIntentions.add(transformToModel(branchOfficeLocal));
            }
        }

        return branchOfficeVisitIntentions;
    }

    /**
     * Null or empty input gives an immutable empty list; otherwise each stored office is
     * converted, with its deals, in input order into a LinkedList.
     */
    public static List<BranchOffice> transformListToModel(List<BranchOfficeLocal> branchOfficeLocals) {
        List<BranchOffice> branchOffices;
        if (branchOfficeLocals == null || branchOfficeLocals.isEmpty()) {
            branchOffices = Collections.emptyList();
        } else {
            branchOffices = new LinkedList<>();
            for (BranchOfficeLocal branchOfficeLocal : branchOfficeLocals) {
                branchOffices.add(transformToModel(branchOfficeLocal));
            }
        }

        return branchOffices;
    }

    /**
     * couponsAssignedToBranchOffice is passed unchanged to the deal conversion of every office.
     * Null input gives an empty RealmList.
     */
    public static RealmList<BranchOfficeLocal> transformRestListToLocal(List<BranchOfficeRest> branchOfficesRest,
                                                                                     boolean couponsAssignedToBranchOffice) {
        RealmList<BranchOfficeLocal> branchOfficesLocal = new RealmList<>();

        if (branchOfficesRest != null) {
            for (BranchOfficeRest branchOfficeRest : branchOfficesRest) {
                branchOfficesLocal.add(transformToLocal(branchOfficeRest, couponsAssignedToBranchOffice));
            }
        }

        return branchOfficesLocal;
    }

    /**
     * Converts domain visit intentions to local ones. The result is either an immutable empty list
     * or a RealmList, so adding to it only works in the second case.
     */
    public static List<BranchOfficeVisitIntentionLocal>
            transformRestListToLocal(List<BranchOfficeVisitIntention> deviceBranchOffices) {
        List<BranchOfficeVisitIntentionLocal> branchOfficeLocals;

        if (CollectionUtils.isEmpty(deviceBranchOffices)) {
            branchOfficeLocals = Collections.emptyList();
        } else {
            branchOfficeLocals = new RealmList<>();
            for (BranchOfficeVisitIntention branchOfficeVisitIntention : deviceBranchOffices) {
                // Each intention goes through the private transformToLocal overload, which turns
                // its dealIds into a RealmList via Utils.listToRealmList.
                branchOfficeLocals.add(transformToLocal(branchOfficeVisitIntention));
            }
        }

        return branchOfficeLocals;
    }

    /**
     * Converts REST offices straight to domain models without building local entities; null or
     * empty input gives an immutable empty list.
     */
    public static List<BranchOffice> transformRestListToModel(List<BranchOfficeRest> branchOfficesAPI) {
        List<BranchOffice> branchOffices;
        if (branchOfficesAPI == null || branchOfficesAPI.isEmpty()) {
            branchOffices = Collections.emptyList();
        } else {
            branchOffices = new LinkedList<>();
            for (BranchOfficeRest branchOfficeData : branchOfficesAPI) {
                // Each office goes through transformToModel(BranchOfficeRest), so any office with
                // a null coordinate makes the whole call throw NullPointerException.
                branchOffices.add(transformToModel(branchOfficeData));
            }
        }

        return branchOffices;
    }

    /**
     * When CollectionUtils.isEmpty holds for the input, an immutable empty list is returned.
     */
    public static List<BranchOfficeVisitIntention>
            transformRestListToVisitIntention(List<BranchOfficeRest> branchOfficesAPI) {
        List<BranchOfficeVisitIntention>  branchOfficesDevice;
        if (CollectionUtils.isEmpty(branchOfficesAPI)) {
            branchOfficesDevice = Collections.emptyList();
        } else {
            branchOfficesDevice = new LinkedList<>();
            for (BranchOfficeRest branchOfficeData : branchOfficesAPI) {
                // Each REST office is reduced to a visit intention: id, place id, coordinates and
                // the ids of its deals.
                branchOfficesDevice.add(transformToVisitIntention(branchOfficeData));
            }
        }
        return branchOfficesDevice;
    }

    /**
     * Builds a storable office from a REST one; null input gives null.
     * couponsAssignedToBranchOffice only reaches the deal conversion and is not kept on the office
     * itself.
     */
    public static BranchOfficeLocal transformToLocal(BranchOfficeRest branchOfficeRest,
                                                                              boolean couponsAssignedToBranchOffice) {
        BranchOfficeLocal branchOfficeLocal = null;
        if (branchOfficeRest != null) {
            branchOfficeLocal = new BranchOfficeLocal();
            branchOfficeLocal.setKey(String.valueOf(branchOfficeRest.getId()));
            branchOfficeLocal.setName(branchOfficeRest.getName());
            // The description is always set to an empty string rather than copied from the REST
            // data, and transformToModel(BranchOfficeLocal) passes that empty string on to the
            // model.
            branchOfficeLocal.setDescription("");
            branchOfficeLocal.setLatitude(branchOfficeRest.getLatitude());
            branchOfficeLocal.setLongitude(branchOfficeRest.getLongitude());
            branchOfficeLocal.setAddress1(branchOfficeRest.getAddress1());
            branchOfficeLocal.setAddress2(branchOfficeRest.getAddress2());
            branchOfficeLocal.setPhone1(branchOfficeRest.getPhone1());
            branchOfficeLocal.setPhone2(branchOfficeRest.getPhone2());
            branchOfficeLocal.setSchedule(branchOfficeRest.getSchedule());
            branchOfficeLocal.setCountry(branchOfficeRest.getCountry());
            // Deals become local entities linked from this office.
            branchOfficeLocal.setDeals
                    (DealDataMapper.transformRestListToLocal(branchOfficeRest.getDeals(), couponsAssignedToBranchOffice));
            branchOfficeLocal.setGooglePlaceId(branchOfficeRest.getGooglePlaceId());
        }
        return branchOfficeLocal;
    }

    /**
     * Null input gives null. The intention's id becomes the local key, and dealIds are copied into
     * a RealmList by Utils.listToRealmList.
     */
    private static BranchOfficeVisitIntentionLocal
            transformToLocal(BranchOfficeVisitIntention deviceBranchOffice) {
        BranchOfficeVisitIntentionLocal branchOfficeLocal;
        if (deviceBranchOffice == null) {
            branchOfficeLocal = null;
        } else {
            branchOfficeLocal = new BranchOfficeVisitIntentionLocal();
            branchOfficeLocal.setKey(deviceBranchOffice.getId());
            branchOfficeLocal.setGooglePlaceId(deviceBranchOffice.getGooglePlaceId());
            branchOfficeLocal.setDealIds(Utils.listToRealmList(deviceBranchOffice.getDealIds()));
            branchOfficeLocal.setLatitude(deviceBranchOffice.getLatitude());
            branchOfficeLocal.setLongitude(deviceBranchOffice.getLongitude());
        }

        return branchOfficeLocal;
    }

    /**
     * Only phone1 reaches the model, through setPhones; deals become a map built by buildDeals and
     * keyed by deal key.
     */
    public static BranchOffice transformToModel(BranchOfficeLocal branchOfficeLocal) {
        BranchOffice branchOffice = null;
        if (branchOfficeLocal != null) {
            branchOffice = new BranchOffice();
            branchOffice.setKey(branchOfficeLocal.getKey());
            branchOffice.setName(branchOfficeLocal.getName());
            branchOffice.setDescription(branchOfficeLocal.getDescription());
            branchOffice.setGooglePlaceId(branchOfficeLocal.getGooglePlaceId());
            branchOffice.setLatitude(branchOfficeLocal.getLatitude());
            branchOffice.setLongitude(branchOfficeLocal.getLongitude());
            branchOffice.setAddress(branchOfficeLocal.getAddress1());
            branchOffice.setAddress2(branchOfficeLocal.getAddress2());
            branchOffice.setPhones(branchOfficeLocal.getPhone1());
            branchOffice.setSchedule(branchOfficeLocal.getSchedule());
            branchOffice.setCountry(branchOfficeLocal.getCountry());
            // The map is built anew from the stored RealmList on each call, so the model holds a
            // HashMap or an empty map, not the Realm list.
            branchOffice.setDeals(buildDeals(branchOfficeLocal));
        }
        return branchOffice;
    }

    /**
     * The remote office keeps its coordinates inside a location object, which must be non-null or
     * this throws NullPointerException. Only key, name, description, place id, coordinates and
     * address are set here; phones, schedule, country and deals are not.
     */
    public static BranchOffice transformToModel(BranchOfficeRemote branchOfficeRemote) {
        BranchOffice branchOffice = null;
        if (branchOfficeRemote != null) {
            branchOffice = new BranchOffice();
            branchOffice.setKey(branchOfficeRemote.getKey());
            branchOffice.setName(branchOfficeRemote.getName());
            branchOffice.setDescription(branchOfficeRemote.getDescription());
            branchOffice.setGooglePlaceId(branchOfficeRemote.getGooglePlaceId());
            branchOffice.setLatitude(branchOfficeRemote.getLocation().getLatitude());
            branchOffice.setLongitude(branchOfficeRemote.getLocation().getLongitude());
            branchOffice.setAddress(branchOfficeRemote.getAddress());
        }
        return branchOffice;
    }

    public static BranchOffice transformToModel(BranchOfficeRest branchOfficeRest) {
        BranchOffice branchOffice = null;
        if (branchOfficeRest != null) {
            branchOffice = new BranchOffice();
            branchOffice.setKey(String.valueOf(branchOfficeRest.getId()));
            branchOffice.setName(branchOfficeRest.getName());
            // The boxed REST coordinates are converted to float, so precision beyond float is
            // lost; a null coordinate throws NullPointerException here.
            branchOffice.setLatitude(branchOfficeRest.getLatitude().floatValue());
            branchOffice.setLongitude(branchOfficeRest.getLongitude().floatValue());
            branchOffice.setAddress(branchOfficeRest.getAddress1());
            branchOffice.setPhones(branchOfficeRest.getPhone1());
            branchOffice.setAddress2(branchOfficeRest.getAddress2());
            branchOffice.setSchedule(branchOfficeRest.getSchedule());
            branchOffice.setCountry(branchOfficeRest.getCountry());
            branchOffice.setDeals(buildDeals(branchOfficeRest));
            branchOffice.setGooglePlaceId(branchOfficeRest.getGooglePlaceId());
        }
        return branchOffice;
    }

    /**
     * Reverse of the private transformToLocal overload: the local key goes back to id, and the
     * stored deal-id RealmList goes back to a plain list through Utils.realmListToList.
     */
    private static BranchOfficeVisitIntention
            transformToModel(BranchOfficeVisitIntentionLocal branchOfficeDeviceLocal) {
        BranchOfficeVisitIntention branchOfficeDevice;
        if (branchOfficeDeviceLocal == null) {
            branchOfficeDevice = null;
        } else {
            branchOfficeDevice = new BranchOfficeVisitIntention();
            branchOfficeDevice.setId(branchOfficeDeviceLocal.getKey());
            branchOfficeDevice.setGooglePlaceId(branchOfficeDeviceLocal.getGooglePlaceId());
            branchOfficeDevice.setDealIds(Utils.realmListToList(branchOfficeDeviceLocal.getDealIds()));
            branchOfficeDevice.setLatitude(branchOfficeDeviceLocal.getLatitude());
            branchOfficeDevice.setLongitude(branchOfficeDeviceLocal.getLongitude());
        }
        return branchOfficeDevice;
    }

    /**
     * Unlike transformToModel(BranchOfficeRest), the coordinates are passed on without conversion,
     * and the deals are reduced to their ids by extractDealsId, which gives an immutable empty
     * list when the office has none.
     */
    private static BranchOfficeVisitIntention
            transformToVisitIntention(BranchOfficeRest branchOfficeRest) {
        BranchOfficeVisitIntention branchOfficeDevice;
        if (branchOfficeRest == null) {
            branchOfficeDevice = null;
        } else {
            branchOfficeDevice = new BranchOfficeVisitIntention();
            branchOfficeDevice.setId(String.valueOf(branchOfficeRest.getId()));
            branchOfficeDevice.setGooglePlaceId(branchOfficeRest.getGooglePlaceId());
            branchOfficeDevice.setDealIds(extractDealsId(branchOfficeRest.getDeals()));
            branchOfficeDevice.setLatitude(branchOfficeRest.getLatitude());
            branchOfficeDevice.setLongitude(branchOfficeRest.getLongitude());
        }
        return branchOfficeDevice;
    }
}

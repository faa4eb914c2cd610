/*
 * Static conversions between the three shapes of an agreement: REST entities parsed from the
 * server, Realm local entities and domain models, plus helpers that pull out codes or keys. The
 * REST id becomes a string key. The REST code is stored in the local cardNetwork field and read
 * back into the model's code. The Spanish name and description are the ones kept. Single-item
 * converters return null for null input, and the list converters apply them element by element.
 */
package co.ralbemex.offrie.data.entity.mapper;

import co.ralbemex.offrie.data.entity.local.AgreementLocal;
import co.ralbemex.offrie.data.entity.rest.AgreementRest;
import co.ralbemex.offrie.domain.model.Agreement;

import io.realm.RealmResults;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AgreementDataMapper {

    private AgreementDataMapper() {
    }

    /**
     * Null or empty input gives an immutable empty list, so callers must not add to it; otherwise
     * codes follow input order, e.g. REST items with codes "A" and "B" give ["A", "B"]. A null
     * element throws NullPointerException.
     */
    public static List<String> buildAgreementCodes(List<AgreementRest> agreementsAPI) {
        List<String> agreementCodes;
        if (agreementsAPI == null || agreementsAPI.isEmpty()) {
            agreementCodes = Collections.emptyList();
        } else {
            agreementCodes = new LinkedList<>();
            for (AgreementRest agreementData : agreementsAPI) {
                agreementCodes.add(agreementData.getCode());
            }
        }
        return agreementCodes;
    }

    /**
     * Unlike CategoryDataMapper.buildCategoryIdArray, null input gives a zero-length array, not
     * null. The iterator advances in step with the index, so three agreements keyed "4", "8", "15"
     * give {"4", "8", "15"}; a null element throws NullPointerException.
     */
    public static String[] buildAgreementsIdArray(List<Agreement> agreements) {
        String[] agreementsArray = new String[]{};
        if (agreements == null) {
            return agreementsArray;
        }
        agreementsArray = new String[agreements.size()];
        Iterator<Agreement> listIterator = agreements.iterator();
        for (int i = 0; i < agreements.size(); i++) {
            agreementsArray[i] = listIterator.next().getKey();
        }

        return agreementsArray;
    }

    /**
     * Always returns a new RealmList. Null results yield an empty one.
     */
    public static RealmList<AgreementLocal>
            buildAgreementsLocalFromResults(RealmResults<AgreementLocal> results) {
            RealmList<AgreementLocal> agreements = new RealmList<>();
        if (results != null) {
            agreements.addAll(results);
        }
        return agreements;
    }

    /**
     * localResults must be non-null; each element goes through transformToModel(AgreementLocal)
     * into an ArrayList in result order.
     */
    public static List<Agreement> transformListToModel(RealmResults<AgreementLocal> localResults) {
        List<Agreement> models = new ArrayList<>();
        for (AgreementLocal agreementLocal : localResults) {
            models.add(transformToModel(agreementLocal));

        }
        return models;
    }

    public static AgreementLocal transformToEntity(AgreementRest restEntity) {
        AgreementLocal agreementLocal = null;
        if (restEntity != null) {
            agreementLocal = new AgreementLocal();
            // The numeric REST id becomes the string key, e.g. id 12 gives "12", the same key
            // format transformToModel(AgreementRest, boolean) produces.
            agreementLocal.setKey(String.valueOf(restEntity.getId()));
            agreementLocal.setName(restEntity.getNameEs());
            agreementLocal.setDescription(restEntity.getDescriptionEs());
            agreementLocal.setIconUrl(restEntity.getIcon());
            // The REST code is kept in cardNetwork; transformToModel(AgreementLocal) reads it back
            // as the model code.
            agreementLocal.setCardNetwork(restEntity.getCode());
        }
        return agreementLocal;
    }

    public static AgreementLocal transformToEntity(Agreement agreement) {
        AgreementLocal agreementLocal = null;
        if (agreement != null) {
            agreementLocal = new AgreementLocal();
            agreementLocal.setKey(String.valueOf(agreement.getKey()));
            agreementLocal.setName(agreement.getName());
            agreementLocal.setDescription(agreement.getDescription());
            agreementLocal.setIconUrl(agreement.getIconUrl());
            agreementLocal.setCardNetwork(agreement.getCode());
            // Unlike the REST overload, this one also copies the associated-to-user flag.
            agreementLocal.setAssociatedToUser(agreement.isAssociatedToUser());
        }
        return agreementLocal;
    }

    /**
     * Null input gives an empty RealmList; each REST item is converted with
     * transformToEntity(AgreementRest) in input order.
     */
    public static RealmList<AgreementLocal> transformToEntityList(List<AgreementRest> agreements) {
        RealmList<AgreementLocal>  agreementLocals = new RealmList<>();
        if (agreements != null) {
            for (AgreementRest agreement : agreements) {
                agreementLocals.add(transformToEntity(agreement));
            }
        }
        return agreementLocals;
    }


    public static Agreement transformToModel(AgreementLocal agreementLocal) {
        Agreement agreement = null;
        if (agreementLocal != null) {
            agreement = new Agreement();
            agreement.setKey(agreementLocal.getKey());
            agreement.setName(agreementLocal.getName());
            agreement.setDescription(agreementLocal.getDescription());
            agreement.setCode(agreementLocal.getCardNetwork());
            agreement.setIconUrl(agreementLocal.getIconUrl());
        }
        return agreement;
    }

    /**
     * The association flag is not part of the REST data, so the caller supplies it;
     * transformToModelAgreements passes false.
     */
    public static Agreement transformToModel(AgreementRest agreementEntity,
                                             boolean agreementAssociatedToUser) {
        Agreement agreement = null;
        if (agreementEntity != null) {
            agreement = new Agreement();
            agreement.setKey(String.valueOf(agreementEntity.getId()));
            agreement.setName(agreementEntity.getNameEs());
            agreement.setDescription(agreementEntity.getDescriptionEs());
            agreement.setCode(agreementEntity.getCode());
            agreement.setIconUrl(agreementEntity.getIcon());
            agreement.setAssociatedToUser(agreementAssociatedToUser);
        }
        return agreement;
    }

    /**
     * Input must be non-null; a null element becomes a null entry in the LinkedList.
     */
    public static List<Agreement> transformToModel(List<AgreementLocal> agreementLocals) {
        List<Agreement> models = new LinkedList<>();
        for (AgreementLocal agreementLocal : agreementLocals) {
            models.add(transformToModel(agreementLocal));
        }
        return models;
    }

    /**
     * agreements must be non-null, since size() is read first to presize the ArrayList; every
     * model is marked as not associated to the user.
     */
    public static List<Agreement> transformToModelAgreements(List<AgreementRest> agreements) {
        List<Agreement> agreementModels = new ArrayList<>(agreements.size());
        for (AgreementRest agreementData : agreements) {
            agreementModels.add(transformToModel(agreementData, false));
        }
        return agreementModels;
    }

    public static AgreementRest transformToRest(Agreement agreement) {
        AgreementRest restEntity = null;
        if (agreement != null) {
            restEntity = new AgreementRest();
            // The key must parse as a decimal int, e.g. "12" gives id 12; a non-numeric or null
            // key throws NumberFormatException.
            restEntity.setId(Integer.parseInt(agreement.getKey()));
            restEntity.setCode(agreement.getCode());
            restEntity.setIcon(agreement.getIconUrl());
            restEntity.setDescription(agreement.getDescription());
            restEntity.setNameEs(agreement.getName());
            restEntity.setDescriptionEs(agreement.getDescription());
        }
        return restEntity;
    }

}

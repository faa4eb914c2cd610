/*
 * Converts user records between three shapes: the User object, the UserRest DTO and the
 * Realm-stored UserLocal. Each public method copies scalar fields one by one. It hands the
 * agreement and category collections to AgreementDataMapper and CategoryDataMapper, mostly through
 * the private helpers below. Agreements are a Map<String, Agreement> on User but lists on UserRest
 * and UserLocal, so converting to User builds keys and converting away drops them. Every public
 * method returns null for null input, and the class holds no state, so calls may come in any
 * order.
 */
package co.ralbemex.offrie.data.entity.mapper;

import co.ralbemex.offrie.data.entity.local.AgreementLocal;
import co.ralbemex.offrie.data.entity.local.CategoryLocal;
import co.ralbemex.offrie.data.entity.local.UserLocal;
import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.data.entity.rest.AgreementRest;
import co.ralbemex.offrie.data.entity.rest.CategoryRest;
import co.ralbemex.offrie.data.entity.rest.UserRest;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.model.Category;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public final class UserDataMapper {

    /**
     * The private constructor prevents instances; all members are static.
     */
    private UserDataMapper() {
    }

    /**
     * Scalars copy across unchanged. Agreements go through buildLocalAgreements, so a null map
     * becomes an empty RealmList. Categories go through buildLocalCategories, so a null list stays
     * null on the UserLocal.
     */
    public static UserLocal transformToLocal(User user) {
        if (user != null) {
            UserLocal entityToDb = new UserLocal();
            entityToDb.setKey(user.getKey());
            entityToDb.setName(user.getName());
            entityToDb.setEmail(user.getEmail());
            entityToDb.setPhotoUrl(user.getPhotoUrl());
            entityToDb.setBirthdate(user.getBirthdate());
            entityToDb.setGender(user.getGender());
            entityToDb.setPhone(user.getPhone());
            entityToDb.setGeneralNotifications(user.getGeneralNotifications());
            entityToDb.setAppNotifications(user.getAppNotifications());
            entityToDb.setEmailNotifications(user.getEmailNotifications());

            // Only the map's values are converted; the String keys are discarded, and the
            // RealmList order follows the map's iteration order.
            entityToDb.setAgreements(buildLocalAgreements(user.getAgreements()));
            entityToDb.setCategories(buildLocalCategories(user.getCategories()));
            return entityToDb;
        }
        return null;
    }

    /**
     * Renames fields on the way in: uid becomes key, displayName becomes name,
     * acceptsPushNotifications becomes appNotifications and acceptsEmailNotifications becomes
     * emailNotifications.
     */
    public static User transformToModel(UserRest dto) {
        if (dto != null) {
            User user = new User();
            user.setKey(dto.getUid());
            user.setName(dto.getDisplayName());
            // The literal text "null" is treated as absent, so an email of "null" becomes null and
            // any other string is kept. A real null also passes through as null, because
            // "null".equals(null) is false.
            user.setEmail((!"null".equals(dto.getEmail())?dto.getEmail():null));
            user.setPhotoUrl(dto.getPhotoUrl());
            user.setBirthdate(dto.getBirthdate());
            user.setGender(dto.getGender());
            user.setPhone(dto.getPhone());
            user.setAppNotifications(dto.getAcceptsPushNotifications());
            user.setEmailNotifications(dto.getAcceptsEmailNotifications());
            // The general flag is derived, not read from the DTO: it is the OR of the two values
            // set just above, so app=false and email=true give true, and both false give false. It
            // must stay after those two setters, since it reads them back from user.
            user.setGeneralNotifications(user.getAppNotifications() || user.getEmailNotifications());
            // Among the conversions in this class, only this one and transformToRest copy the
            // device token.
            user.setDeviceToken(dto.getDeviceToken());

            // Agreements become a map keyed by String.valueOf of each id; categories become a list
            // that is empty, not null, when the DTO has none.
            user.setAgreements(buildAgreements(dto.getAgreements()));
            user.setCategories(buildCategories(dto.getCategories()));
            return user;

        }
        return null;
    }

    /**
     * Goes straight from DTO to Realm entity without building a User, and uses the list mappers in
     * AgreementDataMapper and CategoryDataMapper instead of the private helpers below.
     */
    public static UserLocal transformToLocal(UserRest dto) {
        if (dto != null) {
            UserLocal entity = new UserLocal();
            entity.setKey(dto.getUid());
            entity.setName(dto.getDisplayName());
            // Same "null"-text rule as in transformToModel(UserRest).
            entity.setEmail((!"null".equals(dto.getEmail())?dto.getEmail():null));
            entity.setPhotoUrl(dto.getPhotoUrl());
            entity.setBirthdate(dto.getBirthdate());
            entity.setGender(dto.getGender());
            entity.setPhone(dto.getPhone());

            entity.setAgreements(AgreementDataMapper.transformToEntityList(dto.getAgreements()));
            entity.setCategories(CategoryDataMapper.transformListToEntity(dto.getCategories()));
            // Unlike transformToModel(UserRest), the general flag is copied from the DTO as sent
            // instead of being derived from the push and email flags.
            entity.setGeneralNotifications(dto.getGeneralNotifications());
            entity.setAppNotifications(dto.getAcceptsPushNotifications());
            entity.setEmailNotifications(dto.getAcceptsEmailNotifications());

            return entity;
        }
        return null;
    }

    /**
     * Reverses transformToLocal(User): scalars copy straight back, agreements are rekeyed by each
     * AgreementLocal key, and categories go through builCategories.
     */
    public static User transformToModel(UserLocal dbUser) {
        if (null != dbUser) {
            User user = new User();
            user.setKey(dbUser.getKey());
            user.setName(dbUser.getName());
            user.setEmail(dbUser.getEmail());
            user.setPhotoUrl(dbUser.getPhotoUrl());
            user.setBirthdate(dbUser.getBirthdate());
            user.setGender(dbUser.getGender());
            user.setPhone(dbUser.getPhone());
            user.setGeneralNotifications(dbUser.getGeneralNotifications());
            user.setAppNotifications(dbUser.getAppNotifications());
            user.setEmailNotifications(dbUser.getEmailNotifications());

            // A null RealmList gives a null agreement map here, not an empty one.
            user.setAgreements(buildAgreements(dbUser.getAgreements()));
            user.setCategories(builCategories(dbUser.getCategories()));
            return user;
        }
        return null;
    }

    /**
     * Maps key back to uid, name to displayName and the app and email flags to their accepts
     * names; the general flag is sent as stored on the User.
     */
    public static UserRest transformToRest(User entity) {
        if (entity != null) {
            UserRest dto = new UserRest();
            dto.setUid(entity.getKey());
            dto.setDisplayName(entity.getName());
            dto.setEmail(entity.getEmail());
            dto.setPhotoUrl(entity.getPhotoUrl());
            dto.setBirthdate(entity.getBirthdate());
            dto.setGender(entity.getGender());
            dto.setPhone(entity.getPhone());
            dto.setGeneralNotifications(entity.getGeneralNotifications());
            dto.setAcceptsPushNotifications(entity.getAppNotifications());
            dto.setAcceptsEmailNotifications(entity.getEmailNotifications());
            dto.setDeviceToken(entity.getDeviceToken());

            // A null agreement map gives null agreements on the DTO, while null categories give an
            // empty list.
            dto.setAgreements(buildRestAgreements(entity.getAgreements()));
            dto.setCategories(buildRestCategories(entity.getCategories()));
            return dto;
        }
        return null;
    }

    /**
     * Keys come from String.valueOf(getId()). If two DTOs share an id, the later one overwrites
     * the earlier, so DTOs with ids 1, 2, 1 give a two-entry map holding the third DTO under "1".
     */
    private static Map<String, Agreement> buildAgreements(List<AgreementRest> dtos) {
        if(dtos!=null) {
            Map<String, Agreement> mapAgreements = new HashMap<>(dtos.size());
            for (AgreementRest agreement : dtos) {
                mapAgreements.put(String.valueOf(agreement.getId()), AgreementDataMapper.transformToModel(agreement, false));
            }
            return mapAgreements;
        }
        return null;
    }

    /**
     * Null input gives an empty LinkedList rather than null, so transformToRest always sets a
     * non-null categories list.
     */
    private static List<CategoryRest> buildRestCategories(List<Category> categoryModels){
        List<CategoryRest> restCategories = new LinkedList<>();
        if(categoryModels!=null) {
            for (Category category : categoryModels) {
                restCategories.add(CategoryDataMapper.transformListToRest(category));
            }
        }
        return restCategories;
    }

    /**
     * Null input gives null, in contrast to buildRestCategories; otherwise each map value is
     * converted and the keys are not carried over.
     */
    private static List<AgreementRest> buildRestAgreements(Map<String, Agreement> agreements) {
        if(agreements!=null) {
            List<AgreementRest> restAgreements = new LinkedList<>();
            for (Agreement agreement : agreements.values()) {
                restAgreements.add(AgreementDataMapper.transformToRest(agreement));
            }
            return restAgreements;
        }
        return null;
    }

    /**
     * Local agreements are keyed by their own getKey(); entries sharing a key collapse to the last
     * one in RealmList order.
     */
    private static Map<String, Agreement> buildAgreements(RealmList<AgreementLocal> localAgreements) {
        if(localAgreements!=null) {
            Map<String, Agreement> mapAgreements = new HashMap<>(localAgreements.size());
            for (AgreementLocal localAgreement : localAgreements) {
                mapAgreements.put(localAgreement.getKey(), AgreementDataMapper.transformToModel(localAgreement));
            }
            return mapAgreements;
        }
        return null;
    }

    /**
     * Always returns a new mutable ArrayList, empty when the DTO list is null, and keeps the DTO
     * list's order.
     */
    private static List<Category> buildCategories(List<CategoryRest> categoryDtos) {
        List<Category> categories = new ArrayList<>();
        if(categoryDtos!=null) {
            for (CategoryRest categoryDto : categoryDtos) {
                categories.add(CategoryDataMapper.transformToModel(categoryDto));
            }
        }
        return categories;
    }


    /**
     * Null input gives an empty RealmList, never null. buildLocalCategories differs: it returns null for
     * null input.
     */
    private static RealmList<AgreementLocal> buildLocalAgreements(Map<String, Agreement> agreements) {
        if(agreements==null){
            return new RealmList<>();
        }else {
            RealmList<AgreementLocal> res = new RealmList<>();
            for (Agreement agreement : agreements.values()) {
                res.add(AgreementDataMapper.transformToEntity(agreement));
            }
            return res;
        }
    }

    /**
     * Null input gives null, not an empty RealmList.
     */
    private static RealmList<CategoryLocal> buildLocalCategories(List<Category> categories) {
        if(categories!=null) {
            RealmList<CategoryLocal> res = new RealmList<>();
            for (Category category : categories) {
                res.add(CategoryDataMapper.transformToEntity(category));
            }
            return res;
        }
        return null;
    }

    /**
     * When CollectionUtils.isEmpty(localCategories) holds, the shared immutable Collections.emptyList() is returned,
     * so callers must not add to it. Otherwise localCategories is sized and iterated, so it must
     * be non-null on that path.
     */
    private static List<Category> builCategories(RealmList<CategoryLocal> localCategories) {
        if(CollectionUtils.isEmpty(localCategories)){
            return Collections.emptyList();
        }else {
            // Presized to the known element count; the output order matches the RealmList order.
            List<Category> res = new ArrayList<>(localCategories.size());
            for (CategoryLocal localCategory : localCategories) {
                res.add(CategoryDataMapper.transformToModel(localCategory));
            }
            return res;
        }
    }
}

/*
 * Static conversions for categories between REST entities, Realm local entities and domain models,
 * plus a helper that collects category keys. REST icon1 and icon2 map to the local icon and mapPin
 * fields and to the model's iconUrl and mapPinUrl. The numeric REST id becomes a string key. Null
 * handling differs by direction: single-item converters to models return null for null input,
 * while converters to local and REST entities return a new, empty object.
 */
package co.ralbemex.offrie.data.entity.mapper;

import co.ralbemex.offrie.data.entity.local.CategoryLocal;
import co.ralbemex.offrie.data.entity.rest.CategoryRest;
import co.ralbemex.offrie.domain.model.Category;

import io.realm.RealmResults;
import io.realm.RealmList;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class CategoryDataMapper {

    private CategoryDataMapper() {
    }

    /**
     * Null input gives null, unlike the agreement version, which gives an empty array; otherwise
     * keys keep list order, e.g. keys "2" and "5" give {"2", "5"}.
     */
    public static String[] buildCategoryIdArray(List<Category> categories) {
        if (categories == null) {
            return null;
        }
        String[] categoriesArray = new String[categories.size()];
        Iterator<Category> listIterator = categories.iterator();
        for (int i = 0; i < categories.size(); i++) {
            categoriesArray[i] = listIterator.next().getKey();
        }
        return categoriesArray;
    }

    /**
     * Null input gives an empty RealmList. A null element still adds a CategoryLocal with no fields set.
     */
    public static RealmList<CategoryLocal> transformListToEntity(List<CategoryRest> categoryDataList) {
        RealmList<CategoryLocal> categoriesLocal = new RealmList<>();
        if (categoryDataList != null) {
            for (CategoryRest categoryRest : categoryDataList) {
                categoriesLocal.add(transformToEntity(categoryRest));
            }
        }
        return categoriesLocal;
    }

    /**
     * Null input gives an empty RealmList; domain keys are copied as they are, with no parsing.
     */
    public static RealmList<CategoryLocal> transformListToEntityLocal(List<Category> categoriesToUpdate) {
        RealmList<CategoryLocal> categoryLocals = new RealmList<>();
        if (categoriesToUpdate != null) {
            for (Category category : categoriesToUpdate) {
                categoryLocals.add(transformToEntity(category));
            }
        }
        return categoryLocals;
    }

    /**
     * The input must be non-null; each stored category is converted in iteration order into a
     * LinkedList.
     */
    public static List<Category> transformListToModel(RealmResults<CategoryLocal> categoryLocals) {
        List<Category> categories = new LinkedList<>();
        for (CategoryLocal categoryLocal : categoryLocals) {
            categories.add(transformToModel(categoryLocal));
        }
        return categories;
    }

    public static List<Category> transformListToModel(RealmList<CategoryLocal> categoryLocals) {
        List<Category> categories = new LinkedList<>();
        for (CategoryLocal categoryLocal : categoryLocals) {
            categories.add(transformToModel(categoryLocal));
        }
        return categories;
    }

    /**
     * categoryRest must be non-null; a null element yields a null entry, because
     * transformToModel(CategoryRest) returns null for it.
     */
    public static List<Category> transformListToModel(List<CategoryRest> categoryRest) {
        List<Category> categories = new LinkedList<>();
        for (CategoryRest categoryData : categoryRest) {
            categories.add(transformToModel(categoryData));
        }
        return categories;
    }

    /**
     * Converts a single category. Null input still gives a new, empty CategoryRest; a key that is
     * not a decimal int, or is null, throws NumberFormatException.
     */
    public static CategoryRest transformListToRest(Category category) {
        CategoryRest restEntity = new CategoryRest();
        if (category != null) {
            restEntity.setId(Integer.parseInt(category.getKey()));
            restEntity.setCode(category.getCode());
            restEntity.setIcon1(category.getIconUrl());
            restEntity.setIcon2(category.getMapPinUrl());
            restEntity.setName(category.getName());
        }
        return restEntity;
    }


    /**
     * Returns a non-null CategoryLocal in both branches; the REST id becomes its string key, e.g.
     * id 3 gives "3".
     */
    public static CategoryLocal transformToEntity(CategoryRest category) {
        CategoryLocal categoryLocal = new CategoryLocal();
        if (category != null) {
            categoryLocal = new CategoryLocal();
            categoryLocal.setKey(String.valueOf(category.getId()));
            categoryLocal.setName(category.getName());
            categoryLocal.setIcon(category.getIcon1());
            categoryLocal.setMapPin(category.getIcon2());
            categoryLocal.setCode(category.getCode());
        }
        return categoryLocal;
    }


    /**
     * Also never returns null: null input gives an empty CategoryLocal with no key set.
     */
    public static CategoryLocal transformToEntity(Category category) {
        CategoryLocal localCategory = new CategoryLocal();
        if (category != null) {
            localCategory.setKey(category.getKey());
            localCategory.setName(category.getName());
            localCategory.setCode(category.getCode());
            localCategory.setIcon(category.getIconUrl());
            localCategory.setMapPin(category.getMapPinUrl());
        }
        return localCategory;
    }

    /**
     * Inverse of transformToEntity(Category): the local icon and mapPin go back to iconUrl and
     * mapPinUrl.
     */
    public static Category transformToModel(CategoryLocal categoryLocal) {
        Category category = null;
        if (categoryLocal != null) {
            category = new Category();
            category.setKey(categoryLocal.getKey());
            category.setCode(categoryLocal.getCode());
            category.setIconUrl(categoryLocal.getIcon());
            category.setMapPinUrl(categoryLocal.getMapPin());
            category.setName(categoryLocal.getName());
        }
        return category;
    }

    /**
     * Null input gives null; icon1 and icon2 become iconUrl and mapPinUrl directly, with no local
     * entity in between.
     */
    public static Category transformToModel(CategoryRest categoryData) {
        Category category = null;
        if (categoryData != null) {
            category = new Category();
            category.setKey(String.valueOf(categoryData.getId()));
            category.setCode(categoryData.getCode());
            category.setIconUrl(categoryData.getIcon1());
            category.setMapPinUrl(categoryData.getIcon2());
            category.setName(categoryData.getName());
        }
        return category;
    }
}

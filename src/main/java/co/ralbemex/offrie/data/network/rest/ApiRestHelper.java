/*
 * Supplies the ids of all categories as strings. Once a fetch has been mapped, the ids are cached
 * in categoryIds, and later calls emit the cached array without calling CategoryApiRest.
 */
package co.ralbemex.offrie.data.network.rest;

import co.ralbemex.offrie.data.entity.rest.CategoryRest;
import co.ralbemex.offrie.data.network.rest.categories.CategoryApiRest;

import java.util.Iterator;
import java.util.List;

import rx.functions.Func1;
import rx.Observable;

public class ApiRestHelper {

    private String[] categoryIds;

    private final CategoryApiRest categoryApiRest;

    ApiRestHelper(CategoryApiRest categoryApiRest) {
        this.categoryApiRest = categoryApiRest;
    }

    public Observable<String[]> getAllCategoryIdsAsObservable() {
        // The cache is filled only when the mapped observable is subscribed and emits, so any call
        // made before that starts a new fetch.
        if (categoryIds != null) {
            return Observable.just(categoryIds);
        } else {
            return categoryApiRest
                    .getCategoriesAsObservable()
                    .map(new RxCategoryIdsMapper());
        }
    }

    private class RxCategoryIdsMapper implements Func1<List<CategoryRest>, String[]> {
        private void buildCategoryIds(List<CategoryRest> categories) {
            categoryIds = new String[categories.size()];
            final Iterator<CategoryRest> iter = categories.iterator();
            // The iterator advances in step with the index, so the array keeps the list's order;
            // for example, ids 4 and 9 become {"4", "9"}.
            for (int i = 0; i < categories.size(); i++) {
                categoryIds[i] = String.valueOf(iter.next().getId());
            }
        }

        @Override
        public String[] call(List<CategoryRest> categoryRests) {
            // A null list emits null and leaves any earlier cached array unchanged.
            if (categoryRests == null) {
                return null;
            } else {
                buildCategoryIds(categoryRests);
                return categoryIds;
            }
        }
    }
}

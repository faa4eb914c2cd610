/*
 * Fetches categories from the REST API, stores the raw response in the categories cache, and maps
 * it to domain Category objects. The cache write runs in doOnNext before map, so the cache
 * receives CategoryRest items rather than domain models. An API error reaches the subscriber
 * without anything being cached.
 */
package co.ralbemex.offrie.data.repository.datasource.categories;

import co.ralbemex.offrie.data.cache.CategoriesCache;
import co.ralbemex.offrie.data.entity.mapper.CategoryDataMapper;
import co.ralbemex.offrie.data.entity.rest.CategoryRest;
import co.ralbemex.offrie.data.network.rest.categories.CategoryApiRest;
import co.ralbemex.offrie.domain.model.Category;

import java.util.List;

import rx.functions.Action1;
import rx.Observable;

/**
 * {@link CategoryDataStore} implementation based on connections
 * to the api (Rest).
 */
public class CategoryRestDataStore implements CategoryDataStore {
    private final CategoryApiRest categoryApiRestImpl;
    private final CategoriesCache categoriesCache;


    /**
     * Construct a {@link CategoryDataStore} based on the cloud
     */
    public CategoryRestDataStore(CategoryApiRest categoryApiRestImpl, CategoriesCache categoriesCache) {
        this.categoryApiRestImpl = categoryApiRestImpl;
        this.categoriesCache = categoriesCache;
    }

    @Override
    public Observable<List<Category>> getCategoriesAsObservable() {
        return this.categoryApiRestImpl.getCategoriesAsObservable()
                .doOnNext((Action1<List<CategoryRest>>) categoriesResponse -> {
                    // Runs for each list the API emits, before the mapping step turns it into
                    // domain objects.
                    this.categoriesCache.put(categoriesResponse);
                })
                .map(CategoryDataMapper::transformListToModel);
    }
}

package co.ralbemex.offrie.data.repository.datasource.categories;

import co.ralbemex.offrie.domain.model.Category;

import java.util.List;

import rx.Observable;

/**
 * Interface that represents a data store from where data is retrieved.
 */
public interface CategoryDataStore {
    /**
     * Get the categories as an observable.
     */
    Observable<List<Category>> getCategoriesAsObservable();
}

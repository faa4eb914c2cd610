package co.ralbemex.offrie.data.repository.datasource.categories;

import co.ralbemex.offrie.data.entity.local.CategoryLocal;
import co.ralbemex.offrie.data.entity.mapper.CategoryDataMapper;
import co.ralbemex.offrie.domain.model.Category;

import io.realm.t;

import java.util.List;

import rx.c_2;

/**
 * Implementation of DataStore interface to provide a means of communicating
 * with the data in the Realm database.
 */
public class RealmCategoryDataStore implements CategoryDataStore {
    /**
     * Construct a {@link CategoryDataStore} based on the realm database.
     */
    public RealmCategoryDataStore() {

    }

    @Override
    public c_2<List<Category>> getCategoriesAsObservable() {
        // Reads every stored category once per subscription. The try block closes the instance
        // after onNext returns, so the mapping must stay inside it.
        return c_2.a((c_2.a_2<List<Category>>) subscriber -> {
                    try (t realm = t.l()) {
                        subscriber.onNext(CategoryDataMapper.transformListToModel(realm
                                .a(CategoryLocal.class).b()));
                    }
                }
        );
    }
}

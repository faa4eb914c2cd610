package co.ralbemex.offrie.data.repository.datasource.categories;

import co.ralbemex.offrie.data.entity.local.CategoryLocal;
import co.ralbemex.offrie.data.entity.mapper.CategoryDataMapper;
import co.ralbemex.offrie.domain.model.Category;

import io.realm.Realm;

import java.util.List;

import rx.Observable;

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
    public Observable<List<Category>> getCategoriesAsObservable() {
        // Reads every stored category once per subscription. The try block closes the instance
        // after onNext returns, so the mapping must stay inside it.
        return Observable.create((Observable.OnSubscribe<List<Category>>) subscriber -> {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        subscriber.onNext(CategoryDataMapper.transformListToModel(realm
                                .where(CategoryLocal.class).findAll()));
                    }
                    subscriber.onCompleted();
                }
        );
    }
}

package co.ralbemex.offrie.data.repository.datasource.user;

import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.model.Category;

import java.util.List;

import rx.c_2;

/**
 * Shared contract of the realm and cloud stores. Each implementation throws
 * UnsupportedOperationException for operations it does not support, so callers pick the store per
 * operation.
 */
public interface UserDataStore {

    c_2<User> clearUser();

    void clearUserFilters();

    c_2<User> createUser(User user);

    c_2<List<Agreement>> getUserAgreements(String uid);

    c_2<User> getUserAsObservable(String uid);

    c_2<List<Category>> getUserCategories(String uid);

    c_2<Void> updateUser(User user);

    c_2<Boolean> updateUser(User user, String uid);

    c_2<Boolean> updateUserAgreements(List<Agreement> agreements);

    c_2<Boolean> updateUserCategories(List<Category> categories);
}

/*
 * Declares reactive access to categories: the full list, the user's chosen ones, saving a new
 * selection, and checking whether the user has any.
 */
package co.ralbemex.offrie.domain.repository;

import co.ralbemex.offrie.domain.model.Category;

import java.util.List;

import rx.Observable;

public interface CategoryRepository {

    Observable<? extends List<Category>> getCategoriesAsObservable();

    Observable<? extends List<Category>> getCategoriesAssociatedToUser();

    Observable<Boolean> updateUserCategories(List<Category> categoryList);
    
    Observable<Boolean> userHasCategories();
}

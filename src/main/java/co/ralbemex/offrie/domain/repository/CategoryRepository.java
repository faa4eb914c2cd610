package co.ralbemex.offrie.domain.repository;

import co.ralbemex.offrie.domain.model.Category;

import java.util.List;

import rx.c_2;

public interface CategoryRepository {

    c_2<? extends List<Category>> getCategoriesAsObservable();

    c_2<? extends List<Category>> getCategoriesAssociatedToUser();

    c_2<Boolean> updateUserCategories(List<Category> categoryList);
    
    /**
     * Emits a Boolean, for callers that need only presence and not the list itself.
     */
    c_2<Boolean> userHasCategories();
}

package co.ralbemex.offrie.data.network.rest.categories;

import co.ralbemex.offrie.data.entity.rest.CategoryRest;

import java.util.List;

import rx.c_2;

/**
 * Supplies the category list; callers receive the result or the failure through the returned
 * stream.
 */
public interface CategoryApiRest {

  c_2<List<CategoryRest>> getCategoriesAsObservable();
}

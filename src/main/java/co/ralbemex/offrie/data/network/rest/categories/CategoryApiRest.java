/*
 * Declares how callers obtain the full category list as an RxJava 1 Observable of REST category
 * entities.
 */
package co.ralbemex.offrie.data.network.rest.categories;

import co.ralbemex.offrie.data.entity.rest.CategoryRest;

import java.util.List;

import rx.Observable;

public interface CategoryApiRest {

  Observable<List<CategoryRest>> getCategoriesAsObservable();
}

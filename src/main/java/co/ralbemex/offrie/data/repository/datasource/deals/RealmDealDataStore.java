/*
 * Serves deals from the local Realm database and turns DealLocal records into domain Deal models.
 * Bounds queries work in two passes. First, branch offices inside the bounds are found and their
 * deal keys are gathered into a unique set. Then the deal query keeps only unexpired deals with
 * those keys. Favorite flags are read and written on DealLocal.
 */
package co.ralbemex.offrie.data.repository.datasource.deals;

import co.ralbemex.offrie.data.entity.local.BranchOfficeLocal;
import co.ralbemex.offrie.data.entity.local.DealLocal;
import co.ralbemex.offrie.data.entity.mapper.DealDataMapper;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.utils.Utils;

import com.google.android.gms.maps.model.LatLngBounds;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;

public class RealmDealDataStore implements DealDataStore {

  // Placeholder key so the "key in" filter matches nothing when no branch has deals
  private static final String[] NON_EXISTENT_KEYS = { "NON_EXISTENT_KEYS" };

  @Override
  public Observable<List<Deal>> getDealsByUserAgreementsAsObservable(final LatLngBounds latLngBounds) {
    // fromCallable defers the query until subscription. The Realm is opened inside the callable,
    // so it belongs to the thread that runs it.
    return Observable.fromCallable((Callable<List<Deal>>) () -> {
      final Realm realm = Realm.getDefaultInstance();
      final RealmQuery<DealLocal> query = realm.where(DealLocal.class);

      final List<Deal> dealList = DealDataMapper.transformListToModel(
          buildBaseRealmQuery(query, latLngBounds)
              .equalTo("agreements.associatedToUser", true)
              .findAll()
      );

      // Closed only after the mapper has copied the results into Deal objects, since Realm results
      // cannot be read once their instance is closed.
      realm.close();

      return dealList;
    });
  }

  private RealmQuery<DealLocal> buildBaseRealmQuery(final RealmQuery<DealLocal> query,
      final LatLngBounds latLngBounds) {
    final Realm realm = Realm.getDefaultInstance();
    final RealmResults<BranchOfficeLocal> branches = loadBranchesInBounds(latLngBounds, realm);
    final String[] dealsKey = buildDealsKeys(branches);

    // The keys were already copied into plain strings, so closing this second instance does not
    // affect the returned query, which belongs to the caller's Realm.
    realm.close();

    // The strict greaterThan drops deals whose expiration equals the current timestamp, as well as
    // past ones.
    return query.greaterThan("expirationDate", Utils.getCurrentDateAsTimeStamp())
        .in("key", dealsKey);
  }

  private String[] buildDealsKeys(final RealmResults<BranchOfficeLocal> branches) {
    Set<String> dealsUniqueKey = new HashSet<>();
    for (BranchOfficeLocal branch : branches) {
      for (DealLocal deal : branch.getDeals()) {
        dealsUniqueKey.add(deal.getKey());
      }
    }

    if (dealsUniqueKey.isEmpty()) {
      return NON_EXISTENT_KEYS;
    }

    return dealsUniqueKey.toArray(new String[dealsUniqueKey.size()]);
  }

  private RealmResults<BranchOfficeLocal> loadBranchesInBounds(final LatLngBounds latLngBounds,
      final Realm realm) {
    // Bounds are compared as floats with strict inequalities, so a branch lying exactly on an edge
    // of the box is left out.
    return realm.where(BranchOfficeLocal.class)
        .greaterThan("latitude", (float) latLngBounds.southwest.latitude)
        .lessThan("latitude", (float) latLngBounds.northeast.latitude)
        .greaterThan("longitude", (float) latLngBounds.southwest.longitude)
        .lessThan("longitude", (float) latLngBounds.northeast.longitude)
        .findAll();
  }

  @Override public Observable<List<Deal>> getUserSavedDeals() {
    return Observable.create(new Observable.OnSubscribe<List<Deal>>() {
      @Override public void call(Subscriber<? super List<Deal>> subscriber) {
        try (Realm realm = Realm.getDefaultInstance()) {
          RealmQuery<DealLocal> query = realm.where(DealLocal.class);
          // Runs on subscription and emits one list of favorite deals, which is empty if there are
          // none, then completes. The try closes the Realm afterwards.
          RealmResults<DealLocal> userDeals = query.equalTo("favorite", true).findAll();

          subscriber.onNext(DealDataMapper.transformListToModel(userDeals));
          subscriber.onCompleted();
        }
      }
    });
  }

  @Override public boolean userDealsSavedIsEmpty() {
    try (Realm realm = Realm.getDefaultInstance()) {
      RealmQuery<DealLocal> query = realm.where(DealLocal.class);
      long favoriteDealCount = query.equalTo("favorite", true).count();

      return favoriteDealCount == 0;
    }
  }

  @Override
  public Observable<Boolean> createDealReview(String dealKey, int rating, String commentary) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Observable<Void> createOrDeleteFavoriteDealAsObservable(String dealId, boolean favorite) {
    try (Realm realm = Realm.getDefaultInstance()) {
      // The lookup and the flag change happen inside one transaction. An unknown dealId changes
      // nothing, but the transaction is still committed.
      realm.beginTransaction();

      final DealLocal dealLocal = realm.where(DealLocal.class)
          .equalTo("key", dealId)
          .findFirst();

      if (dealLocal != null) {
        dealLocal.setFavorite(favorite);
      }

      realm.commitTransaction();
    }

    // The write has already happened at call time, before any subscription, and the returned
    // Observable completes with no items.
    return Observable.empty();
  }

  @Override
  public Observable<Deal> getDealDetailsAsObservable(String dealId) {
    // Unlike the list queries, this lookup runs as soon as the method is called, and the mapped
    // result is wrapped with Observable.just.
    final Realm realm = Realm.getDefaultInstance();
    final DealLocal dealLocal = realm.where(DealLocal.class)
        .equalTo("key", dealId)
        .findFirst();

    Deal deal = DealDataMapper.transformToModel(dealLocal);

    realm.close();

    return Observable.just(deal);
  }
}

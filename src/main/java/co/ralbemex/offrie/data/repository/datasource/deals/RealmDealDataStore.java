package co.ralbemex.offrie.data.repository.datasource.deals;

import co.ralbemex.offrie.data.entity.local.BranchOfficeLocal;
import co.ralbemex.offrie.data.entity.local.DealLocal;
import co.ralbemex.offrie.data.entity.mapper.DealDataMapper;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.utils.Utils;

import com.google.android.gms.maps.model.LatLngBounds;

import io.realm.ad;
import io.realm.ae;
import io.realm.t;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import rx.c_2;
import rx.i;

public class RealmDealDataStore implements DealDataStore {

  // Placeholder key so the "key in" filter matches nothing when no branch has deals
  private static final String[] NON_EXISTENT_KEYS = { "NON_EXISTENT_KEYS" };

  @Override
  public c_2<List<Deal>> getDealsByUserAgreementsAsObservable(final LatLngBounds latLngBounds) {
    return c_2.a((Callable<List<Deal>>) () -> {
      final t realm = t.l();
      final ad<DealLocal> query = realm.a(DealLocal.class);

      // Keeps only deals that are unexpired, belong to a branch inside the bounds and are
      // associated to the user through agreements. They are mapped to models before close().
      final List<Deal> dealList = DealDataMapper.transformListToModel(
          buildBaseRealmQuery(query, latLngBounds)
              .a("agreements.associatedToUser", true)
              .b()
      );

      realm.close();

      return dealList;
    });
  }

  private ad<DealLocal> buildBaseRealmQuery(final ad<DealLocal> query,
      final LatLngBounds latLngBounds) {
    // Branch lookup uses its own instance. The key array is fully built before that instance is
    // closed.
    final t realm = t.l();
    final ae<BranchOfficeLocal> branches = loadBranchesInBounds(latLngBounds, realm);
    final String[] dealsKey = buildDealsKeys(branches);

    realm.close();

    // expirationDate is checked against the current timestamp, and key against the deal keys
    // collected from the branches.
    return query.a("expirationDate", Utils.getCurrentDateAsTimeStamp())
        .a("key", dealsKey);
  }

  private String[] buildDealsKeys(final ae<BranchOfficeLocal> branches) {
    // The set drops a deal key listed under several branches, so each key appears once.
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

  private ae<BranchOfficeLocal> loadBranchesInBounds(final LatLngBounds latLngBounds,
      final t realm) {
    // Bounds are cast to float, so latitude and longitude edges are matched at float precision.
    return realm.a(BranchOfficeLocal.class)
        .a("latitude", (float) latLngBounds.a.a)
        .b("latitude", (float) latLngBounds.b.a)
        .a("longitude", (float) latLngBounds.a.b)
        .b("longitude", (float) latLngBounds.b.b)
        .b();
  }

  @Override public c_2<List<Deal>> getUserSavedDeals() {
    return c_2.a(new c_2.a_2<List<Deal>>() {
      @Override public void call(i<? super List<Deal>> subscriber) {
        try (t realm = t.l()) {
          ad<DealLocal> query = realm.a(DealLocal.class);
          // Only deals flagged favorite are emitted, as a single list.
          ae<DealLocal> userDeals = query.a("favorite", true).b();

          subscriber.onNext(DealDataMapper.transformListToModel(userDeals));
        }
      }
    });
  }

  @Override public boolean userDealsSavedIsEmpty() {
    try (t realm = t.l()) {
      ad<DealLocal> query = realm.a(DealLocal.class);
      // A count of zero favorite deals means empty.
      long favoriteDealCount = query.a("favorite", true).a();

      return favoriteDealCount == 0;
    }
  }

  @Override
  public c_2<Boolean> createDealReview(String dealKey, int rating, String commentary) {
    throw new UnsupportedOperationException();
  }

  @Override
  public c_2<Void> createOrDeleteFavoriteDealAsObservable(String dealId, boolean favorite) {
    // The flag changes only if a deal with this key exists, so an unknown id leaves the data
    // unchanged. Try-with-resources closes the instance even if a step throws.
    try (t realm = t.l()) {
      realm.b();

      final DealLocal dealLocal = realm.a(DealLocal.class)
          .a("key", dealId)
          .c();

      if (dealLocal != null) {
        dealLocal.setFavorite(favorite);
      }

      realm.c();
    }

    return null;
  }

  @Override
  public c_2<Deal> getDealDetailsAsObservable(String dealId) {
    // Reads when the method is called, and the model is built before close().
    final t realm = t.l();
    final DealLocal dealLocal = realm.a(DealLocal.class)
        .a("key", dealId)
        .c();

    Deal deal = DealDataMapper.transformToModel(dealLocal);

    realm.close();

    return c_2.a(deal);
  }
}

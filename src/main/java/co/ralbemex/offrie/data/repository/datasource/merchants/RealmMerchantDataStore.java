/*
 * Reads and updates merchants in the default Realm database and converts MerchantLocal records
 * into domain Merchant models. Each method opens its own Realm instance in try-with-resources, and
 * results are mapped to model objects before that instance closes. getFavoriteMerchants defers its
 * query until subscription. The other methods do their work at once on the calling thread and wrap
 * the result.
 */
package co.ralbemex.offrie.data.repository.datasource.merchants;

import co.ralbemex.offrie.data.entity.local.MerchantLocal;
import co.ralbemex.offrie.data.entity.mapper.MerchantDataMapper;
import co.ralbemex.offrie.domain.model.Merchant;

import com.google.android.gms.maps.model.LatLngBounds;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import rx.Observable;

public class RealmMerchantDataStore implements MerchantDataStore {

    RealmMerchantDataStore() {}

    @Override
    public Observable<Boolean> createOrDeleteFavoriteMerchantAsObservable(String[] merchantId, boolean add) {

        // Each id is parsed before its transaction opens, so a non-numeric id throws
        // NumberFormatException. Each id is committed in its own transaction, so changes for ids
        // handled before a failure stay saved. Ids with no matching record are skipped.
        try (Realm realm = Realm.getDefaultInstance()) {
            for (String id : merchantId) {
                int idInteger = Integer.parseInt(id);
                realm.beginTransaction();
                // findFirst returns null when no merchant has this id.
                final MerchantLocal merchant = realm
                        .where(MerchantLocal.class)
                        .equalTo("id", idInteger)
                        .findFirst();
                if (null != merchant) {
                    merchant.setFavorite(add);
                }
                realm.commitTransaction();
            }
        }
        return null;
    }

    @Override
    public Observable<List<Merchant>> getFavoriteMerchants() {
        // The query runs at subscription time on the subscribing thread. The results are mapped
        // while the Realm is still open, because RealmResults cannot be read once their instance
        // is closed.
        return Observable.create(subscriber -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                final RealmResults<MerchantLocal> merchantLocalList = realm
                        .where(MerchantLocal.class)
                        .equalTo("favorite", true)
                        .findAll();
                subscriber.onNext(MerchantDataMapper.transformListToModel(merchantLocalList));
            }
            // onCompleted is sent only after the Realm has been closed and the single list has
            // been emitted.
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Merchant> getMerchant(int merchantId, boolean visitIntent) {


        // Runs as soon as the method is called, not on subscription, and the visitIntent flag
        // plays no part in local reads. If no record matches, transformToModel receives null.
        try (Realm realm = Realm.getDefaultInstance()) {
            final MerchantLocal merchantLocal = realm
                    .where(MerchantLocal.class)
                    .equalTo("id", merchantId)
                    .findFirst();
            return Observable.just(MerchantDataMapper.transformToModel(merchantLocal));

        }

    }

    @Override
    public Observable<Merchant> getMerchantWithDealDetail(String dealId) {
        // Deal detail is only served by the REST store.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<List<Merchant>> getMerchantsWithDeals(LatLngBounds bounds, boolean visitIntent) {
        // Returns every stored merchant: bounds and visitIntent are not applied to the query.
        try (Realm realm = Realm.getDefaultInstance()) {

            final RealmResults<MerchantLocal> merchantsLocalList = realm
                    .where(MerchantLocal.class)
                    .findAll();
            return Observable.just(MerchantDataMapper.transformListToModel(merchantsLocalList));

        }


    }

    @Override
    public boolean isEmptyDatabase() {
        // Looks for any MerchantLocal row at all, so true means no merchants are stored, whatever
        // their favorite state.
        try (Realm realm = Realm.getDefaultInstance()) {
            final MerchantLocal merchantLocal = realm
                    .where(MerchantLocal.class)
                    .findFirst();
            return null == merchantLocal;
        }
    }
}

package co.ralbemex.offrie.data.cache.deals;

import co.ralbemex.offrie.data.cache.CacheService;
import co.ralbemex.offrie.data.entity.local.MerchantLocal;
import co.ralbemex.offrie.data.entity.mapper.MerchantDataMapper;
import co.ralbemex.offrie.data.entity.rest.MerchantRest;

import io.realm.t;

import java.util.List;

/**
 * The cached flag lives only in memory. A new instance reports not cached even if merchants are
 * already stored.
 */
public class MerchantsCache implements CacheService<MerchantRest> {

    private boolean cached;

    MerchantsCache() {}

    @Override
    public void clearAll() {
        // Try-with-resources closes the instance even when a step throws. The flag is reset only
        // after the preceding steps complete.
        try (t realm = t.l()) {
            realm.b();
            realm.a(MerchantLocal.class).b().b();
            realm.c();
            cached = false;
        }
    }

    @Override
    public boolean isCached() {
        return cached;
    }

    @Override
    public void put(MerchantRest merchantRest) {
        // Storing one merchant leaves the cached flag unchanged; only the list put sets it.
        try (t realm = t.l()) {
            realm.b();
            realm.c(MerchantDataMapper.transformToLocal(merchantRest));
            realm.c();
        }
    }

    @Override
    public void put(List<MerchantRest> merchantsRest) {
        try (t realm = t.l()) {
            realm.b();
            realm.a(MerchantDataMapper.transformRestListToLocal(merchantsRest));
            realm.c();
            cached = true;
        }
    }
}

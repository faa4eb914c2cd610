package co.ralbemex.offrie.data.entity.mapper;

import co.ralbemex.offrie.data.entity.local.MerchantLocal;
import co.ralbemex.offrie.data.entity.rest.MerchantRest;
import co.ralbemex.offrie.domain.model.Merchant;

import io.realm.RealmList;

import java.util.LinkedList;
import java.util.List;

/**
 * Data to Domain model mapper for {@link Merchant}
 */
public final class MerchantDataMapper {

    private MerchantDataMapper() {

    }

    /**
     * Transform a list of {@link MerchantLocal} into a collection of {@link Merchant}.
     *
     * @param merchantsLocal Collection of {@link MerchantLocal} objects to be transformed.
     * @return  Collection of {@link Merchant}.
     */
    public static List<Merchant> transformListToModel(List<MerchantLocal> merchantsLocal) {
        // Null elements become null merchants, since transformToModel returns null for them.
        final List<Merchant> merchants = new LinkedList<>();

        for (MerchantLocal merchantLocal : merchantsLocal) {
            merchants.add(transformToModel(merchantLocal));
        }

        return merchants;
    }

    /**
     * Transform a list of {@link MerchantRest} into a collection of {@link MerchantLocal}.
     *
     * @param merchantsRest Collection of {@link MerchantRest} objects to be transformed.
     * @return A list of {@link MerchantLocal}.
     */
    public static RealmList<MerchantLocal> transformRestListToLocal(List<MerchantRest> merchantsRest) {
        // A null list gives an empty collection. Deals are converted with the overload that maps
        // agreements directly.
        final RealmList<MerchantLocal> merchantsLocal = new RealmList<>();

        if(merchantsRest != null ) {
            for (MerchantRest merchantRest : merchantsRest) {
                merchantsLocal.add(transformToLocal(merchantRest));
            }
        }
        return merchantsLocal;
    }

    /**
     * Transform a list of {@link MerchantRest} into a collection of {@link Merchant}.
     *
     * @param merchantsRest Collection of {@link MerchantRest} objects to be transformed.
     * @return A list of {@link Merchant}.
     */
    public static List<Merchant> transformRestListToModel(List<MerchantRest> merchantsRest) {
        // A null element gives a null entry in the result.
        final List<Merchant> merchantsModel = new LinkedList<>();

        for (MerchantRest merchantRest : merchantsRest) {
            merchantsModel.add(transformRestToModel(merchantRest));
        }
        return merchantsModel;
    }

    /**
     * Transform a {@link MerchantRest} into an {@link Merchant}.
     *
     * @param merchant Object to be transformed.
     * @return {@link Merchant} if valid {@link MerchantRest} otherwise null.
     */
    public static Merchant transformRestToModel(MerchantRest merchant) {

        if (merchant != null) {

            final Merchant merchantModel = new Merchant();

            merchantModel.setId(merchant.getId());
            merchantModel.setName(merchant.getName());
            merchantModel.setLogo(merchant.getLogo());
            merchantModel.setDeals(DealDataMapper.transformRestListToModel(merchant.getDeals()));
            // Country is set only on this REST path. The local entity does not receive it, and
            // transformToModel(MerchantLocal) does not set it.
            merchantModel.setCountry(merchant.getCountry());
            merchantModel.setFavorite(merchant.isFavoriteMerchant());

            return merchantModel;
        }

        return null;
    }

    /**
     * Transform a {@link MerchantRest} into an {@link MerchantLocal}.
     *
     * @param merchant Object to be transformed.
     * @return {@link MerchantLocal} if valid {@link MerchantRest} otherwise null.
     */
    public static MerchantLocal transformToLocal(MerchantRest merchant) {

        if (merchant != null) {
            final MerchantLocal merchantLocal = new MerchantLocal();

            merchantLocal.setId(merchant.getId());
            merchantLocal.setName(merchant.getName());
            merchantLocal.setLogo(merchant.getLogo());
            // Deals use the overload without isFav, so their agreements are converted directly
            // rather than looked up.
            merchantLocal.setDeals(DealDataMapper.transformRestListToLocal(merchant.getDeals()));
            merchantLocal.setFavorite(merchant.isFavoriteMerchant());

            return merchantLocal;
        }

        return null;
    }

    /**
     * Transform a {@link MerchantLocal} into an {@link Merchant}.
     *
     * @param merchant Object to be transformed.
     * @return {@link Merchant} if valid {@link MerchantLocal} otherwise null.
     */
    public static Merchant transformToModel(MerchantLocal merchant) {

        if (merchant != null) {
            final Merchant merchantModel = new Merchant();

            merchantModel.setId(merchant.getId());
            merchantModel.setName(merchant.getName());
            merchantModel.setLogo(merchant.getLogo());
            merchantModel.setDeals(DealDataMapper.transformListToModel(merchant.getDeals()));
            merchantModel.setFavorite(merchant.isFavorite());

            return merchantModel;
        }

        return null;
    }

}

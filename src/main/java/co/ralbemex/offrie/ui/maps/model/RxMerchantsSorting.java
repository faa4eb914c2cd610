/*
 * Applies RxDealsSorting's expiry filter and time-aware ordering to the deal lists of merchants,
 * for a whole list or a single merchant. Both operators change the lists in place and return the
 * object they were given.
 */
package co.ralbemex.offrie.ui.maps.model;

import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.domain.model.Merchant;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.functions.Func1;

public final class RxMerchantsSorting {

    private RxMerchantsSorting() {}


    public static class MerchantListDealsSortAndValidator implements Func1<List<Merchant>, List<Merchant>> {

        @Override
        public List<Merchant> call(List<Merchant> merchants) {
            // Emptiness is checked before filtering, so a merchant whose deals have all expired
            // stays in the list with an empty deal list.
            Iterator<Merchant> merchantsIterator = merchants.iterator();
            while(merchantsIterator.hasNext()) {
                List<Deal> deals = merchantsIterator.next().getDeals();
                //filter unavailable deals
                if (!deals.isEmpty()) {
                    RxDealsSorting.ExpiredDealsValidator.getExpiredDealsValidator().call(deals);
                    //sort deals merchant
                    Collections.sort(deals, RxDealsSorting.DealComparatorConsideringTimeLeft.getDealComparator());
                } else {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // looping.
                    merchantsIterator.remove();
                }
            }
            return merchants;
        }
    }

    public static class MerchantDealsSortAndValidator implements Func1<Merchant, Merchant> {

        @Override
        public Merchant call(Merchant merchant) {
            // There is no emptiness check here: the merchant is always returned, even when no
            // deals are left.
            RxDealsSorting.ExpiredDealsValidator.getExpiredDealsValidator().call(merchant.getDeals());
            Collections.sort(merchant.getDeals(), RxDealsSorting.DealComparatorConsideringTimeLeft
                    .getDealComparator());
            return merchant;
        }
    }

}

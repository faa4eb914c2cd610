/*
 * RxJava Func1 operators that drop deals with no minutes of availability left and sort the rest.
 * DealsSortAndValidator runs ExpiredDealsValidator and then sorts with
 * DealComparatorConsideringTimeLeft. DealComparator orders by discount kind alone. The operators
 * change the given list in place and return that same list, so it must be modifiable. The shared
 * singletons hold no state.
 */
package co.ralbemex.offrie.ui.maps.model;

import co.ralbemex.offrie.domain.model.Deal;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import rx.functions.Func1;

/**
 Class with operators that sort (and validate) deals list
 according to their priority on the app.
 */
public final class RxDealsSorting {

    /**
     * The private constructor keeps this holder of nested operators from being instantiated.
     */
    private RxDealsSorting() {

    }

    public static class DealsSortAndValidator implements Func1<List<Deal>, List<Deal>> {

        @Override
        public List<Deal> call(List<Deal> deals) {
            // Filtering runs before sorting, so the comparator only sees deals with time left.
            ExpiredDealsValidator.getExpiredDealsValidator().call(deals);
            sortDeals(deals);
            return deals;
        }

        private void sortDeals(List<Deal> deals) {
            // Collections.sort is stable, so deals that compare as equal keep their incoming
            // order.
            Collections.sort(deals, DealComparatorConsideringTimeLeft.getDealComparator());
        }
    }

    public static class ExpiredDealsValidator implements Func1<List<Deal>, List<Deal>> {

        private static final ExpiredDealsValidator expiredDealsValidator = new ExpiredDealsValidator();

        public static ExpiredDealsValidator getExpiredDealsValidator() {
            return expiredDealsValidator;
        }

        @Override
        public List<Deal> call(List<Deal> deals) {
            Iterator<Deal> dealsIterator = deals.iterator();
            while (dealsIterator.hasNext()) {
                // Removes deals at zero or fewer minutes left; removing through the iterator
                // avoids a ConcurrentModificationException.
                if (dealsIterator.next().getMinutesLeftOfAvailability().intValue() <= 0) {
                    dealsIterator.remove();
                }
            }

            return deals;
        }
    }

    public static class DealComparator implements Comparator<Deal> {

        private static final DealComparator DEAL_COMPARATOR = new DealComparator();

        public static DealComparator getDealComparator() {
            return DEAL_COMPARATOR;
        }

        @Override
        public int compare(Deal deal, Deal dealAnother) {
            // getDiscountType must not be null, because equals is called on it.
            Boolean isPercentageDiscountType = deal.getDiscountType().equals("PERCENTAGE");
            Boolean isAnotherPercentageDiscountType = dealAnother.getDiscountType()
                    .equals("PERCENTAGE");

            if (isPercentageDiscountType && isAnotherPercentageDiscountType) {
                // The arguments are swapped so the larger discount comes first: 30 against 10
                // gives 10.compareTo(30) < 0, which puts the 30 deal first.
                return dealAnother.getDiscountValue().compareTo(deal.getDiscountValue());
            } else if (isPercentageDiscountType || isAnotherPercentageDiscountType) {
                // Boolean orders false before true, so the swapped arguments put the percentage
                // deal first.
                return isAnotherPercentageDiscountType.compareTo(isPercentageDiscountType);
            } else {
                Boolean isCouponDiscountType = deal.getDiscountType().equals("COUPON");
                Boolean isAnotherCouponDiscountType = dealAnother.getDiscountType().equals("COUPON");
                // Neither deal is a percentage: coupons come before other types, and two coupons
                // or two others compare equal.
                return isAnotherCouponDiscountType.compareTo(isCouponDiscountType);
            }
        }
    }

    /**
     Like DealComparator, but only when both deals have more than 7200 minutes left;
     otherwise the deal with less time left comes first.
     */
    public static class DealComparatorConsideringTimeLeft implements Comparator<Deal> {

        private static final DealComparatorConsideringTimeLeft DEAL_COMPARATOR
                = new DealComparatorConsideringTimeLeft();

        public static DealComparatorConsideringTimeLeft getDealComparator() {
            return DEAL_COMPARATOR;
        }

        @Override
        public int compare(Deal deal, Deal dealAnother) {
            Long dealTimeLeft = deal.getMinutesLeftOfAvailability();
            Long dealAnotherTimeLeft = dealAnother.getMinutesLeftOfAvailability();

            // Discount rules apply only when both deals have over 7200 minutes left; 8000 against
            // 9000 goes by discount.
            if (dealTimeLeft > 7200 && dealAnotherTimeLeft > 7200) {

                Boolean isPercentageDiscountType = deal.getDiscountType().equals("PERCENTAGE");
                Boolean isAnotherPercentageDiscountType = dealAnother.getDiscountType().equals("PERCENTAGE");

                if (isPercentageDiscountType && isAnotherPercentageDiscountType) {
                    return dealAnother.getDiscountValue().compareTo(deal.getDiscountValue());
                } else if (isPercentageDiscountType || isAnotherPercentageDiscountType) {
                    return isAnotherPercentageDiscountType.compareTo(isPercentageDiscountType);
                } else {
                    Boolean isCouponDiscountType = deal.getDiscountType().equals("COUPON");
                    Boolean isAnotherCouponDiscountType = dealAnother.getDiscountType().equals("COUPON");
                    return isAnotherCouponDiscountType.compareTo(isCouponDiscountType);
                }

            } else {
                // Otherwise the deal with less time left comes first, whatever the discount: 100
                // against 8000 puts the 100 deal first.
                return dealTimeLeft.compareTo(dealAnotherTimeLeft);
            }
        }
    }
}

/*
 * Presenter and view contract for the deal detail screen. The presenter loads a merchant together
 * with one deal by a string id and answers through merchantWithSingleDealLoaded or
 * errorLoadingSingleDeal. It also handles analytics logging, favourites, reviews and the share
 * dialog.
 */
package co.ralbemex.offrie.ui.dealdetail;

import android.app.Activity;

import co.ralbemex.offrie.data.entity.remote.UserEventRemote;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.domain.model.Merchant;

public class DealDetailContract {
  public interface View {

    void merchantWithSingleDealLoaded(Merchant merchant);

    void errorLoadingSingleDeal();

    void loadDealReviewData(int merchantId);
  }

  public interface Presenter {

    void setView(DealDetailContract.View view);

    void logScreen();

    void logDealViewEvent(int mIdDeal);

    void logIntentVisitEvent(int mIdDeal, int mIdMerchant);

    void logFavoriteDealEvent(int mIdDeal);

    /**
     * Loading, favourite and review calls take the deal id as a String, while the logging calls
     * take int ids.
     */
    void loadMerchantWithDealDetail(String dealDetailId);

    void logShareDealEvent(int idDeal);

    void createOrDeleteFavoriteDeal(String dealId, boolean isFavorite);

    void createDealReview(String dealId, int idMerchant, String comment);

    void showShareDealDialog(Activity activity, Deal dealToShare, String merchantName);

    void logUserEventOnFirebase(UserEventRemote remoteUserEvent);
  }
}

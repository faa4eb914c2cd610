package co.ralbemex.offrie.ui.home;

import android.content.Context;

import co.ralbemex.offrie.domain.model.Merchant;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/**
 * Contract that defines the interaction between the Home view (fragments) and the HomePresenter
 * and vice-versa.
 *
 */
public class HomeContract {

  /**
   * Implemented by fragments. The presenter holds the view only weakly, so a callback is skipped
   * once the view has been collected.
   */
  public interface View {

    /**
     * Populate the map with the data loaded by the Presenter
     * <p>
     * Display a message through an error view to inform that an exception/error has occurred
     */

    void merchantWithDealsLoaded(Merchant merchant);

    void merchantsWithDealsLoaded(List<Merchant> merchants);

    void failedToReadData();

    /**
     * Raised when a list load returns an empty list. An empty result is reported this way, not as
     * an empty map.
     */
    void errorCountryNotAvailable();

    Context getContext();
  }

  public interface Presenter {

    void setView(View view);

    /**
     * Loads the merchants list based on a visual bounds
     *
     * @param bounds     Location bounds of the map
     */
    void loadMerchantsList(LatLngBounds bounds, boolean showZeroAllocationDeals);

    /**
     * Loads the merchants list from the local database
     *
     * @param bounds     Location bounds of the map
     */
    void loadLocalMerchantsList(LatLngBounds bounds, boolean showZeroAllocationDeals);

    /**
     * Loads the merchant based on its ID
     *  @param merchantId Identification of the merchant
     */
    void loadMerchant(int merchantId, boolean showZeroAllocationDeals);

    /**
     * HomePresenter checks this after a remote failure to decide whether to fall back to the local
     * store.
     */
    boolean merchantsDataIsEmpty();

    void clearMerchantsCache();

    /**
     * createOrDelete picks which of the two actions runs. The array is handed unchanged to the
     * base presenter.
     */
    void createOrDeleteFavoriteMerchant(String[] merchantIds, boolean createOrDelete);


  }
}

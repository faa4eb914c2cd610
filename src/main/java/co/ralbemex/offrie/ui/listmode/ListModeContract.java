package co.ralbemex.offrie.ui.listmode;

import android.support.v4.app.Fragment;

import co.ralbemex.offrie.domain.model.Deal;

import java.util.List;

/**
 * This is the contract between the View and the presenter
 * for the listmode mode. In here it is specified all the methods that this two classes
 * will implement to comunicate each other.
 */
public class ListModeContract {

    /**
     * This interface contains the methods that the presenter will
     * give to the View for using the loaded data.
     * <p/>
     * The View will implement this methods in order to process the data.
     */
    public interface View {

        /**
         * The saved deals were read from the device
         *
         * @param response the loaded deals
         */
        void dealsLoaded(List<Deal> response);

        /**
         * We failed to read the deals from the device
         */
        void failedToReadDeals();
    }


    /**
     * This interface contains the methods that the View will give to
     * the presenter, for obtaining the data to read.
     * <p/>
     * The presenter will implement all the methods
     */
    public interface Presenter {

        /**
         * This method is to ask the repository for the user saved deals
         * and subscribe to them from the presenter
         */
        void loadUserSavedDeals();

        /**
         * This method is to ask the repository for adding or deleting a favorite deal
         */
        void createOrDeleteFavoriteDeal(String dealId, boolean isFavourite, int dealIndex,
                                        Fragment fragment);

        /**
         * Sets the view that receives the results
         *
         * @param view the view to notify
         */
        void setView(View view);

    }

}

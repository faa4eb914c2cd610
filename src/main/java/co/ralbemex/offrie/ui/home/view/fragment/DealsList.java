/*
 * Declares the setup, favorite-state, visibility and periodic card-update operations that a deals
 * list screen implements.
 */
package co.ralbemex.offrie.ui.home.view.fragment;

public interface DealsList {

    void initProperties();

    void setUpFragment();

    void setUpView();

    void setUpAdapter();

    void updateMerchantFavoriteState(int position, boolean isFavoriteMerchant);

    void updateComponentsVisibility();

    void stopCardViewPeriodicUpdate();
}

/*
 * Shows categories as a three-column checkbox grid for picking favorites, and tells the host
 * activity whether the pick differs from the one loaded. The host, cast to
 * ChangePreferencesListener in onAttach, gets progress and changed-state signals, while the
 * injected presenter loads categories and saves the selection. onCreate injects and logs the
 * screen, then onCreateView binds views, captures the activity as context, builds the adapter and
 * starts the load, whose callback updatePreferencesList records the baseline selection. This view
 * does not handle the search-result or country-unavailable callbacks.
 */
package co.ralbemex.offrie.ui.preferences.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;
import co.ralbemex.offrie.ui.preferences.views.adapters.FavoriteCategoriesAdapter;
import co.ralbemex.offrie.utils.NetworkUtils;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class FavoriteCategoriesFragment extends Fragment
    implements PreferencesContract.OnChange, PreferencesContract.View {

  @Inject AnalyticsLogger analyticsLogger;
  @Inject PreferencesContract.Presenter<Category> presenter;

  @BindView(R.id.recycler_view_favorite_categories)
  RecyclerView recyclerCategories;

  @BindView(R.id.regular_deals_message_no_connection)
  TextView errorText;

  @BindView(R.id.checkbox_all)
  CheckBox checkAll;

  @BindView(R.id.checkbox_all_container)
  LinearLayout checkAllContainer;

  /**
   * Set in setUpFragment; the offline check in updatePreferencesList relies on it.
   */
  private Context context;
  private PreferencesContract.ChangePreferencesListener changePreferencesListener;
  private FavoriteCategoriesAdapter adapter;
  /**
   * Selection recorded after each load; null until then, which preferencesChanged checks.
   */
  private List<Integer> itemsSelected;

  public static FavoriteCategoriesFragment newInstance() {
    return new FavoriteCategoriesFragment();
  }

  @Override
  public void searchResult(boolean isEmpty) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void errorCountryNotAvailable() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must implement ChangePreferencesListener or this cast throws
    // ClassCastException.
    changePreferencesListener = (PreferencesContract.ChangePreferencesListener) context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must precede registerAnalyticsActiveScreen, which uses the injected logger.
    setUpInjection();
    registerAnalyticsActiveScreen();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_favorite_categories, container, false);
    ButterKnife.bind(this, view);
    // Binding must happen first because setUpAdapter uses the RecyclerView; setView precedes
    // loadPreferences so callbacks reach this fragment.
    setUpFragment();
    presenter.setView(this);
    presenter.loadPreferences();

    return view;
  }

  @Override
  public void updatePreferencesList(List categories) {
    adapter.setItems(categories);
    // Recorded after setItems so it reflects the loaded state; the adapter reads its own items,
    // unlike the agreements variant.
    itemsSelected = adapter.getSelectedCountCategories();
    changePreferencesListener.hideProgressBar();

    // When offline the grid is still filled, but the error text replaces the select-all container.
    if (!NetworkUtils.isConnectedToANetwork(context)) {
      showErrorMessage();
    }
  }

  @Override
  public void preferencesChanged() {
    List<Integer> actualCountCategories;
    // Nothing to compare with until the first load has recorded a selection.
    if (itemsSelected == null) {
      return;
    }
    // Example: loaded [2, 5] and current [5, 2] gives false; current [2] gives true; current []
    // gives false.
    actualCountCategories = adapter.getSelectedCountCategories();

    // Changed only when the selection differs from the loaded one and is not empty
    changePreferencesListener.preferencesChanged(
        ((itemsSelected.size() != actualCountCategories.size()
            || !itemsSelected.containsAll(actualCountCategories)) && !actualCountCategories.isEmpty()));
  }

  private void setUpFragment() {
    // requireNonNull fails fast with NullPointerException if the fragment is not attached to an
    // activity.
    context = Objects.requireNonNull(getActivity());
    changePreferencesListener.showProgressBar();
    setUpAdapter();
  }

  private void setUpInjection() {
    ((OffrieApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
  }

  private void setUpAdapter() {
    // Unlike the agreements grid, the column count does not depend on display size.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
    recyclerCategories.setLayoutManager(gridLayoutManager);
    adapter = new FavoriteCategoriesAdapter(this, getActivity());
    recyclerCategories.setAdapter(adapter);
  }

  public void addCardsClicked() {
    // Sends only the selected categories; the presenter answers through serverResponse.
    presenter.updateUserPreferences(adapter.takeSelectedCategories());
  }

  @OnClick(R.id.checkbox_all) public void checkAllCategories() {
    // Ignores clicks before the adapter exists; preferencesChanged then re-evaluates against the
    // baseline.
    if (adapter != null) {
      adapter.selectAll(checkAll.isChecked());
      preferencesChanged();
    }
  }

  @Override public void checkBoxSelectedState(boolean stat) {
    // setChecked does not fire the click listener, so this does not re-run checkAllCategories.
    checkAll.setChecked(stat);
  }

  @Override public void serverResponse(boolean isSuccess) {
    // The progress bar is hidden either way; success asks the host to refresh its paged fragments,
    // failure shows a short toast.
    if (isSuccess) {
      changePreferencesListener.hideProgressBar();
      changePreferencesListener.updatePaginateFragments();
    } else {
      changePreferencesListener.hideProgressBar();
      Toast.makeText(getContext(), getString(R.string.response_server_error), Toast.LENGTH_SHORT)
          .show();
    }
  }

  private void registerAnalyticsActiveScreen() {
    analyticsLogger.logActiveScreen("Screen User categories");
  }

  @Override public void showErrorMessage() {
    errorText.setVisibility(View.VISIBLE);
    checkAllContainer.setVisibility(View.GONE);
    changePreferencesListener.hideProgressBar();
  }

  public boolean isListCategoriesEmpty() {
    // True when no category is selected.
    return adapter.takeSelectedCategories().isEmpty();
  }
}

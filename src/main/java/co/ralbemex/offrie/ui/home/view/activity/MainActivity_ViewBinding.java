/*
 * Binds MainActivity's views and click handlers from a layout root and later releases them. The
 * constructor looks up each required id under the source view, casts it to the field's type and
 * assigns it; for four views it also installs a click listener that calls an activity method, and
 * keeps those views in fields so unbind can detach the listeners. unbind may run once: it clears
 * the target, nulls every bound field, then removes the listeners.
 */
package co.ralbemex.offrie.ui.home.view.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as the already-cleared marker.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the three fields below.
   */
  private View view2131296600;

  private View view2131296572;

  private View view2131296494;

  private View view2131296354;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.my_location, "field 'myLocationButton' and method 'setMyLocationInMap'");
    // castView fails if the view is not a FloatingActionButton, so a type change in the layout
    // surfaces here at bind time.
    target.myLocationButton = Utils.castView(view, R.id.my_location, "field 'myLocationButton'", FloatingActionButton.class);
    view2131296600 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a double tap does not call setMyLocationInMap twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMyLocationInMap();
      }
    });
    target.filtersButton = Utils.findRequiredViewAsType(source, R.id.search_bar_filter_icon, "field 'filtersButton'", AppCompatImageView.class);
    // No cast is done for this one, so any view type under this id is accepted.
    target.bottomSheet = Utils.findRequiredView(source, R.id.deal_details, "field 'bottomSheet'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.list_toggle, "field 'listViewModeToggle' and method 'toggleToListDisplayMode'");
    target.listViewModeToggle = Utils.castView(view, R.id.list_toggle, "field 'listViewModeToggle'", AppCompatImageView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleToListDisplayMode();
      }
    });
    target.mapModeToggle = Utils.findRequiredViewAsType(source, R.id.map_toggle, "field 'mapModeToggle'", AppCompatImageView.class);
    target.itemDetailContainer = Utils.findRequiredViewAsType(source, R.id.item_detail_container, "field 'itemDetailContainer'", FrameLayout.class);
    target.fragmentsContainer = Utils.findRequiredViewAsType(source, R.id.fragments_container_bottom_navigation_view, "field 'fragmentsContainer'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.map_progress_bar, "field 'progressBar'", LinearLayout.class);
    target.filterContainer = Utils.findRequiredViewAsType(source, R.id.filters, "field 'filterContainer'", FrameLayout.class);
    target.listModeTabs = Utils.findRequiredViewAsType(source, R.id.list_mode_tabs, "field 'listModeTabs'", TabLayout.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationViewEx.class);
    view = Utils.findRequiredView(source, R.id.ic_search_toolbar, "field 'searchButton' and method 'setUpSearchView'");
    target.searchButton = Utils.castView(view, R.id.ic_search_toolbar, "field 'searchButton'", AppCompatImageView.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpSearchView();
      }
    });
    // A CheckBox toggles its own checked state before its click listener runs, so changeListMode
    // already sees the new state.
    view = Utils.findRequiredView(source, R.id.check_box_list_mode, "field 'listModeToggle' and method 'changeListMode'");
    target.listModeToggle = Utils.castView(view, R.id.check_box_list_mode, "field 'listModeToggle'", CheckBox.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeListMode();
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'searchTitle'", TextView.class);
    target.dealsListContainer = Utils.findRequiredViewAsType(source, R.id.deals_list_container, "field 'dealsListContainer'", FrameLayout.class);
    target.toolbarSavedDealsName = Utils.findRequiredViewAsType(source, R.id.toolbar_saved_deals_name, "field 'toolbarSavedDealsName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding cleared before the fields are touched, so the binding no longer refers to
    // the activity.
    this.target = null;

    // Nulling the fields lets the activity's views be released while the activity instance lives
    // on.
    target.myLocationButton = null;
    target.filtersButton = null;
    target.bottomSheet = null;
    target.toolbar = null;
    target.drawerLayout = null;
    target.listViewModeToggle = null;
    target.mapModeToggle = null;
    target.itemDetailContainer = null;
    target.fragmentsContainer = null;
    target.progressBar = null;
    target.filterContainer = null;
    target.listModeTabs = null;
    target.bottomNavigation = null;
    target.searchButton = null;
    target.listModeToggle = null;
    target.searchLayout = null;
    target.searchTitle = null;
    target.dealsListContainer = null;
    target.toolbarSavedDealsName = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // activity reachable.
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}

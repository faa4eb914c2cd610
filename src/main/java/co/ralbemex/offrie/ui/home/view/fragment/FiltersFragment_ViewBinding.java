/*
 * Connects FiltersFragment to its inflated layout. It finds each required view by id, casts it,
 * and assigns it to the fragment's fields. It also attaches debouncing click listeners that call
 * applyButtonClicked and clearButtonClicked. The constructor runs when ButterKnife.bind is called
 * from onCreateView. unbind nulls the fields and detaches the listeners, and may run only once.
 */
package co.ralbemex.offrie.ui.home.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class FiltersFragment_ViewBinding implements Unbinder {
  private FiltersFragment target;

  private View view2131296306;

  private View view2131296361;

  @UiThread
  public FiltersFragment_ViewBinding(final FiltersFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.apply_button, "field 'applyButton' and method 'applyButtonClicked'");
    target.applyButton = Utils.castView(view, R.id.apply_button, "field 'applyButton'", Button.class);
    // The view is kept so unbind can remove its click listener later.
    view2131296306 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap saves
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyButtonClicked();
      }
    });
    // The clear button is bound only for its click method; no field receives it.
    view = Utils.findRequiredView(source, R.id.clear_button, "method 'clearButtonClicked'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearButtonClicked();
      }
    });
    // The order here fixes list indices: index 0 of each list is the "all" button that
    // clearFilters relies on.
    target.dealRadioButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.all_deals_radio_button, "field 'dealRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.deals_to_expire_radio_button, "field 'dealRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.new_deals_radio_button, "field 'dealRadioButtons'", RadioButton.class));
    target.categoryButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.all_categories_button, "field 'categoryButtons'", ToggleButton.class), 
        Utils.findRequiredViewAsType(source, R.id.selected_categories_button, "field 'categoryButtons'", ToggleButton.class));
    target.merchantButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.all_merchants_button, "field 'merchantButtons'", ToggleButton.class), 
        Utils.findRequiredViewAsType(source, R.id.selected_merchants_button, "field 'merchantButtons'", ToggleButton.class));
    target.agreementButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.all_agreements_button, "field 'agreementButtons'", ToggleButton.class), 
        Utils.findRequiredViewAsType(source, R.id.selected_agreements_button, "field 'agreementButtons'", ToggleButton.class));
  }

  @Override
  public void unbind() {
    FiltersFragment target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyButton = null;
    target.dealRadioButtons = null;
    target.categoryButtons = null;
    target.merchantButtons = null;
    target.agreementButtons = null;

    // Listeners are detached so the views no longer call into the fragment.
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}

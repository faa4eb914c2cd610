/*
 * Wires OfficeListItemView's annotated fields and its click handler to views found in the item's
 * inflated layout, and undoes that wiring on unbind. The constructor looks up each view by id,
 * failing if one is missing or of the wrong type, and routes taps on the navigate control to
 * navigateToOfficeClicked through a debouncing listener.
 */
package co.ralbemex.offrie.ui.officelist.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class OfficeListItemView_ViewBinding implements Unbinder {
  private OfficeListItemView target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View view2131296602;

  public OfficeListItemView_ViewBinding(OfficeListItemView target) {
    // An item view is its own root, so the lookups search its own children.
    this(target, target);
  }

  public OfficeListItemView_ViewBinding(final OfficeListItemView target, View source) {
    this.target = target;

    View view;
    target.officeTitle = Utils.findRequiredViewAsType(source, R.id.office_title, "field 'officeTitle'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.officeHours = Utils.findRequiredViewAsType(source, R.id.office_hours, "field 'officeHours'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.scheduleLayout = Utils.findRequiredViewAsType(source, R.id.schedule_layout, "field 'scheduleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.navigate_to_branch_office, "method 'navigateToOfficeClicked'");
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToOfficeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OfficeListItemView target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officeTitle = null;
    target.address = null;
    target.officeHours = null;
    target.addressLayout = null;
    target.scheduleLayout = null;

    view2131296602.setOnClickListener(null);
    view2131296602 = null;
  }
}

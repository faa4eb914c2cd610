/*
 * Binds OfficesListActivity's offices container and routes debounced taps on the back control to
 * onBackClick, undoing both on unbind; a second unbind throws.
 */
package co.ralbemex.offrie.ui.officelist.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class OfficesListActivity_ViewBinding implements Unbinder {
  private OfficesListActivity target;

  /**
   * Kept so unbind can detach the back button listener.
   */
  private View view2131296310;

  public OfficesListActivity_ViewBinding(OfficesListActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OfficesListActivity_ViewBinding(final OfficesListActivity target, View source) {
    this.target = target;

    View view;
    target.officesList = Utils.findRequiredViewAsType(source, R.id.offices_list, "field 'officesList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    OfficesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officesList = null;

    view2131296310.setOnClickListener(null);
    view2131296310 = null;
  }
}

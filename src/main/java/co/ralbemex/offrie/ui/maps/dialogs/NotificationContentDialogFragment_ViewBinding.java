/*
 * Connects the fragment's view fields to the views in the inflated dialog layout and sends clicks
 * on the positive button to dismissDialog. The constructor sets up both, and unbind clears them
 * again. Each lookup names a required view, and its text names the field that was being bound.
 */
package co.ralbemex.offrie.ui.maps.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class NotificationContentDialogFragment_ViewBinding implements Unbinder {
  private NotificationContentDialogFragment target;

  private View positiveButtonView;

  public NotificationContentDialogFragment_ViewBinding(final NotificationContentDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.notificationTitleView = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitleView'", TextView.class);
    target.notificationContentView = Utils.findRequiredViewAsType(source, R.id.notification_content, "field 'notificationContentView'", TextView.class);
    // One lookup serves both the okButton field and the click handler; the view is kept so that
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.positive_button, "field 'okButton' and method 'dismissDialog'");
    target.okButton = Utils.castView(view, R.id.positive_button, "field 'okButton'", Button.class);
    positiveButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap should not
    // run dismissDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dismissDialog();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationContentDialogFragment target = this.target;
    // unbind may run once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationTitleView = null;
    target.notificationContentView = null;
    target.okButton = null;

    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}

/*
 * Binds a SettingsActivity to its layout with ButterKnife. The constructor looks up five required
 * views by id and stores them in the activity's fields, then gives the back button a debounced
 * click listener that calls goBack. unbind reverses this by clearing those fields and the
 * listener. It may run only once, because a second call finds target null and throws.
 */
package co.ralbemex.offrie.ui.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.internetstate.InternetStatusMessages;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view2131296328;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.map_progress_bar, "field 'progressBar'", LinearLayout.class);
    target.progressBarText = Utils.findRequiredViewAsType(source, R.id.progress_bar_text, "field 'progressBarText'", TextView.class);
    target.noInternetMessage = Utils.findRequiredView(source, R.id.no_internet_big_message, "field 'noInternetMessage'");
    target.mainContent = Utils.findRequiredView(source, R.id.content, "field 'mainContent'");
    target.internetConnectivityTopMessages = Utils.findRequiredViewAsType(source, R.id.internet_connectivity_messages, "field 'internetConnectivityTopMessages'", InternetStatusMessages.class);
    view = Utils.findRequiredView(source, R.id.but_back, "method 'goBack'");
    // The button is kept so unbind can detach its listener later.
    view2131296328 = view;
    // DebouncingOnClickListener ignores clicks that come too close together, so a quick double tap
    // does not call goBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.progressBar = null;
    target.progressBarText = null;
    target.noInternetMessage = null;
    target.mainContent = null;
    target.internetConnectivityTopMessages = null;

    view2131296328.setOnClickListener(null);
    view2131296328 = null;
  }
}

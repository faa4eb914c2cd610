/*
 * Binds and later clears the two message text views of InternetStatusMessages. The one-argument
 * constructor searches the view itself, because the messages are inflated into it.
 */
package co.ralbemex.offrie.ui.internetstate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class InternetStatusMessages_ViewBinding implements Unbinder {
  private InternetStatusMessages target;

  public InternetStatusMessages_ViewBinding(InternetStatusMessages target) {
    this(target, target);
  }

  public InternetStatusMessages_ViewBinding(InternetStatusMessages target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not a TextView.
    target.deficientNetwork = Utils.findRequiredViewAsType(source, R.id.deficient_internet_message, "field 'deficientNetwork'", TextView.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_internet_message, "field 'noNetwork'", TextView.class);
  }

  @Override
  public void unbind() {
    InternetStatusMessages target = this.target;
    // Unbind works only once; a repeat call throws because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deficientNetwork = null;
    target.noNetwork = null;
  }
}

/*
 * Binds LoginActivity's loginActivityContent to the RelativeLayout with id login_activity_content.
 * It looks in the given source view, which is the window's decor view by default. unbind clears
 * the field and the stored target, and a second unbind throws IllegalStateException.
 */
package co.ralbemex.offrie.ui.profile;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not a RelativeLayout,
        // naming the field in its message.
        target.loginActivityContent = Utils.findRequiredViewAsType(source, R.id.login_activity_content, "field 'loginActivityContent'", RelativeLayout.class);
    }

    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.loginActivityContent = null;
        }
    }
}

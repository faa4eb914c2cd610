/*
 * Connects a merchant row holder to its views. The constructor finds the image button, the name
 * label and the check icon in the given row view and assigns them to the holder's fields. unbind
 * clears those three fields and drops the holder. unbind may succeed only once; a second call
 * throws IllegalStateException.
 */
package co.ralbemex.offrie.ui.preferences.views.adapters;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class FavoriteMerchantsAdapter$MerchantViewHolder_ViewBinding implements Unbinder {
    private FavoriteMerchantsAdapter.MerchantViewHolder target;

    public FavoriteMerchantsAdapter$MerchantViewHolder_ViewBinding(FavoriteMerchantsAdapter.MerchantViewHolder target,
                                                                   View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the row view has no view with that id or it is
        // of another type. The merchant row layout must supply all three ids with matching types.
        target.imageItem = Utils.findRequiredViewAsType(source, R.id.but_merchant, "field 'imageItem'", AppCompatImageButton.class);
        target.nameItem = Utils.findRequiredViewAsType(source, R.id.lbl_name_merchant, "field 'nameItem'", TextView.class);
        target.checkIcon = Utils.findRequiredViewAsType(source, R.id.img_check_item, "field 'checkIcon'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        FavoriteMerchantsAdapter.MerchantViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageItem = null;
        target.nameItem = null;
        target.checkIcon = null;
    }
}

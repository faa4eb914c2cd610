/*
 * Connects an agreements row holder to its views. The constructor finds the image button and the
 * check icon in the given row view and stores them in the holder's fields. unbind clears both
 * fields and drops the holder, and a second call throws IllegalStateException.
 */
package co.ralbemex.offrie.ui.preferences.views.adapters;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class FavoriteAgreementsAdapter$AgreementsViewHolder_ViewBinding implements Unbinder {
    private FavoriteAgreementsAdapter.AgreementsViewHolder target;

    public FavoriteAgreementsAdapter$AgreementsViewHolder_ViewBinding(FavoriteAgreementsAdapter.AgreementsViewHolder target,
                                                                      View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the row view lacks this id or holds
        // another view type, so the row layout and the holder's field types must agree.
        target.imageItem = Utils.findRequiredViewAsType(source, R.id.but_agrement, "field 'imageItem'", AppCompatImageButton.class);
        target.checkIcon = Utils.findRequiredViewAsType(source, R.id.img_check_item, "field 'checkIcon'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        FavoriteAgreementsAdapter.AgreementsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageItem = null;
        target.checkIcon = null;
    }
}

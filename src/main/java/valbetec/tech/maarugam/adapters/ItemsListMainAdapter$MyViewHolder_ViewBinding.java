/*
 * Fills and clears the five view fields of an ItemsListMainAdapter row holder. The constructor
 * finds each view by id in the row and checks its type, and unbind sets the same fields back to
 * null in one pass.
 */
package valbetec.tech.maarugam.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valbetec.tech.maarugam.R;

public class ItemsListMainAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ItemsListMainAdapter.MyViewHolder target;

    public ItemsListMainAdapter$MyViewHolder_ViewBinding(ItemsListMainAdapter.MyViewHolder target, View source) {
        this.target = target;
        // Each lookup fails immediately, with an error naming the field, if row_item lacks the id
        // or holds a different view type.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", AppCompatTextView.class);
        target.txtBusinessName = Utils.findRequiredViewAsType(source, R.id.txtBusinessName, "field 'txtBusinessName'", AppCompatTextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", AppCompatTextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", AppCompatTextView.class);
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        ItemsListMainAdapter.MyViewHolder target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the row's views.
        target.txtName = null;
        target.txtBusinessName = null;
        target.txtAddress = null;
        target.txtPhone = null;
        target.imgPhoto = null;
    }
}

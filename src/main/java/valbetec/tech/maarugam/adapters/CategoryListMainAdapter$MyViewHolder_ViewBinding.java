/*
 * Fills and clears the two view fields of a CategoryListMainAdapter row holder. The constructor
 * looks up each view by id in the row and checks its type, and unbind later sets the same fields
 * back to null.
 */
package valbetec.tech.maarugam.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valbetec.tech.maarugam.R;

public class CategoryListMainAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CategoryListMainAdapter.MyViewHolder target;

    public CategoryListMainAdapter$MyViewHolder_ViewBinding(CategoryListMainAdapter.MyViewHolder target, View source) {
        this.target = target;
        // Each lookup fails at bind time, with an error naming the field, if the row lacks the id
        // or holds another view type.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", AppCompatTextView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        CategoryListMainAdapter.MyViewHolder target = this.target;
        // unbind works only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtName = null;
        target.imgIcon = null;
    }
}

/*
 * Connects CategoryActivity's toolbar, two RecyclerViews, SwipeRefreshLayout and empty-state image
 * to the layout by id, and attaches no click listeners. Each lookup throws if the view is missing
 * or has the wrong type. unbind nulls the same five fields.
 */
package valbetec.tech.maarugam.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valbetec.tech.maarugam.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewGrid = Utils.findRequiredViewAsType(source, R.id.recyclerViewGrid, "field 'recyclerViewGrid'", RecyclerView.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerViewList, "field 'recyclerViewList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.imgEmptyList = Utils.findRequiredViewAsType(source, R.id.imgEmptyList, "field 'imgEmptyList'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerViewGrid = null;
    target.recyclerViewList = null;
    target.swipeRefreshLayout = null;
    target.imgEmptyList = null;
  }
}

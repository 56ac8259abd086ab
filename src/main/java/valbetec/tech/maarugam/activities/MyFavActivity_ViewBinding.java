/*
 * ButterKnife view binding for MyFavActivity. The constructor looks up each bound view by id in
 * the given root and assigns it to the matching activity field. findRequiredViewAsType fails at
 * once if a view is absent or has the wrong type. unbind nulls the same fields and may be called
 * only once.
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

public class MyFavActivity_ViewBinding implements Unbinder {
    private MyFavActivity target;

    /**
     * Each lookup uses the description string in its error message, so a missing id in
     * activity_category is reported by field name.
     */
    public MyFavActivity_ViewBinding(MyFavActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerViewGrid = Utils.findRequiredViewAsType(source, R.id.recyclerViewGrid, "field 'recyclerViewGrid'", RecyclerView.class);
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerViewList, "field 'recyclerViewList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.imgEmptyList = Utils.findRequiredViewAsType(source, R.id.imgEmptyList, "field 'imgEmptyList'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        MyFavActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerViewGrid = null;
        target.recyclerViewList = null;
        target.swipeRefreshLayout = null;
        target.imgEmptyList = null;
    }
}

/*
 * ButterKnife view binding for SearchResultsActivity. The constructor finds the toolbar, drawer,
 * navigation view, grid and refresh layout in the given root and assigns them to the activity's
 * fields. findRequiredViewAsType fails at once if an id is absent or has the wrong type. unbind
 * nulls the same fields and may run only once.
 */
package valbetec.tech.maarugam.activities;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valbetec.tech.maarugam.R;

public class SearchResultsActivity_ViewBinding implements Unbinder {
    private SearchResultsActivity target;

    /**
     * The lookups run against activity_main, which the activity inflates, so every id here must
     * exist in that layout.
     */
    public SearchResultsActivity_ViewBinding(SearchResultsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
        target.navigation_view = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigation_view'", NavigationView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchResultsActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.drawer_layout = null;
        target.navigation_view = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}

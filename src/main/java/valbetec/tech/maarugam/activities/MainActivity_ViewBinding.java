/*
 * ButterKnife binding for MainActivity. The constructor looks up the toolbar, drawer, navigation
 * view, grid and refresh layout by id inside the given view and stores each one in the matching
 * field. unbind clears those fields and drops the target, so a second unbind call throws.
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

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding (MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType puts the field name into its error message, so a layout lacking
        // one of these ids, or holding the wrong view type, fails at bind time with that field
        // named.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
        target.navigation_view = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigation_view'", NavigationView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // target is nulled after the first unbind, so any later call is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.drawer_layout = null;
        target.navigation_view = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}

/*
 * Connects DetailActivity's view fields and click handler to the views under a given root, and
 * later undoes that. The constructor looks up each id, checks the view's type and assigns it to
 * the matching field, failing if a view is missing or has another type. The four clickable views
 * also get a listener that forwards to favClick. unbind nulls those fields and removes the
 * listeners so the activity no longer holds the views, and it may run only once per binding.
 */
package valbetec.tech.maarugam.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valbetec.tech.maarugam.R;

public class DetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; unbind uses it to detect a second call.
     */
    private DetailActivity target;
    /**
     * These four views are kept separately so unbind can still remove their listeners after the
     * target's fields are nulled.
     */
    private View viewImgAddFav;
    private View viewBtnRateNow;
    private View viewImgLike;
    private View viewImgDisLike;

    public DetailActivity_ViewBinding(final DetailActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtBusinessName = Utils.findRequiredViewAsType(source, R.id.txtBusinessName, "field 'txtBusinessName'", AppCompatTextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", AppCompatTextView.class);
        target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txtDetail, "field 'txtDetail'", AppCompatTextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", AppCompatTextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", AppCompatTextView.class);
        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", AppCompatTextView.class);
        target.txtTiming = Utils.findRequiredViewAsType(source, R.id.txtTiming, "field 'txtTiming'", AppCompatTextView.class);
        target.txtRating = Utils.findRequiredViewAsType(source, R.id.txtRating, "field 'txtRating'", AppCompatTextView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        // The layout id "dots" is bound to the field tabLayout, so the names differ on purpose.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dots, "field 'tabLayout'", TabLayout.class);
        // A plain lookup is followed by a cast, because this view is needed twice: as the field
        // and as the listener owner.
        View view = Utils.findRequiredView(source, R.id.imgAddFav, "field 'imgAddFav' and method 'favClick'");
        target.imgAddFav = Utils.castView(view, R.id.imgAddFav, "field 'imgAddFav'", AppCompatImageView.class);
        this.viewImgAddFav = view;
        // The debouncing listener drops repeated taps that arrive before the previous click has
        // been handled, so a double tap does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.favClick(view);
            }
        });
        target.lnrRating = Utils.findRequiredViewAsType(source, R.id.lnrRating, "field 'lnrRating'", LinearLayoutCompat.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
        // The rate-now button is bound the same way and shares favClick, which tells the views
        // apart by id.
        View view2 = Utils.findRequiredView(source, R.id.btnRateNow, "field 'btnRateNow' and method 'favClick'");
        target.btnRateNow = Utils.castView(view2, R.id.btnRateNow, "field 'btnRateNow'", AppCompatButton.class);
        this.viewBtnRateNow = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.favClick(view);
            }
        });
        // The like and dislike icons are bound the same way as the favourite icon.
        View view3 = Utils.findRequiredView(source, R.id.imgLike, "field 'imgLike' and method 'favClick'");
        target.imgLike = Utils.castView(view3, R.id.imgLike, "field 'imgLike'", AppCompatImageView.class);
        this.viewImgLike = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.favClick(view);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.imgDisLike, "field 'imgDisLike' and method 'favClick'");
        target.imgDisLike = Utils.castView(view4, R.id.imgDisLike, "field 'imgDisLike'", AppCompatImageView.class);
        this.viewImgDisLike = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.favClick(view);
            }
        });
        // The thumb counters are display-only, so they get no listener.
        target.txtThumbUp = Utils.findRequiredViewAsType(source, R.id.txtThumbUp, "field 'txtThumbUp'", AppCompatTextView.class);
        target.txtThumbDown = Utils.findRequiredViewAsType(source, R.id.txtThumbDown, "field 'txtThumbDown'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        DetailActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so even a failure below leaves the binding
        // marked as used.
        this.target = null;

        target.toolbar = null;
        target.txtBusinessName = null;
        target.txtName = null;
        target.txtDetail = null;
        target.txtAddress = null;
        target.txtPhone = null;
        target.txtEmail = null;
        target.txtTiming = null;
        target.txtRating = null;
        target.pager = null;
        target.tabLayout = null;
        target.imgAddFav = null;
        target.lnrRating = null;
        target.ratingBar = null;
        target.btnRateNow = null;
        target.imgLike = null;
        target.imgDisLike = null;
        target.txtThumbUp = null;
        target.txtThumbDown = null;

        // Removing the listeners drops the anonymous callbacks that still reference the activity.
        viewImgAddFav.setOnClickListener(null);
        viewImgAddFav = null;
        viewBtnRateNow.setOnClickListener(null);
        viewBtnRateNow = null;
        viewImgLike.setOnClickListener(null);
        viewImgLike = null;
        viewImgDisLike.setOnClickListener(null);
        viewImgDisLike = null;
    }
}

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
import butterknife.a.a_2;
import butterknife.a.b_2;

import valbetec.tech.maarugam.R;

/**
 * Connects the views in DetailActivity's layout to its fields and click handler.
 */
public class DetailActivity_ViewBinding implements Unbinder {
    private DetailActivity target;
    private View viewImgAddFav;
    private View viewBtnRateNow;
    private View viewImgLike;
    private View viewImgDisLike;

    /**
     * source is the view tree the ids are looked up in. Every field is filled before the
     * constructor returns.
     */
    public DetailActivity_ViewBinding(final DetailActivity target, View source) {
        this.target = target;
        target.toolbar = b_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtBusinessName = b_2.a(source, R.id.txtBusinessName, "field 'txtBusinessName'", AppCompatTextView.class);
        target.txtName = b_2.a(source, R.id.txtName, "field 'txtName'", AppCompatTextView.class);
        target.txtDetail = b_2.a(source, R.id.txtDetail, "field 'txtDetail'", AppCompatTextView.class);
        target.txtAddress = b_2.a(source, R.id.txtAddress, "field 'txtAddress'", AppCompatTextView.class);
        target.txtPhone = b_2.a(source, R.id.txtPhone, "field 'txtPhone'", AppCompatTextView.class);
        target.txtEmail = b_2.a(source, R.id.txtEmail, "field 'txtEmail'", AppCompatTextView.class);
        target.txtTiming = b_2.a(source, R.id.txtTiming, "field 'txtTiming'", AppCompatTextView.class);
        target.txtRating = b_2.a(source, R.id.txtRating, "field 'txtRating'", AppCompatTextView.class);
        target.pager = b_2.a(source, R.id.pager, "field 'pager'", ViewPager.class);
        // The field name differs from its layout id: tabLayout is bound to R.id.dots.
        target.tabLayout = b_2.a(source, R.id.dots, "field 'tabLayout'", TabLayout.class);
        // Each clickable view is looked up once, then cast into its field and kept in a view field
        // here.
        View view = b_2.a(source, R.id.imgAddFav, "field 'imgAddFav' and method 'favClick'");
        target.imgAddFav = b_2.b(view, R.id.imgAddFav, "field 'imgAddFav'", AppCompatImageView.class);
        this.viewImgAddFav = view;
        // Every click listener forwards to favClick with the clicked view, which then switches on
        // its id.
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                target.favClick(view);
            }
        });
        target.lnrRating = b_2.a(source, R.id.lnrRating, "field 'lnrRating'", LinearLayoutCompat.class);
        target.ratingBar = b_2.a(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
        View view2 = b_2.a(source, R.id.btnRateNow, "field 'btnRateNow' and method 'favClick'");
        target.btnRateNow = b_2.b(view2, R.id.btnRateNow, "field 'btnRateNow'", AppCompatButton.class);
        this.viewBtnRateNow = view2;
        view2.setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                target.favClick(view);
            }
        });
        View view3 = b_2.a(source, R.id.imgLike, "field 'imgLike' and method 'favClick'");
        target.imgLike = b_2.b(view3, R.id.imgLike, "field 'imgLike'", AppCompatImageView.class);
        this.viewImgLike = view3;
        view3.setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                target.favClick(view);
            }
        });
        View view4 = b_2.a(source, R.id.imgDisLike, "field 'imgDisLike' and method 'favClick'");
        target.imgDisLike = b_2.b(view4, R.id.imgDisLike, "field 'imgDisLike'", AppCompatImageView.class);
        this.viewImgDisLike = view4;
        view4.setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                target.favClick(view);
            }
        });
        target.txtThumbUp = b_2.a(source, R.id.txtThumbUp, "field 'txtThumbUp'", AppCompatTextView.class);
        target.txtThumbDown = b_2.a(source, R.id.txtThumbDown, "field 'txtThumbDown'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        DetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

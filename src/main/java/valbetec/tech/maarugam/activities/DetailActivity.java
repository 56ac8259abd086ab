/*
 * Shows one listing's details, taken from the static CategoryActivity.selectedListing, and lets
 * the user favourite it, like or dislike it, and rate it. onCreate binds the views, reads the
 * intent extras, sets up the toolbar and an ApiService, then calls updateDetailViews, which
 * redraws every field and icon from the shared listing. Clicks on the four bound controls reach
 * favClick, which either sends a rating request or calls submitLikeOrFav. Each successful response
 * writes its result back into that shared listing and calls updateDetailViews again, so the screen
 * is redrawn from the object rather than from a copy. A progress dialog is shown before each
 * request and hidden on response, on failure or on exception.
 */
package valbetec.tech.maarugam.activities;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import valbetec.tech.maarugam.R;
import valbetec.tech.maarugam.adapters.ImageSliderAdapter;
import valbetec.tech.maarugam.api.ApiClient;
import valbetec.tech.maarugam.api.ApiService;
import valbetec.tech.maarugam.model.rating.RatingResponse;
import valbetec.tech.maarugam.model.category.CategoryListResponse;
import valbetec.tech.maarugam.utils.DialogUtils;
import valbetec.tech.maarugam.utils.Logger;
import valbetec.tech.maarugam.utils.NetworkUtils;
import valbetec.tech.maarugam.utils.PrefsUtils;

public class DetailActivity extends LocaleActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtBusinessName)
    AppCompatTextView txtBusinessName;

    @BindView(R.id.txtName)
    AppCompatTextView txtName;

    @BindView(R.id.txtDetail)
    AppCompatTextView txtDetail;

    @BindView(R.id.txtAddress)
    AppCompatTextView txtAddress;

    @BindView(R.id.txtPhone)
    AppCompatTextView txtPhone;

    @BindView(R.id.txtEmail)
    AppCompatTextView txtEmail;

    @BindView(R.id.txtTiming)
    AppCompatTextView txtTiming;

    @BindView(R.id.txtRating)
    AppCompatTextView txtRating;

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.dots)
    TabLayout tabLayout;

    @BindView(R.id.imgAddFav)
    AppCompatImageView imgAddFav;

    @BindView(R.id.lnrRating)
    LinearLayoutCompat lnrRating;

    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;

    @BindView(R.id.btnRateNow)
    AppCompatButton btnRateNow;

    @BindView(R.id.imgLike)
    AppCompatImageView imgLike;

    @BindView(R.id.imgDisLike)
    AppCompatImageView imgDisLike;

    @BindView(R.id.txtThumbUp)
    AppCompatTextView txtThumbUp;

    @BindView(R.id.txtThumbDown)
    AppCompatTextView txtThumbDown;

    /**
     * Created in onCreate; every request sent from favClick and submitLikeOrFav goes through it.
     */
    private ApiService apiService = null;
    private String categoryId = "";
    private String categoryName = "";
    private String parentId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);

        // getStringExtra returns null for a missing key, which replaces the empty-string defaults
        // above; the keys must match the ones the caller puts in the intent.
        categoryId = getIntent().getStringExtra("getId");
        categoryName = getIntent().getStringExtra("getName");
        parentId = getIntent().getStringExtra("getPerentid");
        // setSupportActionBar must run first, because getSupportActionBar has no action bar to
        // return before it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(categoryName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow is routed to onBackPressed, so it behaves exactly like the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        apiService = ApiClient.getRetrofit().create(ApiService.class);

        // PrefsUtils needs init before a read; the request code calls it again before each read.
        PrefsUtils.init(this);
        toolbar.setSubtitle(PrefsUtils.getString("city_name"));
        // Runs last, once every view is bound and the toolbar is set up.
        updateDetailViews();
    }

    /**
     * Fills every view from the shared listing; it is called on create and after each successful
     * favourite, vote or rating request.
     */
    final void updateDetailViews() {
        try {
            // With no selected listing the views keep their layout defaults.
            if (CategoryActivity.selectedListing != null) {
                ImageSliderAdapter adapter = new ImageSliderAdapter(this, CategoryActivity.selectedListing.getImages());
                pager.setAdapter(adapter);
                // Creates one dot tab per image page; false means the tabs do not rebuild
                // themselves if the adapter changes later.
                tabLayout.setupWithViewPager(pager, false);
                // The rate-now panel shows only while the user's own rating is empty; once a
                // rating request stores a non-empty userRating, the next redraw hides it.
                if (TextUtils.isEmpty(CategoryActivity.selectedListing.getUserRating())) {
                    lnrRating.setVisibility(View.VISIBLE);
                } else {
                    lnrRating.setVisibility(View.GONE);
                }
                // An empty or null value hides the row instead of showing a blank line; phone and
                // email below follow the same rule.
                if (TextUtils.isEmpty(CategoryActivity.selectedListing.businessName)) {
                    txtBusinessName.setVisibility(View.GONE);
                } else {
                    txtBusinessName.setVisibility(View.VISIBLE);
                    txtBusinessName.setText(CategoryActivity.selectedListing.businessName);
                }
                if (TextUtils.isEmpty(CategoryActivity.selectedListing.name)) {
                    txtName.setVisibility(View.GONE);
                } else {
                    txtName.setVisibility(View.VISIBLE);
                    txtName.setText(CategoryActivity.selectedListing.name);
                }
                // Detail, address and timing are set unconditionally, even when empty.
                txtDetail.setText(CategoryActivity.selectedListing.detail);
                if (TextUtils.isEmpty(CategoryActivity.selectedListing.phone)) {
                    txtPhone.setVisibility(View.GONE);
                } else {
                    txtPhone.setVisibility(View.VISIBLE);
                    txtPhone.setText(CategoryActivity.selectedListing.phone);
                }
                if (TextUtils.isEmpty(CategoryActivity.selectedListing.email)) {
                    txtEmail.setVisibility(View.GONE);
                } else {
                    txtEmail.setVisibility(View.VISIBLE);
                    txtEmail.setText(CategoryActivity.selectedListing.email);
                }
                txtAddress.setText(CategoryActivity.selectedListing.address);
                txtTiming.setText(CategoryActivity.selectedListing.timing);
                txtRating.setText(CategoryActivity.selectedListing.getRating());
                txtThumbUp.setText(CategoryActivity.selectedListing.getThumbUpCount());
                txtThumbDown.setText(CategoryActivity.selectedListing.getThumbDownCount());
                // A favourite status of "2" tints the heart red; any other value tints it gray.
                // favClick uses the same "2" to decide which way to toggle.
                if (CategoryActivity.selectedListing.getFavStatus().equalsIgnoreCase("2")) {
                    imgAddFav.setColorFilter(android.support.v4.content.ContextCompat.getColor(this, android.R.color.holo_red_light), PorterDuff.Mode.SRC_IN);
                } else {
                    imgAddFav.setColorFilter(android.support.v4.content.ContextCompat.getColor(this, R.color.colorGray), PorterDuff.Mode.SRC_IN);
                }

                // "1" means liked and "0" means disliked: both icons are disabled and only the
                // chosen one is coloured. Any other value, such as the empty string, enables both
                // in gray so the user can vote.
                if (CategoryActivity.selectedListing.likeStatus.equalsIgnoreCase("1")) {
                    imgLike.setEnabled(false);
                    imgDisLike.setEnabled(false);
                    imgLike.setColorFilter(android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                    imgDisLike.setColorFilter(android.support.v4.content.ContextCompat.getColor(this, R.color.colorGray), PorterDuff.Mode.SRC_IN);
                } else if (CategoryActivity.selectedListing.likeStatus.equalsIgnoreCase("0")) {
                    imgLike.setEnabled(false);
                    imgDisLike.setEnabled(false);
                    imgLike.setColorFilter(android.support.v4.content.ContextCompat.getColor(this, R.color.colorGray), PorterDuff.Mode.SRC_IN);
                    imgDisLike.setColorFilter(android.support.v4.content.ContextCompat.getColor(this, android.R.color.holo_red_dark), PorterDuff.Mode.SRC_IN);
                } else {
                    imgLike.setEnabled(true);
                    imgDisLike.setEnabled(true);
                    imgLike.setColorFilter(android.support.v4.content.ContextCompat.getColor(this, R.color.colorGray), PorterDuff.Mode.SRC_IN);
                    imgDisLike.setColorFilter(android.support.v4.content.ContextCompat.getColor(this, R.color.colorGray), PorterDuff.Mode.SRC_IN);
                }
            }
        } catch (Exception e) {
            // Any exception, for example a null status string, is only printed; views filled
            // before it keep their new values and the rest stay as they were.
            e.printStackTrace();
        }
    }


    // type: 1 = favourite status, 2 = like, 3 = dislike
    private void submitLikeOrFav(String value, final int type) {
        try {
            // Without a network nothing is sent and no message is shown.
            if (NetworkUtils.isNetworkAvailable(this)) {
                DialogUtils.showProgress(this);
                PrefsUtils.init(this);
                String userId = PrefsUtils.getString("user_id");
                // The listing id comes from the shared listing, so selectedListing must be set
                // before any click reaches here.
                String listingId = CategoryActivity.selectedListing.id;
                PrefsUtils.init(this);
                // The language preference defaults to "en" when unset.
                apiService.likeDisLike(userId, value, listingId, PrefsUtils.getStringOrDefault("language", "en")).enqueue(new Callback<CategoryListResponse>() {
                    @Override
                    public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
                        try {
                            // If the body is null, the exception is caught below; the progress
                            // dialog still closes in finally, but no alert is shown.
                            if (response.body().status) {
                                // Type 1 stores the sent value as the favourite status; types 2
                                // and 3 store it as the like status, which stops further votes.
                                if (type == 1) {
                                    CategoryActivity.selectedListing.favStatus = value;
                                } else if (type == 2 || type == 3) {
                                    CategoryActivity.selectedListing.likeStatus = value;
                                }
                                // The count is kept as a string: for example "7" parses to 7,
                                // becomes 8 and is stored as "8". A non-numeric count throws after
                                // the status is already stored, so the redraw is skipped.
                                if (type == 2) {
                                    int count = Integer.parseInt(CategoryActivity.selectedListing.getThumbUpCount()) + 1;
                                    CategoryActivity.selectedListing.thumbUpCount = String.valueOf(count);
                                } else if (type == 3) {
                                    int count = Integer.parseInt(CategoryActivity.selectedListing.getThumbDownCount()) + 1;
                                    CategoryActivity.selectedListing.thumbDownCount = String.valueOf(count);
                                }
                                updateDetailViews();
                            } else {
                                DialogUtils.showAlert(DetailActivity.this, getString(R.string.alert), response.body().message, getString(R.string.ok), null, null);
                            }
                        } catch (Exception e) {
                            Logger.logError("tag", e, "getCategoryListingApiCall onResponse Exception");
                        } finally {
                            // finally closes the dialog on every response path, whether the status
                            // succeeded, failed or threw.
                            DialogUtils.hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoryListResponse> call, Throwable t) {
                        // Network or parsing failures close the dialog, log the error and show the
                        // throwable's message.
                        DialogUtils.hideProgress();
                        Logger.logError("tag", t, "getCategoryListingApiCall onFailure:");
                        DialogUtils.showAlert(DetailActivity.this, getString(R.string.alert), t.getMessage(), getString(R.string.ok), null, null);
                    }
                });

            }
        } catch (
                Exception e) {
            // Catches anything thrown before the request is enqueued, such as a null
            // selectedListing, and closes the dialog that may already be showing.
            DialogUtils.hideProgress();
            Logger.logError("tag", e, "getCategoryListingApiCall:");
        }
    }

    /**
     * The four clickable views share this handler, which branches on the view id.
     */
    @OnClick({R.id.imgAddFav, R.id.btnRateNow, R.id.imgLike, R.id.imgDisLike})
    public void favClick(View view) {
        switch (view.getId()) {
            case R.id.imgAddFav:
                // Toggles the favourite: a current "2" sends "3", and anything else sends "2".
                if (CategoryActivity.selectedListing.getFavStatus().equalsIgnoreCase("2")) {
                    submitLikeOrFav("3", 1);
                } else {
                    submitLikeOrFav("2", 1);
                }
                break;
            case R.id.btnRateNow:
                try {
                    // The same network check as submitLikeOrFav applies: offline, the click does
                    // nothing.
                    if (NetworkUtils.isNetworkAvailable(this)) {
                        DialogUtils.showProgress(this);
                        PrefsUtils.init(this);
                        String userId = PrefsUtils.getString("user_id");
                        // The rating bar's float becomes text, for example 3.5 becomes "3.5" and 4
                        // becomes "4.0".
                        String rating = String.valueOf(ratingBar.getRating());
                        String listingId = CategoryActivity.selectedListing.id;
                        PrefsUtils.init(this);
                        apiService.rating(userId, rating, listingId, PrefsUtils.getStringOrDefault("language", "en")).enqueue(new Callback<RatingResponse>() {
                            @Override
                            public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                                try {
                                    if (response.body().status) {
                                        // Both the user's rating and the overall rating come from
                                        // the server reply, not from the bar, before the redraw.
                                        CategoryActivity.selectedListing.userRating = response.body().data.userRating;
                                        CategoryActivity.selectedListing.rating = response.body().data.rating;
                                        updateDetailViews();
                                    } else {
                                        DialogUtils.showAlert(DetailActivity.this, getString(R.string.alert), response.body().message, getString(R.string.ok), null, null);
                                    }
                                } catch (Exception e) {
                                    Logger.logError("tag", e, "addRatingApiCall onResponse Exception");
                                } finally {
                                    DialogUtils.hideProgress();
                                }
                            }

                            @Override
                            public void onFailure(Call<RatingResponse> call, Throwable t) {
                                DialogUtils.hideProgress();
                                Logger.logError("tag", t, "addRatingApiCall onFailure:");
                                DialogUtils.showAlert(DetailActivity.this, getString(R.string.alert), t.getMessage(), getString(R.string.ok), null, null);
                            }
                        });

                    }
                } catch (
                        Exception e) {
                    DialogUtils.hideProgress();
                    Logger.logError("tag", e, "addRatingApiCall Exception:");
                }
                break;
            case R.id.imgLike:
                // A vote is sent only while the like status is empty, so each listing takes one
                // vote. "1" is sent for like and "0" for dislike, matching updateDetailViews.
                if (CategoryActivity.selectedListing.likeStatus.equalsIgnoreCase("")) {
                    submitLikeOrFav("1", 2);
                }
                break;
            case R.id.imgDisLike:
                if (CategoryActivity.selectedListing.likeStatus.equalsIgnoreCase("")) {
                    submitLikeOrFav("0", 3);
                }
                break;
        }
    }

}

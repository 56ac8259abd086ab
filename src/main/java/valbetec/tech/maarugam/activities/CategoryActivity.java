/*
 * Shows one category's subcategories in a three-column grid and its listings in a vertical list,
 * both from a single getCategory request. The request uses the category id from the intent plus
 * the city, user and language from preferences. It runs on every onResume and on every
 * pull-to-refresh, and an empty image covers both lists when nothing comes back. Tapping a
 * subcategory opens another CategoryActivity for it. Tapping a listing stores it in the static
 * selectedListing and opens DetailActivity.
 */
package valbetec.tech.maarugam.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import butterknife.BindView;
import butterknife.ButterKnife;

import valbetec.tech.maarugam.R;
import valbetec.tech.maarugam.model.category.Category;
import valbetec.tech.maarugam.model.category.CategoryItem;
import valbetec.tech.maarugam.model.category.CategoryListResponse;
import valbetec.tech.maarugam.adapters.CategoryListMainAdapter;
import valbetec.tech.maarugam.adapters.ItemsListMainAdapter;
import valbetec.tech.maarugam.api.ApiClient;
import valbetec.tech.maarugam.api.ApiService;
import valbetec.tech.maarugam.utils.DialogUtils;
import valbetec.tech.maarugam.utils.Logger;
import valbetec.tech.maarugam.utils.NetworkUtils;
import valbetec.tech.maarugam.utils.PrefsUtils;

public class CategoryActivity extends LocaleActivity implements
        CategoryListMainAdapter.OnCategoryClickListener, ItemsListMainAdapter.OnItemClickListener {

    @BindView(R.id.recyclerViewGrid)
    RecyclerView recyclerViewGrid;

    @BindView(R.id.recyclerViewList)
    RecyclerView recyclerViewList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.imgEmptyList)
    AppCompatImageView imgEmptyList;

    private CategoryListMainAdapter categoryAdapter = null;
    private ItemsListMainAdapter itemsAdapter = null;

    private ApiService api = null;
    /**
     * These three are filled from intent extras in onCreate. getStringExtra returns null for an
     * extra that is absent, so any of them can end up null.
     */
    private String categoryId = "";
    private String categoryName = "";
    private String parentId = "";

    /**
     * Static, so it is shared by every instance and kept between screens. Each listing tap
     * overwrites it just before DetailActivity starts, so the last tapped item wins.
     */
    public static CategoryItem selectedListing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        // These keys must match the ones written by onCategoryClick and onItemClick, including the
        // spelling "getPerentid".
        categoryId = getIntent().getStringExtra("getId");
        categoryName = getIntent().getStringExtra("getName");
        parentId = getIntent().getStringExtra("getPerentid");
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(categoryName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //API
        api = ApiClient.getRetrofit().create(ApiService.class);

        // A pull-to-refresh simply reruns the same load that onResume starts.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCategories();
            }
        });

        //grid recycler view
        recyclerViewGrid.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewGrid.setHasFixedSize(true);

        //list recycler view
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.setHasFixedSize(true);

        //adapter
        categoryAdapter = new CategoryListMainAdapter(this, this);
        recyclerViewGrid.setAdapter(categoryAdapter);
        itemsAdapter = new ItemsListMainAdapter(this, this);
        recyclerViewList.setAdapter(itemsAdapter);
        // The subtitle comes from the "city_name" preference, which is the same city whose
        // "city_id" filters the request.
        toolbar.setSubtitle(PrefsUtils.getInstance(this).getValue("city_name"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate and again each time the user returns, for example back from
        // DetailActivity, so the data is reloaded then as well.
        loadCategories();
    }

    /**
     * With no network nothing is requested and the refresh indicator is cleared.
     */
    private void loadCategories(){
        try {
            if(NetworkUtils.isNetworkAvailable(this)) {
                // The indicator is turned on by hand because the load can start from onResume, not
                // only from a swipe.
                swipeRefreshLayout.setRefreshing(true);
                //data set
                api.getCategory(categoryId,
                        PrefsUtils.getInstance(this).getValue("city_id"), PrefsUtils.getInstance(this).getValue("user_id"),
                        PrefsUtils.getInstance(this).getValueOrDefault("language", "en"))
                        .enqueue(new Callback<CategoryListResponse>() {
                            @Override
                            public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
                                try {
                                    // The empty image shows when the body is null or the status is
                                    // false, and the existing lists are left unchanged.
                                    if (response.body() != null && response.body().status.booleanValue()) {
                                        categoryAdapter.setCategories(response.body().data.categories);
                                        itemsAdapter.setItems(response.body().data.items);
                                        // The empty image shows only when both adapter checks
                                        // return 0. A false status or no body also shows it.
                                        if(categoryAdapter.getItemCount() == 0
                                                && itemsAdapter.getItemCount() == 0) {
                                            imgEmptyList.setVisibility(View.VISIBLE);
                                        } else
                                            imgEmptyList.setVisibility(View.GONE);
                                    } else
                                        imgEmptyList.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    // Exceptions while reading the reply are only logged.
                                    Logger.error("tag", e, "getCategoryListingApiCall onResponse Exception");
                                } finally {
                                    // Clears the indicator after every outcome of the response.
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }

                            @Override
                            public void onFailure(Call<CategoryListResponse> call, Throwable e) {
                                swipeRefreshLayout.setRefreshing(false);
                                // A failure shows the empty image and an alert with the error
                                // message, but it does not clear the adapters.
                                imgEmptyList.setVisibility(View.VISIBLE);
                                Logger.error("tag", e, "getCategoryListingApiCall onFailure:");
                                DialogUtils.showAlert(CategoryActivity.this, getString(R.string.alert), e.getMessage(), getString(R.string.ok), null, null);
                            }
                        });
            } else {
                // With no network nothing is requested and the lists keep their previous contents.
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch(Exception e) {
            // Covers exceptions thrown while building or enqueuing the request.
            swipeRefreshLayout.setRefreshing(false);
            Logger.error("tag", e, "getCategoryListingApiCall:");
        }
    }

    @Override
    public void onCategoryClick(Category category) {
        try {
            Logger.debug("tag", category.name);
            // Opens a new instance of this same activity for the subcategory, so drilling down
            // stacks screens and back returns one level.
            Intent in = new Intent(CategoryActivity.this, CategoryActivity.class);
            in.putExtra("getId", category.id);
            in.putExtra("getName", category.name);
            in.putExtra("getPerentid", category.parentId);
            // The scene-transition bundle animates the change of activity. Any exception is caught
            // below and only printed.
            startActivity(in, android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(CategoryItem items) {
        Logger.debug("tag", items.title);
        // Set before the activity starts, so DetailActivity can read the tapped listing from it.
        selectedListing = items;
        Intent in = new Intent(CategoryActivity.this, DetailActivity.class);
        in.putExtra("getId", items.id);
        // Passes this screen's categoryName and parentId, not the listing's own, along with the
        // listing id.
        in.putExtra("getName", categoryName);
        in.putExtra("getPerentid", parentId);
        startActivity(in, android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
    }
}

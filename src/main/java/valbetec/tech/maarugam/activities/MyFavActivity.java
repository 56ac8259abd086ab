/*
 * Shows the user's favourite items as a vertical list and fetches them from the server each time
 * the screen comes to the front. onCreate binds the views, makes the toolbar's up button act as
 * back, builds the API service and attaches the list adapter. onResume then calls loadFavorites,
 * which sends the stored user_id and language and either fills the adapter or shows the empty-list
 * image. Tapping an item goes through onItemClick, which opens DetailActivity and also leaves the
 * item in CategoryActivity's static selectedListing field.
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
import valbetec.tech.maarugam.model.category.CategoryItem;
import valbetec.tech.maarugam.model.category.CategoryListResponse;
import valbetec.tech.maarugam.adapters.ItemsListMainAdapter;
import valbetec.tech.maarugam.api.ApiClient;
import valbetec.tech.maarugam.api.ApiService;
import valbetec.tech.maarugam.utils.DialogUtils;
import valbetec.tech.maarugam.utils.Logger;
import valbetec.tech.maarugam.utils.NetworkUtils;
import valbetec.tech.maarugam.utils.PrefsUtils;

public class MyFavActivity extends LocaleActivity implements ItemsListMainAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerViewGrid)
    RecyclerView recyclerViewGrid;

    @BindView(R.id.recyclerViewList)
    RecyclerView recyclerViewList;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.imgEmptyList)
    AppCompatImageView imgEmptyList;

    /**
     * Created in onCreate and refilled by every loadFavorites response, with null used to empty
     * it.
     */
    private ItemsListMainAdapter itemsListAdapter = null;

    @Override
    public void onItemClick(CategoryItem categoryItem) {
        Logger.log("tag", categoryItem.description);
        // The item is also left in the static CategoryActivity.selectedListing, and it stays set
        // after this screen finishes. The extras carry only the id and the name, and getPerentid
        // holds the item's own id.
        CategoryActivity.selectedListing = categoryItem;

        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("getId", categoryItem.id);
        intent.putExtra("getName", categoryItem.name);
        intent.putExtra("getPerentid", categoryItem.id);

        android.support.v4.app.ActivityOptionsCompat options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this);

        startActivity(intent, options.toBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.my_favorites));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        apiService = ApiClient.getRetrofit().create(ApiService.class);

        // The pull gesture is switched off, so the list reloads only through onResume. The
        // listener stays attached and would call loadFavorites if the layout were enabled again.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadFavorites();
            }
        });

        recyclerViewGrid.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewGrid.setHasFixedSize(true);

        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.setHasFixedSize(true);
        // The activity is passed twice, as context and as the OnItemClickListener, so taps come
        // back to onItemClick.
        itemsListAdapter = new ItemsListMainAdapter(this, this);
        recyclerViewList.setAdapter(itemsListAdapter);

    }

    /**
     * Assigned in onCreate, which runs before onResume, so on the normal lifecycle path
     * loadFavorites never sees it null.
     */
    private ApiService apiService = null;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is fetched again after coming back
        // from any screen opened from here.
        loadFavorites();
    }

    private void loadFavorites() {
        try {
            // Without a network nothing is requested, and the list and the empty image keep their
            // last state.
            if (NetworkUtils.isNetworkAvailable(this)) {
                swipeRefreshLayout.setRefreshing(true);

                // user_id is sent as stored, and language falls back to "en" when it is unset.
                apiService.getFavorite(PrefsUtils.getInstance(this).getString("user_id"), PrefsUtils.getInstance(this).getStringOrDefault("language", "en")).enqueue(new Callback<CategoryListResponse>() {

                    @Override
                    public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
                        try {
                            // A false status or no body counts as an empty result. The list is
                            // cleared and the empty image shown, with no alert.
                            if (response.body() != null && response.body().status == true) {
                                imgEmptyList.setVisibility(View.GONE);
                                itemsListAdapter.setItems(response.body().data.items);
                            } else {
                                itemsListAdapter.setItems(null);
                                imgEmptyList.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ex) {
                            Logger.logError("tag", ex, "getCategoryListingApiCall onResponse Exception");
                        } finally {
                            // Placed in finally so the spinner stops even when reading the body
                            // throws.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoryListResponse> call, Throwable t) {
                        // A transport failure empties the list and shows the error text in an
                        // alert. This differs from the silent empty state in onResponse.
                        imgEmptyList.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshing(false);
                        itemsListAdapter.setItems(null);
                        Logger.logError("tag", t, "getCategoryListingApiCall onFailure:");

                        DialogUtils.showAlert(MyFavActivity.this, getString(R.string.alert), t.getMessage(), getString(R.string.ok), null, null);
                    }
                });
            }
        } catch (Exception ex) {

            // Reached if building or enqueueing the call throws. Only the spinner is reset here,
            // and the list is left as it was.
            swipeRefreshLayout.setRefreshing(false);
            Logger.logError("tag", ex, "getCategoryListingApiCall:");
        }
    }

}

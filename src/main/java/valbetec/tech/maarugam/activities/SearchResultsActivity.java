/*
 * Drawer-based screen that lists categories for the stored city in a three-column grid. onCreate
 * sets up the window transitions, the drawer toggle, the header text and the adapter, then calls
 * onNavigationItemSelected itself. It starts with the city picker when no city_id is stored and
 * with the category load otherwise. The city picker writes city_name and city_id and then
 * re-enters the same handler with nav_home, so loadCategories picks up the new city. The city,
 * language and session values live in PrefsUtils, and every request reads them at call time.
 */
package valbetec.tech.maarugam.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.transition.Explode;
import android.transition.Fade;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import butterknife.BindView;
import butterknife.ButterKnife;

import valbetec.tech.maarugam.R;
import valbetec.tech.maarugam.model.category.Category;
import valbetec.tech.maarugam.model.category.CategoryListResponse;
import valbetec.tech.maarugam.model.city.CityListResponse;
import valbetec.tech.maarugam.adapters.CategoryListMainAdapter;
import valbetec.tech.maarugam.api.ApiClient;
import valbetec.tech.maarugam.api.ApiService;
import valbetec.tech.maarugam.utils.DialogUtils;
import valbetec.tech.maarugam.utils.Logger;
import valbetec.tech.maarugam.utils.NetworkUtils;
import valbetec.tech.maarugam.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for SEARCH intents, with the same drawer as MainActivity. It shows categories for the
 * stored city and handles the city, language, favourites, ad and logout items.
 */
public class SearchResultsActivity extends LocaleActivity
        implements NavigationView.OnNavigationItemSelectedListener, CategoryListMainAdapter.OnCategoryClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.navigation_view)
    NavigationView navigation_view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Header text view from the navigation drawer, found by id because it lives in the header
     * layout and not in the bound content.
     */
    private TextView mobileNumberView;
    private CategoryListMainAdapter categoryAdapter = null;
    private ApiService apiService = null;

    /**
     * Only logs the search query. It runs for the launching intent from onCreate and for later
     * intents from onNewIntent, and the query never reaches the category request.
     */
    private static void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            Logger.log("tag", "query: " + intent.getStringExtra(SearchManager.QUERY));
        }
    }

    /**
     * Requests categories with "-1" plus the stored city_id, user_id and language. Without a
     * network nothing is requested and the refresh indicator is cleared.
     */
    private void loadCategories() {
        try {
            if (NetworkUtils.isNetworkAvailable(this)) {
                swipeRefreshLayout.setRefreshing(true);
                apiService.getCategory("-1", PrefsUtils.getInstance(this).getString("city_id"), PrefsUtils.getInstance(this).getString("user_id"), PrefsUtils.getInstance(this).getStringOrDefault("language", "en")).enqueue(new Callback<CategoryListResponse>() {

                    @Override
                    public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
                        try {
                            // A false status shows the server's message. If the body is null,
                            // reading status throws, and the catch below only logs it while
                            // finally still clears the spinner.
                            if (response.body().status == true) {
                                categoryAdapter.setCategories(response.body().data.categories);
                            } else {
                                DialogUtils.showAlert(SearchResultsActivity.this, getString(R.string.alert), response.body().message, getString(R.string.ok), null, null);
                            }
                        } catch (Exception ex) {
                            Logger.logError("tag", ex, "getCategoryListingApiCall onResponse Exception");
                        } finally {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoryListResponse> call, Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);

                        Logger.logError("tag", t, "getCategoryListingApiCall onFailure:");

                        DialogUtils.showAlert(SearchResultsActivity.this, getString(R.string.alert), t.getMessage(), getString(R.string.ok), null, null);
                    }
                });
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception ex) {
            swipeRefreshLayout.setRefreshing(false);
            Logger.logError("tag", ex, "getCategoryListingApiCall:");
        }
    }

    /**
     * Opens CategoryActivity for the tapped category and passes its parentId as getPerentid.
     */
    @Override
    public void onCategoryClick(Category category) {
        Logger.log("tag", category.name);

        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putExtra("getId", category.id);
        intent.putExtra("getName", category.name);
        intent.putExtra("getPerentid", category.parentId);

        android.support.v4.app.ActivityOptionsCompat options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this);

        startActivity(intent, options.toBundle());
    }

    /**
     * Handles drawer taps and is also called directly from onCreate and from the city picker. Each
     * path ends by closing the drawers and returning true.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == R.id.nav_home) {
            loadCategories();
        } else if (id == R.id.nav_logout) {
            // Only a message with what == 0 logs out. It blanks user_id, phone and full_name but
            // keeps city and language. finishAffinity then closes this task's activities, so back
            // does not return here from the splash.
            DialogUtils.showAlert(this, getString(R.string.logout), getString(R.string.are_you_sure_logout), getString(R.string.yes), getString(R.string.no), new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    switch (msg.what) {
                        case 0:
                            PrefsUtils.getInstance(SearchResultsActivity.this).putString("user_id", "");
                            PrefsUtils.getInstance(SearchResultsActivity.this).putString("phone", "");
                            PrefsUtils.getInstance(SearchResultsActivity.this).putString("full_name", "");

                            Intent intent = new Intent(SearchResultsActivity.this, SplashActivity.class);
                            startActivity(intent);
                            finishAffinity();
                            break;
                    }
                    return false;
                }
            }));
        } else if (id == R.id.nav_fav) {
            Intent intent = new Intent(this, MyFavActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_change_city) {
            try {
                // Without a network nothing is requested and no message is shown.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    DialogUtils.showProgress(this);
                    apiService.getCityList(PrefsUtils.getInstance(this).getString("user_id"), PrefsUtils.getInstance(this).getStringOrDefault("language", "en")).enqueue(new Callback<CityListResponse>() {
                        @Override
                        public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
                            try {
                                if (response.body().status == true) {
                                    // The names and ids are built index by index, so the dialog's
                                    // which value picks the matching entry from both.
                                    // currActiveIndex stays -1, meaning nothing is preselected,
                                    // when no city id matches the stored city_id. For example,
                                    // with cities A (id "3") and B (id "7") and "7" stored, index
                                    // 1 is checked.
                                    String[] cities = new String[response.body().getCities().size()];
                                    final List<String> cityIds = new ArrayList<>();
                                    int currActiveIndex = -1;

                                    for (int i = 0; i < response.body().getCities().size(); i++) {
                                        cities[i] = response.body().getCities().get(i).name;
                                        cityIds.add(response.body().getCities().get(i).id);

                                        // The comparison ignores case, so a stored "abc" matches a
                                        // server id "ABC".
                                        if (response.body().getCities().get(i).id.equalsIgnoreCase(PrefsUtils.getInstance(SearchResultsActivity.this).getString("city_id"))) {
                                            currActiveIndex = i;
                                        }
                                    }

                                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(SearchResultsActivity.this);
                                    builder.setTitle(R.string.change_city)
                                            .setSingleChoiceItems(cities, currActiveIndex, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    PrefsUtils.getInstance(SearchResultsActivity.this).putString("city_name", cities[which]);
                                                    PrefsUtils.getInstance(SearchResultsActivity.this).putString("city_id", cityIds.get(which));
                                                    Logger.log("tag", "city = " + cities[which]);
                                                    Logger.log("tag", "city id = " + cityIds.get(which));
                                                    toolbar.setSubtitle(cities[which]);
                                                    // Reuses the nav_home branch to load categories for
                                                    // the new city. That path also closes the drawer.
                                                    SearchResultsActivity.this.onNavigationItemSelected(navigation_view.getMenu().findItem(R.id.nav_home));
                                                    navigation_view.setCheckedItem(R.id.nav_home);
                                                    dialog.dismiss();
                                                }
                                            })
                                            .show();
                                } else {
                                    DialogUtils.showAlert(SearchResultsActivity.this, getString(R.string.alert), response.body().message, getString(R.string.ok), null, null);
                                }
                            } catch (Exception ex) {
                                Logger.logError("tag", ex, "cityListingApiCall onResponse Exception");
                            } finally {
                                // Hides the progress dialog whether parsing succeeded, failed with
                                // a server message or threw.
                                DialogUtils.hideProgress();
                            }
                        }

                        @Override
                        public void onFailure(Call<CityListResponse> call, Throwable t) {
                            DialogUtils.hideProgress();

                            Logger.logError("tag", t, "cityListingApiCall onFailure:");

                            DialogUtils.showAlert(SearchResultsActivity.this, getString(R.string.alert), t.getMessage(), getString(R.string.ok), null, null);
                        }
                    });
                }
            } catch (Exception ex) {
                // Reached if building or enqueueing the city call throws. The progress dialog and
                // the category spinner are both cleared.
                DialogUtils.hideProgress();
                swipeRefreshLayout.setRefreshing(false);
                Logger.logError("tag", ex, "cityListingApiCall:");
            }
        } else if (id == R.id.nav_change_language) {
            // Each position in languages pairs with the same position in languagesCode.
            String[] languages = new String[2];
            final List<String> languagesCode = new ArrayList<>();
            languages[0] = "English";
            languages[1] = "Gujarati";
            languagesCode.add("en");
            languagesCode.add("gu");

            int currActiveIndex = -1;
            if (!TextUtils.isEmpty(PrefsUtils.getInstance(this).getString("language"))) {
                // Any stored value other than "en", compared without case, preselects position 1,
                // so "gu" and any other code both give 1. An empty value leaves nothing checked,
                // although requests then send "en".
                currActiveIndex = PrefsUtils.getInstance(this).getString("language").equalsIgnoreCase("en") ? 0 : 1;
            }

            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setTitle(R.string.change_language)
                    .setSingleChoiceItems(languages, currActiveIndex, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the preference is written, and the screen is not recreated
                            // here. Requests made after this send the new code.
                            PrefsUtils.getInstance(SearchResultsActivity.this).putString("language", languagesCode.get(which));
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else if (id == R.id.nav_add_my_ad) {
            Intent intent = new Intent(this, AddMyAdActivity.class);

            android.support.v4.app.ActivityOptionsCompat options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this);

            startActivity(intent, options.toBundle());
        }

        // Runs for programmatic calls too, so onCreate's initial selection also closes the drawer.
        drawer_layout.closeDrawers();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the screen only when the drawer is already
        // shut.
        if (drawer_layout.isDrawerOpen(android.support.v4.view.GravityCompat.START)) {
            drawer_layout.closeDrawers();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // requestFeature must come before setContentView, or Android throws. The transitions
            // are therefore set before the layout is inflated.
            getWindow().requestFeature(android.view.Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Fade());
        }

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        handleIntent(getIntent());
        apiService = ApiClient.getRetrofit().create(ApiService.class);

        setSupportActionBar(toolbar);

        android.support.v7.app.ActionBarDrawerToggle toggle = new android.support.v7.app.ActionBarDrawerToggle(this, drawer_layout, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();
        navigation_view.setNavigationItemSelectedListener(this);

        // The drawer header is index 0 of the navigation view's header views.
        View userNaveView = navigation_view.getHeaderView(0);
        mobileNumberView = userNaveView.findViewById(R.id.txtMobileNumber);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        categoryAdapter = new CategoryListMainAdapter(this, this);
        recyclerView.setAdapter(categoryAdapter);

        // Shows the name and the phone number on two lines, with "-" for either one that is not
        // stored.
        mobileNumberView.setText(PrefsUtils.getInstance(this).getStringOrDefault("full_name", "-") + "\n" + PrefsUtils.getInstance(this).getStringOrDefault("phone", "-"));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadCategories();
            }
        });

        // The subtitle shows the stored city name before the category list loads.
        toolbar.setSubtitle(PrefsUtils.getInstance(this).getString("city_name"));
        // Without a chosen city, start with the city picker instead of the category list
        if (PrefsUtils.getInstance(this).getString("city_id").equalsIgnoreCase("")) {
            onNavigationItemSelected(navigation_view.getMenu().findItem(R.id.nav_change_city));
            navigation_view.setCheckedItem(R.id.nav_change_city);
        } else {
            onNavigationItemSelected(navigation_view.getMenu().findItem(R.id.nav_home));
            navigation_view.setCheckedItem(R.id.nav_home);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Connects the toolbar search view to the system SearchManager using this activity's
        // searchable info, so submitted queries arrive as SEARCH intents handled by handleIntent.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The search item is consumed here because its action view handles input itself.
        if (menuItem.getItemId() == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate, so it replaces a nav_change_city check set during the first launch
        // and marks Home on every return.
        navigation_view.setCheckedItem(R.id.nav_home);
    }
}

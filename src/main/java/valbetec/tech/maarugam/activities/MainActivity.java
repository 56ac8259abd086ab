/*
 * Home screen that shows top-level categories in a three-column grid, with a drawer for city,
 * language, favourites, ads, sharing, a social page and logout. Stored preferences (user id,
 * language, city id and city name) feed every server call here, so the city and language dialogs
 * write them first and then reload categories or recreate the activity. On start, the city picker
 * opens when no city is stored; otherwise categories load, and pull-to-refresh reloads them. The
 * search box sends a request for each query longer than two characters. SearchCallback fills both
 * the shared categories list and the suggestion adapter, and a suggestion click then indexes that
 * list to open DetailActivity.
 */
package valbetec.tech.maarugam.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import butterknife.BindView;
import butterknife.ButterKnife;

import valbetec.tech.maarugam.R;
import valbetec.tech.maarugam.model.category.Category;
import valbetec.tech.maarugam.model.category.CategoryItem;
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

public class MainActivity extends LocaleActivity implements NavigationView.OnNavigationItemSelectedListener, CategoryListMainAdapter.OnCategoryClickListener {

    /**
     * These bound views are filled by ButterKnife.bind in onCreate through
     * MainActivity_ViewBinding. They are package-visible so the binding class can assign them, and
     * they are null before binding.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.drawer_layout) DrawerLayout drawer_layout;
    @BindView(R.id.navigation_view) NavigationView navigation_view;
    /**
     * Shows the stored full name and phone on two lines. It is looked up by hand because it sits
     * in the drawer header, outside the bound layout.
     */
    private TextView mobileText;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    /**
     * SearchCallback replaces this on each successful search, and its names stay in the same order
     * as categories.
     */
    ArrayAdapter<String> searchSuggestionAdapter = null;
    private CategoryListMainAdapter categoryAdapter = null;
    private ApiService apiService = null;
    /**
     * Holds the last search results, written by SearchCallback. A suggestion click reads the entry
     * at the clicked position.
     */
    List<CategoryItem> categories = new ArrayList<>();
    /**
     * The most recent search request, kept so that a newer query can cancel it while it is still
     * running.
     */
    private Call<CategoryListResponse> searchCall = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so the transitions are set up
        // first. Only Lollipop and later support them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

            Explode explode = new Explode();
            getWindow().setEnterTransition(explode);

            Fade fade = new Fade();
            getWindow().setExitTransition(fade);
        }

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // This one service proxy serves every category, city and search call made from this
        // screen.
        apiService = ApiClient.getRetrofit().create(ApiService.class);

        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer_layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();

        navigation_view.setNavigationItemSelectedListener(this);
        // Header view 0 is the drawer's single header, which holds the name and phone text.
        mobileText = navigation_view.getHeaderView(0).findViewById(R.id.txtMobileNumber);

        // The grid has three categories per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        categoryAdapter = new CategoryListMainAdapter(this, this);
        recyclerView.setAdapter(categoryAdapter);

        PrefsUtils.init(MainActivity.this);
        String fullName = PrefsUtils.getString("full_name", "-");
        PrefsUtils.init(MainActivity.this);
        // Each missing value shows as "-". For example, a stored name with no phone gives the
        // name, then "-" on the next line.
        mobileText.setText(fullName + "\n" + PrefsUtils.getString("phone", "-"));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCategories();
            }
        });

        PrefsUtils.init(MainActivity.this);
        // The toolbar subtitle shows the stored city name, and the city dialog updates it when the
        // user picks a city.
        toolbar.setSubtitle(PrefsUtils.getString("city_name"));

        PrefsUtils.init(MainActivity.this);
        // An empty stored city id sends the user through the city dialog first, because categories
        // and search are filtered by city; otherwise the home categories load. The handler is
        // called directly rather than by a click, so the drawer item is checked by hand.
        if (PrefsUtils.getString("city_id").equalsIgnoreCase("")) {
            onNavigationItemSelected(navigation_view.getMenu().findItem(R.id.nav_change_city));
            navigation_view.setCheckedItem(R.id.nav_change_city);
        } else {
            onNavigationItemSelected(navigation_view.getMenu().findItem(R.id.nav_home));
            navigation_view.setCheckedItem(R.id.nav_home);
        }
    }


    @Override
    public boolean onCreateOptionsMenu (final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Ties the SearchView to this activity's searchable configuration from the SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        final SearchView.SearchAutoComplete actionAutoCompleteTextView = searchView.findViewById(R.id.search_src_text);
        actionAutoCompleteTextView.setDropDownBackgroundResource(R.color.colorWindowApp);
        // Suggestions start empty and are replaced when the first search returns.
        String[] userArray = new String[]{};

        searchSuggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, userArray);
        actionAutoCompleteTextView.setAdapter(searchSuggestionAdapter);
        actionAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String queryString = (String) parent.getItemAtPosition(position);
                Logger.info("tag", "queryString: " + queryString);

                // The position can index categories because SearchCallback builds the suggestion
                // names from that list in the same order. The selection is also stored in
                // CategoryActivity's static field for the next screen.
                CategoryActivity.selectedListing = categories.get(position);

                Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                intent.putExtra("getId", CategoryActivity.selectedListing.id);
                intent.putExtra("getName", CategoryActivity.selectedListing.name);
                intent.putExtra("getPerentid", CategoryActivity.selectedListing.parentId);

                android.support.v4.app.ActivityOptionsCompat options;
                // The shared-element scene transition is passed as the start options, matching the
                // window transitions set in onCreate.
                options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(MainActivity.this);
                startActivity(intent, options.toBundle());
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit (String query) {
                // The query is trimmed before the length check, so "  ab " counts as two
                // characters and sends nothing, while "abc" sends a request.
                query = query.trim();
                try {
                    if (NetworkUtils.isOnline(MainActivity.this)) {
                        if (query != null && query.length() > 2) {
                            // An earlier request that has started and is not yet cancelled gets
                            // cancelled here. If it had not completed, Retrofit reports it to
                            // SearchCallback.onFailure, which only logs it, so its results never
                            // reach the suggestions.
                            if (searchCall != null) {
                                if (searchCall.isExecuted()) {
                                    if (!searchCall.isCanceled()) {
                                        searchCall.cancel();
                                    }
                                }
                            }

                            PrefsUtils.init(MainActivity.this);
                            String user_id = PrefsUtils.getString("user_id");
                            PrefsUtils.init(MainActivity.this);
                            String language = PrefsUtils.getString("language", "en");
                            PrefsUtils.init(MainActivity.this);
                            // The search is scoped by user id, language (defaulting to en) and the
                            // stored city id.
                            searchCall = apiService.searchMaster(query, user_id, language, PrefsUtils.getString("city_id"));
                            searchCall.enqueue(new SearchCallback(MainActivity.this, actionAutoCompleteTextView));
                        }
                    }
                } catch (Exception e) {
                    Logger.error("tag", e, "getCategoryListingApiCall:");
                }
                // Returning true marks the submit as handled, so the SearchView does not launch
                // its default search intent.
                return true;
            }

            @Override
            public boolean onQueryTextChange (String query) {
                // This runs the same request as submit on every text change, so suggestions
                // refresh while the user types.
                query = query.trim();
                try {
                    if (NetworkUtils.isOnline(MainActivity.this)) {
                        if (query != null && query.length() > 2) {
                            if (searchCall != null) {
                                if (searchCall.isExecuted()) {
                                    if (!searchCall.isCanceled()) {
                                        searchCall.cancel();
                                    }
                                }
                            }

                            PrefsUtils.init(MainActivity.this);
                            String user_id = PrefsUtils.getString("user_id");
                            PrefsUtils.init(MainActivity.this);
                            String language = PrefsUtils.getString("language", "en");
                            PrefsUtils.init(MainActivity.this);
                            searchCall = apiService.searchMaster(query, user_id, language, PrefsUtils.getString("city_id"));
                            searchCall.enqueue(new SearchCallback(MainActivity.this, actionAutoCompleteTextView));
                        }
                    }
                } catch (Exception e) {
                    Logger.error("tag", e, "getCategoryListingApiCall:");
                }
                // Returning true reports the text change as handled by this listener.
                return true;
            }
        });

        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            // The search item works through its action view, so the click itself is just consumed
            // here.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Static so that other LocaleActivity screens can open the same picker. The items and keys
     * lists are parallel, so the index which maps a display name to its stored language code.
     */
    public static void showLanguageDialog (final Context context) {
        String[] items = new String[2];
        final List<String> keys = new ArrayList<>();

        items[0] = "English";
        keys.add("en");

        items[1] = "ગુજરાતી";
        keys.add("gu");

        PrefsUtils.init(context);
        // With no stored language, nothing is preselected (-1). Any stored code other than en,
        // compared ignoring case, preselects index 1.
        int selected = -1;
        if (!TextUtils.isEmpty(PrefsUtils.getString("language"))) {
            PrefsUtils.init(context);
            if (!PrefsUtils.getString("language").equalsIgnoreCase("en")) {
                selected = 1;
            } else {
                selected = 0;
            }
        }

        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setTitle(R.string.change_language).setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
            public void onClick (DialogInterface dialog, int which) {
                PrefsUtils.init(context);
                PrefsUtils.putString("language", keys.get(which));
                dialog.dismiss();
                // In MainActivity, the city list is fetched again without a dialog, so the stored
                // city name is rewritten from a list requested in the new language before the
                // activity recreates. Other screens just recreate to apply the locale.
                if (context instanceof MainActivity) {
                    ((MainActivity) context).loadCities(false);
                } else {
                    ((LocaleActivity) context).recreate();
                }
            }
        }).show();
    }

    /**
     * With showDialog true, the user picks a city. With false, the currently stored city, if
     * listed, is rewritten from the fresh list and the activity recreates. Offline, nothing
     * happens and no progress is shown.
     */
    private void loadCities (final boolean showDialog) {
        try {
            if (NetworkUtils.isOnline(MainActivity.this)) {
                // The progress dialog shows only when online. It is hidden in onResponse's finally
                // block, in onFailure, and in the outer catch.
                DialogUtils.showProgress(MainActivity.this);

                PrefsUtils.init(this);
                String user_id = PrefsUtils.getString("user_id");
                PrefsUtils.init(this);
                String language = PrefsUtils.getString("language", "en");
                Call<CityListResponse> getCitiesCall = apiService.getCityList(user_id, language);
                getCitiesCall.enqueue(new Callback<CityListResponse>() {
                    @Override
                    public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
                        try {
                            // A null body makes this line throw. The catch logs the error, and the
                            // finally block still hides the progress dialog.
                            if (response.body().status) {
                                final String[] names = new String[response.body().getCities().size()];
                                final List<String> keys = new ArrayList<>();
                                int selected = -1;
                                // The names and keys lists are filled in parallel. selected
                                // becomes the index whose id matches the stored city id, ignoring
                                // case. For example, ids 4 and 7 with stored 7 give selected 1. If
                                // no id matches, selected stays -1 and no row is preselected.
                                for (int i = 0; i < response.body().getCities().size(); i++) {
                                    names[i] = response.body().getCities().get(i).name;
                                    keys.add(response.body().getCities().get(i).id);

                                    String selectedId = response.body().getCities().get(i).id;
                                    PrefsUtils.init(MainActivity.this);
                                    if (selectedId.equalsIgnoreCase(PrefsUtils.getString("city_id"))) {
                                        selected = i;
                                    }
                                }

                                if (showDialog) {
                                    AlertDialog.Builder adb = new AlertDialog.Builder(MainActivity.this);
                                    adb.setTitle(R.string.change_city).setSingleChoiceItems(names, selected, new DialogInterface.OnClickListener() {
                                        public void onClick (DialogInterface dialog, int which) {
                                            PrefsUtils.init(MainActivity.this);
                                            PrefsUtils.putString("city_name", names[which]);
                                            PrefsUtils.init(MainActivity.this);
                                            // The name and id are both written from the same
                                            // index, which keeps the subtitle and the city filter
                                            // consistent.
                                            PrefsUtils.putString("city_id", keys.get(which));
                                            Logger.info("tag", "city = " + names[which]);
                                            Logger.info("tag", "city id = " + keys.get(which));
                                            toolbar.setSubtitle(names[which]);
                                            // Going through the home item reloads categories for
                                            // the new city and closes the drawer.
                                            onNavigationItemSelected(navigation_view.getMenu().findItem(R.id.nav_home));
                                            navigation_view.setCheckedItem(R.id.nav_home);
                                            dialog.dismiss();
                                        }
                                    }).show();
                                } else {
                                    // The stored city is rewritten only when it is one of the
                                    // returned ids, since selected indexes both names and keys.
                                    if (selected >= 0) {
                                        PrefsUtils.init(MainActivity.this);
                                        PrefsUtils.putString("city_name", names[selected]);
                                        PrefsUtils.init(MainActivity.this);
                                        PrefsUtils.putString("city_id", keys.get(selected));
                                        Logger.info("tag", "city = " + names[selected]);
                                        Logger.info("tag", "city id = " + keys.get(selected));
                                        toolbar.setSubtitle(names[selected]);
                                    }
                                    // recreate runs even when no stored city matched, so a
                                    // language change still takes effect.
                                    recreate();
                                }
                            } else {
                                // When the status is false, the server's message is shown and
                                // nothing is stored.
                                DialogUtils.showAlert(MainActivity.this, getString(R.string.alert), response.body().message, getString(R.string.ok), null, null);
                            }
                        } catch (Exception e) {
                            Logger.error("tag", e, "cityListingApiCall onResponse Exception");
                        } finally {
                            DialogUtils.hideProgress();
                        }
                    }
                    @Override
                    public void onFailure(Call<CityListResponse> call, Throwable t) {
                        // The progress dialog is hidden before the error alert, so the alert is
                        // not left under a spinner.
                        DialogUtils.hideProgress();
                        Logger.error("tag", t, "cityListingApiCall onFailure:");
                        DialogUtils.showAlert(MainActivity.this, getString(R.string.alert), t.getMessage(), getString(R.string.ok), null, null);
                    }
                });
            }
        } catch (Exception e) {
            // A synchronous failure before or during enqueue clears both the progress dialog and
            // the refresh indicator.
            DialogUtils.hideProgress();
            swipeRefreshLayout.setRefreshing(false);
            Logger.error("tag", e, "cityListingApiCall:");
        }
    }

    /**
     * Returns a link the installed app can open when its package is found, choosing the link form
     * by the app's version code. When the package is missing, it returns the plain web address.
     */
    private static String buildFacebookUrl (Context context) {
        final String facebookUrl = "https://www.facebook.com/SampleCommunityPage";
        final String facebookId = "SampleCommunityPage";

        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            // Version codes at or above this threshold use the page-by-URL form; lower codes use
            // the page-by-id form.
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + facebookUrl;
            } else { //older versions of fb app
                return "fb://page/" + facebookId;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Without the app installed, the web address is opened by whatever handles ACTION_VIEW
            // for it.
            return facebookUrl;
        }
    }

    @Override
    public void onBackPressed () {
        // With the drawer open, Back only closes the drawer and the screen stays.
        if (drawer_layout.isDrawerOpen(android.support.v4.view.GravityCompat.START)) {
            drawer_layout.closeDrawers();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public boolean onNavigationItemSelected (MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            loadCategories();
        } else if (id == R.id.nav_fav) {
            Intent intent = new Intent(MainActivity.this, MyFavActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_change_city) {
            loadCities(true);
        } else if (id == R.id.nav_change_language) {
            showLanguageDialog(MainActivity.this);
        } else if (id == R.id.nav_add_my_ad) {
            startActivity(new Intent(MainActivity.this, AddMyAdActivity.class), android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
        } else if (id == R.id.nav_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text is just the app name, sent as plain text to any app that accepts
            // ACTION_SEND.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else if (id == R.id.nav_facebook) {
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
            // ACTION_VIEW opens whichever link buildFacebookUrl picked.
            String facebookUrl = buildFacebookUrl(MainActivity.this);
            facebookIntent.setData(Uri.parse(facebookUrl));
            startActivity(facebookIntent);
        } else if (id == R.id.nav_logout) {
            DialogUtils.showAlert(MainActivity.this, getString(R.string.logout), getString(R.string.are_you_sure_logout), getString(R.string.yes), getString(R.string.no), new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage (Message msg) {
                    // Only a message whose what is 0 logs the user out. The user id, phone and
                    // name are blanked, SplashActivity starts, and finishAffinity closes this
                    // activity and those below it in the task.
                    if (msg.what == 0) {
                        PrefsUtils.init(MainActivity.this);
                        PrefsUtils.putString("user_id", "");
                        PrefsUtils.init(MainActivity.this);
                        PrefsUtils.putString("phone", "");
                        PrefsUtils.init(MainActivity.this);
                        PrefsUtils.putString("full_name", "");
                        startActivity(new Intent(MainActivity.this, SplashActivity.class));
                        finishAffinity();
                    }
                    return false;
                }
            }));
        }

        drawer_layout.closeDrawers();
        return true;
    }

    /**
     * Fetches the top-level categories for the stored city, user and language, passing "-1" as the
     * first argument, and hands them to the grid adapter. The swipe indicator turns on before the
     * call and off in every outcome: response, failure, or an exception. Offline, nothing is
     * requested and the indicator is left unchanged.
     */
    private void loadCategories () {
        try {
            if (NetworkUtils.isOnline(MainActivity.this)) {
                swipeRefreshLayout.setRefreshing(true);

                PrefsUtils.init(MainActivity.this);
                String cityId = PrefsUtils.getString("city_id");
                PrefsUtils.init(MainActivity.this);
                String user_id = PrefsUtils.getString("user_id");
                PrefsUtils.init(MainActivity.this);
                String language = PrefsUtils.getString("language", "en");
                Call<CategoryListResponse> getCategoryListingCall = apiService.getCategory("-1", cityId, user_id, language);
                getCategoryListingCall.enqueue(new Callback<CategoryListResponse>() {
                    @Override
                    public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
                        try {
                            if (response.body().status) {
                                // The adapter's list is replaced wholesale with the returned
                                // categories.
                                categoryAdapter.setCategories(response.body().data.categories);
                            } else {
                                // When the status is false, the grid keeps its previous contents
                                // and the server's message is shown.
                                DialogUtils.showAlert(MainActivity.this, getString(R.string.alert), response.body().message, getString(R.string.ok), null, null);
                            }
                        } catch (Exception e) {
                            Logger.error("tag", e, "getCategoryListingApiCall onResponse Exception");
                        } finally {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    @Override
                    public void onFailure(Call<CategoryListResponse> call, Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        Logger.error("tag", t, "getCategoryListingApiCall onFailure:");
                        DialogUtils.showAlert(MainActivity.this, getString(R.string.alert), t.getMessage(), getString(R.string.ok), null, null);
                    }
                });
            }
        } catch (Exception e) {
            swipeRefreshLayout.setRefreshing(false);
            Logger.error("tag", e, "getCategoryListingApiCall:");
        }
    }

    @Override
    public void onCategoryClick (Category category) {
        Logger.info("tag", category.name);
        Intent intent = new Intent(MainActivity.this, CategoryActivity.class);
        intent.putExtra("getId", category.id);
        intent.putExtra("getName", category.name);
        intent.putExtra("getPerentid", category.parentId);
        startActivity(intent, android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
    }

    @Override
    public void onResume () {
        super.onResume();
        // Returning from a screen opened by another drawer item would leave that item checked, so
        // home is checked again each time this screen resumes.
        navigation_view.setCheckedItem(R.id.nav_home);
    }

}

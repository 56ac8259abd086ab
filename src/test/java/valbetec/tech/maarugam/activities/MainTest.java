/*
 * Drives MainActivity, the home screen, against the StubServer. It covers the category grid, the
 * drawer items, search suggestions, the city and language pickers and logout, plus the screen's
 * behaviour with a failing server or no network. The static layout and pull helpers are shared
 * with ListingTest. controller keeps the ActivityController so that a test can pause or resume the
 * screen, or reach the new instance after the screen recreates itself.
 */
package valbetec.tech.maarugam.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import valbetec.tech.maarugam.R;
import valbetec.tech.maarugam.utils.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTest {

    private ActivityController<MainActivity> controller;

    private MainActivity openMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // A non-empty grid marks the end of the first load.
        waitFor(() -> main.recyclerView.getAdapter().getItemCount() > 0);
        return main;
    }

    private static void pick(MainActivity main, int item) {
        // Asserts that the menu handled the item, then idles so that the dialog or Intent the item
        // posts is in place.
        assertTrue(main.navigation_view.getMenu().performIdentifierAction(item, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layout(RecyclerView list) {
        // A zero measure spec is UNSPECIFIED, and the fixed 1080 by 1920 layout gives the rows
        // room to be bound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    /** What a pull on the SwipeRefreshLayout runs. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        // The listener sits in a private field, so reflection calls onRefresh without a swipe
        // gesture; the screen must turn the spinner on by itself, as the home test checks.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void homeShowsTheCityCategoriesAndOpensOne() throws Exception {
        signIn("1", "Ahmedabad");
        MainActivity main = openMain();
        // City 1 has four top-level categories, and the first is Food with id 1.
        assertEquals(4, main.recyclerView.getAdapter().getItemCount());
        assertEquals("Ahmedabad", main.toolbar.getSubtitle());
        TextView header = main.navigation_view.getHeaderView(0).findViewById(R.id.txtMobileNumber);
        // The header shows the full name and the stored "+91 " phone, one per line.
        assertEquals("Asha Patel\n+91 9876543210", header.getText().toString());
        layout(main.recyclerView);
        click(main.recyclerView.getChildAt(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("getId"));
        assertEquals("Food", next.getStringExtra("getName"));

        // A pull reloads: with a city the server does not know, its false status shows as an alert.
        PrefsUtils.putString("city_id", "99");
        pull(main.swipeRefreshLayout);
        // The spinner is still on right after the pull, because the answer has not arrived yet.
        assertTrue(main.swipeRefreshLayout.isRefreshing());
        // The server's message for a false status is shown as it is, and the spinner is off once
        // the alert appears.
        assertEquals("unknown city_id: 99", message(alert()));
        assertFalse(main.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        signIn("1", "Ahmedabad");
        MainActivity main = openMain();
        // Opened without animation, so the drawer is open at once.
        main.drawer_layout.openDrawer(GravityCompat.START, false);
        // The first back only starts closing the drawer.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // The close animates, so the clock moves 16 ms per frame and the window is drawn for up to
        // 60 frames, about one second, until the drawer reports closed.
        for (int i = 0; i < 60 && main.drawer_layout.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.getWindow().getDecorView().draw(canvas);
        }
        assertFalse(main.drawer_layout.isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void searchAsksFromThreeCharactersAndOpensThePickedListing() throws Exception {
        signIn("1", "Ahmedabad");
        MainActivity main = openMain();
        SearchView search = (SearchView) main.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        SearchView.SearchAutoComplete box = search.findViewById(R.id.search_src_text);
        search.setIconified(false);
        // "th " is three characters long with its space, yet it brings no suggestions.
        search.setQuery("th ", false);
        settle();
        assertEquals(0, box.getAdapter().getCount());

        search.setQuery("thali", false);
        // For "thali" the server gives one suggestion; it shows the listing's name field, while
        // the opened listing is checked by its businessName.
        waitFor(() -> box.getAdapter().getCount() > 0);
        assertEquals(1, box.getAdapter().getCount());
        assertEquals("Ramesh Patel", box.getAdapter().getItem(0));
        // A ListView over the same adapter is handed to the listener as the drop-down list.
        ListView dropDown = new ListView(main);
        dropDown.setAdapter(box.getAdapter());
        box.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // Picking a suggestion sets selectedListing and opens its detail with getId "1".
        assertEquals("1", next.getStringExtra("getId"));
        assertEquals("Gujarat Thali House", CategoryActivity.selectedListing.businessName);
    }

    @Test
    public void changeCityStoresTheChoiceAndReloadsHome() {
        signIn("1", "Ahmedabad");
        MainActivity main = openMain();
        pick(main, R.id.nav_change_city);
        AlertDialog dialog = alert();
        // There are three cities, and the stored city 1 is checked at row 0.
        assertEquals(3, dialog.getListView().getCount());
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        // Row 2 is city 3; the choice is stored and the subtitle changes without a restart.
        shadowOf(dialog.getListView()).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", PrefsUtils.getString("city_id"));
        assertEquals("Vadodara", PrefsUtils.getString("city_name"));
        assertEquals("Vadodara", main.toolbar.getSubtitle());
    }

    @Test
    public void withNoCityTheCityPickerOpensFirst() {
        signIn("1", "Ahmedabad");
        // An empty city_id counts as no city at all.
        PrefsUtils.putString("city_id", "");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(3, alert().getListView().getCount());
        // No categories are fetched until a city is picked.
        assertEquals(0, controller.get().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void changeLanguageReloadsTheCityAndRecreatesInIt() {
        signIn("1", "Ahmedabad");
        MainActivity main = openMain();
        pick(main, R.id.nav_change_language);
        AlertDialog dialog = alert();
        // English is stored, so row 0 is checked.
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog.getListView()).performItemClick(1);
        assertEquals("gu", PrefsUtils.getString("language"));
        // Picking a language recreates the screen, so the controller returns a new instance.
        waitFor(() -> controller.get() != main);
        // The city name is fetched again in the new language and stored.
        assertEquals("અમદાવાદ", PrefsUtils.getString("city_name"));
        MainActivity again = controller.get();
        assertEquals("gu", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("અમદાવાદ", again.toolbar.getSubtitle());

        // A stored city that the server no longer lists keeps, and the language still applies.
        PrefsUtils.putString("city_id", "99");
        pick(again, R.id.nav_change_language);
        shadowOf(alert().getListView()).performItemClick(0);
        waitFor(() -> controller.get() != again);
        assertEquals("en", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The stored city id stays as it was, while the language changes to en.
        assertEquals("99", PrefsUtils.getString("city_id"));
    }

    @Test
    public void shareSendsTheAppName() {
        signIn("1", "Ahmedabad");
        MainActivity main = openMain();
        pick(main, R.id.nav_share);
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text is the app's name.
        assertEquals("Maarugam", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void facebookOpensTheAppLinkWhenInstalledElseTheWebPage() {
        signIn("1", "Ahmedabad");
        MainActivity main = openMain();
        pick(main, R.id.nav_facebook);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // With the app not installed, a view Intent opens the web page.
        assertEquals("https://www.facebook.com/SampleCommunityPage", web.getDataString());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002850;
        // Once the package is installed, the same item opens the app's own link form of the page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        pick(main, R.id.nav_facebook);
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/SampleCommunityPage",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutAsksAndOnlyYesClearsTheUser() {
        signIn("1", "Ahmedabad");
        MainActivity main = openMain();
        pick(main, R.id.nav_logout);
        AlertDialog dialog = alert();
        assertEquals(main.getString(R.string.are_you_sure_logout), message(dialog));
        // No keeps the user and starts nothing.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("1", PrefsUtils.getString("user_id"));
        assertNull(shadowOf(main).getNextStartedActivity());

        pick(main, R.id.nav_logout);
        click(alert().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("", PrefsUtils.getString("user_id"));
        assertEquals("", PrefsUtils.getString("phone"));
        assertEquals("", PrefsUtils.getString("full_name"));
        // Logout clears only the user fields, and the city choice survives.
        assertEquals("1", PrefsUtils.getString("city_id"));
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void anUnreachableServerShowsTheFailureAndClearsTheSpinner() {
        signIn("1", "Ahmedabad");
        // Stopping the server first makes the first load fail.
        server.stop();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The failure's own message is shown in the alert, and the spinner is cleared.
        assertTrue(message(alert()).startsWith("Failed to connect"));
        assertFalse(controller.get().swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void withNoNetworkNothingIsSent() throws Exception {
        signIn("1", "Ahmedabad");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the screen's network check fail.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertFalse(controller.get().swipeRefreshLayout.isRefreshing());
        // No request is sent: the spinner is off and the grid stays empty.
        assertEquals(0, controller.get().recyclerView.getAdapter().getItemCount());
    }
}

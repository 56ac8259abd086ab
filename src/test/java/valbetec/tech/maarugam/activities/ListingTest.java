/*
 * Drives the category, detail, favourites, add-ad and search screens against the StubServer, and
 * each test first signs in for city 1. Listings are opened the way a user opens them, from a row
 * of a category screen. The test then builds the DetailActivity from the Intent that the click
 * started. The detail screen's result is read back from the static
 * CategoryActivity.selectedListing, which the row click sets and AppTest clears after each test.
 */
package valbetec.tech.maarugam.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import valbetec.tech.maarugam.R;
import valbetec.tech.maarugam.utils.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valbetec.tech.maarugam.activities.MainTest.layout;
import static valbetec.tech.maarugam.activities.MainTest.pull;

public class ListingTest extends AppTest {

    /**
     * The extras use the keys that the category screen reads, spelled as they stand; "-1" marks a
     * top-level category.
     */
    private static Intent category(String id, String name) {
        return new Intent().putExtra("getId", id).putExtra("getName", name).putExtra("getPerentid", "-1");
    }

    private static CategoryActivity openCategory(String id, String name) {
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, category(id, name)).setup().get();
        // The refresh spinner turning off marks the end of the first load, whether that load found
        // listings or not.
        waitFor(() -> !screen.swipeRefreshLayout.isRefreshing());
        return screen;
    }

    /** Picks a listing in its category screen, as a user does, and opens the detail screen it starts. */
    private DetailActivity openListing(String categoryId, int row) {
        CategoryActivity screen = openCategory(categoryId, "Listings");
        // Laying out makes the RecyclerView bind its rows; without it, getChildAt gives null.
        layout(screen.recyclerViewList);
        click(screen.recyclerViewList.getChildAt(row));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not start activities on its own, so the started Intent is turned into a
        // running screen here.
        return Robolectric.buildActivity(DetailActivity.class, next).setup().get();
    }

    @Test
    public void categoryShowsItsSubCategoriesAndListingsAndOpensThem() {
        signIn("1", "Ahmedabad");
        // For city 1, category 1 has two sub-categories in the grid and one listing in the list.
        CategoryActivity screen = openCategory("1", "Food");
        assertEquals("Food", screen.getSupportActionBar().getTitle());
        assertEquals(2, screen.recyclerViewGrid.getAdapter().getItemCount());
        assertEquals(1, screen.recyclerViewList.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.imgEmptyList.getVisibility());
        layout(screen.recyclerViewGrid);
        // Grid child 1 is the sub-category with id 6, which the click below opens in a new
        // CategoryActivity.
        ImageView icon = screen.recyclerViewGrid.getChildAt(1).findViewById(R.id.imgIcon);
        waitFor(() -> icon.getDrawable() != null); // loaded by Glide from the server
        click(screen.recyclerViewGrid.getChildAt(1));
        Intent sub = shadowOf(screen).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("6", sub.getStringExtra("getId"));
        assertEquals("Sweet Shops", sub.getStringExtra("getName"));
    }

    @Test
    public void anEmptyCategoryOrAFalseStatusShowsTheEmptyPicture() throws Exception {
        signIn("1", "Ahmedabad");
        // Category 9 answers with no listings and category 99 with a false status, and both end in
        // the empty picture.
        CategoryActivity empty = openCategory("9", "Dentists");
        assertEquals(View.VISIBLE, empty.imgEmptyList.getVisibility());
        CategoryActivity unknown = openCategory("99", "Unknown");
        assertEquals(View.VISIBLE, unknown.imgEmptyList.getVisibility());

        // A pull reloads: the same screen for a city with listings shows them.
        PrefsUtils.putString("city_id", "2");
        // City 2 has one restaurant listing.
        CategoryActivity restaurants = openCategory("5", "Restaurants");
        assertEquals(1, restaurants.recyclerViewList.getAdapter().getItemCount());
        // The city id is read again on each load, so after the switch to city 3 the pull fetches
        // that city's empty list for the same category.
        PrefsUtils.putString("city_id", "3");
        pull(restaurants.swipeRefreshLayout);
        waitFor(() -> restaurants.recyclerViewList.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, restaurants.imgEmptyList.getVisibility());
    }

    @Test
    public void detailShowsTheListingPicked() {
        signIn("1", "Ahmedabad");
        // Row 0 of category 6 is the listing checked field by field below.
        DetailActivity detail = openListing("6", 0);
        assertEquals("Shah Sweets", detail.txtBusinessName.getText().toString());
        assertEquals("Mahesh Shah", detail.txtName.getText().toString());
        assertEquals("9825023456", detail.txtPhone.getText().toString());
        // This listing has no email, so its line is hidden and not shown blank.
        assertEquals(View.GONE, detail.txtEmail.getVisibility());
        assertEquals("Manek Chowk, Old City, Ahmedabad", detail.txtAddress.getText().toString());
        assertEquals("8:00 AM - 10:00 PM", detail.txtTiming.getText().toString());
        assertEquals("4.5", detail.txtRating.getText().toString());
        assertEquals("17", detail.txtThumbUp.getText().toString());
        assertEquals("1", detail.txtThumbDown.getText().toString());
        assertEquals(1, detail.pager.getAdapter().getCount());
        assertEquals(1, detail.tabLayout.getTabCount());
        // The user has not rated this listing yet, so the rating panel shows; with no vote cast,
        // the like button is on.
        assertEquals(View.VISIBLE, detail.lnrRating.getVisibility());
        assertTrue(detail.imgLike.isEnabled());
    }

    private static PorterDuffColorFilter tint(View view, int color) {
        // Builds the SRC_IN tint that the heart is expected to carry, so that a filter with the
        // same colour and mode makes assertEquals pass.
        return new PorterDuffColorFilter(ContextCompat.getColor(view.getContext(), color), PorterDuff.Mode.SRC_IN);
    }

    @Test
    public void theHeartAddsAndRemovesTheFavourite() {
        signIn("1", "Ahmedabad");
        DetailActivity detail = openListing("5", 0);
        // The listing is not a favourite yet, so the heart is gray.
        assertEquals(tint(detail.imgAddFav, R.color.colorGray), detail.imgAddFav.getColorFilter());
        click(detail.imgAddFav);
        // The server's favStatus is copied into the shared listing; "2" turns the heart red and
        // puts the listing in My favourites.
        waitFor(() -> "2".equals(CategoryActivity.selectedListing.favStatus));
        assertEquals(tint(detail.imgAddFav, android.R.color.holo_red_light), detail.imgAddFav.getColorFilter());
        MyFavActivity favourites = Robolectric.buildActivity(MyFavActivity.class).setup().get();
        waitFor(() -> favourites.recyclerViewList.getAdapter().getItemCount() == 1);

        click(detail.imgAddFav);
        // A second tap removes it; the test expects favStatus "3" and a gray heart again.
        waitFor(() -> "3".equals(CategoryActivity.selectedListing.favStatus));
        assertEquals(tint(detail.imgAddFav, R.color.colorGray), detail.imgAddFav.getColorFilter());
    }

    @Test
    public void aListingIsLikedOnceAndThenBothButtonsAreOff() throws Exception {
        signIn("1", "Ahmedabad");
        DetailActivity detail = openListing("5", 0);
        click(detail.imgLike);
        // The count shown comes from the server's answer, which is 43 after this like.
        waitFor(() -> "43".equals(detail.txtThumbUp.getText().toString()));
        // One vote per listing: both buttons turn off after it.
        assertFalse(detail.imgLike.isEnabled());
        assertFalse(detail.imgDisLike.isEnabled());

        // The like is stored: a reopened detail shows it, and a dislike sends nothing.
        DetailActivity again = openListing("5", 0);
        // The reopened listing comes fresh from the server with the like already stored.
        assertEquals("1", CategoryActivity.selectedListing.likeStatus);
        assertFalse(again.imgDisLike.isEnabled());
        // Calling favClick directly shows that the handler itself sends nothing once a like is
        // stored, since the dislike count is still 3 after settle.
        again.favClick(again.imgDisLike);
        settle();
        assertEquals("3", again.txtThumbDown.getText().toString());
    }

    @Test
    public void rateNowShowsTheNewAverageAndHidesThePanel() {
        signIn("1", "Ahmedabad");
        DetailActivity detail = openListing("6", 0);
        // A rating of 3 on the first listing of category 6, whose average was 4.5, should bring
        // back a new average of 4.0 and a user rating of "3.0".
        detail.ratingBar.setRating(3);
        click(detail.btnRateNow);
        waitFor(() -> detail.lnrRating.getVisibility() == View.GONE);
        assertEquals("4.0", detail.txtRating.getText().toString());
        assertEquals("3.0", CategoryActivity.selectedListing.userRating);
    }

    @Test
    public void myFavouritesReloadOnResumeAndOpenTheDetail() {
        signIn("1", "Ahmedabad");
        ActivityController<MyFavActivity> controller = Robolectric.buildActivity(MyFavActivity.class).setup();
        MyFavActivity favourites = controller.get();
        // A fresh user has no favourites, so the empty picture shows.
        waitFor(() -> favourites.imgEmptyList.getVisibility() == View.VISIBLE);
        assertEquals(0, favourites.recyclerViewList.getAdapter().getItemCount());

        DetailActivity detail = openListing("6", 0);
        click(detail.imgAddFav);
        waitFor(() -> "2".equals(CategoryActivity.selectedListing.favStatus));
        // Cleared so that the final check proves the favourites row click set it.
        CategoryActivity.selectedListing = null;
        // Pausing and resuming make the screen fetch its list again and pick up the new favourite.
        controller.pause().resume();
        waitFor(() -> favourites.recyclerViewList.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, favourites.imgEmptyList.getVisibility());
        layout(favourites.recyclerViewList);
        click(favourites.recyclerViewList.getChildAt(0));
        Intent next = shadowOf(favourites).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // The favourites row hands over listing id 2, the one added above.
        assertEquals("2", CategoryActivity.selectedListing.id);
    }

    private static AddMyAdActivity openAddMyAd() {
        AddMyAdActivity ad = Robolectric.buildActivity(AddMyAdActivity.class).setup().get();
        // The city spinner gets its adapter once the city list arrives.
        waitFor(() -> ad.spinnerCity.getAdapter() != null);
        return ad;
    }

    @Test
    public void addMyAdSendsTheAdAndClosesOnOk() throws Exception {
        signIn("1", "Ahmedabad");
        AddMyAdActivity ad = openAddMyAd();
        // The spinner holds four entries, one more than the three cities the pickers list;
        // position 2 submits city 2, as the search at the end shows.
        assertEquals(4, ad.spinnerCity.getAdapter().getCount());
        ad.edtName.setText("Meena Shah");
        ad.edtBusinessName.setText("Meena Tailors");
        ad.edtAddressName.setText("Ghod Dod Road, Surat");
        ad.edtMobile.setText("9811122233");
        ad.spinnerCity.setSelection(2);
        click(ad.findViewById(R.id.btnSubmit));
        android.support.v7.app.AlertDialog dialog = alert();
        assertEquals("Your ad has been submitted", message(dialog));
        // The screen stays open while the confirmation shows, and it finishes only on OK.
        assertFalse(ad.isFinishing());
        click(dialog.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE));
        assertTrue(ad.isFinishing());

        // Asks the server directly whether the ad is now found under city 2.
        assertEquals("Meena Tailors", api.searchMaster("tailors", "1", "en", "2").execute().body().data.items.get(0).businessName);
    }

    @Test
    public void addMyAdChecksEachField() throws Exception {
        signIn("1", "Ahmedabad");
        AddMyAdActivity ad = openAddMyAd();
        click(ad.findViewById(R.id.btnSubmit));
        // An empty submit marks all five required fields.
        for (View error : new View[]{ad.txtNameError, ad.txtBusinessNameError, ad.txtAddressError, ad.txtMobileError, ad.txtSelectCityError}) {
            assertEquals(View.VISIBLE, error.getVisibility());
        }
        // Email is optional, so an empty email gives no error.
        assertEquals(View.GONE, ad.txtEmailError.getVisibility());

        // An email with no dot in its domain and a five-digit mobile number both fail.
        ad.edtEmail.setText("meena@shop");
        ad.edtMobile.setText("98111");
        click(ad.findViewById(R.id.btnSubmit));
        assertEquals(View.VISIBLE, ad.txtEmailError.getVisibility());
        assertEquals(View.VISIBLE, ad.txtMobileError.getVisibility());
        // Nothing was sent, so the screen is still open after settling.
        settle();
        assertFalse(ad.isFinishing());
    }

    @Test
    public void searchResultsScreenLogsTheQueryAndHasTheDrawerJobs() {
        signIn("1", "Ahmedabad");
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra("query", "thali");
        SearchResultsActivity screen = Robolectric.buildActivity(SearchResultsActivity.class, search).setup().get();
        // The screen logs the query under the tag "tag" as soon as it is created.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("tag").stream().anyMatch(l -> l.msg.equals("query: thali")));
        // This query brings back four results in city 1.
        waitFor(() -> screen.recyclerView.getAdapter().getItemCount() == 4);

        // performIdentifierAction runs the drawer item the way a tap would.
        screen.navigation_view.getMenu().performIdentifierAction(R.id.nav_fav, 0);
        assertEquals(MyFavActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.navigation_view.getMenu().performIdentifierAction(R.id.nav_add_my_ad, 0);
        assertEquals(AddMyAdActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.navigation_view.getMenu().performIdentifierAction(R.id.nav_change_city, 0);
        android.support.v7.app.AlertDialog cities = alert();
        // Row 1 of the city picker is city 2, whose name becomes the toolbar subtitle.
        shadowOf(cities.getListView()).performItemClick(1);
        assertEquals("2", PrefsUtils.getString("city_id"));
        assertEquals("Surat", screen.toolbar.getSubtitle());

        screen.navigation_view.getMenu().performIdentifierAction(R.id.nav_change_language, 0);
        android.support.v7.app.AlertDialog languages = alert();
        // Row 1 of the language picker stores "gu".
        shadowOf(languages.getListView()).performItemClick(1);
        assertEquals("gu", PrefsUtils.getString("language"));

        screen.navigation_view.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Yes in the logout alert clears the user and returns to the splash screen.
        click(alert().getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE));
        assertEquals("", PrefsUtils.getString("user_id"));
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

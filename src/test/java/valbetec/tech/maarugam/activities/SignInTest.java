/*
 * Drives the sign-in flow under Robolectric. The splash screen routes to login or main depending
 * on whether a user id is stored in PrefsUtils. The login screen first asks for a language, then
 * collects name, mobile and city and switches to a code-entry panel. A matching code stores the
 * user and opens main. Tests share preference state through PrefsUtils, and each login test must
 * call openLogin first, because it answers the first-run language prompt and waits for the city
 * list before any field is touched.
 */
package valbetec.tech.maarugam.activities;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import valbetec.tech.maarugam.R;
import valbetec.tech.maarugam.utils.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTest {

    private static Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing may start after 1000 ms of looper time but something must start after 2000 ms,
        // so the splash delay lies between one and two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensLoginWhenSignedOutAndMainWhenSignedIn() {
        assertEquals(LoginActivity.class.getName(), afterSplash().getComponent().getClassName());
        // A fresh splash is built by the second afterSplash call, so only this stored id changes
        // the route.
        PrefsUtils.getInstance(RuntimeEnvironment.getApplication()).putString("user_id", "7");
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    private LoginActivity openLogin() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // First run: the language is asked once, then the screen recreates in it.
        AlertDialog language = alert();
        // Clicking entry 0 of the two choices is what stores "en", as checked below.
        assertEquals(2, language.getListView().getCount());
        shadowOf(language.getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("en", PrefsUtils.getString("language"));
        LoginActivity login = controller.get();
        // The city spinner gets its adapter only once the city list has loaded, so filling the
        // form earlier would select nothing.
        waitFor(() -> login.spinnerCity.getAdapter() != null);
        return login;
    }

    private static void fill(LoginActivity login, String name, String mobile, int city) {
        login.edtName.setText(name);
        login.edtMobile.setText(mobile);
        login.spinnerCity.setSelection(city);
        click(login.findViewById(R.id.btnSendOTP));
    }

    @Test
    public void signInWithTheCodeStoresTheUserAndOpensMain() {
        LoginActivity login = openLogin();
        // Entry 0 is a placeholder, so selection index 2 is a real city; the asserts below show it
        // maps to city_id "2".
        assertEquals(4, login.spinnerCity.getAdapter().getCount());
        assertEquals("Select city *", login.spinnerCity.getAdapter().getItem(0));
        fill(login, "Asha Patel", "9876543210", 2);
        assertEquals(View.GONE, login.lnrLogin.getVisibility());
        assertEquals(View.VISIBLE, login.lnrVerifyOTP.getVisibility());
        assertEquals("+91 9876543210", login.txtOTPSentOnThisNo.getText().toString());
        // sentOtp is filled asynchronously once the code request answers, so it is read only after
        // this wait.
        waitFor(() -> !login.sentOtp.isEmpty());

        // No button is clicked here, so entering the matching code is enough to trigger
        // verification.
        login.edtOTP.setText(login.sentOtp);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", PrefsUtils.getString("user_id"));
        assertEquals("+91 9876543210", PrefsUtils.getString("phone"));
        assertEquals("Asha Patel", PrefsUtils.getString("full_name"));
        assertEquals("2", PrefsUtils.getString("city_id"));
        assertEquals("Surat", PrefsUtils.getString("city_name"));
    }

    @Test
    public void eachSignInCheckShowsItsError() throws Exception {
        LoginActivity login = openLogin();
        // Each of these inputs fails its own check, and since the form stays visible, no code is
        // requested.
        fill(login, "Ash", "98765", 0);
        assertEquals(View.VISIBLE, login.txtNameError.getVisibility());
        assertEquals(View.VISIBLE, login.txtMobileError.getVisibility());
        assertEquals(View.VISIBLE, login.txtSelectCityError.getVisibility());
        assertEquals(View.VISIBLE, login.lnrLogin.getVisibility());

        fill(login, "Asha", "9876543210", 1);
        assertEquals(View.GONE, login.txtSelectCityError.getVisibility());
        waitFor(() -> !login.sentOtp.isEmpty());
        click(login.findViewById(R.id.btnVerifyOTP));
        assertEquals(View.VISIBLE, login.txtOTPError.getVisibility());
        assertEquals(login.getString(R.string.enter_otp), login.txtOTPError.getText().toString());

        // A code guaranteed to differ from the sent one.
        String wrong = login.sentOtp.equals("1111") ? "2222" : "1111";
        login.edtOTP.setText(wrong);
        assertEquals(login.getString(R.string.otp_not_valid), login.txtOTPError.getText().toString());
        assertEquals("", login.edtOTP.getText().toString());
        // settle gives any pending work time to run, so the empty user_id proves the wrong code
        // stored nothing.
        settle();
        assertTrue(PrefsUtils.getString("user_id").isEmpty());

        // Clearing sentOtp makes the next wait prove that the resend produced a new code.
        login.sentOtp = "";
        click(login.findViewById(R.id.txtResendOTP));
        waitFor(() -> !login.sentOtp.isEmpty());

        click(login.findViewById(R.id.txtChangeNo));
        assertEquals(View.VISIBLE, login.lnrLogin.getVisibility());
        assertEquals(View.GONE, login.lnrVerifyOTP.getVisibility());
        assertEquals("", login.edtMobile.getText().toString());
        assertFalse(login.isFinishing());

        // No number skips the code check.
        fill(login, "Asha", "9000000000", 1);
        // Verify is clicked with an empty code field and without waiting for any code.
        click(login.findViewById(R.id.btnVerifyOTP));
        assertEquals(login.getString(R.string.enter_otp), login.txtOTPError.getText().toString());
        settle();
        assertTrue(PrefsUtils.getString("user_id").isEmpty());
    }
}

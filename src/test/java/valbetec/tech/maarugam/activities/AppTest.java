/*
 * The base for the Robolectric screen tests. Each test starts a StubServer, points the JVM's http
 * proxy properties at its port so that Retrofit calls reach it, and takes both down afterwards.
 * Server answers arrive as work on the main looper, so waitFor, settle and click idle that looper
 * themselves. A test signs in with signIn before it opens a screen, because the screens read the
 * user and the city from PrefsUtils.
 */
package valbetec.tech.maarugam.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stub.StubServer;
import valbetec.tech.maarugam.api.ApiClient;
import valbetec.tech.maarugam.api.ApiService;
import valbetec.tech.maarugam.model.login.LoginResponse;
import valbetec.tech.maarugam.utils.PrefsUtils;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the stand-in server in-process, reached through the JVM's http proxy.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    StubServer server;
    /**
     * Built once for each test instance; signIn uses it, and tests use it to query the server
     * directly.
     */
    final ApiService api = ApiClient.getRetrofit().create(ApiService.class);

    @Before
    public void startServer() throws Exception {
        // Port 0 is passed in, and the port actually used is read back from server.port() for the
        // proxy properties.
        server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
        // selectedListing is static, so it is cleared here to keep one test's picked listing out
        // of the next test.
        CategoryActivity.selectedListing = null;
    }

    /** Runs the main looper until the condition holds, as the server's answers arrive. */
    static void waitFor(BooleanSupplier condition) {
        // 400 rounds of idle plus a 10 ms sleep allow about four seconds before the test fails.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Lets the main looper run for a while, for checks that nothing arrives. */
    static void settle() throws InterruptedException {
        // Thirty rounds of about 10 ms give roughly 0.3 s for any stray answer to arrive before
        // the test checks that nothing changed.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Signs in on the server as LoginActivity does, and stores what it stores. */
    void signIn(String cityId, String cityName) {
        // A one-slot array lets the anonymous callback set the answer that waitFor polls.
        LoginResponse[] answer = new LoginResponse[1];
        api.login("9876543210", "Asha Patel", "token", "en", cityId).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                answer[0] = response.body();
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        waitFor(() -> answer[0] != null);
        Context context = RuntimeEnvironment.getApplication();
        PrefsUtils.init(context);
        PrefsUtils.putString("user_id", answer[0].data.userId);
        // The phone is stored with the "+91 " prefix, the form the home header test expects.
        PrefsUtils.putString("phone", "+91 " + answer[0].data.phone);
        PrefsUtils.putString("full_name", answer[0].data.fullName);
        PrefsUtils.putString("city_id", cityId);
        PrefsUtils.putString("city_name", cityName);
        PrefsUtils.putString("language", "en");
        // asked is stored as a boolean, so it is written through prefs directly, since putString
        // takes only strings.
        PrefsUtils.prefs.edit().putBoolean("asked", true).apply();
    }

    static AlertDialog alert() {
        // Waits until the newest dialog is a showing support AlertDialog, because answers and menu
        // picks open their dialogs a little later.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void click(View view) {
        // performClick returns true only when a click listener ran, so this fails for a view that
        // has none; the idle then runs whatever the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}

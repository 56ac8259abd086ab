/*
 * Runs a two-step phone sign-in screen. On creation it loads a city list from the server into a
 * spinner. The user then enters a name, a mobile number and a city, requests a one-time code, and
 * types that code to log in. Button taps and keyboard actions all go through onClick, which moves
 * between the login panel and the verify panel by toggling their visibility. The code returned by
 * the send call is kept in sentOtp and checked against the typed value before the login request is
 * made. A successful login stores the user's details in preferences and opens MainActivity.
 */
package valbetec.tech.maarugam.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Explode;
import android.transition.Fade;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Toast;
import android.content.Intent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import valbetec.tech.maarugam.R;
import valbetec.tech.maarugam.api.ApiClient;
import valbetec.tech.maarugam.api.ApiService;
import valbetec.tech.maarugam.model.city.CityListResponse;
import valbetec.tech.maarugam.model.login.LoginResponse;
import valbetec.tech.maarugam.model.OtpResponse;
import valbetec.tech.maarugam.utils.DialogUtils;
import valbetec.tech.maarugam.utils.Logger;
import valbetec.tech.maarugam.utils.NetworkUtils;
import valbetec.tech.maarugam.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends LocaleActivity {

    @BindView(R.id.txtMobileError)
    AppCompatTextView txtMobileError;
    @BindView(R.id.txtOTPSentOnThisNo)
    AppCompatTextView txtOTPSentOnThisNo;
    @BindView(R.id.txtNameError)
    AppCompatTextView txtNameError;
    @BindView(R.id.edtName)
    AppCompatEditText edtName;
    @BindView(R.id.edtMobile)
    AppCompatEditText edtMobile;
    @BindView(R.id.edtOTP)
    AppCompatEditText edtOTP;
    @BindView(R.id.txtOTPError)
    AppCompatTextView txtOTPError;
    @BindView(R.id.txtSelectCityError)
    AppCompatTextView txtSelectCityError;
    @BindView(R.id.lnrVerifyOTP)
    LinearLayoutCompat lnrVerifyOTP;
    @BindView(R.id.lnrLogin)
    LinearLayoutCompat lnrLogin;
    @BindView(R.id.spinnerCity)
    AppCompatSpinner spinnerCity;

    /**
     * Holds the code from the latest successful send call. It stays empty until one arrives, so
     * verification fails for any non-empty input typed before then.
     */
    String sentOtp = "";
    /**
     * This list runs parallel to cityNames: index i of both lists describes the same city, and
     * index 0 is the placeholder. The spinner position can therefore index either list directly.
     */
    List<String> cityIds = new ArrayList<>();
    List<String> cityNames = new ArrayList<>();

    private ApiService apiService = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content transitions must be requested before setContentView, which is why this block
        // comes first. On older versions the window has no such feature, so the block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Fade());
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Every request below and in onClick goes through this instance, so it must be created
        // before the city call.
        apiService = ApiClient.getRetrofit().create(ApiService.class);

        try {
            // With no network no request is made and the spinner gets no adapter. Its selected
            // position then stays -1, so the city check in onClick never passes.
            if (NetworkUtils.isNetworkAvailable(this)) {
                PrefsUtils.init(this);
                String userId = PrefsUtils.getString("user_id");
                PrefsUtils.init(this);
                // The stored user id and the stored language, which defaults to "en", are sent
                // with the city request.
                apiService.getCityList(userId, PrefsUtils.getString("language", "en")).enqueue(new Callback<CityListResponse>() {
                    @Override
                    public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
                        try {
                            // For a non-success HTTP reply, Retrofit's body() is null. The
                            // dereference then throws, and the catch below only logs it.
                            if (response.body().status) {

                                // Fresh lists are built rather than appended to, so a repeated
                                // response never duplicates entries.
                                cityIds = new ArrayList<>();
                                cityNames = new ArrayList<>();

                                // first entry is the "select city" hint with id "0"
                                cityNames.add(getString(R.string.select_city_star));
                                cityIds.add("0");

                                // Each server city is appended at the same index in both lists.
                                // For example, with cities A (id "7") and B (id "9"), positions
                                // are 0 for the hint, 1 for A and 2 for B, so selecting B gives
                                // cityIds.get(2) = "9".
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    cityNames.add(response.body().getData().get(i).name);
                                    cityIds.add(response.body().getData().get(i).id);
                                }
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(LoginActivity.this, android.R.layout.simple_spinner_item, cityNames);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerCity.setAdapter(adapter);

                            } else {
                                DialogUtils.showAlert(LoginActivity.this, getString(R.string.alert), response.body().message, getString(R.string.ok), null, null);
                            }

                        } catch (Exception e) {
                            Logger.log("tag", e, "cityListingApiCall onResponse Exception");
                        } finally {
                            // Placing this in finally clears the progress indicator on success, on
                            // a false status and on an exception alike.
                            DialogUtils.hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<CityListResponse> call, Throwable t) {
                        DialogUtils.hideProgress();
                        Logger.log("tag", t, "cityListingApiCall onFailure:");
                        DialogUtils.showAlert(LoginActivity.this, getString(R.string.alert), t.getMessage(), getString(R.string.ok), null, null);

                    }
                });
            }
        } catch (Exception e) {
            DialogUtils.hideProgress();
            Logger.log("tag", e, "cityListingApiCall:");
        }
        PrefsUtils.init(this);
        // The language dialog appears only while the "asked" flag is unset. The flag is written
        // right after the dialog is shown, whatever the user then picks.
        if (!PrefsUtils.prefs.getBoolean("asked", false)) {
            MainActivity.showLanguageDialog(this);
            PrefsUtils.init(this);
            PrefsUtils.prefs.edit().putBoolean("asked", true).apply();
        }

        // Send, done or go on the mobile field's keyboard acts as a tap on the send button, so the
        // same validation runs.
        edtMobile.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_GO) {
                onClick(findViewById(R.id.btnSendOTP));
                return true;
            }
            return false;
        });
        edtOTP.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // Once four or more characters are present, the keyboard is hidden and
                // verification runs on its own, and it runs again on each later change at that
                // length. A failed check clears the field, which calls this again with length 0,
                // so it does not loop.
                if (s.length() >= 4) {
                    NetworkUtils.hideKeyboard(edtOTP);
                    onClick(findViewById(R.id.btnVerifyOTP));
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // A keyboard action on the code field starts verification even when fewer than four
        // characters are typed.
        edtOTP.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_GO) {
                onClick(findViewById(R.id.btnVerifyOTP));
                return true;
            }
            return false;
        });
    }

    /**
     * Requests a code for the trimmed mobile number. Progress is shown here and hidden on every
     * callback path and in the outer catch. Each successful reply overwrites sentOtp, so after a
     * resend only the newest code verifies.
     */
    private void sendOtp() {
        try {
            if (NetworkUtils.isNetworkAvailable(this)) {
                DialogUtils.showProgress(LoginActivity.this);
                apiService.sendOtp(edtMobile.getText().toString().trim()).enqueue(new Callback<OtpResponse>() {
                    @Override
                    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                        try {
                            if (response.body().status) {
                                sentOtp = response.body().data.otp;
                                Toast.makeText(LoginActivity.this, getString(R.string.otp_sent), Toast.LENGTH_LONG).show();
                            } else {
                                DialogUtils.showAlert(LoginActivity.this, getString(R.string.alert), response.body().message, getString(R.string.ok), null, null);
                            }

                        } catch (Exception e) {
                            Logger.log("tag", e, "sendOTP onResponse Exception");
                        } finally {
                            DialogUtils.hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<OtpResponse> call, Throwable t) {
                        DialogUtils.hideProgress();
                        Logger.log("tag", t, "sendOTP onFailure:");
                        DialogUtils.showAlert(LoginActivity.this, getString(R.string.alert), t.getMessage(), getString(R.string.ok), null, null);

                    }
                });
            }
        } catch (Exception e) {
            DialogUtils.hideProgress();
            Logger.log("tag", e, "sendOTP Exception:");
        }
    }

    /**
     * Handles the four clickable views wired by the binding class, and is also called directly
     * from the keyboard listeners with views found by id.
     */
    @OnClick({R.id.btnSendOTP, R.id.btnVerifyOTP, R.id.txtChangeNo, R.id.txtResendOTP})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSendOTP:
                // All three checks run even after one fails, so every error label is updated in a
                // single tap.
                boolean isValidated = true;
                // Names shorter than four characters after trimming are rejected. For example, "
                // Ann " trims to "Ann", which has length 3, so the name error shows.
                if (edtName.getText().toString().trim().length() < 4) {
                    txtNameError.setVisibility(View.VISIBLE);
                    isValidated = false;
                } else {
                    txtNameError.setVisibility(View.GONE);
                }
                if (!NetworkUtils.isValidMobile(edtMobile.getText().toString().trim())) {
                    txtMobileError.setVisibility(View.VISIBLE);
                    isValidated = false;
                } else {
                    txtMobileError.setVisibility(View.GONE);
                }
                // Position 0 is the placeholder and -1 means no adapter or no selection, so both
                // count as no city chosen.
                if (spinnerCity.getSelectedItemPosition() <= 0) {
                    txtSelectCityError.setVisibility(View.VISIBLE);
                    isValidated = false;
                } else {
                    txtSelectCityError.setVisibility(View.GONE);
                }
                // The panel switch happens right after the request is enqueued, not in its
                // callback. The verify panel therefore appears even if the send call later fails.
                if (isValidated) {
                    NetworkUtils.hideKeyboard(view);
                    sendOtp();
                    txtMobileError.setVisibility(View.GONE);
                    txtNameError.setVisibility(View.GONE);
                    lnrLogin.setVisibility(View.GONE);
                    lnrVerifyOTP.setVisibility(View.VISIBLE);
                    // The number is shown with the same "+91 " prefix that is later stored with
                    // the phone preference.
                    txtOTPSentOnThisNo.setText("+91 " + edtMobile.getText().toString().trim());
                }
                break;
            case R.id.btnVerifyOTP:
                // The blank check comes first, so empty input gets the "enter code" message
                // instead of "not valid".
                if (TextUtils.isEmpty(edtOTP.getText().toString().trim())) {
                    edtOTP.setText("");
                    txtOTPError.setText(getString(R.string.enter_otp));
                    txtOTPError.setVisibility(View.VISIBLE);
                    return;
                }
                // The typed value is compared, ignoring case, with the last code received.
                // Clearing the field on a mismatch forces a fresh entry.
                if (!sentOtp.equalsIgnoreCase(edtOTP.getText().toString().trim())) {
                    edtOTP.setText("");
                    txtOTPError.setText(getString(R.string.otp_not_valid));
                    txtOTPError.setVisibility(View.VISIBLE);
                    return;
                }
                txtOTPError.setVisibility(View.GONE);

                try {
                    if (NetworkUtils.isNetworkAvailable(this)) {
                        DialogUtils.showProgress(LoginActivity.this);
                        PrefsUtils.init(this);
                        // The city id is taken from the parallel list at the current spinner
                        // position. The fourth argument is the literal string "token".
                        apiService.login(edtMobile.getText().toString().trim(), edtName.getText().toString().trim(), "token", PrefsUtils.getString("language", "en"), cityIds.get(spinnerCity.getSelectedItemPosition())).enqueue(new Callback<LoginResponse>() {
                            @Override
                            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                                try {
                                    if (response.body().status) {
                                        // PrefsUtils.init is called before each write, as it is
                                        // before every preferences access in this class.
                                        PrefsUtils.init(LoginActivity.this);
                                        PrefsUtils.putString("user_id", response.body().data.userId);

                                        PrefsUtils.init(LoginActivity.this);
                                        PrefsUtils.putString("phone", "+91 " + response.body().data.phone);

                                        PrefsUtils.init(LoginActivity.this);
                                        PrefsUtils.putString("full_name", response.body().data.fullName);

                                        PrefsUtils.init(LoginActivity.this);
                                        // The city name and id are read from the spinner when the
                                        // reply arrives, so they reflect the selection at that
                                        // moment.
                                        PrefsUtils.putString("city_name", cityNames.get(spinnerCity.getSelectedItemPosition()));

                                        PrefsUtils.init(LoginActivity.this);
                                        PrefsUtils.putString("city_id", cityIds.get(spinnerCity.getSelectedItemPosition()));

                                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                        android.support.v4.app.ActivityOptionsCompat options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(LoginActivity.this);
                                        startActivity(intent, options.toBundle());
                                        // The login screen is finished after the scene transition,
                                        // so pressing back from MainActivity does not return here.
                                        android.support.v4.app.ActivityCompat.finishAfterTransition(LoginActivity.this);

                                    } else {
                                        DialogUtils.showAlert(LoginActivity.this, getString(R.string.alert), response.body().message, getString(R.string.ok), null, null);
                                    }

                                } catch (Exception e) {
                                    Logger.log("tag", e, "userRegisterApiCall onResponse Exception");
                                } finally {
                                    DialogUtils.hideProgress();
                                }
                            }

                            @Override
                            public void onFailure(Call<LoginResponse> call, Throwable t) {
                                DialogUtils.hideProgress();
                                Logger.log("tag", t, "userRegisterApiCall onFailure:");
                                DialogUtils.showAlert(LoginActivity.this, getString(R.string.alert), t.getMessage(), getString(R.string.ok), null, null);
                            }
                        });
                    }
                } catch (Exception e) {
                    DialogUtils.hideProgress();
                    Logger.log("tag", e, "userRegisterApiCall:");
                }
                break;
            // Returns to the first panel with the mobile field cleared. The name, the city and
            // sentOtp are left as they were.
            case R.id.txtChangeNo:
                txtMobileError.setVisibility(View.GONE);
                edtMobile.getText().clear();
                lnrLogin.setVisibility(View.VISIBLE);
                lnrVerifyOTP.setVisibility(View.GONE);
                break;
            // A resend skips validation and uses whatever the mobile field currently holds.
            case R.id.txtResendOTP:
                sendOtp();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

/*
 * Runs a form for adding a listing: name, business name, mobile, optional email, address and a
 * city chosen from a server-supplied list. onCreate sets up the toolbar and, when the network is
 * up, fetches the cities into the spinner, filling cityNames and cityIds side by side behind a
 * placeholder at index 0. A submit tap goes to onClick, which checks every field and shows or
 * hides each error label. Only when all checks pass does it show progress and send addMaster with
 * the city id at the spinner's position. A successful reply shows an alert whose handler returns
 * to the previous screen.
 */
package valbetec.tech.maarugam.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import valbetec.tech.maarugam.R;
import valbetec.tech.maarugam.model.master.AddMasterResponse;
import valbetec.tech.maarugam.model.city.CityListResponse;
import valbetec.tech.maarugam.api.ApiClient;
import valbetec.tech.maarugam.api.ApiService;
import valbetec.tech.maarugam.utils.DialogUtils;
import valbetec.tech.maarugam.utils.Logger;
import valbetec.tech.maarugam.utils.NetworkUtils;
import valbetec.tech.maarugam.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class AddMyAdActivity extends LocaleActivity {
    @BindView(R.id.edtName)
    AppCompatEditText edtName;

    @BindView(R.id.edtBusinessName)
    AppCompatEditText edtBusinessName;

    @BindView(R.id.edtMobile)
    AppCompatEditText edtMobile;

    @BindView(R.id.edtEmail)
    AppCompatEditText edtEmail;

    @BindView(R.id.edtAddressName)
    AppCompatEditText edtAddressName;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.spinnerCity)
    AppCompatSpinner spinnerCity;

    @BindView(R.id.txtNameError)
    AppCompatTextView txtNameError;

    @BindView(R.id.txtBusinessNameError)
    AppCompatTextView txtBusinessNameError;

    @BindView(R.id.txtMobileError)
    AppCompatTextView txtMobileError;

    @BindView(R.id.txtAddressError)
    AppCompatTextView txtAddressError;

    @BindView(R.id.txtEmailError)
    AppCompatTextView txtEmailError;

    @BindView(R.id.txtSelectCityError)
    AppCompatTextView txtSelectCityError;

    /**
     * The two lists run in parallel: spinner position i shows cityNames[i] and submits cityIds[i].
     * Both are replaced together when the city list arrives, and index 0 is always the placeholder
     * with id "0".
     */
    List<String> cityIds = new ArrayList<>();
    List<String> cityNames = new ArrayList<>();

    /**
     * Built once in onCreate and reused by the submit request in onClick.
     */
    private ApiService api = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_my_ad);
        // Must run before any bound field is touched, because it fills every @BindView field and
        // attaches the submit click listener.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Comes after setSupportActionBar, so the action bar returned here is the bound toolbar.
        getSupportActionBar().setTitle(getString(R.string.add_my_ad));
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
        //city list data set
        try {
            // With no network no request is made and the spinner keeps no adapter, so its selected
            // position stays -1 and a submit fails the city check.
            if(NetworkUtils.isNetworkAvailable(this)) {
                // The user id and the language come from preferences, with "en" as the default
                // language. Retrofit on Android delivers these callbacks on the main thread, so
                // the views can be changed directly.
                api.getCityList(PrefsUtils.getInstance(this).getValue("user_id"), PrefsUtils.getInstance(this).getValueOrDefault("language", "en"))
                        .enqueue(new Callback<CityListResponse>() {
                            @Override
                            public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
                                try {
                                    if (response.body().status.booleanValue()) {
                                        // Fresh lists are built on every load, so old entries are
                                        // never appended to. For example, a reply with cities A
                                        // and B gives names [placeholder, A, B] and ids ["0", idA,
                                        // idB].
                                        cityIds = new ArrayList<>();
                                        cityNames = new ArrayList<>();
                                        cityNames.add(getString(R.string.select_city_star));
                                        cityIds.add("0");
                                        for (int i = 0; i < response.body().getData().size(); i++) {
                                            cityNames.add(response.body().getData().get(i).name);
                                            cityIds.add(response.body().getData().get(i).id);
                                        }

                                        // The adapter wraps cityNames only; the matching ids are
                                        // looked up by position when the form is submitted.
                                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(AddMyAdActivity.this,
                                                android.R.layout.simple_spinner_item, cityNames);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinnerCity.setAdapter(adapter);
                                    } else {
                                        // A false status leaves the spinner as it was and shows
                                        // the server's message in an alert.
                                        DialogUtils.showAlert(AddMyAdActivity.this, getString(R.string.alert),
                                                response.body().message, getString(R.string.ok), null, null);
                                    }
                                } catch (Exception e) {
                                    // Any exception while reading the reply is only logged, and
                                    // the user sees no message.
                                    Logger.error("tag", e, "cityListingApiCall onResponse Exception");
                                } finally {
                                    // Runs after every outcome of the response, whether it
                                    // succeeded, had a false status or threw.
                                    DialogUtils.hideProgress();
                                }
                            }

                            @Override
                            public void onFailure(Call<CityListResponse> call, Throwable e) {
                                // A transport failure hides progress, logs the error and shows the
                                // throwable's message to the user.
                                DialogUtils.hideProgress();
                                Logger.error("tag", e, "cityListingApiCall onFailure:");
                                DialogUtils.showAlert(AddMyAdActivity.this, getString(R.string.alert), e.getMessage(), getString(R.string.ok), null, null);
                            }
                        });
            }
        } catch(Exception e) {
            // This catch handles exceptions thrown while building or enqueuing the request, not
            // those in the callbacks.
            DialogUtils.hideProgress();
            Logger.error("tag", e, "cityListingApiCall:");
        }
    }

    /**
     * The click binding attaches this method only to btnSubmit, so the switch has a single case.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                try {
                    // With no network a submit does nothing: no fields are checked and no message
                    // is shown.
                    if(NetworkUtils.isNetworkAvailable(this)) {
                        // Every check runs even after an earlier one fails, so all error labels
                        // are updated in a single pass.
                        boolean isValid = true;
                        if(TextUtils.isEmpty(edtName.getText().toString().trim())){
                            isValid = false;
                            txtNameError.setVisibility(View.VISIBLE);
                        } else {
                            txtNameError.setVisibility(View.GONE);
                        }

                        if(TextUtils.isEmpty(edtBusinessName.getText().toString().trim())){
                            isValid = false;
                            txtBusinessNameError.setVisibility(View.VISIBLE);
                        } else {
                            txtBusinessNameError.setVisibility(View.GONE);
                        }

                        if(TextUtils.isEmpty(edtAddressName.getText().toString().trim())){
                            isValid = false;
                            txtAddressError.setVisibility(View.VISIBLE);
                        } else {
                            txtAddressError.setVisibility(View.GONE);
                        }

                        // Email is optional. An empty field hides its error, and a non-empty one
                        // must match Patterns.EMAIL_ADDRESS.
                        if(!TextUtils.isEmpty(edtEmail.getText().toString().trim())){
                            if(!android.util.Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText().toString().trim()).matches()){
                                isValid = false;
                                txtEmailError.setVisibility(View.VISIBLE);
                            } else {
                                txtEmailError.setVisibility(View.GONE);
                            }
                        } else {
                            txtEmailError.setVisibility(View.GONE);
                        }

                        // Mobile is required and must also pass NetworkUtils.isValidMobile. An
                        // empty value fails before that check is reached.
                        if(TextUtils.isEmpty(edtMobile.getText().toString().trim()) || !NetworkUtils.isValidMobile(edtMobile.getText().toString().trim())) {
                            isValid = false;
                            txtMobileError.setVisibility(View.VISIBLE);
                        } else {
                            txtMobileError.setVisibility(View.GONE);
                        }

                        // Position 0 is the "select city" placeholder and -1 an unloaded list, so
                        // both count as no selection.
                        if(spinnerCity.getSelectedItemPosition() <= 0) {
                            isValid = false;
                            txtSelectCityError.setVisibility(View.VISIBLE);
                        } else {
                            txtSelectCityError.setVisibility(View.GONE);
                        }

                        if(isValid){
                            // Progress is shown before the request is enqueued. It is hidden in
                            // the response's finally block, in onFailure or in the outer catch.
                            DialogUtils.showProgress(this);
                            // The city id is read at the spinner's position, which the check above
                            // keeps at 1 or more. For example, position 2 sends cityIds.get(2).
                            // The user id and the language come from preferences, as in the city
                            // load.
                            api.addMaster(PrefsUtils.getInstance(this).getValue("user_id"), edtName.getText().toString().trim(),
                                    edtBusinessName.getText().toString().trim(), edtMobile.getText().toString().trim(),
                                    edtEmail.getText().toString().trim(), cityIds.get(spinnerCity.getSelectedItemPosition()),
                                    edtAddressName.getText().toString().trim(), PrefsUtils.getInstance(this).getValueOrDefault("language", "en")
                            ).enqueue(new Callback<AddMasterResponse>() {
                                @Override
                                public void onResponse(Call<AddMasterResponse> call, Response<AddMasterResponse> response) {
                                    try {
                                        if (response.body().status.booleanValue()) {
                                            DialogUtils.showAlert(AddMyAdActivity.this, getString(R.string.alert),
                                                    response.body().message, getString(R.string.ok), null, new Handler(new Handler.Callback() {
                                                        @Override
                                                        public boolean handleMessage(Message message) {
                                                            if (message.what == 0) {
                                                                onBackPressed();
                                                            }
                                                            return false;
                                                        }
                                                    }));
                                        } else {
                                            // A false status shows the server's message and keeps
                                            // the form open, with all its entries intact.
                                            DialogUtils.showAlert(AddMyAdActivity.this, getString(R.string.alert),
                                                    response.body().message, getString(R.string.ok), null, null);
                                        }
                                    } catch (Exception e) {
                                        // Exceptions while reading the reply are only logged;
                                        // progress is still hidden by the finally block.
                                        Logger.error("tag", e, "addMyAdApiCall onResponse Exception");
                                    } finally {
                                        DialogUtils.hideProgress();
                                    }
                                }

                                @Override
                                public void onFailure(Call<AddMasterResponse> call, Throwable e) {
                                    // A network failure hides progress, logs the error and shows
                                    // the throwable's message; the form keeps its entries.
                                    DialogUtils.hideProgress();
                                    Logger.error("tag", e, "addMyAdApiCall onFailure:");
                                    DialogUtils.showAlert(AddMyAdActivity.this, getString(R.string.alert), e.getMessage(), getString(R.string.ok), null, null);
                                }
                            });
                        }
                    }
                } catch(Exception e) {
                    // Covers exceptions raised while validating or enqueuing, so progress never
                    // stays shown after a throw here.
                    DialogUtils.hideProgress();
                    Logger.error("tag", e, "addMyAdApiCall Exception:");
                }
                break;
        }
    }
}

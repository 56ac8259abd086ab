/*
 * Retrofit callback for MainActivity's search requests. On a true status, it replaces the
 * activity's categories with the returned items and rebuilds the suggestion list from their names.
 * Failures, including cancelled requests, are only logged.
 */
package valbetec.tech.maarugam.activities;

import android.widget.ArrayAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import valbetec.tech.maarugam.model.category.CategoryListResponse;
import valbetec.tech.maarugam.utils.Logger;

import java.util.ArrayList;
import java.util.List;

final class SearchCallback implements Callback<CategoryListResponse> {

    final MainActivity activity;
    final android.support.v7.widget.SearchView.SearchAutoComplete complete;

    SearchCallback(MainActivity activity, android.support.v7.widget.SearchView.SearchAutoComplete complete) {
        this.activity = activity;
        this.complete = complete;
    }

    @Override
    public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
        try {
            if (response.body().status) {
                // Names are added in list order, so suggestion position i matches categories entry
                // i, which MainActivity's item click relies on. A false status leaves the previous
                // suggestions in place, and a null body throws and is logged.
                activity.categories = response.body().data.items;
                List<String> all_store = new ArrayList<>();
                for (int i = 0; i < activity.categories.size(); i++) {
                    all_store.add(activity.categories.get(i).name);
                }
                activity.searchSuggestionAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, all_store);
                complete.setAdapter(activity.searchSuggestionAdapter);

            }
        } catch (Exception e) {
            Logger.error("tag", e, "getCategoryListingApiCall onResponse Exception");
        }
    }

    @Override
    public void onFailure(Call<CategoryListResponse> call, Throwable t) {
        Logger.error("tag", t, "getCategoryListingApiCall onFailure:");

    }
}

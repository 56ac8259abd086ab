/*
 * Wraps a category answer. When status is false, the home screen shows message in an alert, as it
 * does for an unknown city id.
 */
package valbetec.tech.maarugam.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CategoryListResponse implements Serializable {

    @Expose
    @SerializedName("status")
    public Boolean status;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("data")
    public CategoryListData data;
}

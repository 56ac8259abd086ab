/*
 * Holds one category as Gson reads it from the server's JSON, where each @SerializedName gives the
 * JSON key for its field; CategoryListData carries a list of these for the grid.
 */
package valbetec.tech.maarugam.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A category of the grid; parentId is "-1" for a top-level one.
 */
public final class Category implements Serializable {

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("parent_id")
    public String parentId;

    @Expose
    @SerializedName("icon")
    public String icon;
}

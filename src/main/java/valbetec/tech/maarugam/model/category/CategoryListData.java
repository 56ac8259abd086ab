/*
 * Pairs the sub-categories and the listings of one answer; the category screen's grid shows
 * categories and its list shows items.
 */
package valbetec.tech.maarugam.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Held as CategoryListResponse.data.
 */
public final class CategoryListData implements Serializable {

    @Expose
    @SerializedName("categories")
    public List<Category> categories;

    @Expose
    @SerializedName("items")
    public List<CategoryItem> items;
}

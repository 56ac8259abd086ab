package valbetec.tech.maarugam.model.category;

import com.a.a.a.c;

import java.io.Serializable;
import java.util.List;

/**
 * Held as CategoryListResponse.data.
 */
public final class CategoryListData implements Serializable {

    @com.a.a.a.a_2
    @c(a = "categories")
    public List<Category> categories;

    @com.a.a.a.a_2
    @c(a = "items")
    public List<CategoryItem> items;
}

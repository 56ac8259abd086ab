package valbetec.tech.maarugam.model.category;

import com.a.a.a.c;

import java.io.Serializable;

/**
 * A category of the grid; parentId is "-1" for a top-level one.
 */
public final class Category implements Serializable {

    @com.a.a.a.a_2
    @c(a = "id")
    public String id;

    @com.a.a.a.a_2
    @c(a = "name")
    public String name;

    @com.a.a.a.a_2
    @c(a = "parent_id")
    public String parentId;

    @com.a.a.a.a_2
    @c(a = "icon")
    public String icon;
}

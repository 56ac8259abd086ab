package valbetec.tech.maarugam.model.city;

import com.a.a.a.c;

import java.io.Serializable;

public final class City implements Serializable {

    @com.a.a.a.a_2
    @c(a = "id")
    public String id;

    @com.a.a.a.a_2
    @c(a = "name")
    public String name;
}

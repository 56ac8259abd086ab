package valbetec.tech.maarugam.model.city;

import com.a.a.a.c;

import java.io.Serializable;
import java.util.List;

public final class CityListResponse implements Serializable {

    @com.a.a.a.a_2
    @c(a = "status")
    public Boolean status;

    @com.a.a.a.a_2
    @c(a = "message")
    public String message;

    @com.a.a.a.a_2
    @c(a = "data")
    public List<City> data;

    public List<City> getData() {
        return data;
    }

    public List<City> getCities() {
        return getData();
    }
}

/*
 * Wraps the city list answer, whose data is the list of cities that the pickers offer.
 */
package valbetec.tech.maarugam.model.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class CityListResponse implements Serializable {

    @Expose
    @SerializedName("status")
    public Boolean status;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("data")
    public List<City> data;

    public List<City> getData() {
        return data;
    }

    /**
     * Returns the same list as getData, since both names read the one field; a null data gives
     * null from each.
     */
    public List<City> getCities() {
        return getData();
    }
}

/*
 * One city from the city list; picking it stores id as city_id and name as city_name in
 * PrefsUtils.
 */
package valbetec.tech.maarugam.model.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class City implements Serializable {

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("name")
    public String name;
}

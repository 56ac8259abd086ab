/*
 * Both values are text; after a rating of 3, the tests expect userRating "3.0" and an average of
 * "4.0".
 */
package valbetec.tech.maarugam.model.rating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Held as RatingResponse.data: the user's rating and the new average.
 */
public final class RatingData implements Serializable {

    @Expose
    @SerializedName("user_rating")
    public String userRating;

    @Expose
    @SerializedName("rating")
    public String rating;
}

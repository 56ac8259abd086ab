package valbetec.tech.maarugam.model.rating;

import com.a.a.a.c;

import java.io.Serializable;

/**
 * Held as RatingResponse.data: the user's rating and the new average.
 */
public final class RatingData implements Serializable {

    @com.a.a.a.a_2
    @c(a = "user_rating")
    public String userRating;

    @com.a.a.a.a_2
    @c(a = "rating")
    public String rating;
}

package valbetec.tech.maarugam.model.category;

import com.a.a.a.c;

import java.io.Serializable;
import java.util.List;

/**
 * A listing. favStatus is "2" for a favourite; likeStatus is "1" liked, "0" disliked, "" no vote.
 */
public final class CategoryItem implements Serializable {

    @com.a.a.a.a_2
    @c(a = "id")
    public String id;

    @com.a.a.a.a_2
    @c(a = "name")
    public String name;

    @com.a.a.a.a_2
    @c(a = "title")
    public String title;

    @com.a.a.a.a_2
    @c(a = "description")
    public String description;

    @com.a.a.a.a_2
    @c(a = "business_name")
    public String businessName;

    @com.a.a.a.a_2
    @c(a = "address")
    public String address;

    @com.a.a.a.a_2
    @c(a = "phone")
    public String phone;

    @com.a.a.a.a_2
    @c(a = "email")
    public String email;

    @com.a.a.a.a_2
    @c(a = "photo")
    public String photo;

    @com.a.a.a.a_2
    @c(a = "detail")
    public String detail;

    @com.a.a.a.a_2
    @c(a = "timing")
    public String timing;

    @com.a.a.a.a_2
    @c(a = "rating")
    public String rating;

    @com.a.a.a.a_2
    @c(a = "user_rating")
    public String userRating;

    @com.a.a.a.a_2
    @c(a = "thumb_up")
    public String thumbUpCount;

    @com.a.a.a.a_2
    @c(a = "thumb_down")
    public String thumbDownCount;

    @com.a.a.a.a_2
    @c(a = "fav_status")
    public String favStatus;

    @com.a.a.a.a_2
    @c(a = "like_status")
    public String likeStatus;

    @com.a.a.a.a_2
    @c(a = "parent_id")
    public String parentId;

    @com.a.a.a.a_2
    @c(a = "images")
    public List<String> images;

    public List<String> getImages() {
        return images;
    }

    public String getFavStatus() {
        return favStatus;
    }

    public String getRating() {
        return rating;
    }

    public String getThumbUpCount() {
        return thumbUpCount;
    }

    public String getThumbDownCount() {
        return thumbDownCount;
    }

    public String getUserRating() {
        return userRating;
    }
}

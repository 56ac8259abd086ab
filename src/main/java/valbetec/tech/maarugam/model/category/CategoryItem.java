/*
 * Holds one listing as Gson reads it. Every count, rating and status is kept as the string the
 * server sent, so callers compare text such as "2" and not numbers. The detail screen shows these
 * fields. The tests read favStatus and userRating back from the object held as
 * CategoryActivity.selectedListing once that screen's calls have returned.
 */
package valbetec.tech.maarugam.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A listing. favStatus is "2" for a favourite; likeStatus is "1" liked, "0" disliked, "" no vote.
 */
public final class CategoryItem implements Serializable {

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("business_name")
    public String businessName;

    @Expose
    @SerializedName("address")
    public String address;

    @Expose
    @SerializedName("phone")
    public String phone;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("photo")
    public String photo;

    @Expose
    @SerializedName("detail")
    public String detail;

    @Expose
    @SerializedName("timing")
    public String timing;

    @Expose
    @SerializedName("rating")
    public String rating;

    /**
     * The user's own rating as text, such as "3.0" after a rating of 3; rating holds the average
     * over all users.
     */
    @Expose
    @SerializedName("user_rating")
    public String userRating;

    @Expose
    @SerializedName("thumb_up")
    public String thumbUpCount;

    @Expose
    @SerializedName("thumb_down")
    public String thumbDownCount;

    @Expose
    @SerializedName("fav_status")
    public String favStatus;

    @Expose
    @SerializedName("like_status")
    public String likeStatus;

    @Expose
    @SerializedName("parent_id")
    public String parentId;

    @Expose
    @SerializedName("images")
    public List<String> images;

    /**
     * These plain getters return the public fields unchanged, so a write to a field shows through
     * them at once.
     */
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

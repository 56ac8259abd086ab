/*
 * Declares the server calls as a Retrofit interface. Each method becomes a POST to api.php, with
 * the action picked by the query string and the parameters sent as a form-encoded body. Every
 * method returns a Call that the caller must execute or enqueue. The JSON reply is converted into
 * the named response type by the Gson converter that ApiClient installs. All values, numeric ones
 * included, are passed as strings, and most calls carry a language field.
 */
package valbetec.tech.maarugam.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import valbetec.tech.maarugam.model.category.CategoryListResponse;
import valbetec.tech.maarugam.model.city.CityListResponse;
import valbetec.tech.maarugam.model.login.LoginResponse;
import valbetec.tech.maarugam.model.master.AddMasterResponse;
import valbetec.tech.maarugam.model.OtpResponse;
import valbetec.tech.maarugam.model.rating.RatingResponse;

public interface ApiService {

    @FormUrlEncoded
    @POST("api.php?action=sendotp")
    Call<OtpResponse> sendOtp(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("api.php?action=getFavorite")
    Call<CategoryListResponse> getFavorite(
            @Field("user_id") String userId,
            @Field("language") String language);

    /**
     * The same form is sent with the category, city and user ids together. The reply shares
     * CategoryListResponse with getFavorite, searchMaster and likeDisLike.
     */
    @FormUrlEncoded
    @POST("api.php?action=getCategory")
    Call<CategoryListResponse> getCategory(
            @Field("category_id") String categoryId,
            @Field("city_id") String cityId,
            @Field("user_id") String userId,
            @Field("language") String language);


    /**
     * The form keys come from the annotations, not the Java names: the name goes out as c_name and
     * the device token as devicetoken.
     */
    @FormUrlEncoded
    @POST("api.php?action=login")
    Call<LoginResponse> login(
            @Field("mobile") String mobile,
            @Field("c_name") String name,
            @Field("devicetoken") String devicetoken,
            @Field("language") String language,
            @Field("city_id") String cityId);

    /**
     * Argument order must follow this declaration; businessName is sent as businessname and
     * phoneNo as phoneno.
     */
    @FormUrlEncoded
    @POST("api.php?action=addMaster")
    Call<AddMasterResponse> addMaster(
            @Field("user_id") String userId,
            @Field("name") String name,
            @Field("businessname") String businessName,
            @Field("phoneno") String phoneNo,
            @Field("email") String email,
            @Field("city_id") String cityId,
            @Field("address") String address,
            @Field("language") String language);

    @FormUrlEncoded
    @POST("api.php?action=getCityList")
    Call<CityListResponse> getCityList(
            @Field("user_id") String userId,
            @Field("language") String language);

    /**
     * The search text goes out under the key keyword, limited by city_id, and the reply has the
     * same shape as the category lists.
     */
    @FormUrlEncoded
    @POST("api.php?action=searchMaster")
    Call<CategoryListResponse> searchMaster(
            @Field("keyword") String keyword,
            @Field("user_id") String userId,
            @Field("language") String language,
            @Field("city_id") String cityId);


    /**
     * like_status and master_id are sent as strings, so the caller chooses their text form.
     */
    @FormUrlEncoded
    @POST("api.php?action=likeDisLike")
    Call<CategoryListResponse> likeDisLike(
            @Field("user_id") String userId,
            @Field("like_status") String likeStatus,
            @Field("master_id") String masterId,
            @Field("language") String language);

    /**
     * The rating is sent as a string together with the master_id it applies to, and the reply
     * decodes into RatingResponse.
     */
    @FormUrlEncoded
    @POST("api.php?action=rating")
    Call<RatingResponse> rating(
            @Field("user_id") String userId,
            @Field("rating") String rating,
            @Field("master_id") String masterId,
            @Field("language") String language);
}

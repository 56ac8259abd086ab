package valbetec.tech.maarugam.api;

import b.b_2;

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
    b_2<OtpResponse> sendOtp(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("api.php?action=getFavorite")
    b_2<CategoryListResponse> getFavorite(
            @Field("user_id") String userId,
            @Field("language") String language);

    @FormUrlEncoded
    @POST("api.php?action=getCategory")
    b_2<CategoryListResponse> getCategory(
            @Field("category_id") String categoryId,
            @Field("city_id") String cityId,
            @Field("user_id") String userId,
            @Field("language") String language);


    @FormUrlEncoded
    @POST("api.php?action=login")
    b_2<LoginResponse> login(
            @Field("mobile") String mobile,
            @Field("c_name") String name,
            @Field("devicetoken") String devicetoken,
            @Field("language") String language,
            @Field("city_id") String cityId);

    @FormUrlEncoded
    @POST("api.php?action=addMaster")
    b_2<AddMasterResponse> addMaster(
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
    b_2<CityListResponse> getCityList(
            @Field("user_id") String userId,
            @Field("language") String language);

    @FormUrlEncoded
    @POST("api.php?action=searchMaster")
    b_2<CategoryListResponse> searchMaster(
            @Field("keyword") String keyword,
            @Field("user_id") String userId,
            @Field("language") String language,
            @Field("city_id") String cityId);


    @FormUrlEncoded
    @POST("api.php?action=likeDisLike")
    b_2<CategoryListResponse> likeDisLike(
            @Field("user_id") String userId,
            @Field("like_status") String likeStatus,
            @Field("master_id") String masterId,
            @Field("language") String language);

    @FormUrlEncoded
    @POST("api.php?action=rating")
    b_2<RatingResponse> rating(
            @Field("user_id") String userId,
            @Field("rating") String rating,
            @Field("master_id") String masterId,
            @Field("language") String language);
}

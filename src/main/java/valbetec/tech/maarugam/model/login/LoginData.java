/*
 * The user fields that login returns; signIn stores userId and fullName, and stores phone with
 * "+91 " put before it.
 */
package valbetec.tech.maarugam.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Held as LoginResponse.data.
 */
public final class LoginData implements Serializable {

    @Expose
    @SerializedName("user_id")
    public String userId;

    @Expose
    @SerializedName("phone")
    public String phone;

    @Expose
    @SerializedName("full_name")
    public String fullName;
}

/*
 * Gson reads the one-time code from the JSON key "OTP" into the otp field.
 */
package valbetec.tech.maarugam.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OtpData implements Serializable {

    @Expose
    @SerializedName("OTP")
    public String otp;
}

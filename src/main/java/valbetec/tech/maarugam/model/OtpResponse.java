/*
 * Gson maps an OTP reply here: a status flag, a message, and an OtpData object found under "data".
 */
package valbetec.tech.maarugam.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OtpResponse implements Serializable {

    /**
     * A Boolean rather than a boolean, so it stays null when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("status")
    public Boolean status;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("data")
    public OtpData data;
}

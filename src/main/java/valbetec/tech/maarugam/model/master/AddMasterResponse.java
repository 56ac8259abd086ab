/*
 * The answer to a submitted ad, which holds only a status and a message and has no data object.
 */
package valbetec.tech.maarugam.model.master;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AddMasterResponse implements Serializable {

    @Expose
    @SerializedName("status")
    public Boolean status;

    @Expose
    @SerializedName("message")
    public String message;
}

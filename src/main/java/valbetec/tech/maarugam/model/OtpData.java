package valbetec.tech.maarugam.model;

import com.a.a.a.c;

import java.io.Serializable;

/**
 * Held as OtpResponse.data; otp stays null until it is set.
 */
public final class OtpData implements Serializable {

    @com.a.a.a.a_2
    @c(a = "OTP")
    public String otp;
}

package valbetec.tech.maarugam.model;

import com.a.a.a.c;

import java.io.Serializable;

/**
 * status is a boxed Boolean and can be null, so callers that unbox it with booleanValue() would
 * throw.
 */
public final class OtpResponse implements Serializable {

    @com.a.a.a.a_2
    @c(a = "status")
    public Boolean status;

    @com.a.a.a.a_2
    @c(a = "message")
    public String message;

    @com.a.a.a.a_2
    @c(a = "data")
    public OtpData data;
}

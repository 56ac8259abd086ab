package valbetec.tech.maarugam.model.login;

import com.a.a.a.c;

import java.io.Serializable;

/**
 * Held as LoginResponse.data.
 */
public final class LoginData implements Serializable {

    @com.a.a.a.a_2
    @c(a = "user_id")
    public String userId;

    @com.a.a.a.a_2
    @c(a = "phone")
    public String phone;

    @com.a.a.a.a_2
    @c(a = "full_name")
    public String fullName;
}

package valbetec.tech.maarugam.model.master;

import com.a.a.a.c;

import java.io.Serializable;

public final class AddMasterResponse implements Serializable {

    @com.a.a.a.a_2
    @c(a = "status")
    public Boolean status;

    @com.a.a.a.a_2
    @c(a = "message")
    public String message;
}

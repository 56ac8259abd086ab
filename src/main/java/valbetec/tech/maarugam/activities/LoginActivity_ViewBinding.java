/*
 * Connects LoginActivity's view fields and its onClick handler to the inflated layout. The
 * constructor looks up each required view by id and assigns it to the activity. It then installs a
 * debouncing click listener on the four clickable views, and each listener forwards to
 * target.onClick. Those four views are kept in fields so unbind can detach their listeners later.
 * unbind is single-use: it nulls the target, every assigned activity field and every kept view, so
 * the activity stops holding the layout.
 */
package valbetec.tech.maarugam.activities;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valbetec.tech.maarugam.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind runs. unbind uses it to detect a second call.
     */
    private LoginActivity target;

    /**
     * These references exist only so unbind can remove the listeners installed in the constructor.
     */
    private View viewBtnSendOTP;
    private View viewBtnVerifyOTP;
    private View viewTxtChangeNo;
    private View viewTxtResendOTP;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing from the source or the view has a
        // different type. The quoted text names the field in that failure message.
        target.txtMobileError = Utils.findRequiredViewAsType(source, R.id.txtMobileError, "field 'txtMobileError'", AppCompatTextView.class);
        target.txtOTPSentOnThisNo = Utils.findRequiredViewAsType(source, R.id.txtOTPSentOnThisNo, "field 'txtOTPSentOnThisNo'", AppCompatTextView.class);
        target.txtNameError = Utils.findRequiredViewAsType(source, R.id.txtNameError, "field 'txtNameError'", AppCompatTextView.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", AppCompatEditText.class);
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", AppCompatEditText.class);
        target.edtOTP = Utils.findRequiredViewAsType(source, R.id.edtOTP, "field 'edtOTP'", AppCompatEditText.class);
        target.txtOTPError = Utils.findRequiredViewAsType(source, R.id.txtOTPError, "field 'txtOTPError'", AppCompatTextView.class);
        target.txtSelectCityError = Utils.findRequiredViewAsType(source, R.id.txtSelectCityError, "field 'txtSelectCityError'", AppCompatTextView.class);
        target.lnrVerifyOTP = Utils.findRequiredViewAsType(source, R.id.lnrVerifyOTP, "field 'lnrVerifyOTP'", LinearLayoutCompat.class);
        target.lnrLogin = Utils.findRequiredViewAsType(source, R.id.lnrLogin, "field 'lnrLogin'", LinearLayoutCompat.class);
        target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'spinnerCity'", AppCompatSpinner.class);
        // Views that only carry a click handler are looked up without a type cast, since
        // setOnClickListener is all that is needed from them.
        view = Utils.findRequiredView(source, R.id.btnSendOTP, "method 'onClick'");
        viewBtnSendOTP = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on send does not
        // fire two requests through onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnVerifyOTP, "method 'onClick'");
        viewBtnVerifyOTP = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtChangeNo, "method 'onClick'");
        viewTxtChangeNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtResendOTP, "method 'onClick'");
        viewTxtResendOTP = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind is rejected with an exception instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so even a partial failure below leaves the
        // binding marked as cleared.
        this.target = null;

        target.txtMobileError = null;
        target.txtOTPSentOnThisNo = null;
        target.txtNameError = null;
        target.edtName = null;
        target.edtMobile = null;
        target.edtOTP = null;
        target.txtOTPError = null;
        target.txtSelectCityError = null;
        target.lnrVerifyOTP = null;
        target.lnrLogin = null;
        target.spinnerCity = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // route clicks back into the activity.
        viewBtnSendOTP.setOnClickListener(null);
        viewBtnSendOTP = null;
        viewBtnVerifyOTP.setOnClickListener(null);
        viewBtnVerifyOTP = null;
        viewTxtChangeNo.setOnClickListener(null);
        viewTxtChangeNo = null;
        viewTxtResendOTP.setOnClickListener(null);
        viewTxtResendOTP = null;
    }
}

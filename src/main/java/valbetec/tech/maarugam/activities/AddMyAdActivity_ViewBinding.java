package valbetec.tech.maarugam.activities;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b_2;

import valbetec.tech.maarugam.R;

/**
 * Assigns each bound field of target from source by view id. The field names here must match the
 * fields declared in AddMyAdActivity.
 */
public class AddMyAdActivity_ViewBinding implements Unbinder {
  private AddMyAdActivity target;

  /**
   * Holds the submit button view after its listener is attached.
   */
  private View submitButton;

  public AddMyAdActivity_ViewBinding(final AddMyAdActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = b_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtName = b_2.a(source, R.id.edtName, "field 'edtName'", AppCompatEditText.class);
    target.edtBusinessName = b_2.a(source, R.id.edtBusinessName, "field 'edtBusinessName'", AppCompatEditText.class);
    target.edtMobile = b_2.a(source, R.id.edtMobile, "field 'edtMobile'", AppCompatEditText.class);
    target.edtEmail = b_2.a(source, R.id.edtEmail, "field 'edtEmail'", AppCompatEditText.class);
    target.edtAddressName = b_2.a(source, R.id.edtAddressName, "field 'edtAddressName'", AppCompatEditText.class);
    target.spinnerCity = b_2.a(source, R.id.spinnerCity, "field 'spinnerCity'", AppCompatSpinner.class);
    target.txtNameError = b_2.a(source, R.id.txtNameError, "field 'txtNameError'", AppCompatTextView.class);
    target.txtBusinessNameError = b_2.a(source, R.id.txtBusinessNameError, "field 'txtBusinessNameError'", AppCompatTextView.class);
    target.txtMobileError = b_2.a(source, R.id.txtMobileError, "field 'txtMobileError'", AppCompatTextView.class);
    target.txtAddressError = b_2.a(source, R.id.txtAddressError, "field 'txtAddressError'", AppCompatTextView.class);
    target.txtEmailError = b_2.a(source, R.id.txtEmailError, "field 'txtEmailError'", AppCompatTextView.class);
    target.txtSelectCityError = b_2.a(source, R.id.txtSelectCityError, "field 'txtSelectCityError'", AppCompatTextView.class);
    view = b_2.a(source, R.id.btnSubmit, "method 'onClick'");
    submitButton = view;
    // Submit clicks are forwarded to target.onClick, whose switch handles only R.id.btnSubmit.
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMyAdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edtName = null;
    target.edtBusinessName = null;
    target.edtMobile = null;
    target.edtEmail = null;
    target.edtAddressName = null;
    target.spinnerCity = null;
    target.txtNameError = null;
    target.txtBusinessNameError = null;
    target.txtMobileError = null;
    target.txtAddressError = null;
    target.txtEmailError = null;
    target.txtSelectCityError = null;

    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}

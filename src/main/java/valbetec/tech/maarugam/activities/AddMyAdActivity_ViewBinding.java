/*
 * Connects AddMyAdActivity's fields to the views in its layout by id, and routes btnSubmit clicks
 * to the activity's onClick through a debouncing listener. The constructor looks up each view
 * once. unbind reverses the work by nulling every field and detaching the button listener, and the
 * binding may be unbound only once.
 */
package valbetec.tech.maarugam.activities;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valbetec.tech.maarugam.R;

public class AddMyAdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It is set to null in unbind, which marks the binding as cleared.
   */
  private AddMyAdActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the button.
   */
  private View submitButton;

  public AddMyAdActivity_ViewBinding(final AddMyAdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when a view with that id is missing or has a different type,
    // so a layout mismatch fails here, while the screen is being created.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", AppCompatEditText.class);
    target.edtBusinessName = Utils.findRequiredViewAsType(source, R.id.edtBusinessName, "field 'edtBusinessName'", AppCompatEditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", AppCompatEditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", AppCompatEditText.class);
    target.edtAddressName = Utils.findRequiredViewAsType(source, R.id.edtAddressName, "field 'edtAddressName'", AppCompatEditText.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'spinnerCity'", AppCompatSpinner.class);
    target.txtNameError = Utils.findRequiredViewAsType(source, R.id.txtNameError, "field 'txtNameError'", AppCompatTextView.class);
    target.txtBusinessNameError = Utils.findRequiredViewAsType(source, R.id.txtBusinessNameError, "field 'txtBusinessNameError'", AppCompatTextView.class);
    target.txtMobileError = Utils.findRequiredViewAsType(source, R.id.txtMobileError, "field 'txtMobileError'", AppCompatTextView.class);
    target.txtAddressError = Utils.findRequiredViewAsType(source, R.id.txtAddressError, "field 'txtAddressError'", AppCompatTextView.class);
    target.txtEmailError = Utils.findRequiredViewAsType(source, R.id.txtEmailError, "field 'txtEmailError'", AppCompatTextView.class);
    target.txtSelectCityError = Utils.findRequiredViewAsType(source, R.id.txtSelectCityError, "field 'txtSelectCityError'", AppCompatTextView.class);
    // The description string names the target method and appears in the error if btnSubmit is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    submitButton = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one call, so a double tap does
    // not send the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddMyAdActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding is marked unbound even if a later step
    // fails.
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

    // Detaching the listener stops the button from keeping a reference to the activity after
    // unbind.
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}

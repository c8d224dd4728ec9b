/*
 * Binds the activity_other_payment_options layout to typed fields. inflate builds the view tree
 * and passes it to bind, which finds five required child views by id and hands them, with the
 * root, to the private constructor. The instance holds only these final references. A layout whose
 * root is not a RelativeLayout, or that lacks any of the five ids, makes bind throw instead of
 * returning a partial binding.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityOtherPaymentOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final AppCompatCheckBox cbPaymentAgreement;

  @NonNull
  public final AppCompatImageView footer;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvPaymentAgreement;

  /**
   * Private: each instance comes from bind, which has already null-checked every view it passes
   * in.
   */
  private ActivityOtherPaymentOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnPay, @NonNull AppCompatCheckBox cbPaymentAgreement,
      @NonNull AppCompatImageView footer, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvPaymentAgreement) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cbPaymentAgreement = cbPaymentAgreement;
    this.footer = footer;
    this.toolbar = toolbar;
    this.tvPaymentAgreement = tvPaymentAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; attaching is done by hand below, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_other_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherPaymentOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks
    // up views in an Activity's onCreate() method, except we look them up on rootView instead.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried, so
    // the code after the block reports the first missing view in this order.
    missingId: {
      id = R.id.btnPay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cbPaymentAgreement;
      AppCompatCheckBox cbPaymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbPaymentAgreement == null) {
        break missingId;
      }

      id = R.id.footer;
      AppCompatImageView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPaymentAgreement;
      AppCompatTextView tvPaymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAgreement == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityOtherPaymentOptionsBinding((RelativeLayout) rootView, btnPay,
          cbPaymentAgreement, footer, toolbar, tvPaymentAgreement);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

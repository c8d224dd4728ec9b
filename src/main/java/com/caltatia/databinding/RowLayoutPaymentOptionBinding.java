/*
 * Binds the row_layout_payment_option layout: a radio button and three text views inside a
 * LinearLayout root, which is also exposed as llPayment. inflate inflates and optionally attaches
 * the layout, then passes the root to bind. bind casts the root, then looks up the four children
 * in order and throws a NullPointerException naming the first absent id. The binding stores these
 * references and nothing else.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutPaymentOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot, set from the cast root in bind.
   */
  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final RadioButton rbPaymentOption;

  @NonNull
  public final AppCompatTextView tvMonthlyPaymentOptionPrice;

  @NonNull
  public final AppCompatTextView tvPaymentOptionName;

  @NonNull
  public final AppCompatTextView tvPaymentOptionPrice;

  private RowLayoutPaymentOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPayment, @NonNull RadioButton rbPaymentOption,
      @NonNull AppCompatTextView tvMonthlyPaymentOptionPrice,
      @NonNull AppCompatTextView tvPaymentOptionName,
      @NonNull AppCompatTextView tvPaymentOptionPrice) {
    this.rootView = rootView;
    this.llPayment = llPayment;
    this.rbPaymentOption = rbPaymentOption;
    this.tvMonthlyPaymentOptionPrice = tvMonthlyPaymentOptionPrice;
    this.tvPaymentOptionName = tvPaymentOptionName;
    this.tvPaymentOptionPrice = tvPaymentOptionPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_layout_payment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutPaymentOptionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked or assigned.
      LinearLayout llPayment = (LinearLayout) rootView;
      id = R.id.rbPaymentOption;
      // If this first search fails, id already holds R.id.rbPaymentOption, so the error names the
      // radio button and the three text views are not searched.
      RadioButton rbPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentOption == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPaymentOptionPrice;
      AppCompatTextView tvMonthlyPaymentOptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPaymentOptionPrice == null) {
        break missingId;
      }

      id = R.id.tvPaymentOptionName;
      AppCompatTextView tvPaymentOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOptionName == null) {
        break missingId;
      }

      id = R.id.tvPaymentOptionPrice;
      AppCompatTextView tvPaymentOptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOptionPrice == null) {
        break missingId;
      }

      return new RowLayoutPaymentOptionBinding((LinearLayout) rootView, llPayment, rbPaymentOption,
          tvMonthlyPaymentOptionPrice, tvPaymentOptionName, tvPaymentOptionPrice);
    }
    // Reached only by a break; getResourceName turns the integer id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_marital_status layout: a LinearLayout root holding btnCancel,
 * btnMarried and btnSingle. Both inflate overloads call bind. bind checks the three ids in order,
 * so a returned instance never has a null button.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class DialogMaritalStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnMarried;

  @NonNull
  public final AppCompatButton btnSingle;

  /**
   * The constructor is private, so each instance comes from bind after all three buttons have been
   * found.
   */
  private DialogMaritalStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnMarried,
      @NonNull AppCompatButton btnSingle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMarried = btnMarried;
    this.btnSingle = btnSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is inflated without parent-derived layout params.
   */
  @NonNull
  public static DialogMaritalStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaritalStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root itself. Attaching manually
    // afterwards requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_marital_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaritalStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order btnCancel, btnMarried, btnSingle decides which id is reported when more than one
    // is absent.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnMarried;
      AppCompatButton btnMarried = ViewBindings.findChildViewById(rootView, id);
      if (btnMarried == null) {
        break missingId;
      }

      id = R.id.btnSingle;
      AppCompatButton btnSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnSingle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three buttons are found. A different root
      // type throws ClassCastException here.
      return new DialogMaritalStatusBinding((LinearLayout) rootView, btnCancel, btnMarried,
          btnSingle);
    }
    // getResourceName converts the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_edit_job layout: a LinearLayout root with btnCancel, btnOk and
 * the text field edtJob. Both inflate paths go through bind, which refuses to build an instance
 * unless all three ids exist under the root.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class DialogEditJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatEditText edtJob;

  /**
   * The constructor is private, so every instance comes from bind with each view already checked
   * for null.
   */
  private DialogEditJobBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnOk, @NonNull AppCompatEditText edtJob) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtJob = edtJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root is inflated without a parent's layout params.
   */
  @NonNull
  public static DialogEditJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind expects. Attaching
    // happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditJobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups go btnCancel, then btnOk, then edtJob. With more than one of them absent, only
    // the first in this order is reported.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtJob;
      AppCompatEditText edtJob = ViewBindings.findChildViewById(rootView, id);
      if (edtJob == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three views are found. Any other root type
      // throws ClassCastException here.
      return new DialogEditJobBinding((LinearLayout) rootView, btnCancel, btnOk, edtJob);
    }
    // The failing id is converted to its resource name so the exception names the view, not just
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

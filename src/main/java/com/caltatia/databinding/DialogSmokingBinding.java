/*
 * Wraps dialog_smoking, a LinearLayout root with five buttons: a cancel button and four choice
 * buttons. Both inflate overloads end in bind, which looks up each button by id in a fixed order
 * and builds the object only when all five exist. A missing button aborts with a
 * NullPointerException that carries that id's resource name, so a returned binding always has all
 * five fields set.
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

public final class DialogSmokingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * Nothing in this class links the four choice buttons to each other; each one is a separate
   * field, and any click handling is attached by the caller.
   */
  @NonNull
  public final AppCompatButton btnFormerSmoker;

  @NonNull
  public final AppCompatButton btnLessThanTwentyPerDay;

  @NonNull
  public final AppCompatButton btnMoreThanTwentyPerDay;

  @NonNull
  public final AppCompatButton btnNever;

  private DialogSmokingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnFormerSmoker, @NonNull AppCompatButton btnLessThanTwentyPerDay,
      @NonNull AppCompatButton btnMoreThanTwentyPerDay, @NonNull AppCompatButton btnNever) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFormerSmoker = btnFormerSmoker;
    this.btnLessThanTwentyPerDay = btnLessThanTwentyPerDay;
    this.btnMoreThanTwentyPerDay = btnMoreThanTwentyPerDay;
    this.btnNever = btnNever;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmokingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmokingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is added to when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_smoking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmokingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // btnCancel is checked first and btnNever last, so if btnNever alone is missing, the other
    // four are all found before the error names btnNever.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFormerSmoker;
      AppCompatButton btnFormerSmoker = ViewBindings.findChildViewById(rootView, id);
      if (btnFormerSmoker == null) {
        break missingId;
      }

      id = R.id.btnLessThanTwentyPerDay;
      AppCompatButton btnLessThanTwentyPerDay = ViewBindings.findChildViewById(rootView, id);
      if (btnLessThanTwentyPerDay == null) {
        break missingId;
      }

      id = R.id.btnMoreThanTwentyPerDay;
      AppCompatButton btnMoreThanTwentyPerDay = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreThanTwentyPerDay == null) {
        break missingId;
      }

      id = R.id.btnNever;
      AppCompatButton btnNever = ViewBindings.findChildViewById(rootView, id);
      if (btnNever == null) {
        break missingId;
      }

      return new DialogSmokingBinding((LinearLayout) rootView, btnCancel, btnFormerSmoker,
          btnLessThanTwentyPerDay, btnMoreThanTwentyPerDay, btnNever);
    }
    // getResourceName gives the id in its full package:type/name form, which makes the message
    // identify the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_alerji_detay layout, a LinearLayout root holding an AppCompatButton, an
 * AppCompatTextView and an AppCompatImageView, to typed fields. Inflation funnels into bind, which
 * checks the three children in turn and builds the holder only if all are found.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class DialogAlerjiDetayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton alerjiButton;

  @NonNull
  public final AppCompatTextView alerjiDetay;

  @NonNull
  public final AppCompatImageView imgDialog;

  /**
   * Private: instances come only from bind, which passes the root it received, cast to
   * LinearLayout.
   */
  private DialogAlerjiDetayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton alerjiButton, @NonNull AppCompatTextView alerjiDetay,
      @NonNull AppCompatImageView imgDialog) {
    this.rootView = rootView;
    this.alerjiButton = alerjiButton;
    this.alerjiDetay = alerjiDetay;
    this.imgDialog = imgDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlerjiDetayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlerjiDetayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is this layout's root, which bind
    // expects, even when a parent is supplied.
    View root = inflater.inflate(R.layout.dialog_alerji_detay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlerjiDetayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alerjiButton;
      AppCompatButton alerjiButton = ViewBindings.findChildViewById(rootView, id);
      if (alerjiButton == null) {
        break missingId;
      }

      // The resource ID is alerji_detay with an underscore while the field is alerjiDetay, so a
      // failure message here names the underscored entry.
      id = R.id.alerji_detay;
      AppCompatTextView alerjiDetay = ViewBindings.findChildViewById(rootView, id);
      if (alerjiDetay == null) {
        break missingId;
      }

      id = R.id.imgDialog;
      AppCompatImageView imgDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgDialog == null) {
        break missingId;
      }

      return new DialogAlerjiDetayBinding((LinearLayout) rootView, alerjiButton, alerjiDetay,
          imgDialog);
    }
    // Reached only through a break. The message carries the resource name of whichever of the
    // three IDs was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

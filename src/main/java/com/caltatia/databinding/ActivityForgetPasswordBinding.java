/*
 * Holds typed references to the three views of the activity_forget_password layout, a save button,
 * an email field and a toolbar, under a LinearLayout root. Both inflate methods end in bind. bind
 * looks the views up in the order btnSave, edtEmail, toolbar and throws with the resource name of
 * the first one it cannot find.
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
import com.caltatia.custom.AOToolbar;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatButton btnSave;

  public final AppCompatEditText edtEmail;

  public final AOToolbar toolbar;

  private ActivityForgetPasswordBinding(LinearLayout rootView, AppCompatButton btnSave,
      AppCompatEditText edtEmail, AOToolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtEmail = edtEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // With all three views found, the root is cast to LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnSave, edtEmail, toolbar);
    }
    // id still holds the failing lookup, for example R.id.edtEmail when only the button was found,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

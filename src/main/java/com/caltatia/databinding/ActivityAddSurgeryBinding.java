/*
 * Binds the surgery entry layout, rooted at a LinearLayout, to typed fields: an add button, three
 * text fields for date, description and operation name, and a custom toolbar. Callers use inflate
 * to build the view tree or bind on an existing one, and both paths end in bind, which resolves
 * the five required children one by one. A binding is returned only when every child is found;
 * otherwise a NullPointerException names the first missing id.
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

public final class ActivityAddSurgeryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatEditText edtDate;

  @NonNull
  public final AppCompatEditText edtDescription;

  @NonNull
  public final AppCompatEditText edtOperationName;

  @NonNull
  public final AOToolbar toolbar;

  private ActivityAddSurgeryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAdd,
      @NonNull AppCompatEditText edtDate, @NonNull AppCompatEditText edtDescription,
      @NonNull AppCompatEditText edtOperationName, @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.edtDate = edtDate;
    this.edtDescription = edtDescription;
    this.edtOperationName = edtOperationName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSurgeryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and the XML root's
    // layout params have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSurgeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately so that the
    // inflated root, not the parent, reaches bind. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_add_surgery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSurgeryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. With edtDescription and
      // edtOperationName both missing, the checks stop at edtDescription and report it.
      id = R.id.btnAdd;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edtDate;
      AppCompatEditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      AppCompatEditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtOperationName;
      AppCompatEditText edtOperationName = ViewBindings.findChildViewById(rootView, id);
      if (edtOperationName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException instead of the
      // NullPointerException used for missing views.
      return new ActivityAddSurgeryBinding((LinearLayout) rootView, btnAdd, edtDate, edtDescription,
          edtOperationName, toolbar);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

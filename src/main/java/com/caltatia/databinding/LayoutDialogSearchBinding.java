/*
 * Binds the layout_dialog_search layout. inflate builds it, and bind finds two required children,
 * an AppCompatEditText and a RecyclerView, under a ConstraintLayout root and wraps them. If either
 * is absent, bind throws naming the first one missing.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class LayoutDialogSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final RecyclerView rvCountries;

  private LayoutDialogSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull RecyclerView rvCountries) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.rvCountries = rvCountries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSearchBinding bind(@NonNull View rootView) {
    int id;
    // edtSearch is checked first, so when both views are missing only edtSearch is reported.
    // Reaching the return requires both lookups to succeed.
    missingId: {
      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.rvCountries;
      RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new LayoutDialogSearchBinding((ConstraintLayout) rootView, edtSearch, rvCountries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

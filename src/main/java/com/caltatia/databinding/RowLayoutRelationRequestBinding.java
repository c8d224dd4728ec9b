/*
 * Holds a row layout's root LinearLayout and its four text views, so callers can reach them
 * without looking each one up again. Creation runs from inflate to bind to the private
 * constructor. inflate builds the view tree and can attach it to a parent. bind then finds every
 * child by ID and throws as soon as one is absent, so each public field is set once and is never
 * null.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutRelationRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView btnDeny;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvRequestTitle;

  private RowLayoutRelationRequestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatTextView btnDeny,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvRequestTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDeny = btnDeny;
    this.tvDescription = tvDescription;
    this.tvRequestTitle = tvRequestTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutRelationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutRelationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that its type can build LayoutParams from the
    // root's layout attributes, while attaching is left to the explicit addView below.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.row_layout_relation_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutRelationRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was missing. If btnConfirm
    // is found but btnDeny is not, the message names btnDeny. Lookups run in field order and stop
    // at the first miss.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnDeny;
      AppCompatTextView btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRequestTitle;
      AppCompatTextView tvRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a LinearLayout.
      return new RowLayoutRelationRequestBinding((LinearLayout) rootView, btnConfirm, btnDeny,
          tvDescription, tvRequestTitle);
    }
    // This is reached only through a break, and getResourceName turns the int id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

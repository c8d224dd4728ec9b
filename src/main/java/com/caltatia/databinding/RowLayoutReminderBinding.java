/*
 * Binds the reminder row. inflate builds the row layout's tree and hands its root to bind, which
 * finds the remove button and the hour text among the root's children and throws when either is
 * missing. llContainer is never looked up: it is the root view itself, so getRoot() and
 * llContainer return the same LinearLayout.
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

public final class RowLayoutReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnRemove;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvHour;

  private RowLayoutReminderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnRemove, @NonNull LinearLayout llContainer,
      @NonNull AppCompatTextView tvHour) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.llContainer = llContainer;
    this.tvHour = tvHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_layout_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutReminderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the thrown message names the first view that was not found.
    missingId: {
      id = R.id.btnRemove;
      AppCompatTextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      // The container ID sits on the root, so the view is taken by cast rather than searched for
      // among children. The cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvHour;
      AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      return new RowLayoutReminderBinding((LinearLayout) rootView, btnRemove, llContainer, tvHour);
    }
    // This is reached only after a break, with id on the missing view, for example tvHour when
    // btnRemove was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

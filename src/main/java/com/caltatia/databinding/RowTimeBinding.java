/*
 * Binds the row_time layout, whose only required child is a text view for the time label. inflate
 * creates the layout without attaching it and optionally adds it to the parent. bind then finds
 * the label and wraps it together with the root.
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

public final class RowTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView lblTime;

  private RowTimeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView lblTime) {
    this.rootView = rootView;
    this.lblTime = lblTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lblTime;
      AppCompatTextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException when given a view of
      // another type, even if that view contains lblTime.
      return new RowTimeBinding((LinearLayout) rootView, lblTime);
    }
    // This is reached only through the break, when lblTime was not found; the resource name puts
    // the ID's package-qualified form in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

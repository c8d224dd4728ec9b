/*
 * Binds a surgery row: a status image and three text views for date, description and name.
 * llContainer is the root LinearLayout itself, not a child. inflate builds the tree and passes the
 * root to bind. bind checks ivStatus, casts the root to get llContainer, and then looks up the
 * date, description and name texts in that order. It throws a NullPointerException naming the
 * first absent view.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutSurgeryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvSurgeryDate;

  @NonNull
  public final AppCompatTextView tvSurgeryDescription;

  @NonNull
  public final AppCompatTextView tvSurgeryName;

  private RowLayoutSurgeryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivStatus, @NonNull LinearLayout llContainer,
      @NonNull AppCompatTextView tvSurgeryDate, @NonNull AppCompatTextView tvSurgeryDescription,
      @NonNull AppCompatTextView tvSurgeryName) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llContainer = llContainer;
    this.tvSurgeryDate = tvSurgeryDate;
    this.tvSurgeryDescription = tvSurgeryDescription;
    this.tvSurgeryName = tvSurgeryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutSurgeryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutSurgeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the parent shapes the root's LayoutParams; addView then attaches,
    // and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.row_layout_surgery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutSurgeryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break names the missing view. If ivStatus and
      // tvSurgeryDate are found but tvSurgeryDescription is not, id ends on tvSurgeryDescription.
      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // This cast sits between lookups: a missing ivStatus throws before it runs, while a
      // non-LinearLayout root throws ClassCastException before the date lookup.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvSurgeryDate;
      AppCompatTextView tvSurgeryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSurgeryDate == null) {
        break missingId;
      }

      id = R.id.tvSurgeryDescription;
      AppCompatTextView tvSurgeryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSurgeryDescription == null) {
        break missingId;
      }

      id = R.id.tvSurgeryName;
      AppCompatTextView tvSurgeryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSurgeryName == null) {
        break missingId;
      }

      // llContainer and the rootView argument are the same object, so both fields refer to one
      // view.
      return new RowLayoutSurgeryBinding((LinearLayout) rootView, ivStatus, llContainer,
          tvSurgeryDate, tvSurgeryDescription, tvSurgeryName);
    }
    // This is reached only after a break; getResourceName gives the readable name of the missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

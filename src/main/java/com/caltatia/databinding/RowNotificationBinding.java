/*
 * Holds typed references to the icon, date and title views of the row_notification layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which looks up each child by ID and
 * builds the binding only when all three exist, otherwise throwing.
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

public final class RowNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivNotificationIcon;

  @NonNull
  public final AppCompatTextView tvNotificationDate;

  @NonNull
  public final AppCompatTextView tvNotificationTitle;

  private RowNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivNotificationIcon,
      @NonNull AppCompatTextView tvNotificationDate,
      @NonNull AppCompatTextView tvNotificationTitle) {
    this.rootView = rootView;
    this.ivNotificationIcon = ivNotificationIcon;
    this.tvNotificationDate = tvNotificationDate;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root by hand afterwards means the row root is always what
    // gets bound. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID of the first child not found,
    // checked in the order icon, date, title.
    missingId: {
      id = R.id.ivNotificationIcon;
      AppCompatImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.tvNotificationDate;
      AppCompatTextView tvNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDate == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      AppCompatTextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new RowNotificationBinding((LinearLayout) rootView, ivNotificationIcon,
          tvNotificationDate, tvNotificationTitle);
    }
    // Turns the numeric ID into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a first aid row layout: a LinearLayout root with two image views and one text view, found
 * by ID in bind after inflate builds the tree from R.layout.row_first_aid. The binding only exists
 * when all three children are found; otherwise bind throws with the missing view's resource name.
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

public final class RowFirstAidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView firstAidName;

  @NonNull
  public final AppCompatImageView image;

  private RowFirstAidBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull AppCompatTextView firstAidName, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.firstAidName = firstAidName;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFirstAidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFirstAidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; a true attachToParent then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.row_first_aid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFirstAidBinding bind(@NonNull View rootView) {
    // Lookups go arrow, firstAidName, image, and the first null one decides the message: if arrow
    // is missing, the message names arrow even when the others are missing too.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.firstAidName;
      AppCompatTextView firstAidName = ViewBindings.findChildViewById(rootView, id);
      if (firstAidName == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout, even though all
      // three lookups have already succeeded.
      return new RowFirstAidBinding((LinearLayout) rootView, arrow, firstAidName, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

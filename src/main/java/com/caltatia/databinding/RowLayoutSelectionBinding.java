/*
 * Binds a selection row whose root LinearLayout is exposed both through getRoot() and as row, plus
 * one text view for the selection's name. bind casts the root and then performs a single child
 * lookup, throwing if that text view is absent.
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

public final class RowLayoutSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final AppCompatTextView tvSelectionName;

  private RowLayoutSelectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout row,
      @NonNull AppCompatTextView tvSelectionName) {
    this.rootView = rootView;
    this.row = row;
    this.tvSelectionName = tvSelectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the parent only provides LayoutParams; addView then attaches, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_layout_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutSelectionBinding bind(@NonNull View rootView) {
    // row is the root itself, so the cast throws ClassCastException before the lookup when the
    // root is not a LinearLayout.
    LinearLayout row = (LinearLayout) rootView;

    int id;
    // There is only one lookup, so a break always leaves id on tvSelectionName.
    missingId: {
      id = R.id.tvSelectionName;
      AppCompatTextView tvSelectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionName == null) {
        break missingId;
      }

      return new RowLayoutSelectionBinding((LinearLayout) rootView, row, tvSelectionName);
    }
    // getResourceName turns the missing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a row that has three text views, btnRemove, tvDescription and tvTitle, under a
 * LinearLayout root. inflate creates the row and defers to bind. bind looks the children up in the
 * order btnRemove, tvDescription, tvTitle and stops at the first one it cannot find.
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

public final class RowLayoutMasterRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnRemove is typed as AppCompatTextView, so click handling is whatever the caller attaches to
   * this text view.
   */
  @NonNull
  public final AppCompatTextView btnRemove;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RowLayoutMasterRelationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnRemove, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutMasterRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller is responsible for adding the root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutMasterRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.row_layout_master_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutMasterRelationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then named in the exception.
    int id;
    missingId: {
      // The order of lookups decides the error message. For example, if both tvDescription and
      // tvTitle are absent, the exception names tvDescription, because tvTitle is never searched.
      id = R.id.btnRemove;
      AppCompatTextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view passed to bind is not a
      // LinearLayout.
      return new RowLayoutMasterRelationBinding((LinearLayout) rootView, btnRemove, tvDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

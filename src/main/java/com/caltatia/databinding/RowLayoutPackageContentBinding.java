/*
 * Binds a content row: an image view, ivShowHide, and two text views, tvContentTitle and tvHtml,
 * under a LinearLayout root. inflate creates the row and calls bind. bind resolves the three
 * children in that order and builds the binding. A missing child ends bind with a
 * NullPointerException naming its id, so a partly bound instance never exists.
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

public final class RowLayoutPackageContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivShowHide;

  @NonNull
  public final AppCompatTextView tvContentTitle;

  @NonNull
  public final AppCompatTextView tvHtml;

  private RowLayoutPackageContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivShowHide, @NonNull AppCompatTextView tvContentTitle,
      @NonNull AppCompatTextView tvHtml) {
    this.rootView = rootView;
    this.ivShowHide = ivShowHide;
    this.tvContentTitle = tvContentTitle;
    this.tvHtml = tvHtml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutPackageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutPackageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching happens below. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.row_layout_package_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutPackageContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.ivShowHide;
      // Search order is ivShowHide, tvContentTitle, tvHtml. For example, if ivShowHide and tvHtml
      // are both absent, the message names ivShowHide and tvHtml is never looked up.
      AppCompatImageView ivShowHide = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHide == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      AppCompatTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvHtml;
      // The binding only holds this text view; it does not format or parse its content.
      AppCompatTextView tvHtml = ViewBindings.findChildViewById(rootView, id);
      if (tvHtml == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new RowLayoutPackageContentBinding((LinearLayout) rootView, ivShowHide, tvContentTitle,
          tvHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

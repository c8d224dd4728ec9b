/*
 * Binds a pager page whose whole layout is a single PhotoView. There are no children to look up,
 * so bind only rejects a null root and casts it. rootView and photoView end up as the same object.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caltatia.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class RowLayoutUltraSoundImagePagerBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView photoView;

  private RowLayoutUltraSoundImagePagerBinding(@NonNull PhotoView rootView,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutUltraSoundImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutUltraSoundImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams; addView attaches, requiring a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_layout_ultra_sound_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutUltraSoundImagePagerBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check is the one place a null root is caught, and it throws
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout root is a PhotoView.
    PhotoView photoView = (PhotoView) rootView;

    return new RowLayoutUltraSoundImagePagerBinding((PhotoView) rootView, photoView);
  }
}

/*
 * Wraps an inflated toolbar layout and holds typed references to its views, so callers read fields
 * instead of searching the tree. Both inflate overloads build the tree from
 * R.layout.layout_toolbar and hand it to bind. bind looks up each required child by ID, casts the
 * root to LinearLayout and builds the instance through the private constructor. A missing child
 * ends binding with a NullPointerException naming that child's resource, so a returned binding has
 * every field set.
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
import com.caltatia.custom.StepIndicatorView;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAO;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * Same object as the root view: bind assigns the cast root here instead of searching for it, so
   * this field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final StepIndicatorView sivBars;

  @NonNull
  public final AppCompatTextView tvFilterBadge;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutToolbarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivAO,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFilter,
      @NonNull AppCompatImageView ivRight, @NonNull LinearLayout llToolbar,
      @NonNull StepIndicatorView sivBars, @NonNull AppCompatTextView tvFilterBadge,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAO = ivAO;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivRight = ivRight;
    this.llToolbar = llToolbar;
    this.sivBars = sivBars;
    this.tvFilterBadge = tvFilterBadge;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params for the root without attaching it;
    // attaching is done by addView below, so the returned binding is the same either way.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout inflated from the toolbar layout, otherwise the
   * casts throw ClassCastException.
   */
  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the first missing view.
    // Lookups run in field order and stop at the first miss: with ivAO and ivBack present but
    // ivFilter absent, the exception names ivFilter and later views are not checked.
    int id;
    missingId: {
      id = R.id.ivAO;
      AppCompatImageView ivAO = ViewBindings.findChildViewById(rootView, id);
      if (ivAO == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The root itself, taken by cast rather than lookup, so it can never be the missing view.
      LinearLayout llToolbar = (LinearLayout) rootView;

      id = R.id.sivBars;
      StepIndicatorView sivBars = ViewBindings.findChildViewById(rootView, id);
      if (sivBars == null) {
        break missingId;
      }

      id = R.id.tvFilterBadge;
      AppCompatTextView tvFilterBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBadge == null) {
        break missingId;
      }

      id = R.id.tvRight;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((LinearLayout) rootView, ivAO, ivBack, ivFilter, ivRight,
          llToolbar, sivBars, tvFilterBadge, tvRight, tvTitle);
    }
    // getResourceName yields the package:type/entry form, so the message ends in id/ plus the
    // missing view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

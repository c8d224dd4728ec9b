/*
 * Holds direct references to the eight named children of a menu row whose root is a LinearLayout,
 * so callers can fill the row without repeated lookups. The inflate overloads inflate the row
 * layout and hand it to bind. bind looks up each child by id in a fixed order and builds the
 * immutable holder only once all of them are found. The first id that cannot be found stops the
 * lookups and becomes a NullPointerException naming that resource.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowLayoutLifeclubMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDoctor;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final ShapeableImageView ivDoctor;

  @NonNull
  public final ShapeableImageView ivDoctorStroke;

  @NonNull
  public final ShapeableImageView ivLifeClubMenuItem;

  @NonNull
  public final AppCompatImageView ivLifeClubMenuItemIcon;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvName;

  private RowLayoutLifeclubMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDoctor, @NonNull AppCompatImageView ivArrowRight,
      @NonNull ShapeableImageView ivDoctor, @NonNull ShapeableImageView ivDoctorStroke,
      @NonNull ShapeableImageView ivLifeClubMenuItem,
      @NonNull AppCompatImageView ivLifeClubMenuItemIcon, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.flDoctor = flDoctor;
    this.ivArrowRight = ivArrowRight;
    this.ivDoctor = ivDoctor;
    this.ivDoctorStroke = ivDoctorStroke;
    this.ivLifeClubMenuItem = ivLifeClubMenuItem;
    this.ivLifeClubMenuItemIcon = ivLifeClubMenuItemIcon;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutLifeclubMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutLifeclubMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps the parent's layout parameters
    // while attaching only once; with attachToParent true the parent must not be null, or addView
    // fails.
    View root = inflater.inflate(R.layout.row_layout_lifeclub_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutLifeclubMenuItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the id of the child that
      // was not found; for example, if tvDescription is absent, the block stops after six
      // successful lookups and the message names tvDescription.
      id = R.id.flDoctor;
      // The result is assigned to the declared type, so a view that has the right id but a
      // different class throws ClassCastException here instead of taking the break.
      FrameLayout flDoctor = ViewBindings.findChildViewById(rootView, id);
      if (flDoctor == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivDoctor;
      ShapeableImageView ivDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctor == null) {
        break missingId;
      }

      id = R.id.ivDoctorStroke;
      ShapeableImageView ivDoctorStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorStroke == null) {
        break missingId;
      }

      id = R.id.ivLifeClubMenuItem;
      ShapeableImageView ivLifeClubMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (ivLifeClubMenuItem == null) {
        break missingId;
      }

      id = R.id.ivLifeClubMenuItemIcon;
      AppCompatImageView ivLifeClubMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLifeClubMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level view is a LinearLayout; any other root type
      // throws ClassCastException here, after all eight children were found.
      return new RowLayoutLifeclubMenuItemBinding((LinearLayout) rootView, flDoctor, ivArrowRight,
          ivDoctor, ivDoctorStroke, ivLifeClubMenuItem, ivLifeClubMenuItemIcon, tvDescription,
          tvName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // text names the absent view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

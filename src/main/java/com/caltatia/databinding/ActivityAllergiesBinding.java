/*
 * Wraps the allergies screen layout, whose root is a LinearLayout holding five check boxes, five
 * text views and a toolbar. Callers get an instance either from an inflate overload, which builds
 * R.layout.activity_allergies, or by calling bind on a view tree they already have. Both routes
 * end in bind, which is the only caller of the private constructor. bind resolves every child by
 * id and throws before constructing if any one is absent. An instance therefore holds only real
 * views, and since all its fields are final it never swaps them.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityAllergiesBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; bind fills it by casting the view it
   * was given, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each check box and text view below is required: a layout without any one of these ids makes
   * bind throw instead of leaving a field null.
   */
  @NonNull
  public final AppCompatCheckBox checkDrug;

  @NonNull
  public final AppCompatCheckBox checkFood;

  @NonNull
  public final AppCompatCheckBox checkInsect;

  @NonNull
  public final AppCompatCheckBox checkOther;

  @NonNull
  public final AppCompatCheckBox checkSeasonal;

  @NonNull
  public final AppCompatTextView drug;

  @NonNull
  public final AppCompatTextView food;

  @NonNull
  public final AppCompatTextView insect;

  @NonNull
  public final AppCompatTextView other;

  @NonNull
  public final AppCompatTextView seasonal;

  @NonNull
  public final AOToolbar toolbar;

  private ActivityAllergiesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkDrug, @NonNull AppCompatCheckBox checkFood,
      @NonNull AppCompatCheckBox checkInsect, @NonNull AppCompatCheckBox checkOther,
      @NonNull AppCompatCheckBox checkSeasonal, @NonNull AppCompatTextView drug,
      @NonNull AppCompatTextView food, @NonNull AppCompatTextView insect,
      @NonNull AppCompatTextView other, @NonNull AppCompatTextView seasonal,
      @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.checkDrug = checkDrug;
    this.checkFood = checkFood;
    this.checkInsect = checkInsect;
    this.checkOther = checkOther;
    this.checkSeasonal = checkSeasonal;
    this.drug = drug;
    this.food = food;
    this.insect = insect;
    this.other = other;
    this.seasonal = seasonal;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllergiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllergiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view yet. The addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_allergies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Ending both inflate paths in bind means a freshly inflated tree is checked the same way as a
    // caller-supplied one.
    return bind(root);
  }

  @NonNull
  public static ActivityAllergiesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and each stores its id in id before searching, so when several
    // views are absent the error names the earliest one. For example, with checkFood and toolbar
    // both missing, the break after checkFood fires first and toolbar is never looked up.
    missingId: {
      id = R.id.checkDrug;
      AppCompatCheckBox checkDrug = ViewBindings.findChildViewById(rootView, id);
      if (checkDrug == null) {
        break missingId;
      }

      id = R.id.checkFood;
      AppCompatCheckBox checkFood = ViewBindings.findChildViewById(rootView, id);
      if (checkFood == null) {
        break missingId;
      }

      id = R.id.checkInsect;
      AppCompatCheckBox checkInsect = ViewBindings.findChildViewById(rootView, id);
      if (checkInsect == null) {
        break missingId;
      }

      id = R.id.checkOther;
      AppCompatCheckBox checkOther = ViewBindings.findChildViewById(rootView, id);
      if (checkOther == null) {
        break missingId;
      }

      id = R.id.checkSeasonal;
      AppCompatCheckBox checkSeasonal = ViewBindings.findChildViewById(rootView, id);
      if (checkSeasonal == null) {
        break missingId;
      }

      id = R.id.drug;
      AppCompatTextView drug = ViewBindings.findChildViewById(rootView, id);
      if (drug == null) {
        break missingId;
      }

      id = R.id.food;
      AppCompatTextView food = ViewBindings.findChildViewById(rootView, id);
      if (food == null) {
        break missingId;
      }

      id = R.id.insect;
      AppCompatTextView insect = ViewBindings.findChildViewById(rootView, id);
      if (insect == null) {
        break missingId;
      }

      id = R.id.other;
      AppCompatTextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.seasonal;
      AppCompatTextView seasonal = ViewBindings.findChildViewById(rootView, id);
      if (seasonal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when every child was found.
      return new ActivityAllergiesBinding((LinearLayout) rootView, checkDrug, checkFood, checkInsect,
          checkOther, checkSeasonal, drug, food, insect, other, seasonal, toolbar);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing checkDrug
    // yields a message ending in id/checkDrug rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the family-history form layout under a LinearLayout root. It holds twenty
 * AppCompatCheckBox fields, one for each pairing of brother, father, mother or sister with blood,
 * cancer, diabetes, heart or tension, plus an AppCompatEditText note and an AOToolbar. The inflate
 * overloads turn the layout resource into views and pass the root to bind. bind looks up all
 * twenty-two children by id and either returns a binding holding them or throws for the first one
 * absent.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityFamilyHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the view it receives, so the layout's root
   * must be a LinearLayout, or bind throws ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The checkbox fields follow a relative-then-condition naming grid. Each is final and set once
   * by the constructor, so a binding keeps the same twenty view instances it was built with.
   */
  @NonNull
  public final AppCompatCheckBox cbBrotherBlood;

  @NonNull
  public final AppCompatCheckBox cbBrotherCancer;

  @NonNull
  public final AppCompatCheckBox cbBrotherDiabetes;

  @NonNull
  public final AppCompatCheckBox cbBrotherHeart;

  @NonNull
  public final AppCompatCheckBox cbBrotherTension;

  @NonNull
  public final AppCompatCheckBox cbFatherBlood;

  @NonNull
  public final AppCompatCheckBox cbFatherCancer;

  @NonNull
  public final AppCompatCheckBox cbFatherDiabetes;

  @NonNull
  public final AppCompatCheckBox cbFatherHeart;

  @NonNull
  public final AppCompatCheckBox cbFatherTension;

  @NonNull
  public final AppCompatCheckBox cbMotherBlood;

  @NonNull
  public final AppCompatCheckBox cbMotherCancer;

  @NonNull
  public final AppCompatCheckBox cbMotherDiabetes;

  @NonNull
  public final AppCompatCheckBox cbMotherHeart;

  @NonNull
  public final AppCompatCheckBox cbMotherTension;

  @NonNull
  public final AppCompatCheckBox cbSisterBlood;

  @NonNull
  public final AppCompatCheckBox cbSisterCancer;

  @NonNull
  public final AppCompatCheckBox cbSisterDiabetes;

  @NonNull
  public final AppCompatCheckBox cbSisterHeart;

  @NonNull
  public final AppCompatCheckBox cbSisterTension;

  /**
   * Free-text note field, looked up after the checkboxes and before the toolbar.
   */
  @NonNull
  public final AppCompatEditText edtNote;

  /**
   * Shares the id name toolbar with the other screens' bindings; each lookup searches only below
   * the root passed to bind, so the shared name does not clash.
   */
  @NonNull
  public final AOToolbar toolbar;

  /**
   * Private and called only from bind, whose argument order must match this parameter list
   * exactly. Every checkbox shares one type, so swapping two arguments would still compile and
   * wire the wrong box to a field.
   */
  private ActivityFamilyHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbBrotherBlood, @NonNull AppCompatCheckBox cbBrotherCancer,
      @NonNull AppCompatCheckBox cbBrotherDiabetes, @NonNull AppCompatCheckBox cbBrotherHeart,
      @NonNull AppCompatCheckBox cbBrotherTension, @NonNull AppCompatCheckBox cbFatherBlood,
      @NonNull AppCompatCheckBox cbFatherCancer, @NonNull AppCompatCheckBox cbFatherDiabetes,
      @NonNull AppCompatCheckBox cbFatherHeart, @NonNull AppCompatCheckBox cbFatherTension,
      @NonNull AppCompatCheckBox cbMotherBlood, @NonNull AppCompatCheckBox cbMotherCancer,
      @NonNull AppCompatCheckBox cbMotherDiabetes, @NonNull AppCompatCheckBox cbMotherHeart,
      @NonNull AppCompatCheckBox cbMotherTension, @NonNull AppCompatCheckBox cbSisterBlood,
      @NonNull AppCompatCheckBox cbSisterCancer, @NonNull AppCompatCheckBox cbSisterDiabetes,
      @NonNull AppCompatCheckBox cbSisterHeart, @NonNull AppCompatCheckBox cbSisterTension,
      @NonNull AppCompatEditText edtNote, @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.cbBrotherBlood = cbBrotherBlood;
    this.cbBrotherCancer = cbBrotherCancer;
    this.cbBrotherDiabetes = cbBrotherDiabetes;
    this.cbBrotherHeart = cbBrotherHeart;
    this.cbBrotherTension = cbBrotherTension;
    this.cbFatherBlood = cbFatherBlood;
    this.cbFatherCancer = cbFatherCancer;
    this.cbFatherDiabetes = cbFatherDiabetes;
    this.cbFatherHeart = cbFatherHeart;
    this.cbFatherTension = cbFatherTension;
    this.cbMotherBlood = cbMotherBlood;
    this.cbMotherCancer = cbMotherCancer;
    this.cbMotherDiabetes = cbMotherDiabetes;
    this.cbMotherHeart = cbMotherHeart;
    this.cbMotherTension = cbMotherTension;
    this.cbSisterBlood = cbSisterBlood;
    this.cbSisterCancer = cbSisterCancer;
    this.cbSisterDiabetes = cbSisterDiabetes;
    this.cbSisterHeart = cbSisterHeart;
    this.cbSisterTension = cbSisterTension;
    this.edtNote = edtNote;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself, for
    // example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater only uses parent to build
    // layout params and returns the inflated LinearLayout rather than the parent; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_family_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run brother, father, mother, sister, each through blood, cancer, diabetes, heart,
      // tension, then edtNote and toolbar; on the first null the labeled break skips every later
      // lookup.
      id = R.id.cbBrotherBlood;
      AppCompatCheckBox cbBrotherBlood = ViewBindings.findChildViewById(rootView, id);
      if (cbBrotherBlood == null) {
        break missingId;
      }

      id = R.id.cbBrotherCancer;
      AppCompatCheckBox cbBrotherCancer = ViewBindings.findChildViewById(rootView, id);
      if (cbBrotherCancer == null) {
        break missingId;
      }

      id = R.id.cbBrotherDiabetes;
      AppCompatCheckBox cbBrotherDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (cbBrotherDiabetes == null) {
        break missingId;
      }

      id = R.id.cbBrotherHeart;
      AppCompatCheckBox cbBrotherHeart = ViewBindings.findChildViewById(rootView, id);
      if (cbBrotherHeart == null) {
        break missingId;
      }

      id = R.id.cbBrotherTension;
      AppCompatCheckBox cbBrotherTension = ViewBindings.findChildViewById(rootView, id);
      if (cbBrotherTension == null) {
        break missingId;
      }

      id = R.id.cbFatherBlood;
      AppCompatCheckBox cbFatherBlood = ViewBindings.findChildViewById(rootView, id);
      if (cbFatherBlood == null) {
        break missingId;
      }

      id = R.id.cbFatherCancer;
      AppCompatCheckBox cbFatherCancer = ViewBindings.findChildViewById(rootView, id);
      if (cbFatherCancer == null) {
        break missingId;
      }

      id = R.id.cbFatherDiabetes;
      AppCompatCheckBox cbFatherDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (cbFatherDiabetes == null) {
        break missingId;
      }

      id = R.id.cbFatherHeart;
      AppCompatCheckBox cbFatherHeart = ViewBindings.findChildViewById(rootView, id);
      if (cbFatherHeart == null) {
        break missingId;
      }

      id = R.id.cbFatherTension;
      AppCompatCheckBox cbFatherTension = ViewBindings.findChildViewById(rootView, id);
      if (cbFatherTension == null) {
        break missingId;
      }

      // Example: if only cbMotherBlood is missing, the ten brother and father lookups succeed, id
      // is set to R.id.cbMotherBlood here, the null check breaks, and the message names
      // cbMotherBlood even if later views are also absent.
      id = R.id.cbMotherBlood;
      AppCompatCheckBox cbMotherBlood = ViewBindings.findChildViewById(rootView, id);
      if (cbMotherBlood == null) {
        break missingId;
      }

      id = R.id.cbMotherCancer;
      AppCompatCheckBox cbMotherCancer = ViewBindings.findChildViewById(rootView, id);
      if (cbMotherCancer == null) {
        break missingId;
      }

      id = R.id.cbMotherDiabetes;
      AppCompatCheckBox cbMotherDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (cbMotherDiabetes == null) {
        break missingId;
      }

      id = R.id.cbMotherHeart;
      AppCompatCheckBox cbMotherHeart = ViewBindings.findChildViewById(rootView, id);
      if (cbMotherHeart == null) {
        break missingId;
      }

      id = R.id.cbMotherTension;
      AppCompatCheckBox cbMotherTension = ViewBindings.findChildViewById(rootView, id);
      if (cbMotherTension == null) {
        break missingId;
      }

      id = R.id.cbSisterBlood;
      AppCompatCheckBox cbSisterBlood = ViewBindings.findChildViewById(rootView, id);
      if (cbSisterBlood == null) {
        break missingId;
      }

      id = R.id.cbSisterCancer;
      AppCompatCheckBox cbSisterCancer = ViewBindings.findChildViewById(rootView, id);
      if (cbSisterCancer == null) {
        break missingId;
      }

      id = R.id.cbSisterDiabetes;
      AppCompatCheckBox cbSisterDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (cbSisterDiabetes == null) {
        break missingId;
      }

      id = R.id.cbSisterHeart;
      AppCompatCheckBox cbSisterHeart = ViewBindings.findChildViewById(rootView, id);
      if (cbSisterHeart == null) {
        break missingId;
      }

      id = R.id.cbSisterTension;
      AppCompatCheckBox cbSisterTension = ViewBindings.findChildViewById(rootView, id);
      if (cbSisterTension == null) {
        break missingId;
      }

      // The note and toolbar are checked last, so a layout lacking both reports edtNote.
      id = R.id.edtNote;
      AppCompatEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all twenty-two lookups pass.
      return new ActivityFamilyHistoryBinding((LinearLayout) rootView, cbBrotherBlood,
          cbBrotherCancer, cbBrotherDiabetes, cbBrotherHeart, cbBrotherTension, cbFatherBlood,
          cbFatherCancer, cbFatherDiabetes, cbFatherHeart, cbFatherTension, cbMotherBlood,
          cbMotherCancer, cbMotherDiabetes, cbMotherHeart, cbMotherTension, cbSisterBlood,
          cbSisterCancer, cbSisterDiabetes, cbSisterHeart, cbSisterTension, edtNote, toolbar);
    }
    // Reached only through a break, so id names the first missing view. getResourceName turns it
    // into the full package:id/name string, and throws Resources.NotFoundException instead if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_risk_factors layout, whose root is a LinearLayout, to fifteen typed child
 * views: five CardView, five AppCompatCheckBox, two RecyclerView, a FrameLayout, a RelativeLayout
 * and the toolbar. inflate builds the tree and passes its root to bind. bind looks each view up in
 * a fixed order and calls the private constructor only when all are found. A missing view stops
 * the lookups at that point and raises an exception naming its resource, so a binding either holds
 * all sixteen references or is never made.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityRiskFactorsBinding implements ViewBinding {
  /**
   * Root of the layout, returned through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnAdd;

  @NonNull
  public final CardView cardDiyabet;

  @NonNull
  public final CardView cardKalp;

  @NonNull
  public final CardView cardKanHastaligi;

  @NonNull
  public final CardView cardKanser;

  @NonNull
  public final CardView cardYuksekTansiyon;

  @NonNull
  public final AppCompatCheckBox cbBloodDisease;

  @NonNull
  public final AppCompatCheckBox cbCancer;

  @NonNull
  public final AppCompatCheckBox cbDiabetes;

  @NonNull
  public final AppCompatCheckBox cbHeart;

  @NonNull
  public final AppCompatCheckBox cbHighTension;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvDiseases;

  @NonNull
  public final RecyclerView rvDiseasesTwo;

  @NonNull
  public final AOToolbar toolbar;

  /**
   * Private, so only bind can build an instance, and it passes only views it has found.
   */
  private ActivityRiskFactorsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnAdd,
      @NonNull CardView cardDiyabet, @NonNull CardView cardKalp,
      @NonNull CardView cardKanHastaligi, @NonNull CardView cardKanser,
      @NonNull CardView cardYuksekTansiyon, @NonNull AppCompatCheckBox cbBloodDisease,
      @NonNull AppCompatCheckBox cbCancer, @NonNull AppCompatCheckBox cbDiabetes,
      @NonNull AppCompatCheckBox cbHeart, @NonNull AppCompatCheckBox cbHighTension,
      @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvDiseases,
      @NonNull RecyclerView rvDiseasesTwo, @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.cardDiyabet = cardDiyabet;
    this.cardKalp = cardKalp;
    this.cardKanHastaligi = cardKanHastaligi;
    this.cardKanser = cardKanser;
    this.cardYuksekTansiyon = cardYuksekTansiyon;
    this.cbBloodDisease = cbBloodDisease;
    this.cbCancer = cbCancer;
    this.cbDiabetes = cbDiabetes;
    this.cbHeart = cbHeart;
    this.cbHighTension = cbHighTension;
    this.rlContainer = rlContainer;
    this.rvDiseases = rvDiseases;
    this.rvDiseasesTwo = rvDiseasesTwo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityRiskFactorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiskFactorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the inflater's caller code below, so the value returned here is always
    // the layout root.
    View root = inflater.inflate(R.layout.activity_risk_factors, parent, false);
    // Calls addView on the parent, so a parent must be supplied whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiskFactorsBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still names the view that failed.
    int id;
    // The label lets each null check leave the block early. Falling out of it means some view was
    // missing.
    missingId: {
      id = R.id.btnAdd;
      // The generic lookup result is cast to the variable's type, so a view with this id that is
      // not a FrameLayout throws ClassCastException.
      FrameLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Resource ids here use underscores while the field names are camel case. If this view is
      // missing, the message reports the underscore form, card_diyabet.
      id = R.id.card_diyabet;
      CardView cardDiyabet = ViewBindings.findChildViewById(rootView, id);
      if (cardDiyabet == null) {
        break missingId;
      }

      id = R.id.card_kalp;
      CardView cardKalp = ViewBindings.findChildViewById(rootView, id);
      if (cardKalp == null) {
        break missingId;
      }

      id = R.id.card_kan_hastaligi;
      CardView cardKanHastaligi = ViewBindings.findChildViewById(rootView, id);
      if (cardKanHastaligi == null) {
        break missingId;
      }

      id = R.id.card_kanser;
      CardView cardKanser = ViewBindings.findChildViewById(rootView, id);
      if (cardKanser == null) {
        break missingId;
      }

      id = R.id.card_yuksek_tansiyon;
      CardView cardYuksekTansiyon = ViewBindings.findChildViewById(rootView, id);
      if (cardYuksekTansiyon == null) {
        break missingId;
      }

      id = R.id.cbBloodDisease;
      AppCompatCheckBox cbBloodDisease = ViewBindings.findChildViewById(rootView, id);
      if (cbBloodDisease == null) {
        break missingId;
      }

      id = R.id.cbCancer;
      AppCompatCheckBox cbCancer = ViewBindings.findChildViewById(rootView, id);
      if (cbCancer == null) {
        break missingId;
      }

      id = R.id.cbDiabetes;
      AppCompatCheckBox cbDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (cbDiabetes == null) {
        break missingId;
      }

      id = R.id.cbHeart;
      AppCompatCheckBox cbHeart = ViewBindings.findChildViewById(rootView, id);
      if (cbHeart == null) {
        break missingId;
      }

      id = R.id.cbHighTension;
      AppCompatCheckBox cbHighTension = ViewBindings.findChildViewById(rootView, id);
      if (cbHighTension == null) {
        break missingId;
      }

      // Also an underscore id; a missing view is reported as rl_container.
      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rvDiseases;
      RecyclerView rvDiseases = ViewBindings.findChildViewById(rootView, id);
      if (rvDiseases == null) {
        break missingId;
      }

      id = R.id.rvDiseasesTwo;
      RecyclerView rvDiseasesTwo = ViewBindings.findChildViewById(rootView, id);
      if (rvDiseasesTwo == null) {
        break missingId;
      }

      // Last of fifteen lookups. For example, if only cbCancer were absent, the first seven would
      // succeed and the break at the eighth would skip the rest.
      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException unless it is a LinearLayout.
      return new ActivityRiskFactorsBinding((LinearLayout) rootView, btnAdd, cardDiyabet, cardKalp,
          cardKanHastaligi, cardKanser, cardYuksekTansiyon, cbBloodDisease, cbCancer, cbDiabetes,
          cbHeart, cbHighTension, rlContainer, rvDiseases, rvDiseasesTwo, toolbar);
    }
    // Converts the stored id to its resource name so that the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

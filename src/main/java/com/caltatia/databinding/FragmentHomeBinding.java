/*
 * Keeps direct references to the home screen's views so callers reach them without repeated
 * lookups. Both inflate overloads turn R.layout.fragment_home into a view tree and pass its root
 * to bind. bind finds each required child by id and builds the holder, and it can also wrap a tree
 * inflated elsewhere. Every field is set once in the private constructor and never changes, and
 * getRoot returns the LinearLayout that callers put on screen. If any required child is absent,
 * bind throws rather than return a partly filled holder.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top of the tree stays private and is reached only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenAssistant;

  @NonNull
  public final FrameLayout flNotifications;

  @NonNull
  public final AppCompatImageView ivFamily;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final LinearLayout llAppointments;

  @NonNull
  public final LinearLayout llLifeClub;

  @NonNull
  public final LinearLayout llPlannedCare;

  @NonNull
  public final LinearLayout llReportsAndIndicators;

  @NonNull
  public final RecyclerView rvSubPersons;

  @NonNull
  public final AppCompatTextView tvNotification;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOpenAssistant,
      @NonNull FrameLayout flNotifications,
      @NonNull AppCompatImageView ivFamily,
      @NonNull AppCompatImageView ivSettings,
      @NonNull LinearLayout llAppointments,
      @NonNull LinearLayout llLifeClub,
      @NonNull LinearLayout llPlannedCare,
      @NonNull LinearLayout llReportsAndIndicators,
      @NonNull RecyclerView rvSubPersons,
      @NonNull AppCompatTextView tvNotification) {
    this.rootView = rootView;
    this.btnOpenAssistant = btnOpenAssistant;
    this.flNotifications = flNotifications;
    this.ivFamily = ivFamily;
    this.ivSettings = ivSettings;
    this.llAppointments = llAppointments;
    this.llLifeClub = llLifeClub;
    this.llPlannedCare = llPlannedCare;
    this.llReportsAndIndicators = llReportsAndIndicators;
    this.rvSubPersons = rvSubPersons;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_* attributes are not applied until a caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root; the parent only
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent view, so the exception names only that
   * one even if several are missing.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before every lookup, so after a break it still holds the id that failed; the
    // return is the only exit without a break.
    missingId: {
      id = R.id.btnOpenAssistant;
      // findChildViewById searches below rootView rather than rootView itself, returns null when
      // nothing matches, and returns null when rootView is not a ViewGroup.
      AppCompatButton btnOpenAssistant = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAssistant == null) {
        break missingId;
      }

      id = R.id.flNotifications;
      FrameLayout flNotifications = ViewBindings.findChildViewById(rootView, id);
      if (flNotifications == null) {
        break missingId;
      }

      id = R.id.ivFamily;
      AppCompatImageView ivFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivFamily == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.llAppointments;
      LinearLayout llAppointments = ViewBindings.findChildViewById(rootView, id);
      if (llAppointments == null) {
        break missingId;
      }

      id = R.id.llLifeClub;
      LinearLayout llLifeClub = ViewBindings.findChildViewById(rootView, id);
      if (llLifeClub == null) {
        break missingId;
      }

      id = R.id.llPlannedCare;
      LinearLayout llPlannedCare = ViewBindings.findChildViewById(rootView, id);
      if (llPlannedCare == null) {
        break missingId;
      }

      id = R.id.llReportsAndIndicators;
      LinearLayout llReportsAndIndicators = ViewBindings.findChildViewById(rootView, id);
      if (llReportsAndIndicators == null) {
        break missingId;
      }

      id = R.id.rvSubPersons;
      RecyclerView rvSubPersons = ViewBindings.findChildViewById(rootView, id);
      if (rvSubPersons == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      AppCompatTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups found a view; the cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, btnOpenAssistant, flNotifications, ivFamily, ivSettings, llAppointments, llLifeClub, llPlannedCare, llReportsAndIndicators, rvSubPersons, tvNotification);
    }
    // Example: if only rvSubPersons is absent, id holds R.id.rvSubPersons and the message ends in
    // the form package:id/rvSubPersons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

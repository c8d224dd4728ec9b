/*
 * Binds a health card menu row: a LinearLayout root holding an image, a text view and two nested
 * LinearLayout containers. inflate builds the tree from R.layout.row_health_card_menu and
 * delegates to bind. bind resolves the four children by ID in field order and either returns a
 * binding with all of them set or throws naming the first absent one.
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

public final class RowHealthCardMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHealthCardMenuItem;

  /**
   * llCard and llReminderMedication are both found by ID among the root's descendants, so neither
   * is the root itself even though they share its type.
   */
  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llReminderMedication;

  @NonNull
  public final AppCompatTextView tvHealthCardMenuItemName;

  private RowHealthCardMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHealthCardMenuItem, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llReminderMedication,
      @NonNull AppCompatTextView tvHealthCardMenuItemName) {
    this.rootView = rootView;
    this.ivHealthCardMenuItem = ivHealthCardMenuItem;
    this.llCard = llCard;
    this.llReminderMedication = llReminderMedication;
    this.tvHealthCardMenuItemName = tvHealthCardMenuItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached row with no parent layout params; the three-argument overload gives the
   * root params from a container.
   */
  @NonNull
  public static RowHealthCardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHealthCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment under this method's control: the parent only provides layout params,
    // and addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_health_card_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHealthCardMenuBinding bind(@NonNull View rootView) {
    // If a lookup fails, id still holds that lookup's ID when the block is left. A row lacking
    // llReminderMedication reports it after the first two lookups succeed, and
    // tvHealthCardMenuItemName is never searched.
    int id;
    missingId: {
      id = R.id.ivHealthCardMenuItem;
      AppCompatImageView ivHealthCardMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthCardMenuItem == null) {
        break missingId;
      }

      id = R.id.llCard;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.llReminderMedication;
      LinearLayout llReminderMedication = ViewBindings.findChildViewById(rootView, id);
      if (llReminderMedication == null) {
        break missingId;
      }

      id = R.id.tvHealthCardMenuItemName;
      AppCompatTextView tvHealthCardMenuItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthCardMenuItemName == null) {
        break missingId;
      }

      return new RowHealthCardMenuBinding((LinearLayout) rootView, ivHealthCardMenuItem, llCard,
          llReminderMedication, tvHealthCardMenuItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

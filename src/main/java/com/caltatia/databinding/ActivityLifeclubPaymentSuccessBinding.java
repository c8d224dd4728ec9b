/*
 * Binds the activity_lifeclub_payment_success layout, a RelativeLayout root with two required
 * children, btnBackToLifeClubMenu and llNext. inflate always delegates to bind, which looks both
 * up by id, builds the instance only if both exist, and otherwise throws a NullPointerException
 * naming the missing id.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class ActivityLifeclubPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnBackToLifeClubMenu;

  @NonNull
  public final LinearLayout llNext;

  /**
   * Private, so bind is the only path that creates an instance, and both fields are therefore
   * never null.
   */
  private ActivityLifeclubPaymentSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnBackToLifeClubMenu, @NonNull LinearLayout llNext) {
    this.rootView = rootView;
    this.btnBackToLifeClubMenu = btnBackToLifeClubMenu;
    this.llNext = llNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeclubPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeclubPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root. The optional parent only
    // supplies LayoutParams, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_lifeclub_payment_success, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeclubPaymentSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With btnBackToLifeClubMenu missing, the block breaks with id still set to that button's id,
    // and llNext is never looked up.
    missingId: {
      id = R.id.btnBackToLifeClubMenu;
      AppCompatButton btnBackToLifeClubMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToLifeClubMenu == null) {
        break missingId;
      }

      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      return new ActivityLifeclubPaymentSuccessBinding((RelativeLayout) rootView,
          btnBackToLifeClubMenu, llNext);
    }
    // getResourceName gives the package:id/name form, so the exception message names the absent
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

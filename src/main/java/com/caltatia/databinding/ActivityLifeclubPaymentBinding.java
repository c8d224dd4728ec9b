/*
 * Gives typed access to the eighteen required child views of the activity_lifeclub_payment layout,
 * whose root is a RelativeLayout. Both inflate overloads inflate the layout without attaching,
 * optionally add it to a parent, and then hand the root to bind. bind looks up each child by id in
 * declaration order and builds the instance through the private constructor only after all of them
 * are found. The first id that cannot be found ends the process with a NullPointerException
 * carrying that id's resource name. The binding only holds references: it reads no entered values
 * and fills no views.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.caltatia.custom.FormattedNumberEditText;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, since the constructor is private, and every public field is final
 * and non-null once built.
 */
public final class ActivityLifeclubPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnGoToPayment;

  @NonNull
  public final AppCompatCheckBox cb3DPayment;

  @NonNull
  public final MaterialCardView cvPackage;

  /**
   * edtCVC, edtCardHolder, edtCardNumber and the two expiry fields are plain references. This
   * class neither reads nor checks their text.
   */
  @NonNull
  public final AppCompatEditText edtCVC;

  @NonNull
  public final AppCompatEditText edtCardHolder;

  /**
   * Declared as the project's FormattedNumberEditText, so the view under this id must be of that
   * class. findChildViewById returns a generic type, so a plain EditText here would fail with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final FormattedNumberEditText edtCardNumber;

  @NonNull
  public final AppCompatEditText edtExpireMonth;

  @NonNull
  public final AppCompatEditText edtExpireYear;

  @NonNull
  public final AppCompatImageView ivLeftPackageIcon;

  @NonNull
  public final AppCompatImageView ivPackageIcon;

  @NonNull
  public final AppCompatImageView ivRightPackageIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPriceBox;

  @NonNull
  public final RecyclerView rvPaymentOptions;

  /**
   * The view with this id must be an AOToolbar, for the same reason as edtCardNumber: a mismatched
   * class fails when bind assigns it.
   */
  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDiscountedPrice;

  @NonNull
  public final AppCompatTextView tvPaymentOptionsInfo;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Stores the already resolved views without further checks. Argument order must match the call
   * in bind.
   */
  private ActivityLifeclubPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnGoToPayment, @NonNull AppCompatCheckBox cb3DPayment,
      @NonNull MaterialCardView cvPackage, @NonNull AppCompatEditText edtCVC,
      @NonNull AppCompatEditText edtCardHolder, @NonNull FormattedNumberEditText edtCardNumber,
      @NonNull AppCompatEditText edtExpireMonth, @NonNull AppCompatEditText edtExpireYear,
      @NonNull AppCompatImageView ivLeftPackageIcon, @NonNull AppCompatImageView ivPackageIcon,
      @NonNull AppCompatImageView ivRightPackageIcon, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llPriceBox, @NonNull RecyclerView rvPaymentOptions,
      @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvDiscountedPrice,
      @NonNull AppCompatTextView tvPaymentOptionsInfo, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.btnGoToPayment = btnGoToPayment;
    this.cb3DPayment = cb3DPayment;
    this.cvPackage = cvPackage;
    this.edtCVC = edtCVC;
    this.edtCardHolder = edtCardHolder;
    this.edtCardNumber = edtCardNumber;
    this.edtExpireMonth = edtExpireMonth;
    this.edtExpireYear = edtExpireYear;
    this.ivLeftPackageIcon = ivLeftPackageIcon;
    this.ivPackageIcon = ivPackageIcon;
    this.ivRightPackageIcon = ivRightPackageIcon;
    this.llContent = llContent;
    this.llPriceBox = llPriceBox;
    this.rvPaymentOptions = rvPaymentOptions;
    this.toolbar = toolbar;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvPaymentOptionsInfo = tvPaymentOptionsInfo;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeclubPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeclubPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. Attaching, when requested, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_lifeclub_payment, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeclubPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves id set to the lookup that failed. Falling through to the return means
    // none failed.
    missingId: {
      // Order decides which id is reported: if btnGoToPayment and tvPrice were both absent, the
      // message would name btnGoToPayment.
      id = R.id.btnGoToPayment;
      AppCompatButton btnGoToPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPayment == null) {
        break missingId;
      }

      id = R.id.cb3DPayment;
      AppCompatCheckBox cb3DPayment = ViewBindings.findChildViewById(rootView, id);
      if (cb3DPayment == null) {
        break missingId;
      }

      id = R.id.cvPackage;
      MaterialCardView cvPackage = ViewBindings.findChildViewById(rootView, id);
      if (cvPackage == null) {
        break missingId;
      }

      id = R.id.edtCVC;
      AppCompatEditText edtCVC = ViewBindings.findChildViewById(rootView, id);
      if (edtCVC == null) {
        break missingId;
      }

      id = R.id.edtCardHolder;
      AppCompatEditText edtCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (edtCardHolder == null) {
        break missingId;
      }

      id = R.id.edtCardNumber;
      FormattedNumberEditText edtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtCardNumber == null) {
        break missingId;
      }

      id = R.id.edtExpireMonth;
      AppCompatEditText edtExpireMonth = ViewBindings.findChildViewById(rootView, id);
      if (edtExpireMonth == null) {
        break missingId;
      }

      id = R.id.edtExpireYear;
      AppCompatEditText edtExpireYear = ViewBindings.findChildViewById(rootView, id);
      if (edtExpireYear == null) {
        break missingId;
      }

      id = R.id.ivLeftPackageIcon;
      AppCompatImageView ivLeftPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPackageIcon == null) {
        break missingId;
      }

      id = R.id.ivPackageIcon;
      AppCompatImageView ivPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageIcon == null) {
        break missingId;
      }

      id = R.id.ivRightPackageIcon;
      AppCompatImageView ivRightPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPackageIcon == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llPriceBox;
      LinearLayout llPriceBox = ViewBindings.findChildViewById(rootView, id);
      if (llPriceBox == null) {
        break missingId;
      }

      id = R.id.rvPaymentOptions;
      RecyclerView rvPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentOptions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDiscountedPrice;
      AppCompatTextView tvDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.tvPaymentOptionsInfo;
      AppCompatTextView tvPaymentOptionsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOptionsInfo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all eighteen lookups have succeeded.
      return new ActivityLifeclubPaymentBinding((RelativeLayout) rootView, btnGoToPayment,
          cb3DPayment, cvPackage, edtCVC, edtCardHolder, edtCardNumber, edtExpireMonth,
          edtExpireYear, ivLeftPackageIcon, ivPackageIcon, ivRightPackageIcon, llContent, llPriceBox,
          rvPaymentOptions, toolbar, tvDiscountedPrice, tvPaymentOptionsInfo, tvPrice);
    }
    // Turns the failing numeric id into its readable name, for example
    // <package>:id/rvPaymentOptions, before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

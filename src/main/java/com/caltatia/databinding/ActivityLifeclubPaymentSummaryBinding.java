/*
 * Holds typed references to every view the activity_lifeclub_payment_summary layout needs, so
 * callers can skip repeated findViewById lookups. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or by calling bind on a root that is already
 * inflated. bind looks up twenty-six child views by id in a fixed order and builds the object only
 * when all of them are present. The first absent id stops it with a NullPointerException that
 * names that id. After construction nothing changes, and getRoot returns the same RelativeLayout
 * that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ActivityLifeclubPaymentSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout. bind casts the given root to this class, so a layout whose top element is some
   * other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once by the private constructor. bind never calls
   * that constructor with a null lookup result, so none of these fields is null on a live
   * instance.
   */
  @NonNull
  public final AppCompatButton btnGoToPayment;

  @NonNull
  public final AppCompatButton btnRemoveCoupon;

  @NonNull
  public final AppCompatButton btnSpendCoupon;

  /**
   * The binding neither reads nor stores the checked state of these boxes; callers query the views
   * directly.
   */
  @NonNull
  public final AppCompatCheckBox cbKVKK;

  @NonNull
  public final AppCompatCheckBox cbMarketing;

  @NonNull
  public final AppCompatCheckBox cbMembershipAgreement;

  @NonNull
  public final AppCompatCheckBox cbPreliminaryInfo;

  @NonNull
  public final MaterialCardView cvPackage;

  @NonNull
  public final AppCompatEditText edtCouponCode;

  @NonNull
  public final AppCompatImageView ivLeftPackageIcon;

  @NonNull
  public final AppCompatImageView ivPackageIcon;

  @NonNull
  public final AppCompatImageView ivRightPackageIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llKVKK;

  @NonNull
  public final LinearLayout llMarketing;

  @NonNull
  public final LinearLayout llMembershipAgreement;

  @NonNull
  public final LinearLayout llPreliminaryInfo;

  @NonNull
  public final LinearLayout llPriceBox;

  /**
   * Typed as AOToolbar, so the generic lookup in bind checks the view at this id against that
   * class when it assigns it.
   */
  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvClarificationText;

  @NonNull
  public final AppCompatTextView tvDiscountedPrice;

  @NonNull
  public final AppCompatTextView tvKVKK;

  @NonNull
  public final AppCompatTextView tvMarketing;

  @NonNull
  public final AppCompatTextView tvMembershipAgreement;

  @NonNull
  public final AppCompatTextView tvPreInfoAndDistantSelling;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Private so that bind is the only way to create an instance, which means the presence checks
   * have always run first. The constructor just stores the references it is given.
   */
  private ActivityLifeclubPaymentSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnGoToPayment, @NonNull AppCompatButton btnRemoveCoupon,
      @NonNull AppCompatButton btnSpendCoupon, @NonNull AppCompatCheckBox cbKVKK,
      @NonNull AppCompatCheckBox cbMarketing, @NonNull AppCompatCheckBox cbMembershipAgreement,
      @NonNull AppCompatCheckBox cbPreliminaryInfo, @NonNull MaterialCardView cvPackage,
      @NonNull AppCompatEditText edtCouponCode, @NonNull AppCompatImageView ivLeftPackageIcon,
      @NonNull AppCompatImageView ivPackageIcon, @NonNull AppCompatImageView ivRightPackageIcon,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llKVKK,
      @NonNull LinearLayout llMarketing, @NonNull LinearLayout llMembershipAgreement,
      @NonNull LinearLayout llPreliminaryInfo, @NonNull LinearLayout llPriceBox,
      @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvClarificationText,
      @NonNull AppCompatTextView tvDiscountedPrice, @NonNull AppCompatTextView tvKVKK,
      @NonNull AppCompatTextView tvMarketing, @NonNull AppCompatTextView tvMembershipAgreement,
      @NonNull AppCompatTextView tvPreInfoAndDistantSelling, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.btnGoToPayment = btnGoToPayment;
    this.btnRemoveCoupon = btnRemoveCoupon;
    this.btnSpendCoupon = btnSpendCoupon;
    this.cbKVKK = cbKVKK;
    this.cbMarketing = cbMarketing;
    this.cbMembershipAgreement = cbMembershipAgreement;
    this.cbPreliminaryInfo = cbPreliminaryInfo;
    this.cvPackage = cvPackage;
    this.edtCouponCode = edtCouponCode;
    this.ivLeftPackageIcon = ivLeftPackageIcon;
    this.ivPackageIcon = ivPackageIcon;
    this.ivRightPackageIcon = ivRightPackageIcon;
    this.llContent = llContent;
    this.llKVKK = llKVKK;
    this.llMarketing = llMarketing;
    this.llMembershipAgreement = llMembershipAgreement;
    this.llPreliminaryInfo = llPreliminaryInfo;
    this.llPriceBox = llPriceBox;
    this.toolbar = toolbar;
    this.tvClarificationText = tvClarificationText;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvKVKK = tvKVKK;
    this.tvMarketing = tvMarketing;
    this.tvMembershipAgreement = tvMembershipAgreement;
    this.tvPreInfoAndDistantSelling = tvPreInfoAndDistantSelling;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container. This suits callers
   * who place the root themselves.
   */
  @NonNull
  public static ActivityLifeclubPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityLifeclubPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when the caller wants to attach, so LayoutInflater returns
    // the layout's own root rather than the parent. A non-null parent still supplies LayoutParams
    // for that root. The root is then added by hand, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_lifeclub_payment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeclubPaymentSummaryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    // Each lookup assigns id before it searches, so a break leaves id holding the view that was
    // not found. Only the first missing view in this order is reported. For example, if
    // btnGoToPayment exists but btnRemoveCoupon does not, the second check breaks with id equal to
    // R.id.btnRemoveCoupon, and none of the later lookups run.
    missingId: {
      id = R.id.btnGoToPayment;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null if rootView is not a ViewGroup. Its generic result is cast to the local's
      // declared type, so a view of the wrong class at this id throws ClassCastException instead
      // of yielding null.
      AppCompatButton btnGoToPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPayment == null) {
        break missingId;
      }

      id = R.id.btnRemoveCoupon;
      AppCompatButton btnRemoveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveCoupon == null) {
        break missingId;
      }

      id = R.id.btnSpendCoupon;
      AppCompatButton btnSpendCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnSpendCoupon == null) {
        break missingId;
      }

      id = R.id.cbKVKK;
      AppCompatCheckBox cbKVKK = ViewBindings.findChildViewById(rootView, id);
      if (cbKVKK == null) {
        break missingId;
      }

      id = R.id.cbMarketing;
      AppCompatCheckBox cbMarketing = ViewBindings.findChildViewById(rootView, id);
      if (cbMarketing == null) {
        break missingId;
      }

      id = R.id.cbMembershipAgreement;
      AppCompatCheckBox cbMembershipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbMembershipAgreement == null) {
        break missingId;
      }

      id = R.id.cbPreliminaryInfo;
      AppCompatCheckBox cbPreliminaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (cbPreliminaryInfo == null) {
        break missingId;
      }

      id = R.id.cvPackage;
      MaterialCardView cvPackage = ViewBindings.findChildViewById(rootView, id);
      if (cvPackage == null) {
        break missingId;
      }

      id = R.id.edtCouponCode;
      AppCompatEditText edtCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCouponCode == null) {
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

      id = R.id.llKVKK;
      LinearLayout llKVKK = ViewBindings.findChildViewById(rootView, id);
      if (llKVKK == null) {
        break missingId;
      }

      id = R.id.llMarketing;
      LinearLayout llMarketing = ViewBindings.findChildViewById(rootView, id);
      if (llMarketing == null) {
        break missingId;
      }

      id = R.id.llMembershipAgreement;
      LinearLayout llMembershipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llMembershipAgreement == null) {
        break missingId;
      }

      id = R.id.llPreliminaryInfo;
      LinearLayout llPreliminaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPreliminaryInfo == null) {
        break missingId;
      }

      id = R.id.llPriceBox;
      LinearLayout llPriceBox = ViewBindings.findChildViewById(rootView, id);
      if (llPriceBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvClarificationText;
      AppCompatTextView tvClarificationText = ViewBindings.findChildViewById(rootView, id);
      if (tvClarificationText == null) {
        break missingId;
      }

      id = R.id.tvDiscountedPrice;
      AppCompatTextView tvDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.tvKVKK;
      AppCompatTextView tvKVKK = ViewBindings.findChildViewById(rootView, id);
      if (tvKVKK == null) {
        break missingId;
      }

      id = R.id.tvMarketing;
      AppCompatTextView tvMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketing == null) {
        break missingId;
      }

      id = R.id.tvMembershipAgreement;
      AppCompatTextView tvMembershipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipAgreement == null) {
        break missingId;
      }

      id = R.id.tvPreInfoAndDistantSelling;
      AppCompatTextView tvPreInfoAndDistantSelling = ViewBindings.findChildViewById(rootView, id);
      if (tvPreInfoAndDistantSelling == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The RelativeLayout cast is the one type check on
      // the root itself; the null checks above do not cover it.
      return new ActivityLifeclubPaymentSummaryBinding((RelativeLayout) rootView, btnGoToPayment,
          btnRemoveCoupon, btnSpendCoupon, cbKVKK, cbMarketing, cbMembershipAgreement,
          cbPreliminaryInfo, cvPackage, edtCouponCode, ivLeftPackageIcon, ivPackageIcon,
          ivRightPackageIcon, llContent, llKVKK, llMarketing, llMembershipAgreement,
          llPreliminaryInfo, llPriceBox, toolbar, tvClarificationText, tvDiscountedPrice, tvKVKK,
          tvMarketing, tvMembershipAgreement, tvPreInfoAndDistantSelling, tvPrice);
    }
    // getResourceName turns the int id into its full package:type/entry name, for example one
    // ending in id/btnRemoveCoupon, so the message says which view is missing. It throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance exists at this point, so a caller gets either a complete binding or this
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_online_payment layout, whose root is a
 * LinearLayout. Both inflate methods inflate that layout and pass the root to bind. bind looks up
 * twelve required children (five edit texts, a checkbox, a button, four text views and an
 * AOToolbar) and hands them to the private constructor. Any missing id stops binding with an
 * exception naming it. The binding holds only view references, never the text entered in them, so
 * current input has to be read from these views when needed.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.caltatia.custom.FormattedNumberEditText;

public final class ActivityOnlinePaymentBinding implements ViewBinding {
    /**
     * Typed LinearLayout to match the cast in bind and the return type of getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Despite its name this field is typed AppCompatTextView, not a button, so code using it sees
     * only text-view methods.
     */
    @NonNull
    public final AppCompatTextView btnOtherPaymentOptions;

    @NonNull
    public final AppCompatButton btnPay;

    @NonNull
    public final AppCompatCheckBox cbPaymentAgreement;

    @NonNull
    public final AppCompatEditText edtCVV;

    @NonNull
    public final AppCompatEditText edtCardHolder;

    /**
     * Looked up as FormattedNumberEditText, the one edit field of a custom type. If the view at
     * this id had another type, the typed assignment in bind would throw ClassCastException at run
     * time.
     */
    @NonNull
    public final FormattedNumberEditText edtCardNumber;

    @NonNull
    public final AppCompatEditText edtExpireMonth;

    @NonNull
    public final AppCompatEditText edtExpireYear;

    @NonNull
    public final AppCompatTextView lblNavigation;

    @NonNull
    public final AOToolbar toolbar;

    @NonNull
    public final AppCompatTextView totalPriceTView;

    @NonNull
    public final AppCompatTextView tvPaymentAgreement;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private ActivityOnlinePaymentBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView btnOtherPaymentOptions, @NonNull AppCompatButton btnPay,
            @NonNull AppCompatCheckBox cbPaymentAgreement, @NonNull AppCompatEditText edtCVV,
            @NonNull AppCompatEditText edtCardHolder,
            @NonNull FormattedNumberEditText edtCardNumber,
            @NonNull AppCompatEditText edtExpireMonth,
            @NonNull AppCompatEditText edtExpireYear,
            @NonNull AppCompatTextView lblNavigation, @NonNull AOToolbar toolbar,
            @NonNull AppCompatTextView totalPriceTView,
            @NonNull AppCompatTextView tvPaymentAgreement) {
        this.rootView = rootView;
        this.btnOtherPaymentOptions = btnOtherPaymentOptions;
        this.btnPay = btnPay;
        this.cbPaymentAgreement = cbPaymentAgreement;
        this.edtCVV = edtCVV;
        this.edtCardHolder = edtCardHolder;
        this.edtCardNumber = edtCardNumber;
        this.edtExpireMonth = edtExpireMonth;
        this.edtExpireYear = edtExpireYear;
        this.lblNavigation = lblNavigation;
        this.toolbar = toolbar;
        this.totalPriceTView = totalPriceTView;
        this.tvPaymentAgreement = tvPaymentAgreement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attachToRoot false keeps the returned view
        // as the layout root. Attaching is left to addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_online_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnlinePaymentBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress so the error path after the labeled block knows which view
        // was absent.
        int id;
        missingId: {
            // Lookups follow field order. With btnPay and edtCVV both absent, the break happens at
            // btnPay and only R.id.btnPay is named.
            id = R.id.btnOtherPaymentOptions;
            AppCompatTextView btnOtherPaymentOptions = ViewBindings.findChildViewById(rootView, id);
            if (btnOtherPaymentOptions == null) {
                break missingId;
            }

            id = R.id.btnPay;
            AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.cbPaymentAgreement;
            AppCompatCheckBox cbPaymentAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbPaymentAgreement == null) {
                break missingId;
            }

            id = R.id.edtCVV;
            AppCompatEditText edtCVV = ViewBindings.findChildViewById(rootView, id);
            if (edtCVV == null) {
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

            id = R.id.lblNavigation;
            AppCompatTextView lblNavigation = ViewBindings.findChildViewById(rootView, id);
            if (lblNavigation == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.totalPriceTView;
            AppCompatTextView totalPriceTView = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceTView == null) {
                break missingId;
            }

            id = R.id.tvPaymentAgreement;
            AppCompatTextView tvPaymentAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentAgreement == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view; the cast to LinearLayout throws
            // ClassCastException for a root of another type.
            return new ActivityOnlinePaymentBinding((LinearLayout) rootView,
                    btnOtherPaymentOptions, btnPay, cbPaymentAgreement, edtCVV, edtCardHolder,
                    edtCardNumber, edtExpireMonth, edtExpireYear, lblNavigation, toolbar,
                    totalPriceTView, tvPaymentAgreement);
        }
        // Resolves id to its full resource name for the message below. An id these resources do
        // not define makes getResourceName throw Resources.NotFoundException instead of the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

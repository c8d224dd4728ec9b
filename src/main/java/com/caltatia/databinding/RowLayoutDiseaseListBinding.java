/*
 * Holds typed references to the two text views of the row_layout_disease_list layout, whose root
 * is a CardView. The inflate overloads create that tree and pass it to bind. bind finds lblDate
 * and then lblHastalikName, and builds the holder only when both exist. A missing one ends in a
 * NullPointerException naming its resource.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutDiseaseListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView lblDate;

    @NonNull
    public final AppCompatTextView lblHastalikName;

    private RowLayoutDiseaseListBinding(@NonNull CardView rootView, @NonNull AppCompatTextView lblDate,
            @NonNull AppCompatTextView lblHastalikName) {
        this.rootView = rootView;
        this.lblDate = lblDate;
        this.lblHastalikName = lblHastalikName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLayoutDiseaseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLayoutDiseaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent lends its layout parameters to the inflated card, but the inflater never attaches
        // it. With attachToParent true the card is added afterwards, and a null parent then throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.row_layout_disease_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowLayoutDiseaseListBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Only the first absent ID is reported: if both labels are missing, id still holds lblDate
        // when the block is left.
        missingId: {
            id = R.id.lblDate;
            AppCompatTextView lblDate = ViewBindings.findChildViewById(rootView, id);
            if (lblDate == null) {
                break missingId;
            }

            id = R.id.lblHastalikName;
            AppCompatTextView lblHastalikName = ViewBindings.findChildViewById(rootView, id);
            if (lblHastalikName == null) {
                break missingId;
            }

            // A root other than a CardView fails here with ClassCastException, after both lookups
            // have succeeded.
            return new RowLayoutDiseaseListBinding((CardView) rootView, lblDate, lblHastalikName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

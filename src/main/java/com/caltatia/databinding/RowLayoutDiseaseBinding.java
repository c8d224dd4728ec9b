/*
 * Connects the row_layout_disease layout to typed references for its checkbox, two image views and
 * three text views, so callers reach them without repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind resolves each child by ID in a fixed order and only
 * then constructs the holder. The private constructor is called only from bind, so no instance
 * exists with a missing view. A row root that lacks any of the six IDs makes bind throw rather
 * than return a partly filled holder.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutDiseaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox cbAlcohol;

    @NonNull
    public final AppCompatTextView comment;

    @NonNull
    public final AppCompatImageView minus;

    @NonNull
    public final AppCompatTextView number;

    @NonNull
    public final AppCompatImageView plus;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Only bind calls this, after each view has been found, so every field is non-null for the
     * holder's lifetime.
     */
    private RowLayoutDiseaseBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cbAlcohol,
            @NonNull AppCompatTextView comment, @NonNull AppCompatImageView minus,
            @NonNull AppCompatTextView number, @NonNull AppCompatImageView plus,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.cbAlcohol = cbAlcohol;
        this.comment = comment;
        this.minus = minus;
        this.number = number;
        this.plus = plus;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLayoutDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLayoutDiseaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can give the root matching layout parameters.
        // Attaching is done separately below so the returned view is the row root rather than the
        // parent. If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.row_layout_disease, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowLayoutDiseaseBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // findChildViewById searches below rootView, not rootView itself. If several views are
        // missing, the first in this order is reported: with comment and plus both absent, the
        // block exits at comment.
        missingId: {
            id = R.id.cbAlcohol;
            AppCompatCheckBox cbAlcohol = ViewBindings.findChildViewById(rootView, id);
            if (cbAlcohol == null) {
                break missingId;
            }

            id = R.id.comment;
            AppCompatTextView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.minus;
            AppCompatImageView minus = ViewBindings.findChildViewById(rootView, id);
            if (minus == null) {
                break missingId;
            }

            id = R.id.number;
            AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.plus;
            AppCompatImageView plus = ViewBindings.findChildViewById(rootView, id);
            if (plus == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a root that is not a LinearLayout throws
            // ClassCastException only once every child is present.
            return new RowLayoutDiseaseBinding((LinearLayout) rootView, cbAlcohol, comment, minus, number, plus,
                    title);
        }
        // getResourceName turns the int ID into its package:type/entry form, so the message names
        // the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

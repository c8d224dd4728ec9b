/*
 * Binds the activity_vaccination_detail layout, whose LinearLayout root holds a button, a status
 * image and ten text views, into one object with a final field per view. Callers either inflate
 * the layout through one of the two inflate overloads or pass an already inflated root to bind.
 * Both paths end in bind, which looks up all twelve children by id before calling the private
 * constructor. The object is therefore created only when every view exists, and otherwise an
 * exception names the first view that is absent. getRoot then returns the root given to bind.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class ActivityVaccinationDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnOk;

    @NonNull
    public final AppCompatImageView ivVaccinationStatus;

    @NonNull
    public final AppCompatTextView tvCodeOfVaccine;

    @NonNull
    public final AppCompatTextView tvDateOfMade;

    @NonNull
    public final AppCompatTextView tvDelayTime;

    @NonNull
    public final AppCompatTextView tvDosageOfVaccine;

    @NonNull
    public final AppCompatTextView tvHospitalName;

    @NonNull
    public final AppCompatTextView tvPlannedFirstDate;

    @NonNull
    public final AppCompatTextView tvPlannedLastDate;

    @NonNull
    public final AppCompatTextView tvSendTime;

    @NonNull
    public final AppCompatTextView tvSysFollowNumber;

    @NonNull
    public final AppCompatTextView tvVaccineNameTitle;

    /**
     * Parameters follow the same order as the lookups in bind, so adding or removing a view means
     * changing the field, this constructor and bind together.
     */
    private ActivityVaccinationDetailBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnOk, @NonNull AppCompatImageView ivVaccinationStatus,
            @NonNull AppCompatTextView tvCodeOfVaccine, @NonNull AppCompatTextView tvDateOfMade,
            @NonNull AppCompatTextView tvDelayTime, @NonNull AppCompatTextView tvDosageOfVaccine,
            @NonNull AppCompatTextView tvHospitalName,
            @NonNull AppCompatTextView tvPlannedFirstDate,
            @NonNull AppCompatTextView tvPlannedLastDate, @NonNull AppCompatTextView tvSendTime,
            @NonNull AppCompatTextView tvSysFollowNumber,
            @NonNull AppCompatTextView tvVaccineNameTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.ivVaccinationStatus = ivVaccinationStatus;
        this.tvCodeOfVaccine = tvCodeOfVaccine;
        this.tvDateOfMade = tvDateOfMade;
        this.tvDelayTime = tvDelayTime;
        this.tvDosageOfVaccine = tvDosageOfVaccine;
        this.tvHospitalName = tvHospitalName;
        this.tvPlannedFirstDate = tvPlannedFirstDate;
        this.tvPlannedLastDate = tvPlannedLastDate;
        this.tvSendTime = tvSendTime;
        this.tvSysFollowNumber = tvSysFollowNumber;
        this.tvVaccineNameTitle = tvVaccineNameTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVaccinationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the returned root has no parent until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVaccinationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because inflate would otherwise return the parent
        // instead of the layout's LinearLayout, and the cast in bind would fail.
        View root = inflater.inflate(R.layout.activity_vaccination_detail, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, so parent must be non-null in that case; the
            // view is added after inflation rather than by inflate itself.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVaccinationDetailBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // Each lookup sets id before searching, so a break carries the id of the first view not
        // found. For example, if tvSendTime is absent, the nine lookups from btnOk to
        // tvPlannedLastDate succeed, the tenth breaks with id equal to R.id.tvSendTime, and
        // tvSysFollowNumber and tvVaccineNameTitle are never searched.
        missingId: {
            id = R.id.btnOk;
            // ViewBindings.findChildViewById searches below rootView, and the assignment relies on
            // the found view having this type.
            AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.ivVaccinationStatus;
            AppCompatImageView ivVaccinationStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivVaccinationStatus == null) {
                break missingId;
            }

            id = R.id.tvCodeOfVaccine;
            AppCompatTextView tvCodeOfVaccine = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeOfVaccine == null) {
                break missingId;
            }

            id = R.id.tvDateOfMade;
            AppCompatTextView tvDateOfMade = ViewBindings.findChildViewById(rootView, id);
            if (tvDateOfMade == null) {
                break missingId;
            }

            id = R.id.tvDelayTime;
            AppCompatTextView tvDelayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDelayTime == null) {
                break missingId;
            }

            id = R.id.tvDosageOfVaccine;
            AppCompatTextView tvDosageOfVaccine = ViewBindings.findChildViewById(rootView, id);
            if (tvDosageOfVaccine == null) {
                break missingId;
            }

            id = R.id.tvHospitalName;
            AppCompatTextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
            if (tvHospitalName == null) {
                break missingId;
            }

            id = R.id.tvPlannedFirstDate;
            AppCompatTextView tvPlannedFirstDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPlannedFirstDate == null) {
                break missingId;
            }

            id = R.id.tvPlannedLastDate;
            AppCompatTextView tvPlannedLastDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPlannedLastDate == null) {
                break missingId;
            }

            id = R.id.tvSendTime;
            AppCompatTextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSendTime == null) {
                break missingId;
            }

            id = R.id.tvSysFollowNumber;
            AppCompatTextView tvSysFollowNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSysFollowNumber == null) {
                break missingId;
            }

            id = R.id.tvVaccineNameTitle;
            AppCompatTextView tvVaccineNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVaccineNameTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null. The cast requires rootView
            // to be the layout's LinearLayout, and any other view type throws ClassCastException.
            return new ActivityVaccinationDetailBinding((LinearLayout) rootView, btnOk,
                    ivVaccinationStatus, tvCodeOfVaccine, tvDateOfMade, tvDelayTime,
                    tvDosageOfVaccine, tvHospitalName, tvPlannedFirstDate, tvPlannedLastDate,
                    tvSendTime, tvSysFollowNumber, tvVaccineNameTitle);
        }
        // getResourceName maps the numeric id back to its full resource name, so the message names
        // the absent view as the layout declares it rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

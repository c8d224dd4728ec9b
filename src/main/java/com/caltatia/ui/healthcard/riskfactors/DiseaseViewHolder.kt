/*
 * Binds one risk-factor row in one of three modes chosen by the model's view value: a checkbox, a
 * read-only text line, or a counter with plus and minus buttons. Each mode reads its saved value
 * from the shared RiskFactorsActivity.medicalResumeModels list, which must be set before any row
 * is bound. User changes are reported through the DiseasesItemListener and are not written back to
 * that list. Stored text descriptions pass through translateDescription, so known fixed values
 * show as string resources.
 */
package com.caltatia.ui.healthcard.riskfactors

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.caltatia.R
import com.caltatia.data.models.DiseasesModel
import com.caltatia.data.models.MedicalResumeModel
import com.caltatia.databinding.RowLayoutDiseaseBinding
import com.caltatia.utils.listener.DiseasesItemListener
import androidx.recyclerview.widget.RecyclerView

class DiseaseViewHolder(val binding : RowLayoutDiseaseBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: DiseasesModel, listener: DiseasesItemListener) {
        // The loops below keep the last matching entry, so if several entries share a key, the
        // later one decides what is shown.
        val medicalResumeModels: List<MedicalResumeModel>? = RiskFactorsActivity.medicalResumeModels
        // These counters are local to this bind call and are captured by the click lambdas, so
        // each rebinding restarts them from the stored value rather than from earlier clicks.
        var cigarettePacket = 0
        var cupOfTea = 0

        when (model.view) {
            DiseasesModel.CHECK_TYPE -> {
                binding.apply {
                    title.text = model.name
                    title.setPadding(0, 0, 0, 0)
                    for (models in medicalResumeModels!!) {
                        if (models.keyNumber == "363") {
                            // Only E and H change the box; any other description, or no entry with
                            // this key, leaves the checkbox in whatever state the reused view
                            // already had.
                            if (models.description != null && models.description == "E") {
                                cbAlcohol.isChecked = true
                            } else if (models.description != null && models.description == "H") {
                                cbAlcohol.isChecked = false
                            }
                        }
                    }
                    cbAlcohol.visibility = View.VISIBLE
                    // The listener is attached after the stored state is applied, so setting
                    // isChecked above does not report the restored value through this row's
                    // listener.
                    cbAlcohol.setOnCheckedChangeListener { _, isChecked ->
                        listener.onAlcoholCheckChanged(model, isChecked)
                    }
                }
            }
            DiseasesModel.TEXT_TYPE -> {
                binding.apply {
                    title.text = model.name
                    title.textSize = 16.0F
                    for (models in medicalResumeModels!!) {
                        // keyNumber is parsed with toInt, so a non-numeric key throws
                        // NumberFormatException here.
                        if (models.keyNumber.toInt() == model.value) {
                            comment.text = translateDescription(comment.context, models.description)
                        }
                    }
                    // No match, or a null translated description, leaves the text empty, and the
                    // dash marks the missing answer.
                    if (TextUtils.isEmpty(comment.text))
                        comment.text = "-"

                    comment.visibility = View.VISIBLE
                    title.setOnClickListener {
                        listener.onTitleClicked(model)
                    }
                }
            }
            DiseasesModel.TYPE -> {
                binding.apply {
                    title.text = model.name
                    title.textSize = 16.0F
                    plus.visibility = View.VISIBLE
                    minus.visibility = View.VISIBLE
                    for (models in medicalResumeModels!!) {
                        if (models.keyNumber.toInt() == model.value) {
                            val desc = models.description
                            number.text = desc
                            //Sigara miktarı
                            if (model.value == 7110 && models.itemId == "0" && desc != null && desc != "null") {
                                cigarettePacket = desc.toInt()
                            } else if (model.value == 6497 && desc != null && desc != "null") {
                                cupOfTea = desc.toInt()
                            }
                        }
                    }

                    if (TextUtils.isEmpty(number.text)) {
                        number.text = "0"
                    }

                    number.visibility = View.VISIBLE

                    // Only values 7110 and 6497 react; other TYPE rows show the buttons, but
                    // clicks on them do nothing.
                    plus.setOnClickListener {
                        when (model.value) {
                            7110 -> {
                                cigarettePacket++
                                number.text = cigarettePacket.toString()
                                listener.onPlusClicked(model, cigarettePacket.toString())
                            }
                            6497 -> {
                                cupOfTea++
                                number.text = cupOfTea.toString()
                                listener.onPlusClicked(model, cupOfTea.toString())
                            }
                        }
                    }

                    minus.setOnClickListener {
                        when (model.value) {
                            7110 -> {
                                // Counts never go below zero: at zero the listener is not called,
                                // and the text is just reset to the current count.
                                if (cigarettePacket > 0) {
                                    cigarettePacket--
                                    listener.onMinusClicked(model, cigarettePacket.toString())
                                }
                                number.text = cigarettePacket.toString()
                            }
                            6497 -> {
                                if (cupOfTea > 0) {
                                    cupOfTea--
                                    listener.onMinusClicked(model, cupOfTea.toString())
                                }
                                number.text = cupOfTea.toString()
                            }
                        }

                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Each check compares the original description, so at most one replacement applies; a null or
     * unlisted description is returned unchanged.
     */
    private fun translateDescription(context: Context, description: String?): String? {
        var desc = description
        if (description != null) {

            desc = if (description == "Evli") {
                context.getString(R.string.married)
            } else {
                description
            }

            if (description == "Bekar") {
                desc = context.getString(R.string.single)
            }

            if (description == "Eskiden kullandım") {
                desc = context.getString(R.string.former_smoker)
            }

            if (description == "Günde 20den fazla") {
                desc = context.getString(R.string.more_than_twenty_per_day)
            }

            if (description == "Günde 20den az") {
                desc = context.getString(R.string.less_than_twenty_per_day)
            }

            if (description == "Hiç Kullanmadım") {
                desc = context.getString(R.string.never)
            }
        }
        return desc
    }
}

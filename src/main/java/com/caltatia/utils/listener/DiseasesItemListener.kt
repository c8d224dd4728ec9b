/*
 * Callbacks from a disease list item for title taps, alcohol checkbox changes, and plus or minus
 * presses that pass the drink count.
 */
package com.caltatia.utils.listener

import com.caltatia.data.models.DiseasesModel

interface DiseasesItemListener {
    fun onTitleClicked(diseasesItem: DiseasesModel)
    fun onAlcoholCheckChanged(diseasesItem: DiseasesModel, isChecked: Boolean)
    fun onPlusClicked(diseasesItem: DiseasesModel, drinkCount: String)
    fun onMinusClicked(diseasesItem: DiseasesModel, drinkCount: String)
}

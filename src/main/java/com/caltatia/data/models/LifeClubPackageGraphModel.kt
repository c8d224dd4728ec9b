/*
 * Plain value holder for a date, remaining-day text and integer percentage.
 */
package com.caltatia.data.models

data class LifeClubPackageGraphModel(val date: String, val remainingDay: String, val percentage: Int)

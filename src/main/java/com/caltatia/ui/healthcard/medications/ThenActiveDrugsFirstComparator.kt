/*
 * Wraps another comparator and, only where it reports a tie, sorts active drugs before inactive
 * ones.
 */
package com.caltatia.ui.healthcard.medications

import com.caltatia.network.responses.healthinformationresponses.GetPatientDrugsResultObject

import kotlin.comparisons.compareValues

class ThenActiveDrugsFirstComparator<T>(private val comparator: Comparator<T>) :
    Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        var result = comparator.compare(o1, o2)
        // A nonzero result from the wrapped comparator is returned as is, so active status never
        // overrides it.
        if (result != 0) return result

        // Ties are broken by active status, descending: active drugs come first
        result = compareValues(
            (o2 as GetPatientDrugsResultObject).isActive,
            (o1 as GetPatientDrugsResultObject).isActive
        )

        // For example, active o1 against inactive o2 gives compareValues(false, true), which is
        // negative, so o1 sorts first.
        return result
    }
}

package com.caltatia.data.models

import com.caltatia.R

/**
 * Generic search item for displaying search results.
 *
 * @property image Image of the search item
 * @property startDrawableRes Drawable resource ID for leading icon
 * @property endDrawableRes Drawable resource ID for trailing icon (default: arrow icon)
 * @property title Text of the item title
 * @property titleRes Text resource ID for the item title
 * @property data The actual search result data model object
 */
data class GenericSearchItem<T>(
    val image: String,
    val startDrawableRes: Int = 0,
    val endDrawableRes: Int = R.drawable.ic_arrow_right,
    val title: String, val titleRes: Int = 0,
    val description: String? = null,
    val secondDescription: String? = null,
    val data: T
)

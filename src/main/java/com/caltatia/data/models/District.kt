/*
 * Maps a district's JSON "Cities" and "Slug" keys onto two Kotlin strings through Gson.
 */
package com.caltatia.data.models

import com.google.gson.annotations.SerializedName

data class District(
	@SerializedName("Cities")
	val cities: String,

	@SerializedName("Slug")
	val slug: String
)

/*
 * Holds one onboarding slide: its id, plus an image URL and text content that may be null.
 */
package com.caltatia.network.responses.lifeclubresponses

data class GetOnBoardingSlideResponseItem (
    val id: Int,
    val imageUrl: String?,
    val content: String?,
)

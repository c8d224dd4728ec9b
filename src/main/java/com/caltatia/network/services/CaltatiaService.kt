/*
 * Declares a Retrofit endpoint that asks the server for a WhatsApp status, returned as a Single.
 */
package com.caltatia.network.services

import com.caltatia.network.responses.acibademresponses.WhatsappStatusCheckResponse

import io.reactivex.Single

import retrofit2.http.POST

/**
 * This POST takes no arguments and declares no body parameter.
 */
interface CaltatiaService {

    /**
     * Whatsapp durumunu kontrol eder.
     */
    @POST("whatsapp-status-check")
    fun whatsappStatusCheck(
    ): Single<WhatsappStatusCheckResponse>


}

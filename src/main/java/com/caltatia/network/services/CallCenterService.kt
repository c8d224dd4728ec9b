/*
 * Declares the call center endpoints for Retrofit: both methods POST one request object as the
 * body under CallCenter/ and return an RxJava Single holding the parsed response.
 */
package com.caltatia.network.services

import com.caltatia.network.requests.callcenterrequests.CallCenterWorkRequestRequest
import com.caltatia.network.requests.callcenterrequests.CreateContactFormRequest
import com.caltatia.network.responses.callcenterresponses.CallCenterWorkRequestResponse
import com.caltatia.network.responses.callcenterresponses.CreateContactFormResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Nothing is sent until the returned Single is subscribed, and each subscription sends a fresh
 * request, so resubscribing submits the work request or contact form again.
 */
interface CallCenterService {

    /**
     * Çağrı merkezi iş talebi oluşturur
     */
    @POST("CallCenter/CallCenterWorkRequest")
    fun callCenterWorkRequest(
        @Body callCenterWorkRequestRequest: CallCenterWorkRequestRequest
    ): Single<CallCenterWorkRequestResponse>



    /**
     * İletişim formu oluşturur
     */
    @POST("CallCenter/CreateContactForm")
    fun createContactForm(
        @Body createContactFormRequest: CreateContactFormRequest
    ): Single<CreateContactFormResponse>
    
    
}

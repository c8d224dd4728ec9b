/*
 * Declares the Retrofit POST endpoints under the Payment path for paying with LifeClub, sending a
 * 3d payment, sending an IyziPay request and updating an app payment. Each takes one request
 * object, serialized as the body, and returns a Single that emits the server's response or an
 * error. Nothing is sent until the Single is subscribed. Each new subscription issues a fresh
 * request, so a payment Single subscribed twice posts twice.
 */
package com.caltatia.network.services

import com.caltatia.network.requests.paymentrequests.PayWithLifeClubRequest
import com.caltatia.network.requests.paymentrequests.Send3dPaymentRequest
import com.caltatia.network.requests.paymentrequests.SendIyziPayRequest
import com.caltatia.network.requests.paymentrequests.UpdateAppPaymentRequest
import com.caltatia.network.responses.paymentresponses.PayWithLifeClubResponse
import com.caltatia.network.responses.paymentresponses.Send3dPaymentResponse
import com.caltatia.network.responses.paymentresponses.SendIyziPayResponse
import com.caltatia.network.responses.paymentresponses.UpdateAppPaymentResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentService {
    
    @POST("Payment/PayWithLifeClub")
    fun payWithLifeClub(@Body payWithLifeClubRequest: PayWithLifeClubRequest): Single<PayWithLifeClubResponse>
    
    @POST("Payment/Send3dPayment")
    fun send3dPayment(@Body send3dPaymentRequest: Send3dPaymentRequest): Single<Send3dPaymentResponse>
    
    @POST("Payment/SendIyziPay")
    fun sendIyziPay(@Body sendIyziPayRequest: SendIyziPayRequest): Single<SendIyziPayResponse>
    
    @POST("Payment/UpdateAppPayment")
    fun updateAppPayment(@Body updateAppPaymentRequest: UpdateAppPaymentRequest): Single<UpdateAppPaymentResponse>
}

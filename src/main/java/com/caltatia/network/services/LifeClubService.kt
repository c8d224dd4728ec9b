/*
 * Declares the Retrofit contract for LifeClub endpoints covering contracts and confirmations,
 * discounts, packages, customers, payments, installments, coupons, QR codes, tokens, logging and
 * onboarding slides. Each method is one POST to a path under LifeClub/, with its request object
 * serialized as the body. Each returns a Single that emits the decoded response or an error. The
 * interface holds no state and enforces no sequence, so any ordering between calls, for example
 * between spendCoupon and cancelSpendCoupon, is left to callers. The two list methods target V2
 * paths that their names do not show.
 */
package com.caltatia.network.services

import com.caltatia.network.requests.lifeclubrequests.CancelSpendCouponRequest
import com.caltatia.network.requests.lifeclubrequests.CreateCustomerRequest
import com.caltatia.network.requests.lifeclubrequests.CreateLifeClubLogRequest
import com.caltatia.network.requests.lifeclubrequests.CreatePaymentRequest
import com.caltatia.network.requests.lifeclubrequests.CreateThreeDSecurePaymentRequest
import com.caltatia.network.requests.lifeclubrequests.GenerateQRCodeRequest
import com.caltatia.network.requests.lifeclubrequests.GetCheckUpTokenRequest
import com.caltatia.network.requests.lifeclubrequests.GetContractConfirmationsRequest
import com.caltatia.network.requests.lifeclubrequests.GetContractListRequest
import com.caltatia.network.requests.lifeclubrequests.GetCustomerPackageDetailRequest
import com.caltatia.network.requests.lifeclubrequests.GetCustomerPackageListRequest
import com.caltatia.network.requests.lifeclubrequests.GetDiscountRequest
import com.caltatia.network.requests.lifeclubrequests.GetOnBoardingSlideRequest
import com.caltatia.network.requests.lifeclubrequests.GetPackageDetailRequest
import com.caltatia.network.requests.lifeclubrequests.GetPackageListRequest
import com.caltatia.network.requests.lifeclubrequests.GetPackageSummaryRequest
import com.caltatia.network.requests.lifeclubrequests.GetTokenRequest
import com.caltatia.network.requests.lifeclubrequests.SearchInstallmentsRequest
import com.caltatia.network.requests.lifeclubrequests.SpendCouponRequest
import com.caltatia.network.requests.lifeclubrequests.UpdateConfirmationRequest
import com.caltatia.network.responses.lifeclubresponses.CancelSpendCouponResponse
import com.caltatia.network.responses.lifeclubresponses.CreateCustomerResponse
import com.caltatia.network.responses.lifeclubresponses.CreateLifeClubLogResponse
import com.caltatia.network.responses.lifeclubresponses.CreatePaymentResponse
import com.caltatia.network.responses.lifeclubresponses.CreateThreeDPaymentResponse
import com.caltatia.network.responses.lifeclubresponses.GenerateQRCodeResponse
import com.caltatia.network.responses.lifeclubresponses.GetCheckUpTokenResponse
import com.caltatia.network.responses.lifeclubresponses.GetContractConfirmationsResponse
import com.caltatia.network.responses.lifeclubresponses.GetContractListResponse
import com.caltatia.network.responses.lifeclubresponses.GetCustomerPackageDetailResponse
import com.caltatia.network.responses.lifeclubresponses.GetCustomerPackageListResponse
import com.caltatia.network.responses.lifeclubresponses.GetDiscountResponse
import com.caltatia.network.responses.lifeclubresponses.GetOnBoardingSlideResponse
import com.caltatia.network.responses.lifeclubresponses.GetPackageDetailResponse
import com.caltatia.network.responses.lifeclubresponses.GetPackageListResponse
import com.caltatia.network.responses.lifeclubresponses.GetPackageSummaryResponse
import com.caltatia.network.responses.lifeclubresponses.GetTokenResponse
import com.caltatia.network.responses.lifeclubresponses.SearchInstallmentsResponse
import com.caltatia.network.responses.lifeclubresponses.SpendCouponResponse
import com.caltatia.network.responses.lifeclubresponses.UpdateConfirmationResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Kullanıcının bağlı olduğu paketleri, paket içeriğini ve detaylarını görüntüleyebilmesini sağlayan
 * servistir.
 */
interface LifeClubService {

    /**
     * Returns the contract list; the user's confirmations for those contracts come from a separate
     * endpoint below.
     */
    @POST("LifeClub/GetContractList")
    fun getContractList(@Body request: GetContractListRequest): Single<GetContractListResponse>

    /**
     * Kullanıcıya ait sözleşme onaylarını döndürür.
     */
    @POST("LifeClub/GetContractConfirmations")
    fun getContractConfirmations(@Body request: GetContractConfirmationsRequest): Single<GetContractConfirmationsResponse>

    /**
     * Sends a confirmation update. The related read is getContractConfirmations, and nothing here
     * refreshes that data after the update.
     */
    @POST("LifeClub/UpdateConfirmation")
    fun updateConfirmation(@Body request: UpdateConfirmationRequest): Single<UpdateConfirmationResponse>

    /**
     * Discount lookup: the inputs travel in GetDiscountRequest and the result is decoded into
     * GetDiscountResponse.
     */
    @POST("LifeClub/GetDiscount")
    fun getDiscount(@Body request: GetDiscountRequest): Single<GetDiscountResponse>

    /**
     * Writes a log record on the server. Like every Single here, it sends nothing unless
     * subscribed, so a call whose result is dropped without subscribing never reaches the server.
     */
    @POST("LifeClub/CreateLifeClubLog")
    fun createLifeClubLog(@Body request: CreateLifeClubLogRequest): Single<CreateLifeClubLogResponse>

    /**
     * Posts to GetPackageListV2 although the method name has no version, so GetPackageListResponse
     * has to match the V2 reply.
     */
    @POST("LifeClub/GetPackageListV2")
    fun getPackageList(@Body request: GetPackageListRequest): Single<GetPackageListResponse>

    /**
     * General token endpoint; getCheckUpToken is a different endpoint with its own request and
     * response types.
     */
    @POST("LifeClub/GetToken")
    fun getToken(@Body request: GetTokenRequest): Single<GetTokenResponse>

    /**
     * Ürün paketlerinin detaylarının görüntüleyebilmeyi sağlar.
     */
    @POST("LifeClub/GetPackageDetail")
    fun getPackageDetail(@Body request: GetPackageDetailRequest): Single<GetPackageDetailResponse>

    /**
     * Ürün paket özetini görüntülemeyi sağlar.
     */
    @POST("LifeClub/GetPackageSummary")
    fun getPackageSummary(@Body request: GetPackageSummaryRequest): Single<GetPackageSummaryResponse>

    /**
     * Creates a customer record from the request body; the interface keeps nothing from the
     * response, so any id returned has to be held by the caller.
     */
    @POST("LifeClub/CreateCustomer")
    fun createCustomer(@Body request: CreateCustomerRequest): Single<CreateCustomerResponse>

    /**
     * Customer package list through the V2 path; detail for one package comes from
     * getCustomerPackageDetail.
     */
    @POST("LifeClub/GetCustomerPackageListV2")
    fun getCustomerPackageList(@Body request: GetCustomerPackageListRequest): Single<GetCustomerPackageListResponse>

    /**
     * Satış işleminin yapılmasını sağlar.
     */
    @POST("LifeClub/CreatePayment")
    fun createPayment(@Body request: CreatePaymentRequest): Single<CreatePaymentResponse>

    /**
     * QR code generation is also a POST with a body; whatever the code encodes is decided by
     * GenerateQRCodeRequest and the server.
     */
    @POST("LifeClub/GenerateQRCode")
    fun generateQRCode(@Body request: GenerateQRCodeRequest): Single<GenerateQRCodeResponse>

    /**
     * 3D Secure ile ödeme yapılabilmesini sağlayan servistir.
     */
    @POST("LifeClub/CreateThreeDSecurePayment")
    fun createThreeDSecurePayment(@Body request: CreateThreeDSecurePaymentRequest): Single<CreateThreeDPaymentResponse>

    /**
     * Hastanın paket detayını getiren metottur.
     */
    @POST("LifeClub/GetCustomerPackageDetail")
    fun getCustomerPackageDetail(@Body request: GetCustomerPackageDetailRequest): Single<GetCustomerPackageDetailResponse>

    /**
     * Check-up token endpoint, separate from getToken.
     */
    @POST("LifeClub/GetCheckUpToken")
    fun getCheckUpToken(@Body request: GetCheckUpTokenRequest): Single<GetCheckUpTokenResponse>

    /**
     * Installment search for payments; the search criteria go in the request body.
     */
    @POST("LifeClub/SearchInstallments")
    fun searchInstallments(@Body request: SearchInstallmentsRequest): Single<SearchInstallmentsResponse>

    /**
     * Applying a retry operator to this Single resubscribes it and therefore sends the spend POST
     * again.
     */
    @POST("LifeClub/SpendCoupon")
    fun spendCoupon(@Body request: SpendCouponRequest): Single<SpendCouponResponse>

    /**
     * Reverses a coupon spend through its own endpoint; the request body has to identify what is
     * being cancelled.
     */
    @POST("LifeClub/CancelSpendCoupon")
    fun cancelSpendCoupon(@Body request: CancelSpendCouponRequest): Single<CancelSpendCouponResponse>

    /**
     * Sistemde tanımlı olan onboarding slide'ları döndüren servis
     */

    @POST("LifeClub/GetOnBoardingSlide")
    fun getOnBoardingSlide(@Body body: GetOnBoardingSlideRequest): Single<GetOnBoardingSlideResponse>

}

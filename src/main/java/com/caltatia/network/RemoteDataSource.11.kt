package com.caltatia.network

import com.caltatia.data.models.Resource
import com.caltatia.network.requests.lifeclubrequests.CancelSpendCouponRequest
import com.caltatia.network.requests.lifeclubrequests.CreatePaymentRequest
import com.caltatia.network.requests.lifeclubrequests.CreateThreeDSecurePaymentRequest
import com.caltatia.network.requests.lifeclubrequests.GenerateQRCodeRequest
import com.caltatia.network.requests.lifeclubrequests.GetContractConfirmationsRequest
import com.caltatia.network.requests.lifeclubrequests.GetContractListRequest
import com.caltatia.network.requests.lifeclubrequests.GetCustomerPackageDetailRequest
import com.caltatia.network.requests.lifeclubrequests.GetCustomerPackageListRequest
import com.caltatia.network.requests.lifeclubrequests.GetDiscountRequest
import com.caltatia.network.requests.lifeclubrequests.SearchInstallmentsRequest
import com.caltatia.network.requests.lifeclubrequests.SpendCouponRequest
import com.caltatia.network.requests.lifeclubrequests.UpdateConfirmationRequest
import com.caltatia.network.responses.lifeclubresponses.CancelSpendCouponResponse
import com.caltatia.network.responses.lifeclubresponses.CreatePaymentResponse
import com.caltatia.network.responses.lifeclubresponses.CreateThreeDPaymentResponse
import com.caltatia.network.responses.lifeclubresponses.GenerateQRCodeResponse
import com.caltatia.network.responses.lifeclubresponses.GetContractConfirmationsResponse
import com.caltatia.network.responses.lifeclubresponses.GetContractListResponse
import com.caltatia.network.responses.lifeclubresponses.GetCustomerPackageDetailResponse
import com.caltatia.network.responses.lifeclubresponses.GetCustomerPackageListResponse
import com.caltatia.network.responses.lifeclubresponses.GetDiscountResponse
import com.caltatia.network.responses.lifeclubresponses.SearchInstallmentsResponse
import com.caltatia.network.responses.lifeclubresponses.SpendCouponResponse
import com.caltatia.network.responses.lifeclubresponses.UpdateConfirmationResponse
import com.caltatia.network.services.LifeClubService
import io.reactivex.Observable
import io.reactivex.Single

// Wraps LifeClub service calls into observables which emit loading, success or error states.
class RemoteDataSource {

    private val serviceProvider: ServiceProvider = ServiceProvider()

    fun generateQRCode(generateQRCodeRequest: GenerateQRCodeRequest) =
            Observable.create<Resource<GenerateQRCodeResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<GenerateQRCodeResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .generateQRCode(generateQRCodeRequest)

                consultNumbersRequest.subscribe(
                        {
                            emitter.onNext(Resource.success(it))
                            emitter.onComplete()
                        },
                        {
                            it.printStackTrace()
                            emitter.onNext(Resource.error(getErrorMessage(it)))
                            emitter.onComplete()
                        }
                )
            }


    fun getCustomerPackageList(getCustomerPackageListRequest: GetCustomerPackageListRequest) =
            Observable.create<Resource<GetCustomerPackageListResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<GetCustomerPackageListResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .getCustomerPackageList(getCustomerPackageListRequest)

                consultNumbersRequest.subscribe(
                        {
                            emitter.onNext(Resource.success(it))
                            emitter.onComplete()
                        },
                        {
                            it.printStackTrace()
                            emitter.onNext(Resource.error(getErrorMessage(it)))
                            emitter.onComplete()
                        }
                )
            }


    fun getContractConfirmations(getContractConfirmationsRequest: GetContractConfirmationsRequest) =
            Observable.create<Resource<GetContractConfirmationsResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<GetContractConfirmationsResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .getContractConfirmations(getContractConfirmationsRequest)

                consultNumbersRequest.subscribe(
                        {
                            emitter.onNext(Resource.success(it))
                            emitter.onComplete()
                        },
                        {
                            it.printStackTrace()
                            emitter.onNext(Resource.error(getErrorMessage(it)))
                            emitter.onComplete()
                        }
                )
            }


    fun getCustomerPackageDetail(getCustomerPackageDetailRequest: GetCustomerPackageDetailRequest) =
            Observable.create<Resource<GetCustomerPackageDetailResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<GetCustomerPackageDetailResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .getCustomerPackageDetail(getCustomerPackageDetailRequest)

                consultNumbersRequest.subscribe(
                        {
                            emitter.onNext(Resource.success(it))
                            emitter.onComplete()
                        },
                        {
                            it.printStackTrace()
                            emitter.onNext(Resource.error(getErrorMessage(it)))
                            emitter.onComplete()
                        }
                )
            }


    fun searchInstallments(searchInstallmentsRequest: SearchInstallmentsRequest) =
            Observable.create<Resource<SearchInstallmentsResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<SearchInstallmentsResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .searchInstallments(searchInstallmentsRequest)

                consultNumbersRequest.subscribe(
                        {
                            emitter.onNext(Resource.success(it))
                            emitter.onComplete()
                        },
                        {
                            it.printStackTrace()
                            emitter.onNext(Resource.error(getErrorMessage(it)))
                            emitter.onComplete()
                        }
                )
            }


    fun getDiscount(getDiscountRequest: GetDiscountRequest) =
            Observable.create<Resource<GetDiscountResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<GetDiscountResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .getDiscount(getDiscountRequest)

                consultNumbersRequest.subscribe(
                        {
                            emitter.onNext(Resource.success(it))
                            emitter.onComplete()
                        },
                        {
                            it.printStackTrace()
                            emitter.onNext(Resource.error(getErrorMessage(it)))
                            emitter.onComplete()
                        }
                )
            }

    fun spendCoupon(spendCouponRequest: SpendCouponRequest) =
            Observable.create<Resource<SpendCouponResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<SpendCouponResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .spendCoupon(spendCouponRequest)

                consultNumbersRequest.subscribe(
                        {
                            emitter.onNext(Resource.success(it))
                            emitter.onComplete()
                        },
                        {
                            it.printStackTrace()
                            emitter.onNext(Resource.error(getErrorMessage(it)))
                            emitter.onComplete()
                        }
                )
            }

    fun cancelSpendCoupon(cancelSpendCouponRequest: CancelSpendCouponRequest) =
            Observable.create<Resource<CancelSpendCouponResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<CancelSpendCouponResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .cancelSpendCoupon(cancelSpendCouponRequest)

                consultNumbersRequest.subscribe(
                        {
                            emitter.onNext(Resource.success(it))
                            emitter.onComplete()
                        },
                        {
                            it.printStackTrace()
                            emitter.onNext(Resource.error(getErrorMessage(it)))
                            emitter.onComplete()
                        }
                )
            }

    fun getContractList(getContractListRequest: GetContractListRequest) =
            Observable.create<Resource<GetContractListResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<GetContractListResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .getContractList(getContractListRequest)

                consultNumbersRequest.subscribe(
                        {
                            emitter.onNext(Resource.success(it))
                            emitter.onComplete()
                        },
                        {
                            it.printStackTrace()
                            emitter.onNext(Resource.error(getErrorMessage(it)))
                            emitter.onComplete()
                        }
                )
            }

    fun updateConfirmationRequest(updateConfirmationRequest: UpdateConfirmationRequest) =
            Observable.create<Resource<UpdateConfirmationResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<UpdateConfirmationResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .updateConfirmation(updateConfirmationRequest)

                consultNumbersRequest.subscribe(
                        {
                            emitter.onNext(Resource.success(it))
                            emitter.onComplete()
                        },
                        {
                            it.printStackTrace()
                            emitter.onNext(Resource.error(getErrorMessage(it)))
                            emitter.onComplete()
                        }
                )
            }

    fun createPayment(createPaymentRequest: CreatePaymentRequest) =
            Observable.create<Resource<CreatePaymentResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<CreatePaymentResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .createPayment(createPaymentRequest)

                consultNumbersRequest.subscribe(
                        {
                            emitter.onNext(Resource.success(it))
                            emitter.onComplete()
                        },
                        {
                            it.printStackTrace()
                            emitter.onNext(Resource.error(getErrorMessage(it)))
                            emitter.onComplete()
                        }
                )
            }

    fun createThreeDSecurePayment(createThreeDSecurePaymentRequest: CreateThreeDSecurePaymentRequest) =
            Observable.create<Resource<CreateThreeDPaymentResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<CreateThreeDPaymentResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .createThreeDSecurePayment(createThreeDSecurePaymentRequest)

                consultNumbersRequest.subscribe(
                        {
                            emitter.onNext(Resource.success(it))
                            emitter.onComplete()
                        },
                        {
                            it.printStackTrace()
                            emitter.onNext(Resource.error(getErrorMessage(it)))
                            emitter.onComplete()
                        }
                )
            }
}

package com.caltatia.network

import com.caltatia.R
import com.caltatia.application.CaltatiaApp
import com.caltatia.application.SessionManager
import com.caltatia.data.models.Resource
import com.caltatia.network.requests.huaweirequests.GetHuaweiHealthStatusRequest
import com.caltatia.network.requests.huaweirequests.GetHuaweiHealthUrlsRequest
import com.caltatia.network.requests.huaweirequests.LogoutFromHuaweiRequest
import com.caltatia.network.requests.lifeclubrequests.CreateCustomerRequest
import com.caltatia.network.requests.lifeclubrequests.CreateLifeClubLogRequest
import com.caltatia.network.requests.lifeclubrequests.GetOnBoardingSlideRequest
import com.caltatia.network.requests.lifeclubrequests.GetPackageSummaryRequest
import com.caltatia.network.requests.pharmacyrequests.GetCitiesRequest
import com.caltatia.network.requests.pharmacyrequests.GetDistrictRequest
import com.caltatia.network.requests.pharmacyrequests.GetPharmaciesByLocationRequest
import com.caltatia.network.requests.pharmacyrequests.GetPharmaciesRequest
import com.caltatia.network.responses.huaweiresponses.GetHuaweiHealthStatusResponse
import com.caltatia.network.responses.huaweiresponses.GetHuaweiHealthUrlsResponse
import com.caltatia.network.responses.huaweiresponses.LogoutFromHuaweiResponse
import com.caltatia.network.responses.lifeclubresponses.CreateCustomerResponse
import com.caltatia.network.responses.lifeclubresponses.CreateLifeClubLogResponse
import com.caltatia.network.responses.lifeclubresponses.GetOnBoardingSlideResponse
import com.caltatia.network.responses.lifeclubresponses.GetPackageSummaryResponse
import com.caltatia.network.responses.pharmacyresponses.GetCitiesResponse
import com.caltatia.network.responses.pharmacyresponses.GetDistrictResponse
import com.caltatia.network.responses.pharmacyresponses.GetPharmaciesByLocationResponse
import com.caltatia.network.responses.pharmacyresponses.GetPharmaciesResponse
import com.caltatia.network.services.HuaweiService
import com.caltatia.network.services.LifeClubService
import com.caltatia.network.services.PharmacyService
import com.caltatia.ui.splash.SplashActivity
import io.reactivex.Observable
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

// Wraps remote calls into observables that emit a loading state, then a
// success or error state, and maps failures to user-facing messages and
// handles unauthorized sessions.
class RemoteDataSource {

    private val serviceProvider = ServiceProvider()

    fun createLifeClubLog(createLifeClubLogRequest: CreateLifeClubLogRequest): Observable<Resource<CreateLifeClubLogResponse>> = Observable.create<Resource<CreateLifeClubLogResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        serviceProvider
            .getRetrofit()
            .create(LifeClubService::class.java)
            .createLifeClubLog(createLifeClubLogRequest)
            .subscribe({
                emitter.onNext(Resource.success(it))
                emitter.onComplete()
            }, {
                it.printStackTrace()
                emitter.onNext(Resource.error(getErrorMessage(it)))
                emitter.onComplete()
            })
    }

    fun getOnBoardingSlide(): Observable<Resource<GetOnBoardingSlideResponse>> = Observable.create<Resource<GetOnBoardingSlideResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        serviceProvider
            .getRetrofit()
            .create(LifeClubService::class.java)
            .getOnBoardingSlide(GetOnBoardingSlideRequest(SessionManager.getCurrentPerson()?.personId))
            .subscribe({
                emitter.onNext(Resource.success(it))
                emitter.onComplete()
            }, {
                it.printStackTrace()
                emitter.onNext(Resource.error(getErrorMessage(it)))
                emitter.onComplete()
            })
    }

    fun getPackageSummary(packageId: String): Observable<Resource<GetPackageSummaryResponse>> = Observable.create<Resource<GetPackageSummaryResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        serviceProvider
            .getRetrofit()
            .create(LifeClubService::class.java)
            .getPackageSummary(
                GetPackageSummaryRequest(
                    packageId
                )
            )
            .subscribe({
                emitter.onNext(Resource.success(it))
                emitter.onComplete()
            }, {
                it.printStackTrace()
                emitter.onNext(Resource.error(getErrorMessage(it)))
                emitter.onComplete()
            })
    }

    fun createCustomer(createCustomerRequest: CreateCustomerRequest): Observable<Resource<CreateCustomerResponse>> = Observable.create<Resource<CreateCustomerResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        serviceProvider
            .getRetrofit()
            .create(LifeClubService::class.java)
            .createCustomer(createCustomerRequest)
            .subscribe({
                emitter.onNext(Resource.success(it))
                emitter.onComplete()
            }, {
                it.printStackTrace()
                emitter.onNext(Resource.error(getErrorMessage(it)))
                emitter.onComplete()
            })
    }

    fun getCities(getCitiesRequest: GetCitiesRequest): Observable<Resource<GetCitiesResponse>> = Observable.create<Resource<GetCitiesResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        serviceProvider
            .getRetrofit()
            .create(PharmacyService::class.java)
            .getCities(
                getCitiesRequest
            )
            .subscribe({
                emitter.onNext(Resource.success(it))
                emitter.onComplete()
            }, {
                it.printStackTrace()
                emitter.onNext(Resource.error(getErrorMessage(it)))
                emitter.onComplete()
            })
    }

    fun getDistrict(getDistrictRequest: GetDistrictRequest): Observable<Resource<GetDistrictResponse>> = Observable.create<Resource<GetDistrictResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        serviceProvider
            .getRetrofit()
            .create(PharmacyService::class.java)
            .getDistrict(
                getDistrictRequest
            )
            .subscribe({
                emitter.onNext(Resource.success(it))
                emitter.onComplete()
            }, {
                it.printStackTrace()
                emitter.onNext(Resource.error(getErrorMessage(it)))
                emitter.onComplete()
            })
    }

    fun getPharmacies(getPharmaciesRequest: GetPharmaciesRequest): Observable<Resource<GetPharmaciesResponse>> = Observable.create<Resource<GetPharmaciesResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        serviceProvider
            .getRetrofit()
            .create(PharmacyService::class.java)
            .getPharmacies(
                getPharmaciesRequest
            )
            .subscribe({
                emitter.onNext(Resource.success(it))
                emitter.onComplete()
            }, {
                it.printStackTrace()
                emitter.onNext(Resource.error(getErrorMessage(it)))
                emitter.onComplete()
            })
    }

    fun getPharmaciesByLocation(getPharmaciesByLocationRequest: GetPharmaciesByLocationRequest): Observable<Resource<GetPharmaciesByLocationResponse>> = Observable.create<Resource<GetPharmaciesByLocationResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        serviceProvider
            .getRetrofit()
            .create(PharmacyService::class.java)
            .getPharmaciesByLocation(
                getPharmaciesByLocationRequest
            )
            .subscribe({
                emitter.onNext(Resource.success(it))
                emitter.onComplete()
            }, {
                it.printStackTrace()
                emitter.onNext(Resource.error(getErrorMessage(it)))
                emitter.onComplete()
            })
    }

    fun getHuaweiHealthStatus(getHuaweiHealthStatusRequest: GetHuaweiHealthStatusRequest): Observable<Resource<GetHuaweiHealthStatusResponse>> = Observable.create<Resource<GetHuaweiHealthStatusResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        serviceProvider
            .getRetrofit()
            .create(HuaweiService::class.java)
            .getHuaweiHealthStatus(
                getHuaweiHealthStatusRequest
            )
            .subscribe({
                emitter.onNext(Resource.success(it))
                emitter.onComplete()
            }, {
                it.printStackTrace()
                emitter.onNext(Resource.error(getErrorMessage(it)))
                emitter.onComplete()
            })
    }

    fun getHuaweiHealthUrls(getHuaweiHealthUrlsRequest: GetHuaweiHealthUrlsRequest): Observable<Resource<GetHuaweiHealthUrlsResponse>> = Observable.create<Resource<GetHuaweiHealthUrlsResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        serviceProvider
            .getRetrofit()
            .create(HuaweiService::class.java)
            .getHuaweiHealthUrls(getHuaweiHealthUrlsRequest)
            .subscribe({
                emitter.onNext(Resource.success(it))
                emitter.onComplete()
            }, {
                it.printStackTrace()
                emitter.onNext(Resource.error(getErrorMessage(it)))
                emitter.onComplete()
            })
    }

    fun logoutFromHuawei(logoutFromHuaweiRequest: LogoutFromHuaweiRequest): Observable<Resource<LogoutFromHuaweiResponse>> = Observable.create<Resource<LogoutFromHuaweiResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        serviceProvider
            .getRetrofit()
            .create(HuaweiService::class.java)
            .logoutFromHuawei(
                logoutFromHuaweiRequest
            )
            .subscribe({
                emitter.onNext(Resource.success(it))
                emitter.onComplete()
            }, {
                it.printStackTrace()
                emitter.onNext(Resource.error(getErrorMessage(it)))
                emitter.onComplete()
            })
    }

    private fun getErrorMessage(it: Throwable):String = when(it){
        is UnknownHostException -> {
            CaltatiaApp.getInstance()?.getString(R.string.no_connection_warning_text) ?: ""
        }
        is SocketTimeoutException -> {
            CaltatiaApp.getInstance()?.getString(R.string.connection_timeout_warning_text) ?: ""
        }
        is HttpException -> {
            val errorMessage = CaltatiaApp.getInstance()?.getString(R.string.an_error_occurred_warning_text) ?: ""
            checkUnauthorized(it)
            errorMessage
        }
        else -> {
            CaltatiaApp.getInstance()?.getString(R.string.an_error_occurred_warning_text) ?: ""
        }
    }

    private fun checkUnauthorized(it: HttpException) {
        if (it.code() == 401 || it.code() == 403) {
            SessionManager.clearCache()
            navigateToSplash()
        }
    }

    private fun navigateToSplash() {
        CaltatiaApp.getInstance()?.let {
            it.startActivity(SplashActivity.createIntent(it))
        }
    }

}

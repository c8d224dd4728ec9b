package com.caltatia.network

import com.caltatia.data.models.Resource
import com.caltatia.network.requests.callcenterrequests.CallCenterWorkRequestRequest
import com.caltatia.network.requests.callcenterrequests.CreateContactFormRequest
import com.caltatia.network.requests.hospitalrequests.GetHospitalListRequest
import com.caltatia.network.requests.hospitalrequests.GetHospitalListWithMappingRequest
import com.caltatia.network.requests.lifeclubrequests.GetCheckUpTokenRequest
import com.caltatia.network.requests.lifeclubrequests.GetPackageDetailRequest
import com.caltatia.network.requests.lifeclubrequests.GetPackageListRequest
import com.caltatia.network.requests.lifeclubrequests.GetTokenRequest
import com.caltatia.network.requests.notificationrequests.GetUserNotificationsRequest
import com.caltatia.network.requests.notificationrequests.UpdateUserNotificationReadRequest
import com.caltatia.network.requests.videocallrequests.GetDoctorWaitRoomsGeneralRequest
import com.caltatia.network.responses.acibademresponses.WhatsappStatusCheckResponse
import com.caltatia.network.responses.callcenterresponses.CallCenterWorkRequestResponse
import com.caltatia.network.responses.callcenterresponses.CreateContactFormResponse
import com.caltatia.network.responses.hospitalresponses.GetHospitalListResponse
import com.caltatia.network.responses.hospitalresponses.GetHospitalListWithMappingResponse
import com.caltatia.network.responses.lifeclubresponses.GetCheckUpTokenResponse
import com.caltatia.network.responses.lifeclubresponses.GetPackageDetailResponse
import com.caltatia.network.responses.lifeclubresponses.GetPackageListResponse
import com.caltatia.network.responses.lifeclubresponses.GetTokenResponse
import com.caltatia.network.responses.notificationresponses.GetUserNotificationsResponse
import com.caltatia.network.responses.notificationresponses.UpdateUserNotificationReadResponse
import com.caltatia.network.responses.videocallresponses.GetDoctorWaitRoomsGeneralResponse
import com.caltatia.network.services.CaltatiaService
import com.caltatia.network.services.CallCenterService
import com.caltatia.network.services.HospitalService
import com.caltatia.network.services.LifeClubService
import com.caltatia.network.services.NotificationService
import com.caltatia.network.services.VideoCallService
import com.caltatia.utils.ErrorLogHandler
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

// Remote calls for notifications, hospitals, call center, video call, WhatsApp and
// life club, each wrapped in an Observable that emits loading, then success or error.
class RemoteDataSource {

    private val serviceProvider = ServiceProvider()
    fun getUserNotifications(getUserNotificationsRequest: GetUserNotificationsRequest): Observable<Resource<GetUserNotificationsResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<GetUserNotificationsResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit()
                .create(NotificationService::class.java)
                .getUserNotifications(getUserNotificationsRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    val errorLogHandler = ErrorLogHandler()
                    errorLogHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    fun updateUserNotificationRead(updateUserNotificationReadRequest: UpdateUserNotificationReadRequest): Observable<Resource<UpdateUserNotificationReadResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<UpdateUserNotificationReadResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit()
                .create(NotificationService::class.java)
                .updateUserNotificationRead(updateUserNotificationReadRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    val errorLogHandler = ErrorLogHandler()
                    errorLogHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    fun getHospitalList(getHospitalListRequest: GetHospitalListRequest): Observable<Resource<GetHospitalListResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<GetHospitalListResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit()
                .create(HospitalService::class.java)
                .getHospitalList(getHospitalListRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    val errorLogHandler = ErrorLogHandler()
                    errorLogHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    fun getHospitalListWithMapping(getHospitalListWithMappingRequest: GetHospitalListWithMappingRequest): Observable<Resource<GetHospitalListWithMappingResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<GetHospitalListWithMappingResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit()
                .create(HospitalService::class.java)
                .getHospitalListWithMapping(getHospitalListWithMappingRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    val errorLogHandler = ErrorLogHandler()
                    errorLogHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    fun callCenterWorkRequest(callCenterWorkRequestRequest: CallCenterWorkRequestRequest): Observable<Resource<CallCenterWorkRequestResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<CallCenterWorkRequestResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit()
                .create(CallCenterService::class.java)
                .callCenterWorkRequest(callCenterWorkRequestRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    val errorLogHandler = ErrorLogHandler()
                    errorLogHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    fun createContactForm(createContactFormRequest: CreateContactFormRequest): Observable<Resource<CreateContactFormResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<CreateContactFormResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit()
                .create(CallCenterService::class.java)
                .createContactForm(createContactFormRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    val errorLogHandler = ErrorLogHandler()
                    errorLogHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    fun getDoctorWaitRoomsGeneral(getDoctorWaitRoomsGeneralRequest: GetDoctorWaitRoomsGeneralRequest): Observable<Resource<GetDoctorWaitRoomsGeneralResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<GetDoctorWaitRoomsGeneralResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit()
                .create(VideoCallService::class.java)
                .getDoctorWaitRoomsGeneral(getDoctorWaitRoomsGeneralRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    fun whatsappStatusCheck(): Observable<Resource<WhatsappStatusCheckResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<WhatsappStatusCheckResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit("https://www.clinic-group.example/")
                .create(CaltatiaService::class.java)
                .whatsappStatusCheck()
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    fun getToken(getTokenRequest: GetTokenRequest): Observable<Resource<GetTokenResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<GetTokenResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit()
                .create(LifeClubService::class.java)
                .getToken(getTokenRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    fun getCheckUpToken(getCheckUpTokenRequest: GetCheckUpTokenRequest): Observable<Resource<GetCheckUpTokenResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<GetCheckUpTokenResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit()
                .create(LifeClubService::class.java)
                .getCheckUpToken(getCheckUpTokenRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    fun getPackageList(getPackageListRequest: GetPackageListRequest): Observable<Resource<GetPackageListResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<GetPackageListResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit()
                .create(LifeClubService::class.java)
                .getPackageList(getPackageListRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    fun getPackageDetail(getPackageDetailRequest: GetPackageDetailRequest): Observable<Resource<GetPackageDetailResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<GetPackageDetailResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit()
                .create(LifeClubService::class.java)
                .getPackageDetail(getPackageDetailRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

}

/*
 * Wraps each backend call from the Retrofit service interfaces in a cold RxJava Observable of
 * Resource, so a screen observes one stream per request instead of handling a Single's errors
 * itself. Every public method creates its service through
 * serviceProvider.getRetrofit().create(...) inside Observable.create, so nothing is sent until
 * someone subscribes, and each new subscriber sends the request again. A failed service call is
 * not passed to the subscriber's onError: the throwable is printed, in most methods handed to
 * ErrorLogHandler, turned into a localized text by getErrorMessage and emitted as Resource.error
 * before onComplete. getErrorMessage is the one step shared by every failure path, and for an
 * HttpException with code 401 or 403 it also clears SessionManager's cache and launches
 * SplashActivity. The companion's getInstance creates one instance on first use and shares it.
 */
package com.caltatia.network

import com.caltatia.R
import com.caltatia.application.CaltatiaApp
import com.caltatia.application.SessionManager
import com.caltatia.data.models.Resource
import com.caltatia.network.requests.appointmentrequests.AddAppointmentRequest
import com.caltatia.network.requests.appointmentrequests.AddVideoAppointmentRequest
import com.caltatia.network.requests.appointmentrequests.DeleteAppointmentRequest
import com.caltatia.network.requests.appointmentrequests.GetAllAppointmentsRequest
import com.caltatia.network.requests.appointmentrequests.GetDoctorDetailRequest
import com.caltatia.network.requests.appointmentrequests.GetDoctorScheduleRequest
import com.caltatia.network.requests.appointmentrequests.GetDoctorsAutoCompleteRequest
import com.caltatia.network.requests.appointmentrequests.GetDoctorsRequest
import com.caltatia.network.requests.appointmentrequests.GetMedicalServicesRequest
import com.caltatia.network.requests.appointmentrequests.GetPatientDoctorsRequest
import com.caltatia.network.requests.callcenterrequests.CallCenterWorkRequestRequest
import com.caltatia.network.requests.callcenterrequests.CreateContactFormRequest
import com.caltatia.network.requests.commonrequests.AddEventLogRequest
import com.caltatia.network.requests.generalrequests.AddStatisticRequest
import com.caltatia.network.requests.generalrequests.InsertMobileAppUserRequest
import com.caltatia.network.requests.guestrequests.ActivateTempUserRequest
import com.caltatia.network.requests.guestrequests.ChangeEmailRequestRequest
import com.caltatia.network.requests.guestrequests.ChangePasswordWithTokenRequest
import com.caltatia.network.requests.guestrequests.ChangePhoneRequestRequest
import com.caltatia.network.requests.guestrequests.CheckVersionRequest
import com.caltatia.network.requests.guestrequests.ConfirmOTPForResetPasswordRequest
import com.caltatia.network.requests.guestrequests.CreateTempUserRequest
import com.caltatia.network.requests.guestrequests.ForgotPasswordRequest
import com.caltatia.network.requests.guestrequests.GetPersonForRegisterRequest
import com.caltatia.network.requests.guestrequests.GetPersonForReportRequest
import com.caltatia.network.requests.guestrequests.LoginRequest
import com.caltatia.network.requests.guestrequests.RefreshTwoFactorRequest
import com.caltatia.network.requests.guestrequests.ResendOtpForActivateTempUserRequest
import com.caltatia.network.requests.guestrequests.SendOtpToUserForReportRequest
import com.caltatia.network.requests.guestrequests.SendOtpToUserRequest
import com.caltatia.network.requests.guestrequests.SetPersonForRegisterRequest
import com.caltatia.network.requests.guestrequests.SetPersonForReportRequest
import com.caltatia.network.requests.guestrequests.ValidateTwoFactorRequest
import com.caltatia.network.requests.healthinformationrequests.AddKPIToGroupPlanRequest
import com.caltatia.network.requests.healthinformationrequests.AddPatientDrugRequest
import com.caltatia.network.requests.healthinformationrequests.AddPatientOperationRequest
import com.caltatia.network.requests.healthinformationrequests.DeleteKPIFromGroupPlanRequest
import com.caltatia.network.requests.healthinformationrequests.DeletePatientDrugRequest
import com.caltatia.network.requests.healthinformationrequests.DeletePatientOperationRequest
import com.caltatia.network.requests.healthinformationrequests.DeletePersonMeasurementRequest
import com.caltatia.network.requests.healthinformationrequests.GetAllKpiListRequest
import com.caltatia.network.requests.healthinformationrequests.GetDrugsRequest
import com.caltatia.network.requests.healthinformationrequests.GetDrugsResponse
import com.caltatia.network.requests.healthinformationrequests.GetItemsKeyRequest
import com.caltatia.network.requests.healthinformationrequests.GetMaxFormItemRequest
import com.caltatia.network.requests.healthinformationrequests.GetMedicalDataFromDeviceRequest
import com.caltatia.network.requests.healthinformationrequests.GetMedicalResumeRequest
import com.caltatia.network.requests.healthinformationrequests.GetPatientDrugsRequest
import com.caltatia.network.requests.healthinformationrequests.GetPatientOperationsRequest
import com.caltatia.network.requests.healthinformationrequests.GetPersonAllMeasurementDetailsRequest
import com.caltatia.network.requests.healthinformationrequests.GetPersonMeasurementDetailByKpiIdRequest
import com.caltatia.network.requests.healthinformationrequests.GetPrescriptionDrugsRequest
import com.caltatia.network.requests.healthinformationrequests.InsertOnePersonMeasurementDetailRequest
import com.caltatia.network.requests.healthinformationrequests.InsertPersonMeasurementDetailRequest
import com.caltatia.network.requests.healthinformationrequests.RemoveMedicalResumeRequest
import com.caltatia.network.requests.healthinformationrequests.SetMedicalResumeRequest
import com.caltatia.network.requests.healthinformationrequests.UpdatePatientDrugRequest
import com.caltatia.network.requests.hospitalrequests.GetHospitalListRequest
import com.caltatia.network.requests.hospitalrequests.GetHospitalListWithMappingRequest
import com.caltatia.network.requests.huaweirequests.GetHuaweiHealthStatusRequest
import com.caltatia.network.requests.huaweirequests.GetHuaweiHealthUrlsRequest
import com.caltatia.network.requests.huaweirequests.LogoutFromHuaweiRequest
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
import com.caltatia.network.requests.membershiprequests.AckLogRequest
import com.caltatia.network.requests.membershiprequests.ChangeEmailConfirmRequest
import com.caltatia.network.requests.membershiprequests.ChangePhoneConfirmRequest
import com.caltatia.network.requests.membershiprequests.ConfirmRelationRequestRequest
import com.caltatia.network.requests.membershiprequests.FindPersonRequest
import com.caltatia.network.requests.membershiprequests.GetCaltatiaBonusRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.membershiprequests.LogoutRequest
import com.caltatia.network.requests.membershiprequests.SendRelationRequestRequest
import com.caltatia.network.requests.membershiprequests.UpdateActivatedUserRequest
import com.caltatia.network.requests.membershiprequests.UpdateCountryAndAppointmentLanguageRequest
import com.caltatia.network.requests.membershiprequests.UpdatePasswordRequest
import com.caltatia.network.requests.membershiprequests.UpdatePersonAgreementsRequest
import com.caltatia.network.requests.membershiprequests.UpdatePersonCommRequest
import com.caltatia.network.requests.membershiprequests.UpdatePersonRequest
import com.caltatia.network.requests.membershiprequests.UpdateWithCurrentPasswordRequest
import com.caltatia.network.requests.notificationrequests.GetNotificationCountRequest
import com.caltatia.network.requests.notificationrequests.GetUserNotificationsRequest
import com.caltatia.network.requests.notificationrequests.UpdateUserNotificationReadRequest
import com.caltatia.network.requests.paymentrequests.PayWithLifeClubRequest
import com.caltatia.network.requests.paymentrequests.Send3dPaymentRequest
import com.caltatia.network.requests.paymentrequests.SendIyziPayRequest
import com.caltatia.network.requests.paymentrequests.UpdateAppPaymentRequest
import com.caltatia.network.requests.pharmacyrequests.GetCitiesRequest
import com.caltatia.network.requests.pharmacyrequests.GetDistrictRequest
import com.caltatia.network.requests.pharmacyrequests.GetPharmaciesByLocationRequest
import com.caltatia.network.requests.pharmacyrequests.GetPharmaciesRequest
import com.caltatia.network.requests.plannedtrackingrequests.DeleteUserCalendarRequest
import com.caltatia.network.requests.plannedtrackingrequests.GetBabyKpiValuesByKpiIdRequest
import com.caltatia.network.requests.plannedtrackingrequests.GetKpiListByGroupPlanRequest
import com.caltatia.network.requests.plannedtrackingrequests.GetPlansByGroupRequest
import com.caltatia.network.requests.plannedtrackingrequests.InsertGroupPlanByPatientRequest
import com.caltatia.network.requests.plannedtrackingrequests.InsertUserFollowRequest
import com.caltatia.network.requests.profilerequests.AddProfileRequest
import com.caltatia.network.requests.profilerequests.AddRelationRequestRequest
import com.caltatia.network.requests.profilerequests.Check18YearsOldRemoveRequest
import com.caltatia.network.requests.profilerequests.ConfirmRelationRequestForRequest
import com.caltatia.network.requests.profilerequests.DeletePersonRelationRequest
import com.caltatia.network.requests.profilerequests.DenyRelationRequestForRequest
import com.caltatia.network.requests.profilerequests.GetMasterRelationsRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.requests.profilerequests.GetRelationRequestForRequest
import com.caltatia.network.requests.profilerequests.UpdateKVKKInfoReadRequest
import com.caltatia.network.requests.profilerequests.UpdateProfilePhotoRequest
import com.caltatia.network.requests.reportrequests.GetReportRefOperationRequest
import com.caltatia.network.requests.reportrequests.GetReportsRequest
import com.caltatia.network.requests.reportrequests.GetUltrasoundReportByDateRequest
import com.caltatia.network.requests.vaccinerequests.GetVaccineListRequest
import com.caltatia.network.requests.videocallrequests.GetDoctorWaitRoomsGeneralRequest
import com.caltatia.network.responses.acibademresponses.WhatsappStatusCheckResponse
import com.caltatia.network.responses.appointmentresponses.AddAppointmentResponse
import com.caltatia.network.responses.appointmentresponses.AddVideoAppointmentResponse
import com.caltatia.network.responses.appointmentresponses.DeleteAppointmentResponse
import com.caltatia.network.responses.appointmentresponses.GetAllAppointmentsResponse
import com.caltatia.network.responses.appointmentresponses.GetDoctorDetailResponse
import com.caltatia.network.responses.appointmentresponses.GetDoctorScheduleResponse
import com.caltatia.network.responses.appointmentresponses.GetDoctorsAutoCompleteResponse
import com.caltatia.network.responses.appointmentresponses.GetDoctorsResponse
import com.caltatia.network.responses.appointmentresponses.GetMedicalServicesResponse
import com.caltatia.network.responses.appointmentresponses.GetPatientDoctorsResponse
import com.caltatia.network.responses.callcenterresponses.CallCenterWorkRequestResponse
import com.caltatia.network.responses.callcenterresponses.CreateContactFormResponse
import com.caltatia.network.responses.commonresponses.AddEventLogResponse
import com.caltatia.network.responses.commonresponses.GetCountriesResponse
import com.caltatia.network.responses.generalresponses.AddStatisticResponse
import com.caltatia.network.responses.generalresponses.GetCalendarActionTypesResponse
import com.caltatia.network.responses.generalresponses.InsertMobileAppUserResponse
import com.caltatia.network.responses.guestresponses.ActivateTempUserResponse
import com.caltatia.network.responses.guestresponses.ChangeEmailConfirmResponse
import com.caltatia.network.responses.guestresponses.ChangeEmailRequestResponse
import com.caltatia.network.responses.guestresponses.ChangePasswordWithTokenResponse
import com.caltatia.network.responses.guestresponses.ChangePhoneConfirmResponse
import com.caltatia.network.responses.guestresponses.ChangePhoneRequestResponse
import com.caltatia.network.responses.guestresponses.CheckCloudFlareAvailableResponse
import com.caltatia.network.responses.guestresponses.CheckVersionResponse
import com.caltatia.network.responses.guestresponses.ConfirmOTPForResetPasswordResponse
import com.caltatia.network.responses.guestresponses.CreateTempUserResponse
import com.caltatia.network.responses.guestresponses.ForgotPasswordResponse
import com.caltatia.network.responses.guestresponses.GetPersonForRegisterResponse
import com.caltatia.network.responses.guestresponses.GetPersonForReportResponse
import com.caltatia.network.responses.guestresponses.LoginResponse
import com.caltatia.network.responses.guestresponses.RefreshTwoFactorResponse
import com.caltatia.network.responses.guestresponses.ResendOtpForActivateTempUserResponse
import com.caltatia.network.responses.guestresponses.SendOtpToUserForReportResponse
import com.caltatia.network.responses.guestresponses.SendOtpToUserResponse
import com.caltatia.network.responses.guestresponses.SetPersonForRegisterResponse
import com.caltatia.network.responses.guestresponses.SetPersonForReportResponse
import com.caltatia.network.responses.guestresponses.ValidateTwoFactorResponse
import com.caltatia.network.responses.healthinformationresponses.AddKPIToGroupPlanResponse
import com.caltatia.network.responses.healthinformationresponses.AddPatientDrugResponse
import com.caltatia.network.responses.healthinformationresponses.AddPatientOperationResponse
import com.caltatia.network.responses.healthinformationresponses.DeleteKPIFromGroupPlanResponse
import com.caltatia.network.responses.healthinformationresponses.DeletePatientDrugResponse
import com.caltatia.network.responses.healthinformationresponses.DeletePatientOperationResponse
import com.caltatia.network.responses.healthinformationresponses.DeletePersonMeasurementResponse
import com.caltatia.network.responses.healthinformationresponses.GetAllKpiListResponse
import com.caltatia.network.responses.healthinformationresponses.GetItemsKeyResponse
import com.caltatia.network.responses.healthinformationresponses.GetMaxFormItemResponse
import com.caltatia.network.responses.healthinformationresponses.GetMedicalDataFromDeviceResponse
import com.caltatia.network.responses.healthinformationresponses.GetMedicalResumeResponse
import com.caltatia.network.responses.healthinformationresponses.GetPatientDrugsResponse
import com.caltatia.network.responses.healthinformationresponses.GetPatientOperationsResponse
import com.caltatia.network.responses.healthinformationresponses.GetPersonAllMeasurementDetailsResponse
import com.caltatia.network.responses.healthinformationresponses.GetPersonMeasurementDetailByKpiIdResponse
import com.caltatia.network.responses.healthinformationresponses.InsertPersonMeasurementDetailResponse
import com.caltatia.network.responses.healthinformationresponses.RemoveMedicalResumeResponse
import com.caltatia.network.responses.healthinformationresponses.SetMedicalResumeResponse
import com.caltatia.network.responses.healthinformationresponses.UpdatePatientDrugResponse
import com.caltatia.network.responses.hospitalresponses.GetHospitalListResponse
import com.caltatia.network.responses.hospitalresponses.GetHospitalListWithMappingResponse
import com.caltatia.network.responses.huaweiresponses.GetHuaweiHealthStatusResponse
import com.caltatia.network.responses.huaweiresponses.GetHuaweiHealthUrlsResponse
import com.caltatia.network.responses.huaweiresponses.LogoutFromHuaweiResponse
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
import com.caltatia.network.responses.membershipresponses.AckLogResponse
import com.caltatia.network.responses.membershipresponses.ConfirmRelationRequestResponse
import com.caltatia.network.responses.membershipresponses.FindPersonResponse
import com.caltatia.network.responses.membershipresponses.GetCaltatiaBonusResponse
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.membershipresponses.LogoutResponse
import com.caltatia.network.responses.membershipresponses.SendRelationRequestResponse
import com.caltatia.network.responses.membershipresponses.UpdateActivatedUserResponse
import com.caltatia.network.responses.membershipresponses.UpdateCountryAndAppointmentLanguageResponse
import com.caltatia.network.responses.membershipresponses.UpdatePasswordResponse
import com.caltatia.network.responses.membershipresponses.UpdatePersonAgreementsResponse
import com.caltatia.network.responses.membershipresponses.UpdatePersonCommResponse
import com.caltatia.network.responses.membershipresponses.UpdatePersonResponse
import com.caltatia.network.responses.notificationresponses.GetNotificationCountResponse
import com.caltatia.network.responses.notificationresponses.GetUserNotificationsResponse
import com.caltatia.network.responses.notificationresponses.UpdateUserNotificationReadResponse
import com.caltatia.network.responses.paymentresponses.PayWithLifeClubResponse
import com.caltatia.network.responses.paymentresponses.Send3dPaymentResponse
import com.caltatia.network.responses.paymentresponses.SendIyziPayResponse
import com.caltatia.network.responses.paymentresponses.UpdateAppPaymentResponse
import com.caltatia.network.responses.pharmacyresponses.GetCitiesResponse
import com.caltatia.network.responses.pharmacyresponses.GetDistrictResponse
import com.caltatia.network.responses.pharmacyresponses.GetPharmaciesByLocationResponse
import com.caltatia.network.responses.pharmacyresponses.GetPharmaciesResponse
import com.caltatia.network.responses.plannedtrackingresponses.DeleteUserCalendarResponse
import com.caltatia.network.responses.plannedtrackingresponses.GetBabyKpiValuesByKpiIdResponse
import com.caltatia.network.responses.plannedtrackingresponses.GetKpiListByGroupPlanResponse
import com.caltatia.network.responses.plannedtrackingresponses.GetPlansByGroupResponse
import com.caltatia.network.responses.plannedtrackingresponses.InsertGroupPlanByPatientResponse
import com.caltatia.network.responses.plannedtrackingresponses.InsertUserFollowResponse
import com.caltatia.network.responses.profileresponses.AddProfileResponse
import com.caltatia.network.responses.profileresponses.AddRelationRequestResponse
import com.caltatia.network.responses.profileresponses.Check18YearsOldRemoveResponse
import com.caltatia.network.responses.profileresponses.ConfirmRelationRequestForResponse
import com.caltatia.network.responses.profileresponses.DeletePersonRelationResponse
import com.caltatia.network.responses.profileresponses.DenyRelationRequestForResponse
import com.caltatia.network.responses.profileresponses.GetMasterRelationsResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.network.responses.profileresponses.GetRelationRequestForResponse
import com.caltatia.network.responses.profileresponses.GetRelationTypesResponse
import com.caltatia.network.responses.profileresponses.UpdateKVKKInfoReadResponse
import com.caltatia.network.responses.profileresponses.UpdateProfilePhotoResponse
import com.caltatia.network.responses.reportresponses.GetReportTypesResponse
import com.caltatia.network.responses.reportresponses.GetReportsResponse
import com.caltatia.network.responses.reportresponses.GetUltrasoundReportByDateResponse
import com.caltatia.network.responses.vaccineresponses.GetVaccineListResponse
import com.caltatia.network.responses.videocallresponses.GetDoctorWaitRoomsGeneralResponse
import com.caltatia.network.services.AppointmentService
import com.caltatia.network.services.CallCenterService
import com.caltatia.network.services.CaltatiaService
import com.caltatia.network.services.CommonService
import com.caltatia.network.services.GeneralService
import com.caltatia.network.services.GuestService
import com.caltatia.network.services.HealthInformationService
import com.caltatia.network.services.HospitalService
import com.caltatia.network.services.HuaweiService
import com.caltatia.network.services.LifeClubService
import com.caltatia.network.services.MembershipService
import com.caltatia.network.services.NotificationService
import com.caltatia.network.services.PaymentService
import com.caltatia.network.services.PharmacyService
import com.caltatia.network.services.PlannedTrackingService
import com.caltatia.network.services.ProfileService
import com.caltatia.network.services.ReportService
import com.caltatia.network.services.VaccineService
import com.caltatia.network.services.VideoCallService
import com.caltatia.ui.splash.SplashActivity
import com.caltatia.utils.ErrorLogHandler
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

// Guest API wrappers that turn each request into an RxJava Observable emitting
// loading, success or error states.
class RemoteDataSource {

    /**
     * Each RemoteDataSource owns one ServiceProvider, and every wrapper asks it for a Retrofit
     * object at subscription time; this class keeps no service proxies of its own between calls.
     */
    private val serviceProvider = ServiceProvider()

    /**
     * Sends checkVersionRequest through GuestService.checkVersion. A subscriber sees
     * Resource.loading() first, then either Resource.success with the response and completion, or
     * the steps in checkVersionError. Because the body runs inside Observable.create, the request
     * reaches the service only when subscribe is called, not when this method returns.
     */
    fun checkVersion(checkVersionRequest: CheckVersionRequest): Observable<Resource<CheckVersionResponse>> {
        return Observable.create<Resource<CheckVersionResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // A new GuestService proxy is created on every subscription, so two subscribers to the
            // same returned Observable make two separate network calls.
            serviceProvider.getRetrofit().create(GuestService::class.java).checkVersion(checkVersionRequest)
                    .subscribe({
                        // The success item carries the service response as it came back; nothing
                        // is checked or copied on the way.
                        emitter.onNext(Resource.success(it))
                        // Completing right after the success item means a subscriber that collects
                        // the stream gets exactly two items on success: loading, then success.
                        emitter.onComplete()
                    }, {
                        // this here is the RemoteDataSource, not the emitter, because a Kotlin
                        // lambda does not rebind this; the helper needs it only to reach the
                        // private getErrorMessage.
                        checkVersionError(emitter, this, it)
                    })
        }
    }

    /**
     * Turns a failed checkVersion call into the last two signals of the stream instead of an
     * onError, so subscribers see failure as an ordinary Resource item in onNext.
     */
    private fun checkVersionError(emitter: ObservableEmitter<Resource<CheckVersionResponse>>,
                                  source: RemoteDataSource,
                                  e: Throwable) {

        // The trace is printed before the log handler runs, so it is already in the log even if
        // insertErrorLogs itself throws.
        e.printStackTrace()
        // A fresh ErrorLogHandler is built for each failure; this class keeps no handler instance.
        ErrorLogHandler().insertErrorLogs(e)
        // getErrorMessage may clear the session and start SplashActivity when e is an
        // HttpException with code 401 or 403, and that happens before this error item reaches the
        // subscriber.
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        // After this the stream is finished: a failed request yields loading, then error, then
        // completion, and the subscriber's onError is not called for it.
        emitter.onComplete()
    }

    /**
     * Takes no request: GuestService.checkCloudFlareAvailable is called with no arguments, and its
     * result or failure is emitted in the same loading, success or error, then complete order as
     * checkVersion.
     */
    fun checkCloudFlareAvailable(): Observable<Resource<CheckCloudFlareAvailableResponse>> {
        return Observable.create<Resource<CheckCloudFlareAvailableResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // The proxy and the call are both made inside the subscribe block, so this check runs
            // again for every subscriber.
            serviceProvider.getRetrofit().create(GuestService::class.java).checkCloudFlareAvailable()
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        // Passes the emitter typed for CheckCloudFlareAvailableResponse, which is
                        // the only thing that separates this helper from checkVersionError.
                        checkCloudFlareAvailableError(emitter, this, it)
                    })
        }
    }

    /**
     * Same four steps as checkVersionError, typed for CheckCloudFlareAvailableResponse; each
     * per-method helper in this guest block differs only in the Resource type of its emitter.
     */
    private fun checkCloudFlareAvailableError(emitter: ObservableEmitter<Resource<CheckCloudFlareAvailableResponse>>,
                                              source: RemoteDataSource,
                                              e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        // The message is computed through the passed-in source rather than this, but both refer to
        // the same RemoteDataSource here.
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    /**
     * Passes apiVersion and loginRequest unchanged to GuestService.loginWithOTP; this method does
     * not check apiVersion, so whatever string the caller gives reaches the service as is.
     */
    fun loginWithOTP(apiVersion: String, loginRequest: LoginRequest): Observable<Resource<LoginResponse>> {
        return Observable.create<Resource<LoginResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // apiVersion goes first, matching the parameter order of the service method; swapping
            // the two arguments would not compile because their types differ.
            serviceProvider.getRetrofit().create(GuestService::class.java).loginWithOTP(apiVersion, loginRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        // Failure goes to loginWithOTPError, whose steps match checkVersionError
                        // apart from the LoginResponse type.
                        loginWithOTPError(emitter, this, it)
                    })
        }
    }

    /**
     * Shared only by loginWithOTP; login has its own helper with the same body, even though both
     * emit Resource<LoginResponse>.
     */
    private fun loginWithOTPError(emitter: ObservableEmitter<Resource<LoginResponse>>,
                                  source: RemoteDataSource,
                                  e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        // A 401 or 403 here still triggers the session clearing in getErrorMessage, even though
        // the user is in the middle of logging in.
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    /**
     * Same request and response types as loginWithOTP, but calls GuestService.login; subscribers
     * of either stream can be handled by the same code since both emit Resource<LoginResponse>.
     */
    fun login(apiVersion: String, loginRequest: LoginRequest): Observable<Resource<LoginResponse>> {
        return Observable.create<Resource<LoginResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // The request object is handed to the service as given; no field of it is read or
            // altered here.
            serviceProvider.getRetrofit().create(GuestService::class.java).login(apiVersion, loginRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        // Routes the throwable to loginError, which prints, logs, maps and
                        // completes in that order.
                        loginError(emitter, this, it)
                    })
        }
    }

    /**
     * Identical in body to loginWithOTPError; both exist only because each wrapper in this block
     * has its own named helper.
     */
    private fun loginError(emitter: ObservableEmitter<Resource<LoginResponse>>,
                           source: RemoteDataSource,
                           e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    /**
     * Wraps GuestService.validateTwoFactor; the request goes out only once the returned Observable
     * is subscribed, and the stream ends with either a success or an error item followed by
     * completion.
     */
    fun validateTwoFactor(validateTwoFactorRequest: ValidateTwoFactorRequest): Observable<Resource<ValidateTwoFactorResponse>> {
        return Observable.create<Resource<ValidateTwoFactorResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // No scheduler is set in this class, so the success and error items arrive on
            // whichever thread the service Single signals on.
            serviceProvider.getRetrofit().create(GuestService::class.java).validateTwoFactor(validateTwoFactorRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        // Sends failures to validateTwoFactorError rather than to the emitter's
                        // onError.
                        validateTwoFactorError(emitter, this, it)
                    })
        }
    }

    /**
     * Typed for ValidateTwoFactorResponse; the steps and their order match the other guest
     * helpers.
     */
    private fun validateTwoFactorError(emitter: ObservableEmitter<Resource<ValidateTwoFactorResponse>>,
                                       source: RemoteDataSource,
                                       e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    /**
     * Wraps GuestService.refreshTwoFactor with the same loading, result, completion sequence; it
     * does not depend on an earlier validateTwoFactor stream in this class, each call stands
     * alone.
     */
    fun refreshTwoFactor(refreshTwoFactorRequest: RefreshTwoFactorRequest): Observable<Resource<RefreshTwoFactorResponse>> {
        return Observable.create<Resource<RefreshTwoFactorResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // The service proxy is rebuilt here on each subscription, just as in the other guest
            // calls.
            serviceProvider.getRetrofit().create(GuestService::class.java).refreshTwoFactor(refreshTwoFactorRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        refreshTwoFactorError(emitter, this, it)
                    })
        }
    }

    /**
     * Error helper for refreshTwoFactor; it logs through ErrorLogHandler before emitting, unlike
     * the wrappers near the end of this class.
     */
    private fun refreshTwoFactorError(emitter: ObservableEmitter<Resource<RefreshTwoFactorResponse>>,
                                      source: RemoteDataSource,
                                      e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    /**
     * Wraps GuestService.getPersonForRegister; the chain is split over lines but does the same as
     * the single-line guest calls above.
     */
    fun getPersonForRegister(getPersonForRegisterRequest: GetPersonForRegisterRequest): Observable<Resource<GetPersonForRegisterResponse>> {

        return Observable.create<Resource<GetPersonForRegisterResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // The service call is chained before subscribe, so the request is built into the call
            // and sent when subscribe runs.
            serviceProvider.getRetrofit().create(GuestService::class.java)
                    .getPersonForRegister(getPersonForRegisterRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        // Failure path goes through getPersonForRegisterError with this class as
                        // the message source.
                        getPersonForRegisterError(emitter, this, it)
                    })
        }
    }

    /**
     * Typed for GetPersonForRegisterResponse; prints, logs, emits the mapped message and
     * completes.
     */
    private fun getPersonForRegisterError(emitter: ObservableEmitter<Resource<GetPersonForRegisterResponse>>,
                                          source: RemoteDataSource,
                                          e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    /**
     * Wraps GuestService.getPersonForReport, the report counterpart of getPersonForRegister, with
     * its own request and response types and its own error helper.
     */
    fun getPersonForReport(getPersonForReportRequest: GetPersonForReportRequest): Observable<Resource<GetPersonForReportResponse>> {

        return Observable.create<Resource<GetPersonForReportResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // As in getPersonForRegister, the method call and the subscribe are chained across
            // lines.
            serviceProvider.getRetrofit().create(GuestService::class.java)
                    .getPersonForReport(getPersonForReportRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        getPersonForReportError(emitter, this, it)
                    })
        }
    }

    /**
     * Typed for GetPersonForReportResponse; the body matches the other guest error helpers step
     * for step.
     */
    private fun getPersonForReportError(emitter: ObservableEmitter<Resource<GetPersonForReportResponse>>,
                                        source: RemoteDataSource,
                                        e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    /**
     * Wraps GuestService.sendOtpToUser; a subscriber gets loading, then the service response or a
     * mapped error message, then completion.
     */
    fun sendOtpToUser(sendOtpToUserRequest: SendOtpToUserRequest): Observable<Resource<SendOtpToUserResponse>> {
        return Observable.create<Resource<SendOtpToUserResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(GuestService::class.java).sendOtpToUser(sendOtpToUserRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        // Failure goes to sendOtpToUserError, not to the generic
                        // setPersonForReportError used further down.
                        sendOtpToUserError(emitter, this, it)
                    })
        }
    }

    /**
     * Typed for SendOtpToUserResponse; the throwable reaches ErrorLogHandler before the error item
     * is emitted.
     */
    private fun sendOtpToUserError(emitter: ObservableEmitter<Resource<SendOtpToUserResponse>>,
                                   source: RemoteDataSource,
                                   e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    /**
     * Wraps GuestService.sendOtpToUserForReport, the report variant of sendOtpToUser, with
     * separate request and response types.
     */
    fun sendOtpToUserForReport(sendOtpToUserForReportRequest: SendOtpToUserForReportRequest): Observable<Resource<SendOtpToUserForReportResponse>> {
        return Observable.create<Resource<SendOtpToUserForReportResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(GuestService::class.java).sendOtpToUserForReport(sendOtpToUserForReportRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        // Sends failures to sendOtpToUserForReportError, which has the same steps
                        // as the other guest helpers.
                        sendOtpToUserForReportError(emitter, this, it)
                    })
        }
    }

    /**
     * Typed for SendOtpToUserForReportResponse; prints, logs, emits the mapped error item and
     * completes.
     */
    private fun sendOtpToUserForReportError(emitter: ObservableEmitter<Resource<SendOtpToUserForReportResponse>>,
                                   source: RemoteDataSource,
                                   e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    /**
     * Wraps GuestService.setPersonForRegister; the stream always begins with a loading item before
     * the request is sent.
     */
    fun setPersonForRegister(setPersonForRegisterRequest: SetPersonForRegisterRequest): Observable<Resource<SetPersonForRegisterResponse>> {
        return Observable.create<Resource<SetPersonForRegisterResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(GuestService::class.java).setPersonForRegister(setPersonForRegisterRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        // Failure goes to setPersonForRegisterError, the last of the per-method
                        // guest helpers.
                        setPersonForRegisterError(emitter, this, it)
                    })
        }
    }

    /**
     * Typed for SetPersonForRegisterResponse; after this the per-method helpers stop and later
     * guest calls share one generic helper.
     */
    private fun setPersonForRegisterError(emitter: ObservableEmitter<Resource<SetPersonForRegisterResponse>>,
                                   source: RemoteDataSource,
                                   e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    /**
     * Wraps GuestService.setPersonForReport. Unlike the guest calls above, its failure goes to the
     * generic setPersonForReportError, which every wrapper from here down to findPerson also uses.
     */
    fun setPersonForReport(setPersonForReportRequest: SetPersonForReportRequest): Observable<Resource<SetPersonForReportResponse>> {
        return Observable.create<Resource<SetPersonForReportResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(GuestService::class.java).setPersonForReport(setPersonForReportRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        // T in the generic helper is inferred from this emitter's Resource type,
                        // so no type argument is written here.
                        setPersonForReportError(emitter, this, it)
                    })
        }
    }


    // Logs the failure and emits it as an error resource, then completes.
    private fun <T> setPersonForReportError(
        emitter: ObservableEmitter<Resource<T>>,
        source: RemoteDataSource,
        e: Throwable?
    ) {
        // e is declared nullable, but every call in this class passes the throwable delivered to a
        // subscribe error callback, so the !! does not throw on those paths.
        e!!.printStackTrace()
        // Logging happens before the error item, so the log entry exists even if the subscriber
        // reacts to the error item by leaving the screen.
        ErrorLogHandler().insertErrorLogs(e)

        // Resource.error is built with the text from getErrorMessage; for a 401 or 403
        // HttpException the session has already been cleared at this point.
        emitter.onNext(
            Resource.error(source.getErrorMessage(e))
        )
        // Completing ends the stream for every call sharing this helper, so none of them ever
        // calls the subscriber's onError for a failed request.
        emitter.onComplete()
    }


    /**
     * Observable.create has no explicit type argument here; Kotlin infers
     * Resource<CreateTempUserResponse> from the declared return type, and that also fixes T in
     * setPersonForReportError.
     */
    fun createTempUser(createTempUserRequest: CreateTempUserRequest): Observable<Resource<CreateTempUserResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            // A GuestService proxy is built per subscription; the temp user is created only when
            // the returned Observable is subscribed, and again for each further subscriber.
            serviceProvider.getRetrofit().create(GuestService::class.java)
                .createTempUser(createTempUserRequest)
                .subscribe({
                    // The response is emitted unchanged as the success item.
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }


    /**
     * Wraps GuestService.resendOtpForActivateTempUser; failure is handled by the shared generic
     * helper, so it is printed, logged and mapped like the other guest calls.
     */
    fun resendOtpForActivateTempUser(resendOtpForActivateTempUserRequest: ResendOtpForActivateTempUserRequest): Observable<Resource<ResendOtpForActivateTempUserResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            // Nothing is sent until subscription, because the service call sits inside the create
            // block.
            serviceProvider.getRetrofit().create(GuestService::class.java)
                .resendOtpForActivateTempUser(resendOtpForActivateTempUserRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    /**
     * Wraps GuestService.activateTempUser with the same loading, result, completion sequence; any
     * ordering with createTempUser or the OTP resend is left to the caller.
     */
    fun activateTempUser(activateTempUserRequest: ActivateTempUserRequest): Observable<Resource<ActivateTempUserResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            // The request is passed unchanged to activateTempUser; this class reads none of its
            // fields.
            serviceProvider.getRetrofit().create(GuestService::class.java)
                .activateTempUser(activateTempUserRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    /**
     * Wraps GuestService.forgotPassword; a failed call produces an error item carrying the mapped
     * text, never an onError.
     */
    fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Observable<Resource<ForgotPasswordResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            // Built on subscription like the other guest calls, so a second subscriber sends the
            // forgot password request a second time.
            serviceProvider.getRetrofit().create(GuestService::class.java)
                .forgotPassword(forgotPasswordRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    /**
     * Wraps GuestService.confirmOTPForResetPassword; each subscription sends the confirmation once
     * and ends with completion.
     */
    fun confirmOTPForResetPassword(confirmOTPForResetPasswordRequest: ConfirmOTPForResetPasswordRequest): Observable<Resource<ConfirmOTPForResetPasswordResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            // The proxy comes from the default getRetrofit() without arguments, as for every call
            // except whatsappStatusCheck.
            serviceProvider.getRetrofit().create(GuestService::class.java)
                .confirmOTPForResetPassword(confirmOTPForResetPasswordRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    /**
     * Wraps GuestService.changePasswordWithToken; the token travels inside the request object,
     * which this class does not inspect.
     */
    fun changePasswordWithToken(changePasswordWithTokenRequest: ChangePasswordWithTokenRequest): Observable<Resource<ChangePasswordWithTokenResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            // Sent only on subscription; a failure ends in the generic helper with a mapped error
            // item.
            serviceProvider.getRetrofit().create(GuestService::class.java)
                .changePasswordWithToken(changePasswordWithTokenRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    /**
     * Wraps GuestService.changeEmailRequest; its error path is the shared generic helper, so a 401
     * or 403 here clears the session as elsewhere.
     */
    fun changeEmailRequest(changeEmailRequestRequest: ChangeEmailRequestRequest): Observable<Resource<ChangeEmailRequestResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            // The request type name and the service method name differ by the Request suffix only;
            // the object is passed straight through.
            serviceProvider.getRetrofit().create(GuestService::class.java)
                .changeEmailRequest(changeEmailRequestRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    /**
     * Goes to GuestService even though ChangeEmailConfirmRequest is imported from the membership
     * request package; the response type comes from the guest responses package.
     */
    fun changeEmailConfirm(changeEmailConfirmRequest: ChangeEmailConfirmRequest): Observable<Resource<ChangeEmailConfirmResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            // Called on the guest service proxy, like the other guest calls above it.
            serviceProvider.getRetrofit().create(GuestService::class.java)
                .changeEmailConfirm(changeEmailConfirmRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    /**
     * Wraps GuestService.changePhoneRequest, the phone counterpart of changeEmailRequest, with the
     * same stream shape.
     */
    fun changePhoneRequest(changePhoneRequestRequest: ChangePhoneRequestRequest): Observable<Resource<ChangePhoneRequestResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            // The proxy and call are made on subscription, so nothing is sent by calling this
            // method alone.
            serviceProvider.getRetrofit().create(GuestService::class.java)
                .changePhoneRequest(changePhoneRequestRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    /**
     * Like changeEmailConfirm, its request class is imported from the membership package while the
     * call goes to GuestService.
     */
    fun changePhoneConfirm(changePhoneConfirmRequest: ChangePhoneConfirmRequest): Observable<Resource<ChangePhoneConfirmResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            // The confirmation request is passed unchanged to the service.
            serviceProvider.getRetrofit().create(GuestService::class.java)
                .changePhoneConfirm(changePhoneConfirmRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    /**
     * First wrapper here to use MembershipService, yet it still routes failures through
     * setPersonForReportError, the generic helper shared with the guest calls.
     */
    fun findPerson(findPersonRequest: FindPersonRequest): Observable<Resource<FindPersonResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            // The membership proxy is built from the same default Retrofit object as the guest
            // proxies.
            serviceProvider.getRetrofit().create(MembershipService::class.java)
                .findPerson(findPersonRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }



    /**
     * From here on the failure steps are written inline in each error lambda rather than in a
     * helper; the order stays print, log, error item, complete.
     */
    fun sendRelationRequest(sendRelationRequestRequest: SendRelationRequestRequest):Observable<Resource<SendRelationRequestResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The call chain is split one step per line; behaviour is the same as the one-line
            // form used above.
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .sendRelationRequest(sendRelationRequestRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    // it in this lambda is the throwable, while emitter is named explicitly, so
                    // the two cannot be confused.
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    // getErrorMessage is reachable directly because the lambda's this is the
                    // enclosing RemoteDataSource.
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    /**
     * Membership variant of confirming a relation; it goes to
     * MembershipService.confirmRelationRequest, while confirmRelationRequestFor further down goes
     * to ProfileService.
     */
    fun confirmRelationRequest(confirmRelationRequestRequest: ConfirmRelationRequestRequest):Observable<Resource<ConfirmRelationRequestResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The request goes out on subscription, and a second subscriber confirms again with
            // the same object.
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .confirmRelationRequest(confirmRelationRequestRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    // The error text comes from getErrorMessage, so an HttpException with code 401
                    // or 403 during the confirmation also clears the session.
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    /**
     * Holds the service Single in a typed local before subscribing; the flow is the same as the
     * chained wrappers, only split in two statements.
     */
    fun getPerson(getPersonRequest: GetPersonRequest):Observable<Resource<GetPersonResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // call is a Single<GetPersonResponse> that has not run yet; building it does not send
            // the request.
            val call: Single<GetPersonResponse> = serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .getPerson(getPersonRequest)
                // Subscribing to call is what starts the request, and the outer emitter relays its
                // outcome.
                call
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    /**
     * Same two-step form as getPerson for MembershipService.getCaltatiaBonus; the local is
     * declared with var but is not reassigned before subscribe.
     */
    fun getCaltatiaBonus(getCaltatiaBonusRequest: GetCaltatiaBonusRequest):Observable<Resource<GetCaltatiaBonusResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            var call: Single<GetCaltatiaBonusResponse> = serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .getCaltatiaBonus(getCaltatiaBonusRequest)
            // Subscribing here sends the request; the emitter then receives the success item or
            // the mapped error item, followed by completion.
            call
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    /**
     * Wraps MembershipService.updatePersonAgreements; the stream ends after one success or error
     * item, so a caller waiting for completion can move on once the agreement update has returned.
     */
    fun updatePersonAgreements(updatePersonAgreementsRequest: UpdatePersonAgreementsRequest):Observable<Resource<UpdatePersonAgreementsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Built on subscription; nothing in this class stores which agreements were sent.
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .updatePersonAgreements(updatePersonAgreementsRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    /**
     * Emits Resource<UpdatePasswordResponse>, the same response type as updatePassword below, so a
     * caller can handle both results the same way; only the request type and service method
     * differ.
     */
    fun updateWithCurrentPassword(updateWithCurrentPasswordRequest: UpdateWithCurrentPasswordRequest):Observable<Resource<UpdatePasswordResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The current password travels inside the request object, which is passed unchanged to
            // MembershipService.updateWithCurrentPassword.
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .updateWithCurrentPassword(updateWithCurrentPasswordRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    /**
     * Wraps MembershipService.updatePassword; shares its response type with
     * updateWithCurrentPassword.
     */
    fun updatePassword(updatePasswordRequest: UpdatePasswordRequest):Observable<Resource<UpdatePasswordResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Sent on subscription only, with the request passed through untouched.
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .updatePassword(updatePasswordRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    /**
     * Wraps MembershipService.updatePerson; the success item carries whatever the service returns,
     * with no local merging into session data.
     */
    fun updatePerson(updatePersonRequest: UpdatePersonRequest):Observable<Resource<UpdatePersonResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // This class does not write the updated person into SessionManager; the caller decides
            // what to do with the response.
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .updatePerson(updatePersonRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    /**
     * Wraps MembershipService.updateActivatedUser with the usual loading, result, completion
     * sequence.
     */
    fun updateActivatedUser(updateActivatedUserRequest: UpdateActivatedUserRequest):Observable<Resource<UpdateActivatedUserResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The request object reaches the service unchanged.
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .updateActivatedUser(updateActivatedUserRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    /**
     * Wraps MembershipService.updateCountryAndAppointmentLanguage; the chosen values live only in
     * the request, nothing is stored here.
     */
    fun updateCountryAndAppointmentLanguage(updateCountryAndAppointmentLanguageRequest: UpdateCountryAndAppointmentLanguageRequest):Observable<Resource<UpdateCountryAndAppointmentLanguageResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Built on subscription, so the update is sent once per subscriber.
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .updateCountryAndAppointmentLanguage(updateCountryAndAppointmentLanguageRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    /**
     * Wraps MembershipService.updatePersonComm; failure is printed, logged and mapped inline.
     */
    fun updatePersonComm(updatePersonCommRequest: UpdatePersonCommRequest):Observable<Resource<UpdatePersonCommResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The request is handed to the service as given.
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .updatePersonComm(updatePersonCommRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }



    /**
     * Inside this block it is the emitter, while the success value is named response and the
     * throwable e, so every it.onNext targets the emitter.
     */
    fun ackLog(
        ackLogRequest: AckLogRequest
    ): Observable<Resource<AckLogResponse>> {
        // The type argument is given explicitly on create here, so the lambda's it is an
        // ObservableEmitter of Resource<AckLogResponse>.
        return Observable.create<Resource<AckLogResponse>> {
            it.onNext(Resource.loading())

            // service is the not yet subscribed Single returned by MembershipService.ackLog,
            // despite its name; the request goes out when service.subscribe runs.
            val service =
                serviceProvider.getRetrofit().create(MembershipService::class.java)
                    .ackLog(ackLogRequest)

            // Subscribing starts the call; the outcome is relayed to the outer emitter through it.
            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                // Logged before emitting, so the failure is recorded even when nothing observes
                // the error item.
                ErrorLogHandler().insertErrorLogs(e)

                // getErrorMessage is given e, the throwable, not it, which here is the emitter.
                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    /**
     * Wraps MembershipService.logout. A 401 or 403 from the logout call itself goes through
     * getErrorMessage too, which then clears the session cache and opens SplashActivity as for any
     * other call.
     */
    fun logout(logoutRequest: LogoutRequest): Observable<Resource<LogoutResponse>> {
        return Observable.create<Resource<LogoutResponse>> {
            it.onNext(Resource.loading())

            // Building the Single does not log the user out; the request is sent only at
            // service.subscribe.
            val service =
                serviceProvider.getRetrofit().create(MembershipService::class.java)
                    .logout(logoutRequest)

            // This class does not clear SessionManager on a successful logout; it only emits the
            // response.
            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                ErrorLogHandler().insertErrorLogs(e)

                // The error item follows the session clearing done inside getErrorMessage when the
                // code is 401 or 403.
                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    /**
     * First ProfileService call; same pattern as ackLog, with it as the emitter and response, e as
     * the callback parameters.
     */
    fun getPersonRelations(getPersonRelationsRequest: GetPersonRelationsRequest): Observable<Resource<GetPersonRelationsResponse>> {
        return Observable.create<Resource<GetPersonRelationsResponse>> {
            it.onNext(Resource.loading())

            // The Single is created from a new ProfileService proxy per subscription.
            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .getPersonRelations(getPersonRelationsRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                ErrorLogHandler().insertErrorLogs(e)

                // A failed relations fetch gives an error item whose text depends only on the
                // exception type, not on the response body.
                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    /**
     * Takes no request: ProfileService.getRelationTypes is called with no arguments, so every
     * subscription fetches the same list again.
     */
    fun getRelationTypes(): Observable<Resource<GetRelationTypesResponse>> {
        return Observable.create<Resource<GetRelationTypesResponse>> {
            it.onNext(Resource.loading())

            // No caching: each subscriber triggers another request for the relation types.
            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .getRelationTypes()

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                ErrorLogHandler().insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    /**
     * Wraps ProfileService.deletePersonRelation; the deletion is sent on subscription, so
     * subscribing twice sends it twice.
     */
    fun deletePersonRelation(deletePersonRelationRequest: DeletePersonRelationRequest): Observable<Resource<DeletePersonRelationResponse>> {
        return Observable.create<Resource<DeletePersonRelationResponse>> {
            it.onNext(Resource.loading())

            // The request object is passed unchanged; this class does not check which relation it
            // names.
            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .deletePersonRelation(deletePersonRelationRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                ErrorLogHandler().insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    /**
     * Wraps ProfileService.check18YearsOldRemove; the age rule behind it is not applied here, the
     * response is emitted as returned.
     */
    fun check18YearsOldRemove(check18YearsOldRemoveRequest: Check18YearsOldRemoveRequest): Observable<Resource<Check18YearsOldRemoveResponse>> {
        return Observable.create<Resource<Check18YearsOldRemoveResponse>> {
            it.onNext(Resource.loading())

            // The request reaches the service unchanged.
            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .check18YearsOldRemove(check18YearsOldRemoveRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                ErrorLogHandler().insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    /**
     * Wraps ProfileService.updateKVKKInfoRead with the usual loading, result, completion sequence.
     */
    fun updateKVKKInfoRead(updateKVKKInfoReadRequest: UpdateKVKKInfoReadRequest): Observable<Resource<UpdateKVKKInfoReadResponse>> {
        return Observable.create<Resource<UpdateKVKKInfoReadResponse>> {
            it.onNext(Resource.loading())

            // Sent once per subscription, like every wrapper here.
            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .updateKVKKInfoRead(updateKVKKInfoReadRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                ErrorLogHandler().insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    /**
     * Wraps ProfileService.addProfile; the new profile is not added to any local list here, only
     * the response is emitted.
     */
    fun addProfile(addProfileRequest: AddProfileRequest): Observable<Resource<AddProfileResponse>> {
        return Observable.create<Resource<AddProfileResponse>> {
            it.onNext(Resource.loading())

            // Building the Single does not send anything; service.subscribe does.
            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .addProfile(addProfileRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                ErrorLogHandler().insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    /**
     * Wraps ProfileService.addRelationRequest; the resulting stream ends after a single result
     * item.
     */
    fun addRelationRequest(addRelationRequestRequest: AddRelationRequestRequest): Observable<Resource<AddRelationRequestResponse>> {
        return Observable.create<Resource<AddRelationRequestResponse>> {
            it.onNext(Resource.loading())

            // The request is handed to the profile service as given.
            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .addRelationRequest(addRelationRequestRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                ErrorLogHandler().insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    /**
     * Wraps ProfileService.getRelationRequestFor, which reads pending requests, unlike the confirm
     * and deny calls that follow and change them.
     */
    fun getRelationRequestFor(getRelationRequestForRequest: GetRelationRequestForRequest): Observable<Resource<GetRelationRequestForResponse>> {
        return Observable.create<Resource<GetRelationRequestForResponse>> {
            it.onNext(Resource.loading())

            // Each subscription queries the service again; nothing is cached.
            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .getRelationRequestFor(getRelationRequestForRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                ErrorLogHandler().insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    /**
     * Profile-side confirmation; it goes to ProfileService.confirmRelationRequestFor, not to the
     * membership confirmRelationRequest above.
     */
    fun confirmRelationRequestFor(confirmRelationRequestForRequest: ConfirmRelationRequestForRequest): Observable<Resource<ConfirmRelationRequestForResponse>> {
        return Observable.create<Resource<ConfirmRelationRequestForResponse>> {
            it.onNext(Resource.loading())

            // The request is passed through untouched.
            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .confirmRelationRequestFor(confirmRelationRequestForRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                ErrorLogHandler().insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    /**
     * Wraps ProfileService.denyRelationRequestFor, the counterpart of confirmRelationRequestFor,
     * with the same stream shape.
     */
    fun denyRelationRequestFor(denyRelationRequestForRequest: DenyRelationRequestForRequest): Observable<Resource<DenyRelationRequestForResponse>> {
        return Observable.create<Resource<DenyRelationRequestForResponse>> {
            it.onNext(Resource.loading())

            // Sent on subscription; a second subscriber sends the denial again.
            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .denyRelationRequestFor(denyRelationRequestForRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                ErrorLogHandler().insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }


    /**
     * Holds the shared instance handed out by getInstance.
     */
    companion object {
        /**
         * Null until the first getInstance call; nothing here resets it, so that instance and its
         * single ServiceProvider stay for the rest of the process.
         */
        private var INSTANCE: RemoteDataSource? = null

        /**
         * Creates the instance on the first call and returns that same object afterwards. The
         * constructor is public, so code that calls RemoteDataSource() directly gets a separate
         * instance with its own ServiceProvider.
         */
        fun getInstance(): RemoteDataSource {

            // The null check is what makes the first caller create the instance and later callers
            // reuse it.
            if (INSTANCE == null) {
                INSTANCE = RemoteDataSource()
            }
            // After the check above, INSTANCE has been set on this path, so the !! returns the
            // stored object.
            return INSTANCE!!
        }
    }



    /**
     * The lambdas name their parameter t with an explicit type, and the error lambda is written as
     * a trailing lambda after the success one; behaviour matches the other wrappers.
     */
    fun getMasterRelations(getMasterRelationsRequest: GetMasterRelationsRequest): Observable<Resource<GetMasterRelationsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Wraps ProfileService.getMasterRelations; the proxy is built on subscription.
            serviceProvider.getRetrofit().create(ProfileService::class.java)
                .getMasterRelations(getMasterRelationsRequest)
                .subscribe({ t: GetMasterRelationsResponse ->
                    emitter.onNext(Resource.success(t))
                    // Completion follows the single success item, as in every wrapper.
                    emitter.onComplete()
                }) { t: Throwable ->
                    t.printStackTrace()
                    (ErrorLogHandler()).insertErrorLogs(t)
                    // t here is the Throwable, so getErrorMessage maps it by type to the localized
                    // text.
                    emitter.onNext(Resource.error(getErrorMessage(t)))
                    emitter.onComplete()
                }
        }
    }

    /**
     * Wraps ProfileService.updateProfilePhoto; the photo data, whatever form it takes, is inside
     * the request and is not read here.
     */
    fun updateProfilePhoto(updateProfilePhotoRequest: UpdateProfilePhotoRequest): Observable<Resource<UpdateProfilePhotoResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The request goes to the profile service unchanged on subscription.
            serviceProvider.getRetrofit().create(ProfileService::class.java)
                .updateProfilePhoto(updateProfilePhotoRequest)
                .subscribe({ t: UpdateProfilePhotoResponse ->
                    emitter.onNext(Resource.success(t))
                    emitter.onComplete()
                }) { t: Throwable ->
                    t.printStackTrace()
                    (ErrorLogHandler()).insertErrorLogs(t)
                    // A 401 or 403 during the photo upload clears the session through
                    // getErrorMessage before this error item is emitted.
                    emitter.onNext(Resource.error(getErrorMessage(t)))
                    emitter.onComplete()
                }
        }
    }

    /**
     * Wraps CommonService.addEventLog. A failing event-log call is itself passed to
     * ErrorLogHandler, and a 401 or 403 from it ends the session like any other call.
     */
    fun addEventLog(addEventLogRequest: AddEventLogRequest): Observable<Resource<AddEventLogResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Nothing is logged until a subscriber triggers the call.
            serviceProvider.getRetrofit().create(CommonService::class.java)
                .addEventLog(addEventLogRequest)
                .subscribe({ t: AddEventLogResponse ->
                    emitter.onNext(Resource.success(t))
                    emitter.onComplete()
                }) { t: Throwable ->
                    t.printStackTrace()
                    (ErrorLogHandler()).insertErrorLogs(t)
                    emitter.onNext(Resource.error(getErrorMessage(t)))
                    emitter.onComplete()
                }
        }
    }

    /**
     * Takes no request: CommonService.getCountries is called with no arguments, and each
     * subscription fetches the list again.
     */
    fun getCountries(): Observable<Resource<GetCountriesResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // No country list is kept in this class between calls.
            serviceProvider.getRetrofit().create(CommonService::class.java)
                .getCountries()
                .subscribe({ t: GetCountriesResponse ->
                    emitter.onNext(Resource.success(t))
                    emitter.onComplete()
                }) { t: Throwable ->
                    t.printStackTrace()
                    (ErrorLogHandler()).insertErrorLogs(t)
                    emitter.onNext(Resource.error(getErrorMessage(t)))
                    emitter.onComplete()
                }
        }
    }

    /**
     * Wraps GeneralService.insertMobileAppUser; the response is emitted without being stored.
     */
    fun insertMobileAppUser(insertMobileAppUserRequest: InsertMobileAppUserRequest): Observable<Resource<InsertMobileAppUserResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The request reaches the general service as given.
            serviceProvider.getRetrofit().create(GeneralService::class.java)
                .insertMobileAppUser(insertMobileAppUserRequest)
                .subscribe({ t: InsertMobileAppUserResponse ->
                    emitter.onNext(Resource.success(t))
                    emitter.onComplete()
                }) { t: Throwable ->
                    t.printStackTrace()
                    (ErrorLogHandler()).insertErrorLogs(t)
                    emitter.onNext(Resource.error(getErrorMessage(t)))
                    emitter.onComplete()
                }
        }
    }

    /**
     * Wraps GeneralService.addStatistic with the same loading, result, completion sequence.
     */
    fun addStatistic(addStatisticRequest: AddStatisticRequest): Observable<Resource<AddStatisticResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Sent once per subscription; subscribing twice records the statistic twice.
            serviceProvider.getRetrofit().create(GeneralService::class.java)
                .addStatistic(addStatisticRequest)
                .subscribe({ t: AddStatisticResponse ->
                    emitter.onNext(Resource.success(t))
                    emitter.onComplete()
                }) { t: Throwable ->
                    t.printStackTrace()
                    (ErrorLogHandler()).insertErrorLogs(t)
                    emitter.onNext(Resource.error(getErrorMessage(t)))
                    emitter.onComplete()
                }
        }
    }

    /**
     * Takes no request: GeneralService.getCalendarActionTypes is called with no arguments.
     */
    fun getCalendarActionTypes(): Observable<Resource<GetCalendarActionTypesResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Each subscriber causes another request; nothing is cached.
            serviceProvider.getRetrofit().create(GeneralService::class.java)
                .getCalendarActionTypes()
                .subscribe({ t: GetCalendarActionTypesResponse ->
                    emitter.onNext(Resource.success(t))
                    emitter.onComplete()
                }) { t: Throwable ->
                    t.printStackTrace()
                    (ErrorLogHandler()).insertErrorLogs(t)
                    emitter.onNext(Resource.error(getErrorMessage(t)))
                    emitter.onComplete()
                }
        }
    }

    /**
     * First AppointmentService call; the deletion is sent only on subscription.
     */
    fun deleteAppointment(deleteAppointmentRequest: DeleteAppointmentRequest): Observable<Resource<DeleteAppointmentResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The request object is passed unchanged to deleteAppointment.
            serviceProvider.getRetrofit().create(AppointmentService::class.java)
                .deleteAppointment(deleteAppointmentRequest)
                .subscribe({ t: DeleteAppointmentResponse ->
                    emitter.onNext(Resource.success(t))
                    emitter.onComplete()
                }) { t: Throwable ->
                    t.printStackTrace()
                    (ErrorLogHandler()).insertErrorLogs(t)
                    emitter.onNext(Resource.error(getErrorMessage(t)))
                    emitter.onComplete()
                }
        }
    }

    /**
     * Wraps AppointmentService.getDoctorDetail; the success item carries the detail response as
     * returned.
     */
    fun getDoctorDetail(getDoctorDetailRequest: GetDoctorDetailRequest): Observable<Resource<GetDoctorDetailResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The proxy is rebuilt for each subscription.
            serviceProvider.getRetrofit().create(AppointmentService::class.java)
                .getDoctorDetail(getDoctorDetailRequest)
                .subscribe({ t: GetDoctorDetailResponse ->
                    emitter.onNext(Resource.success(t))
                    emitter.onComplete()
                }) { t: Throwable ->
                    t.printStackTrace()
                    (ErrorLogHandler()).insertErrorLogs(t)
                    emitter.onNext(Resource.error(getErrorMessage(t)))
                    emitter.onComplete()
                }
        }
    }

    /**
     * Wraps AppointmentService.getAllAppointments; paging or filtering, if any, lives in the
     * request object, not in this method.
     */
    fun getAllAppointments(getAllAppointmentsRequest: GetAllAppointmentsRequest): Observable<Resource<GetAllAppointmentsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The request is handed over as given.
            serviceProvider.getRetrofit().create(AppointmentService::class.java)
                .getAllAppointments(getAllAppointmentsRequest)
                .subscribe({ t: GetAllAppointmentsResponse ->
                    emitter.onNext(Resource.success(t))
                    emitter.onComplete()
                }) { t: Throwable ->
                    t.printStackTrace()
                    (ErrorLogHandler()).insertErrorLogs(t)
                    emitter.onNext(Resource.error(getErrorMessage(t)))
                    emitter.onComplete()
                }
        }
    }

    /**
     * Wraps AppointmentService.getPatientDoctors with the usual stream shape.
     */
    fun getPatientDoctors(getPatientDoctorsRequest: GetPatientDoctorsRequest): Observable<Resource<GetPatientDoctorsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Built on subscription like every other wrapper here.
            serviceProvider.getRetrofit().create(AppointmentService::class.java)
                .getPatientDoctors(getPatientDoctorsRequest)
                .subscribe({ t: GetPatientDoctorsResponse ->
                    emitter.onNext(Resource.success(t))
                    emitter.onComplete()
                }) { t: Throwable ->
                    t.printStackTrace()
                    (ErrorLogHandler()).insertErrorLogs(t)
                    emitter.onNext(Resource.error(getErrorMessage(t)))
                    emitter.onComplete()
                }
        }
    }

    /**
     * Wraps AppointmentService.addAppointment; each subscription books again with the same
     * request, so a single subscriber is expected per booking.
     */
    fun addAppointment(addAppointmentRequest: AddAppointmentRequest): Observable<Resource<AddAppointmentResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Subscribing is what sends the booking.
            serviceProvider.getRetrofit().create(AppointmentService::class.java)
                .addAppointment(addAppointmentRequest)
                .subscribe({ t: AddAppointmentResponse ->
                    emitter.onNext(Resource.success(t))
                    emitter.onComplete()
                }) { t: Throwable ->
                    t.printStackTrace()
                    (ErrorLogHandler()).insertErrorLogs(t)
                    emitter.onNext(Resource.error(getErrorMessage(t)))
                    emitter.onComplete()
                }
        }
    }


    /**
     * Wraps AppointmentService.addVideoAppointment; its return type is written on the next line
     * but is the same Observable of Resource as elsewhere.
     */
    fun addVideoAppointment(addVideoAppointmentRequest: AddVideoAppointmentRequest):
        Observable<Resource<AddVideoAppointmentResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

            // The video appointment is created only when this chain is subscribed.
            serviceProvider.getRetrofit()
                    .create(AppointmentService::class.java)
                    .addVideoAppointment(addVideoAppointmentRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                // it in this lambda is the throwable; the success lambda above
                                // uses it for the response.
                                it.printStackTrace()
                                ErrorLogHandler().insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    /**
     * Wraps AppointmentService.getMedicalServices; the response is emitted unchanged.
     */
    fun getMedicalServices(getMedicalServicesRequest: GetMedicalServicesRequest):
            Observable<Resource<GetMedicalServicesResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

            // A new AppointmentService proxy is made on each subscription.
            serviceProvider.getRetrofit()
                    .create(AppointmentService::class.java)
                    .getMedicalServices(getMedicalServicesRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()
                                ErrorLogHandler().insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    /**
     * Wraps AppointmentService.getDoctors with the usual loading, result, completion sequence.
     */
    fun getDoctors(getDoctorsRequest: GetDoctorsRequest):
            Observable<Resource<GetDoctorsResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

            // The filter values travel in the request object, passed as given.
            serviceProvider.getRetrofit()
                    .create(AppointmentService::class.java)
                    .getDoctors(getDoctorsRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()
                                ErrorLogHandler().insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    /**
     * Wraps AppointmentService.getDoctorSchedule; the schedule is fetched fresh on each
     * subscription.
     */
    fun getDoctorSchedule(getDoctorScheduleRequest: GetDoctorScheduleRequest):
            Observable<Resource<GetDoctorScheduleResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

            // Nothing is sent until subscription.
            serviceProvider.getRetrofit()
                    .create(AppointmentService::class.java)
                    .getDoctorSchedule(getDoctorScheduleRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()
                                ErrorLogHandler().insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    /**
     * Each call returns a separate cold stream with its own request; this method does not debounce
     * or cancel earlier autocomplete streams, that is left to the caller.
     */
    fun getDoctorsAutoComplete(getDoctorsAutoCompleteRequest: GetDoctorsAutoCompleteRequest):
            Observable<Resource<GetDoctorsAutoCompleteResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

            // The search text, if any, is inside the request object and is not examined here.
            serviceProvider.getRetrofit()
                    .create(AppointmentService::class.java)
                    .getDoctorsAutoComplete(getDoctorsAutoCompleteRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()
                                ErrorLogHandler().insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    /**
     * First PaymentService call; the payment request is sent only on subscription, and each extra
     * subscriber sends it again.
     */
    fun send3dPayment(send3dPaymentRequest: Send3dPaymentRequest):
            Observable<Resource<Send3dPaymentResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

            // The request is passed unchanged to send3dPayment.
            serviceProvider.getRetrofit()
                    .create(PaymentService::class.java)
                    .send3dPayment(send3dPaymentRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()
                                ErrorLogHandler().insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                // Completion follows the error item, so a payment screen sees no
                                // onError for a declined or failed call.
                                emitter.onComplete()
                            })
        }
    }

    /**
     * Wraps PaymentService.sendIyziPay with the same stream shape as send3dPayment.
     */
    fun sendIyziPay(sendIyziPayRequest: SendIyziPayRequest):
            Observable<Resource<SendIyziPayResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

            // Sent once per subscription.
            serviceProvider.getRetrofit()
                    .create(PaymentService::class.java)
                    .sendIyziPay(sendIyziPayRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()
                                ErrorLogHandler().insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    /**
     * Wraps PaymentService.payWithLifeClub; a failure is printed, logged and mapped like the other
     * payment calls.
     */
    fun payWithLifeClub(payWithLifeClubRequest: PayWithLifeClubRequest):
            Observable<Resource<PayWithLifeClubResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

            // The request reaches the payment service unchanged.
            serviceProvider.getRetrofit()
                    .create(PaymentService::class.java)
                    .payWithLifeClub(payWithLifeClubRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()
                                ErrorLogHandler().insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    /**
     * Wraps PaymentService.updateAppPayment; the response is emitted without local processing.
     */
    fun updateAppPayment(updateAppPaymentRequest: UpdateAppPaymentRequest):
            Observable<Resource<UpdateAppPaymentResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

            // Built on subscription, like every wrapper.
            serviceProvider.getRetrofit()
                    .create(PaymentService::class.java)
                    .updateAppPayment(updateAppPaymentRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()
                                ErrorLogHandler().insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    /**
     * First PlannedTrackingService call; fetches the plans for the group named in the request.
     */
    fun getPlansByGroup(getPlansByGroupRequest: GetPlansByGroupRequest):
            Observable<Resource<GetPlansByGroupResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

            // A new proxy is created on each subscription.
            serviceProvider.getRetrofit()
                    .create(PlannedTrackingService::class.java)
                    .getPlansByGroup(getPlansByGroupRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()
                                ErrorLogHandler().insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    /**
     * Wraps HealthInformationService.getAllKpiList; the list is not cached, every subscriber
     * fetches it again.
     */
    fun getAllKpiList(getAllKpiListRequest: GetAllKpiListRequest):
            Observable<Resource<GetAllKpiListResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

            // The request is handed over as given.
            serviceProvider.getRetrofit()
                    .create(HealthInformationService::class.java)
                    .getAllKpiList(getAllKpiListRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()
                                ErrorLogHandler().insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }


    /**
     * Emits Resource<GetPatientDrugsResponse>, the same response type as getMedications further
     * down, so both lists can be shown by the same code.
     */
    fun getPrescriptionDrugs(getPrescriptionDrugsRequest: GetPrescriptionDrugsRequest): Observable<Resource<GetPatientDrugsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The call and its subscribe are chained on one expression; the request is sent at
            // subscribe.
            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .getPrescriptionDrugs(getPrescriptionDrugsRequest).subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        ErrorLogHandler().insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    /**
     * Wraps HealthInformationService.getMedicalDataFromDevice; the device data is whatever the
     * service returns, unchanged here.
     */
    fun getMedicalDataFromDevice(getMedicalDataFromDeviceRequest: GetMedicalDataFromDeviceRequest): Observable<Resource<GetMedicalDataFromDeviceResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Sent once per subscription.
            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .getMedicalDataFromDevice(getMedicalDataFromDeviceRequest).subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        ErrorLogHandler().insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    /**
     * Wraps PlannedTrackingService.insertUserFollow; subscribing twice inserts twice.
     */
    fun insertUserFollow(insertUserFollowRequest: InsertUserFollowRequest): Observable<Resource<InsertUserFollowResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The request reaches the service unchanged.
            serviceProvider.getRetrofit().create(PlannedTrackingService::class.java)
                .insertUserFollow(insertUserFollowRequest).subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        ErrorLogHandler().insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    /**
     * Wraps PlannedTrackingService.insertGroupPlanByPatient with the usual loading, result,
     * completion sequence.
     */
    fun insertGroupPlanByPatient(insertGroupPlanByPatientRequest: InsertGroupPlanByPatientRequest): Observable<Resource<InsertGroupPlanByPatientResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Built on subscription.
            serviceProvider.getRetrofit().create(PlannedTrackingService::class.java)
                .insertGroupPlanByPatient(insertGroupPlanByPatientRequest).subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        ErrorLogHandler().insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    /**
     * Wraps PlannedTrackingService.deleteUserCalendar; the deletion happens only when subscribed.
     */
    fun deleteUserCalendar(deleteUserCalendarRequest: DeleteUserCalendarRequest): Observable<Resource<DeleteUserCalendarResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The request is passed as given.
            serviceProvider.getRetrofit().create(PlannedTrackingService::class.java)
                .deleteUserCalendar(deleteUserCalendarRequest).subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        ErrorLogHandler().insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    /**
     * Wraps PlannedTrackingService.getKpiListByGroupPlan; each subscription fetches the list
     * again.
     */
    fun getKpiListByGroupPlan(getKpiListByGroupPlanRequest: GetKpiListByGroupPlanRequest): Observable<Resource<GetKpiListByGroupPlanResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // A new proxy per subscription.
            serviceProvider.getRetrofit().create(PlannedTrackingService::class.java)
                .getKpiListByGroupPlan(getKpiListByGroupPlanRequest).subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        ErrorLogHandler().insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    /**
     * Wraps PlannedTrackingService.getBabyKpiValuesByKpiId; the KPI id travels inside the request.
     */
    fun getBabyKpiValuesByKpiId(getBabyKpiValuesByKpiIdRequest: GetBabyKpiValuesByKpiIdRequest): Observable<Resource<GetBabyKpiValuesByKpiIdResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The request reaches the service unchanged.
            serviceProvider.getRetrofit().create(PlannedTrackingService::class.java)
                .getBabyKpiValuesByKpiId(getBabyKpiValuesByKpiIdRequest).subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        ErrorLogHandler().insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    /**
     * Uses HealthInformationService, not PlannedTrackingService, even though it acts on a group
     * plan; the request and response types come from the health-information packages.
     */
    fun addKpiToGroupPlan(addKPIToGroupPlanRequest: AddKPIToGroupPlanRequest): Observable<Resource<AddKPIToGroupPlanResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Sent on subscription; a second subscriber adds the KPI again.
            serviceProvider.getRetrofit().create(HealthInformationService::class.java).addKpiToGroupPlan(addKPIToGroupPlanRequest)
                .subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        ErrorLogHandler().insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    /**
     * Counterpart of addKpiToGroupPlan on the same HealthInformationService.
     */
    fun deleteKpiFromGroupPlan(deleteKPIFromGroupPlanRequest: DeleteKPIFromGroupPlanRequest): Observable<Resource<DeleteKPIFromGroupPlanResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The removal request is passed unchanged.
            serviceProvider.getRetrofit().create(HealthInformationService::class.java).deleteKpiFromGroupPlan(deleteKPIFromGroupPlanRequest)
                .subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        ErrorLogHandler().insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    /**
     * Takes no request: ReportService.getReportTypes is called with no arguments.
     */
    fun getReportTypes(): Observable<Resource<GetReportTypesResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Each subscription requests the types again.
            serviceProvider.getRetrofit().create(ReportService::class.java).getReportTypes().subscribe(
                {
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                }
            )
        }
    }

    /**
     * Wraps ReportService.getReports; the success item carries the report list as returned.
     */
    fun getReports(getReportsRequest: GetReportsRequest): Observable<Resource<GetReportsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The request is handed over as given.
            serviceProvider.getRetrofit().create(ReportService::class.java).getReports(getReportsRequest).subscribe(
                {
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                }
            )
        }
    }



    /**
     * Emits Resource<GetReportsResponse>, the same type as getReports, so its result can be
     * handled like a report list even though the request and service method differ.
     */
    fun getReportRefOperation(getReportRefOperationRequest: GetReportRefOperationRequest): Observable<Resource<GetReportsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Built on subscription like the other report calls.
            serviceProvider
                    .getRetrofit()
                    .create(ReportService::class.java)
                    .getReportRefOperation(getReportRefOperationRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                // Logged before emitting, so the failure is recorded even if
                                // nobody is still subscribed.
                                ErrorLogHandler().insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }

    }

    /**
     * Wraps ReportService.getUltrasoundReportByDate; the date is part of the request and is not
     * checked here.
     */
    fun getUltrasoundReportByDate(getUltrasoundReportByDateRequest: GetUltrasoundReportByDateRequest): Observable<Resource<GetUltrasoundReportByDateResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Sent once per subscription.
            serviceProvider
                    .getRetrofit()
                    .create(ReportService::class.java)
                    .getUltrasoundReportByDate(getUltrasoundReportByDateRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                ErrorLogHandler().insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    /**
     * Only VaccineService call in this class; same stream shape as the others.
     */
    fun getVaccineList(getVaccineListRequest: GetVaccineListRequest): Observable<Resource<GetVaccineListResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // A new proxy is built on each subscription.
            serviceProvider
                    .getRetrofit()
                    .create(VaccineService::class.java)
                    .getVaccineList(getVaccineListRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                ErrorLogHandler().insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    /**
     * Wraps HealthInformationService.getItemsKey; the response is emitted unchanged.
     */
    fun getItemsKey(getItemsKeyRequest: GetItemsKeyRequest): Observable<Resource<GetItemsKeyResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The request reaches the service as given.
            serviceProvider
                    .getRetrofit()
                    .create(HealthInformationService::class.java)
                    .getItemsKey(getItemsKeyRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                ErrorLogHandler().insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    /**
     * Wraps HealthInformationService.removeMedicalResume; the removal happens once per
     * subscription.
     */
    fun removeMedicalResume(removeMedicalResumeRequest: RemoveMedicalResumeRequest): Observable<Resource<RemoveMedicalResumeResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Built on subscription.
            serviceProvider
                    .getRetrofit()
                    .create(HealthInformationService::class.java)
                    .removeMedicalResume(removeMedicalResumeRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                ErrorLogHandler().insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    /**
     * Wraps HealthInformationService.getMaxFormItem with the usual loading, result, completion
     * sequence.
     */
    fun getMaxFormItem(getMaxFormItemRequest: GetMaxFormItemRequest): Observable<Resource<GetMaxFormItemResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The request is passed through untouched.
            serviceProvider
                    .getRetrofit()
                    .create(HealthInformationService::class.java)
                    .getMaxFormItem(getMaxFormItemRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                ErrorLogHandler().insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    /**
     * The parameter is named addSurgeryRequest but typed AddPatientOperationRequest, and the
     * service method is addSurgery; the object is passed straight through.
     */
    fun addSurgery(addSurgeryRequest: AddPatientOperationRequest): Observable<Resource<AddPatientOperationResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Sent on subscription; a second subscriber adds the entry again.
            serviceProvider
                    .getRetrofit()
                    .create(HealthInformationService::class.java)
                    .addSurgery(addSurgeryRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                ErrorLogHandler().insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    /**
     * Reads entries of the same kind addSurgery creates, using GetPatientOperationsRequest and
     * GetPatientOperationsResponse.
     */
    fun getSurgeries(getSurgeriesRequest: GetPatientOperationsRequest): Observable<Resource<GetPatientOperationsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Each subscription fetches the list again.
            serviceProvider
                    .getRetrofit()
                    .create(HealthInformationService::class.java)
                    .getSurgeries(getSurgeriesRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                ErrorLogHandler().insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    /**
     * Removes one such entry through deleteSurgery with a DeletePatientOperationRequest.
     */
    fun deleteSurgery(deleteSurgeryRequest: DeletePatientOperationRequest): Observable<Resource<DeletePatientOperationResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The request reaches the service unchanged.
            serviceProvider
                    .getRetrofit()
                    .create(HealthInformationService::class.java)
                    .deleteSurgery(deleteSurgeryRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                ErrorLogHandler().insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    /**
     * Wraps HealthInformationService.getDrugs; the search or filter, if any, is inside the request
     * object.
     */
    fun getDrugs(getDrugsRequest: GetDrugsRequest): Observable<Resource<GetDrugsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // Sent once per subscription.
            serviceProvider
                    .getRetrofit()
                    .create(HealthInformationService::class.java)
                    .getDrugs(getDrugsRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                ErrorLogHandler().insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    /**
     * Wraps HealthInformationService.addMedication with an AddPatientDrugRequest; subscribing
     * twice adds twice.
     */
    fun addMedication(addPatientDrugRequest: AddPatientDrugRequest): Observable<Resource<AddPatientDrugResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            // The request is handed over as given.
            serviceProvider
                    .getRetrofit()
                    .create(HealthInformationService::class.java)
                    .addMedication(addPatientDrugRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                ErrorLogHandler().insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }


    // Calls the remote services and wraps each result in a Resource observable:
    // loading first, then success or error, then completion.

    fun getMedications(getPatientDrugsRequest: GetPatientDrugsRequest): Observable<Resource<GetPatientDrugsResponse>> {
        // In this block it is the emitter; the success value is named t and the throwable e, so
        // it.onNext always targets the emitter.
        return Observable.create {
            // The loading item is emitted before the service proxy exists, so a subscriber sees it
            // even if building the call fails.
            it.onNext(Resource.loading())

            // Fetches the same response type as getPrescriptionDrugs, from
            // HealthInformationService.getMedications.
            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .getMedications(getPatientDrugsRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        // Completion follows the single success item.
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        ErrorLogHandler().insertErrorLogs(e)

                        // e, not it, is the throwable here, so getErrorMessage receives the actual
                        // failure.
                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    /**
     * Wraps HealthInformationService.deleteMedication; the deletion is sent on subscription.
     */
    fun deleteMedication(deletePatientDrugRequest: DeletePatientDrugRequest): Observable<Resource<DeletePatientDrugResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            // The request reaches the service unchanged.
            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .deleteMedication(deletePatientDrugRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        ErrorLogHandler().insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    /**
     * Wraps HealthInformationService.updateMedication with the usual loading, result, completion
     * sequence.
     */
    fun updateMedication(updatePatientDrugRequest: UpdatePatientDrugRequest): Observable<Resource<UpdatePatientDrugResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            // Built on subscription.
            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .updateMedication(updatePatientDrugRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        ErrorLogHandler().insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    /**
     * Wraps HealthInformationService.getMedicalResume; the response is emitted as returned.
     */
    fun getMedicalResume(getMedicalResumeRequest: GetMedicalResumeRequest): Observable<Resource<GetMedicalResumeResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            // Each subscription fetches again.
            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .getMedicalResume(getMedicalResumeRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        ErrorLogHandler().insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    /**
     * Wraps HealthInformationService.setMedicalResume; removeMedicalResume above is its
     * counterpart.
     */
    fun setMedicalResume(setMedicalResumeRequest: SetMedicalResumeRequest): Observable<Resource<SetMedicalResumeResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            // The request is passed unchanged.
            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .setMedicalResume(setMedicalResumeRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        ErrorLogHandler().insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    /**
     * Wraps HealthInformationService.getPersonAllMeasurementDetails; returns every measurement
     * detail the service sends, with no filtering here.
     */
    fun getPersonAllMeasurementDetails(getPersonAllMeasurementDetailsRequest: GetPersonAllMeasurementDetailsRequest): Observable<Resource<GetPersonAllMeasurementDetailsResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            // A new proxy per subscription.
            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .getPersonAllMeasurementDetails(getPersonAllMeasurementDetailsRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        ErrorLogHandler().insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    /**
     * Wraps HealthInformationService.getPersonMeasurementDetailByKpiId; the KPI id travels in the
     * request.
     */
    fun getPersonMeasurementDetailByKpiId(getPersonMeasurementDetailByKpiIdRequest: GetPersonMeasurementDetailByKpiIdRequest): Observable<Resource<GetPersonMeasurementDetailByKpiIdResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            // The request reaches the service unchanged.
            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .getPersonMeasurementDetailByKpiId(getPersonMeasurementDetailByKpiIdRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        ErrorLogHandler().insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    /**
     * Wraps HealthInformationService.insertPersonMeasurementDetail; subscribing twice inserts
     * twice.
     */
    fun insertPersonMeasurementDetail(insertPersonMeasurementDetailRequest: InsertPersonMeasurementDetailRequest): Observable<Resource<InsertPersonMeasurementDetailResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            // Sent on subscription.
            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .insertPersonMeasurementDetail(insertPersonMeasurementDetailRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        ErrorLogHandler().insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    /**
     * Takes an InsertOnePersonMeasurementDetailRequest but emits
     * Resource<InsertPersonMeasurementDetailResponse>, the same type as
     * insertPersonMeasurementDetail.
     */
    fun insertOnePersonMeasurementDetail(insertOnePersonMeasurementDetailRequest: InsertOnePersonMeasurementDetailRequest): Observable<Resource<InsertPersonMeasurementDetailResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            // The single-measurement request goes to its own service method,
            // insertOnePersonMeasurementDetail.
            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .insertOnePersonMeasurementDetail(insertOnePersonMeasurementDetailRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        ErrorLogHandler().insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    /**
     * Wraps HealthInformationService.deletePersonMeasurement with the usual stream shape.
     */
    fun deletePersonMeasurement(deletePersonMeasurementRequest: DeletePersonMeasurementRequest): Observable<Resource<DeletePersonMeasurementResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            // The request is passed as given.
            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .deletePersonMeasurement(deletePersonMeasurementRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        ErrorLogHandler().insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    /**
     * Wraps NotificationService.getNotificationCount; each subscription asks the service again,
     * nothing is cached.
     */
    fun getNotificationCount(getNotificationCountRequest: GetNotificationCountRequest): Observable<Resource<GetNotificationCountResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            // Built on subscription.
            serviceProvider.getRetrofit().create(NotificationService::class.java)
                .getNotificationCount(getNotificationCountRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        ErrorLogHandler().insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        // Ends the stream after the error item, so a badge count observer sees
                        // completion either way.
                        it.onComplete()

                    }
                )
        }
    }


    // Remote calls for notifications, hospitals, call center, video call, WhatsApp and
    // life club, each wrapped in an Observable that emits loading, then success or error.

    fun getUserNotifications(getUserNotificationsRequest: GetUserNotificationsRequest): Observable<Resource<GetUserNotificationsResponse>> {

        // Passes an explicit ObservableOnSubscribe to create, which fixes the Resource type
        // without a type argument on create; behaviour is the same as the other wrappers.
        return Observable.create(ObservableOnSubscribe<Resource<GetUserNotificationsResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // The notification list is fetched fresh on each subscription.
            serviceProvider.getRetrofit()
                .create(NotificationService::class.java)
                .getUserNotifications(getUserNotificationsRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    // Completion after the error item means the subscriber's onError is not
                    // called.
                    emitter.onComplete()
                })
        })

    }

    /**
     * Wraps NotificationService.updateUserNotificationRead; marking as read happens once per
     * subscription.
     */
    fun updateUserNotificationRead(updateUserNotificationReadRequest: UpdateUserNotificationReadRequest): Observable<Resource<UpdateUserNotificationReadResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<UpdateUserNotificationReadResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // The request reaches the service unchanged.
            serviceProvider.getRetrofit()
                .create(NotificationService::class.java)
                .updateUserNotificationRead(updateUserNotificationReadRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    /**
     * First HospitalService call; same explicit ObservableOnSubscribe form as the notification
     * calls.
     */
    fun getHospitalList(getHospitalListRequest: GetHospitalListRequest): Observable<Resource<GetHospitalListResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<GetHospitalListResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // Each subscription fetches the list again.
            serviceProvider.getRetrofit()
                .create(HospitalService::class.java)
                .getHospitalList(getHospitalListRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    /**
     * Wraps HospitalService.getHospitalListWithMapping, a separate endpoint from getHospitalList
     * with its own request and response types.
     */
    fun getHospitalListWithMapping(getHospitalListWithMappingRequest: GetHospitalListWithMappingRequest): Observable<Resource<GetHospitalListWithMappingResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<GetHospitalListWithMappingResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // Built on subscription.
            serviceProvider.getRetrofit()
                .create(HospitalService::class.java)
                .getHospitalListWithMapping(getHospitalListWithMappingRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    /**
     * Wraps CallCenterService.callCenterWorkRequest; the work request is sent once per
     * subscription.
     */
    fun callCenterWorkRequest(callCenterWorkRequestRequest: CallCenterWorkRequestRequest): Observable<Resource<CallCenterWorkRequestResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<CallCenterWorkRequestResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // The request object is passed as given.
            serviceProvider.getRetrofit()
                .create(CallCenterService::class.java)
                .callCenterWorkRequest(callCenterWorkRequestRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    /**
     * Wraps CallCenterService.createContactForm; subscribing twice submits the form twice.
     */
    fun createContactForm(createContactFormRequest: CreateContactFormRequest): Observable<Resource<CreateContactFormResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<CreateContactFormResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // Sent on subscription only.
            serviceProvider.getRetrofit()
                .create(CallCenterService::class.java)
                .createContactForm(createContactFormRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    ErrorLogHandler().insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    /**
     * First wrapper whose error lambda leaves out ErrorLogHandler; every wrapper after it in this
     * class does the same, so their failures are printed and mapped but not passed to
     * insertErrorLogs.
     */
    fun getDoctorWaitRoomsGeneral(getDoctorWaitRoomsGeneralRequest: GetDoctorWaitRoomsGeneralRequest): Observable<Resource<GetDoctorWaitRoomsGeneralResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<GetDoctorWaitRoomsGeneralResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // The only VideoCallService call here; the proxy is built per subscription.
            serviceProvider.getRetrofit()
                .create(VideoCallService::class.java)
                .getDoctorWaitRoomsGeneral(getDoctorWaitRoomsGeneralRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    // getErrorMessage still runs, so a 401 or 403 clears the session here just as
                    // in the logged calls.
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    /**
     * Passes a fixed base URL to getRetrofit instead of using the default, and calls
     * CaltatiaService; it takes no request.
     */
    fun whatsappStatusCheck(): Observable<Resource<WhatsappStatusCheckResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<WhatsappStatusCheckResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // getRetrofit with an argument builds against that other host, so a different base
            // from every other call in this class is used here.
            serviceProvider.getRetrofit("https://www.clinic-group.example/")
                .create(CaltatiaService::class.java)
                .whatsappStatusCheck()
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    // Its failures still go through getErrorMessage, so a 401 or 403 from that
                    // other host also clears the session and opens SplashActivity.
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        })

    }

    /**
     * First LifeClubService call; like the rest of this class from getDoctorWaitRoomsGeneral on,
     * its error lambda does not use ErrorLogHandler.
     */
    fun getToken(getTokenRequest: GetTokenRequest): Observable<Resource<GetTokenResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<GetTokenResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // The request is passed unchanged; any token in the response is not stored here.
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

    /**
     * Wraps LifeClubService.getCheckUpToken with the same shape as getToken but a separate request
     * and response type.
     */
    fun getCheckUpToken(getCheckUpTokenRequest: GetCheckUpTokenRequest): Observable<Resource<GetCheckUpTokenResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<GetCheckUpTokenResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // Built on subscription.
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

    /**
     * Wraps LifeClubService.getPackageList; each subscription fetches the list again.
     */
    fun getPackageList(getPackageListRequest: GetPackageListRequest): Observable<Resource<GetPackageListResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<GetPackageListResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // The request reaches the service as given.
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

    /**
     * Wraps LifeClubService.getPackageDetail; the package to load is named in the request.
     */
    fun getPackageDetail(getPackageDetailRequest: GetPackageDetailRequest): Observable<Resource<GetPackageDetailResponse>> {

        return Observable.create(ObservableOnSubscribe<Resource<GetPackageDetailResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            // Sent once per subscription.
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


    // Wraps LifeClub service calls into observables which emit loading, success or error states.


    fun generateQRCode(generateQRCodeRequest: GenerateQRCodeRequest) =
            Observable.create<Resource<GenerateQRCodeResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                // The function is expression-bodied, so its return type is inferred from create's
                // type argument; the Single stored in consultNumbersRequest is only built here and
                // nothing is sent yet.
                val consultNumbersRequest: Single<GenerateQRCodeResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .generateQRCode(generateQRCodeRequest)

                // Subscribing is what sends the QR code request; the outcome is relayed to the
                // outer emitter.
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


    /**
     * Same expression-bodied form as generateQRCode; the inferred return type is
     * Observable<Resource<GetCustomerPackageListResponse>>.
     */
    fun getCustomerPackageList(getCustomerPackageListRequest: GetCustomerPackageListRequest) =
            Observable.create<Resource<GetCustomerPackageListResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                // The local holds an unsubscribed Single; its name is shared by every wrapper in
                // this group.
                val consultNumbersRequest: Single<GetCustomerPackageListResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .getCustomerPackageList(getCustomerPackageListRequest)

                // The request goes out here, on subscribe.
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


    /**
     * Wraps LifeClubService.getContractConfirmations in the same expression-bodied form.
     */
    fun getContractConfirmations(getContractConfirmationsRequest: GetContractConfirmationsRequest) =
            Observable.create<Resource<GetContractConfirmationsResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                // Building the Single sends nothing.
                val consultNumbersRequest: Single<GetContractConfirmationsResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .getContractConfirmations(getContractConfirmationsRequest)

                // Subscribing sends the request and relays success or the mapped error.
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


    /**
     * Wraps LifeClubService.getCustomerPackageDetail; the return type is inferred as in the rest
     * of this group.
     */
    fun getCustomerPackageDetail(getCustomerPackageDetailRequest: GetCustomerPackageDetailRequest) =
            Observable.create<Resource<GetCustomerPackageDetailResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                // Unsubscribed Single for the detail call.
                val consultNumbersRequest: Single<GetCustomerPackageDetailResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .getCustomerPackageDetail(getCustomerPackageDetailRequest)

                // The detail request is sent here.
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


    /**
     * Wraps LifeClubService.searchInstallments; the search values are inside the request and are
     * not examined here.
     */
    fun searchInstallments(searchInstallmentsRequest: SearchInstallmentsRequest) =
            Observable.create<Resource<SearchInstallmentsResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<SearchInstallmentsResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .searchInstallments(searchInstallmentsRequest)

                // Sent on subscribe; the result or the mapped error follows the loading item.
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


    /**
     * Wraps LifeClubService.getDiscount; the discount is whatever the service returns, nothing is
     * computed locally.
     */
    fun getDiscount(getDiscountRequest: GetDiscountRequest) =
            Observable.create<Resource<GetDiscountResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<GetDiscountResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .getDiscount(getDiscountRequest)

                // The request goes out on this subscribe.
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

    /**
     * Wraps LifeClubService.spendCoupon; each subscription spends again with the same request, and
     * cancelSpendCoupon below is the separate reversing call.
     */
    fun spendCoupon(spendCouponRequest: SpendCouponRequest) =
            Observable.create<Resource<SpendCouponResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<SpendCouponResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .spendCoupon(spendCouponRequest)

                // Subscribing sends the spend request.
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

    /**
     * Wraps LifeClubService.cancelSpendCoupon; this class does not link it to an earlier
     * spendCoupon stream, the request object carries whatever identifies the spend.
     */
    fun cancelSpendCoupon(cancelSpendCouponRequest: CancelSpendCouponRequest) =
            Observable.create<Resource<CancelSpendCouponResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<CancelSpendCouponResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .cancelSpendCoupon(cancelSpendCouponRequest)

                // The cancel request is sent here.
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

    /**
     * Wraps LifeClubService.getContractList; each subscription fetches the list again.
     */
    fun getContractList(getContractListRequest: GetContractListRequest) =
            Observable.create<Resource<GetContractListResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<GetContractListResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .getContractList(getContractListRequest)

                // Sent on subscribe.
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

    /**
     * The method is named updateConfirmationRequest but calls the service method
     * updateConfirmation with the request as given.
     */
    fun updateConfirmationRequest(updateConfirmationRequest: UpdateConfirmationRequest) =
            Observable.create<Resource<UpdateConfirmationResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<UpdateConfirmationResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .updateConfirmation(updateConfirmationRequest)

                // Subscribing sends the update.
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

    /**
     * Wraps LifeClubService.createPayment; each extra subscriber creates another payment with the
     * same request.
     */
    fun createPayment(createPaymentRequest: CreatePaymentRequest) =
            Observable.create<Resource<CreatePaymentResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<CreatePaymentResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .createPayment(createPaymentRequest)

                // The payment request goes out on this subscribe, and a failure ends with an error
                // item rather than onError.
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

    /**
     * Wraps LifeClubService.createThreeDSecurePayment and emits CreateThreeDPaymentResponse, whose
     * name differs from the request's.
     */
    fun createThreeDSecurePayment(createThreeDSecurePaymentRequest: CreateThreeDSecurePaymentRequest) =
            Observable.create<Resource<CreateThreeDPaymentResponse>> { emitter ->
                emitter.onNext(Resource.loading())
                val consultNumbersRequest: Single<CreateThreeDPaymentResponse> = serviceProvider.getRetrofit()
                        .create(LifeClubService::class.java)
                        .createThreeDSecurePayment(createThreeDSecurePaymentRequest)

                // Sent on subscribe, like createPayment.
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

    // Wraps remote calls into observables that emit a loading state, then a
    // success or error state, and maps failures to user-facing messages and
    // handles unauthorized sessions.


    fun createLifeClubLog(createLifeClubLogRequest: CreateLifeClubLogRequest): Observable<Resource<CreateLifeClubLogResponse>> = Observable.create<Resource<CreateLifeClubLogResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        // Expression-bodied with an explicit return type; the log entry is sent to
        // LifeClubService.createLifeClubLog only on subscription, and a failure of it is printed
        // but not passed to ErrorLogHandler.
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

    /**
     * Builds its own request from SessionManager.currentPerson?.personId inside the create block,
     * so the person id is read at subscription time, and is null when there is no current person.
     */
    fun getOnBoardingSlide(): Observable<Resource<GetOnBoardingSlideResponse>> = Observable.create<Resource<GetOnBoardingSlideResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        // The request is constructed here rather than taken from the caller, so callers cannot
        // pass another person's id.
        serviceProvider
            .getRetrofit()
            .create(LifeClubService::class.java)
            .getOnBoardingSlide(GetOnBoardingSlideRequest(SessionManager.currentPerson?.personId))
            .subscribe({
                emitter.onNext(Resource.success(it))
                emitter.onComplete()
            }, {
                it.printStackTrace()
                emitter.onNext(Resource.error(getErrorMessage(it)))
                emitter.onComplete()
            })
    }

    /**
     * Wraps packageId in a GetPackageSummaryRequest at subscription time; the string is not
     * checked before it is sent.
     */
    fun getPackageSummary(packageId: String): Observable<Resource<GetPackageSummaryResponse>> = Observable.create<Resource<GetPackageSummaryResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        // A new proxy is created for each subscription.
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

    /**
     * Wraps LifeClubService.createCustomer; subscribing twice creates twice with the same request.
     */
    fun createCustomer(createCustomerRequest: CreateCustomerRequest): Observable<Resource<CreateCustomerResponse>> = Observable.create<Resource<CreateCustomerResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        // Sent on subscription with the request as given.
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

    /**
     * First PharmacyService call; each subscription fetches the city list again.
     */
    fun getCities(getCitiesRequest: GetCitiesRequest): Observable<Resource<GetCitiesResponse>> = Observable.create<Resource<GetCitiesResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        // The request is passed unchanged.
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

    /**
     * Wraps PharmacyService.getDistrict; the city whose districts are wanted is named in the
     * request.
     */
    fun getDistrict(getDistrictRequest: GetDistrictRequest): Observable<Resource<GetDistrictResponse>> = Observable.create<Resource<GetDistrictResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        // Built on subscription.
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

    /**
     * Wraps PharmacyService.getPharmacies; the filter is inside the request.
     */
    fun getPharmacies(getPharmaciesRequest: GetPharmaciesRequest): Observable<Resource<GetPharmaciesResponse>> = Observable.create<Resource<GetPharmaciesResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        // Each subscription queries again.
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

    /**
     * Wraps PharmacyService.getPharmaciesByLocation; the location values travel in the request and
     * are not checked here.
     */
    fun getPharmaciesByLocation(getPharmaciesByLocationRequest: GetPharmaciesByLocationRequest): Observable<Resource<GetPharmaciesByLocationResponse>> = Observable.create<Resource<GetPharmaciesByLocationResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        // Sent on subscription.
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

    /**
     * Reads a health connection status through the service interface created below, with the usual
     * loading, result, completion sequence.
     */
    fun getHuaweiHealthStatus(getHuaweiHealthStatusRequest: GetHuaweiHealthStatusRequest): Observable<Resource<GetHuaweiHealthStatusResponse>> = Observable.create<Resource<GetHuaweiHealthStatusResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        // A new proxy is built per subscription.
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

    /**
     * Fetches URLs from the same service interface as the status call above; the URLs in the
     * response are emitted unchanged.
     */
    fun getHuaweiHealthUrls(getHuaweiHealthUrlsRequest: GetHuaweiHealthUrlsRequest): Observable<Resource<GetHuaweiHealthUrlsResponse>> = Observable.create<Resource<GetHuaweiHealthUrlsResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        // The request reaches the service as given.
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

    /**
     * Sends a logout to the same service interface as the two calls above; it does not touch
     * SessionManager on success.
     */
    fun logoutFromHuawei(logoutFromHuaweiRequest: LogoutFromHuaweiRequest): Observable<Resource<LogoutFromHuaweiResponse>> = Observable.create<Resource<LogoutFromHuaweiResponse>> { emitter ->
        emitter.onNext(Resource.loading())
        // Sent on subscription only.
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

    /**
     * Maps a throwable to a localized message by its type. For example an UnknownHostException
     * gives the no-connection text, a SocketTimeoutException the timeout text, and an
     * HttpException or anything else the generic error text, with the HttpException branch also
     * checking for 401 or 403.
     */
    private fun getErrorMessage(it: Throwable):String = when(it){
        is UnknownHostException -> {
            // Falls back to an empty string when CaltatiaApp.getInstance() returns null, so the
            // error item is still emitted.
            CaltatiaApp.getInstance()?.getString(R.string.no_connection_warning_text) ?: ""
        }
        is SocketTimeoutException -> {
            // A timeout gets its own message, separate from the no-connection case above.
            CaltatiaApp.getInstance()?.getString(R.string.connection_timeout_warning_text) ?: ""
        }
        is HttpException -> {
            // The message is resolved before checkUnauthorized runs, so it is taken from the
            // application instance before any session clearing.
            val errorMessage = CaltatiaApp.getInstance()?.getString(R.string.an_error_occurred_warning_text) ?: ""
            // Side effect inside a message mapper: every wrapper that reaches this branch may
            // clear the session and open SplashActivity before its error item is emitted.
            checkUnauthorized(it)
            // The returned text is the same generic one for every HTTP code; a 401 and a 500 read
            // alike to the subscriber.
            errorMessage
        }
        else -> {
            // Any other throwable, such as a parsing failure, gets the same generic text as an
            // HttpException but without the 401 or 403 check.
            CaltatiaApp.getInstance()?.getString(R.string.an_error_occurred_warning_text) ?: ""
        }
    }

    /**
     * Only codes 401 and 403 act; for example a 404 or 500 leaves the session alone, while a 403
     * clears the cache and navigates, and in both cases the caller still gets the generic message.
     */
    private fun checkUnauthorized(it: HttpException) {
        if (it.code() == 401 || it.code() == 403) {
            // The cache is cleared before navigation, so SplashActivity starts without the old
            // session data.
            SessionManager.clearCache()
            // Called once per failing HttpException, so several requests failing with 401 at the
            // same time each start SplashActivity.
            navigateToSplash()
        }
    }

    /**
     * Does nothing when CaltatiaApp.getInstance() returns null; otherwise starts the intent from
     * SplashActivity.createIntent with the application object as the context.
     */
    private fun navigateToSplash() {
        CaltatiaApp.getInstance()?.let {
            // The application object serves both as the context for createIntent and as the one
            // that calls startActivity.
            it.startActivity(SplashActivity.createIntent(it))
        }
    }

}

package com.caltatia.network

import com.caltatia.data.models.Resource
import com.caltatia.network.requests.appointmentrequests.AddAppointmentRequest
import com.caltatia.network.requests.appointmentrequests.DeleteAppointmentRequest
import com.caltatia.network.requests.appointmentrequests.GetAllAppointmentsRequest
import com.caltatia.network.requests.appointmentrequests.GetDoctorDetailRequest
import com.caltatia.network.requests.appointmentrequests.GetPatientDoctorsRequest
import com.caltatia.network.requests.commonrequests.AddEventLogRequest
import com.caltatia.network.requests.generalrequests.AddStatisticRequest
import com.caltatia.network.requests.generalrequests.InsertMobileAppUserRequest
import com.caltatia.network.requests.profilerequests.GetMasterRelationsRequest
import com.caltatia.network.requests.profilerequests.UpdateProfilePhotoRequest
import com.caltatia.network.responses.appointmentresponses.AddAppointmentResponse
import com.caltatia.network.responses.appointmentresponses.DeleteAppointmentResponse
import com.caltatia.network.responses.appointmentresponses.GetAllAppointmentsResponse
import com.caltatia.network.responses.appointmentresponses.GetDoctorDetailResponse
import com.caltatia.network.responses.appointmentresponses.GetPatientDoctorsResponse
import com.caltatia.network.responses.commonresponses.AddEventLogResponse
import com.caltatia.network.responses.commonresponses.GetCountriesResponse
import com.caltatia.network.responses.generalresponses.AddStatisticResponse
import com.caltatia.network.responses.generalresponses.GetCalendarActionTypesResponse
import com.caltatia.network.responses.generalresponses.InsertMobileAppUserResponse
import com.caltatia.network.responses.profileresponses.GetMasterRelationsResponse
import com.caltatia.network.responses.profileresponses.UpdateProfilePhotoResponse
import com.caltatia.network.services.AppointmentService
import com.caltatia.network.services.CommonService
import com.caltatia.network.services.GeneralService
import com.caltatia.network.services.ProfileService
import com.caltatia.utils.ErrorLogHandler
import io.reactivex.Observable

/*
 * Remote calls for profile, common, general and appointment endpoints, each
 * wrapped in an Observable that emits loading, then success or error.
 */
class RemoteDataSource private constructor() {

    companion object {
        private var INSTANCE: RemoteDataSource? = null

        fun getInstance(): RemoteDataSource {

            if (INSTANCE == null) {
                INSTANCE = RemoteDataSource()
            }
            return INSTANCE!!
        }
    }

    private val serviceProvider = ServiceProvider()


    fun getMasterRelations(getMasterRelationsRequest: GetMasterRelationsRequest): Observable<Resource<GetMasterRelationsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(ProfileService::class.java)
                .getMasterRelations(getMasterRelationsRequest)
                .subscribe({ t: GetMasterRelationsResponse ->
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

    fun updateProfilePhoto(updateProfilePhotoRequest: UpdateProfilePhotoRequest): Observable<Resource<UpdateProfilePhotoResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(ProfileService::class.java)
                .updateProfilePhoto(updateProfilePhotoRequest)
                .subscribe({ t: UpdateProfilePhotoResponse ->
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

    fun addEventLog(addEventLogRequest: AddEventLogRequest): Observable<Resource<AddEventLogResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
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

    fun getCountries(): Observable<Resource<GetCountriesResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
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

    fun insertMobileAppUser(insertMobileAppUserRequest: InsertMobileAppUserRequest): Observable<Resource<InsertMobileAppUserResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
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

    fun addStatistic(addStatisticRequest: AddStatisticRequest): Observable<Resource<AddStatisticResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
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

    fun getCalendarActionTypes(): Observable<Resource<GetCalendarActionTypesResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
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

    fun deleteAppointment(deleteAppointmentRequest: DeleteAppointmentRequest): Observable<Resource<DeleteAppointmentResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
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

    fun getDoctorDetail(getDoctorDetailRequest: GetDoctorDetailRequest): Observable<Resource<GetDoctorDetailResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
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

    fun getAllAppointments(getAllAppointmentsRequest: GetAllAppointmentsRequest): Observable<Resource<GetAllAppointmentsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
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

    fun getPatientDoctors(getPatientDoctorsRequest: GetPatientDoctorsRequest): Observable<Resource<GetPatientDoctorsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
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

    fun addAppointment(addAppointmentRequest: AddAppointmentRequest): Observable<Resource<AddAppointmentResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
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
}

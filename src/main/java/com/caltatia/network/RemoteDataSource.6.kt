package com.caltatia.network

import com.caltatia.data.models.Resource
import com.caltatia.network.requests.appointmentrequests.AddVideoAppointmentRequest
import com.caltatia.network.requests.appointmentrequests.GetDoctorScheduleRequest
import com.caltatia.network.requests.appointmentrequests.GetDoctorsAutoCompleteRequest
import com.caltatia.network.requests.appointmentrequests.GetDoctorsRequest
import com.caltatia.network.requests.appointmentrequests.GetMedicalServicesRequest
import com.caltatia.network.requests.healthinformationrequests.GetAllKpiListRequest
import com.caltatia.network.requests.paymentrequests.PayWithLifeClubRequest
import com.caltatia.network.requests.paymentrequests.Send3dPaymentRequest
import com.caltatia.network.requests.paymentrequests.SendIyziPayRequest
import com.caltatia.network.requests.paymentrequests.UpdateAppPaymentRequest
import com.caltatia.network.requests.plannedtrackingrequests.GetPlansByGroupRequest
import com.caltatia.network.responses.appointmentresponses.AddVideoAppointmentResponse
import com.caltatia.network.responses.appointmentresponses.GetDoctorScheduleResponse
import com.caltatia.network.responses.appointmentresponses.GetDoctorsAutoCompleteResponse
import com.caltatia.network.responses.appointmentresponses.GetDoctorsResponse
import com.caltatia.network.responses.appointmentresponses.GetMedicalServicesResponse
import com.caltatia.network.responses.healthinformationresponses.GetAllKpiListResponse
import com.caltatia.network.responses.paymentresponses.PayWithLifeClubResponse
import com.caltatia.network.responses.paymentresponses.Send3dPaymentResponse
import com.caltatia.network.responses.paymentresponses.SendIyziPayResponse
import com.caltatia.network.responses.paymentresponses.UpdateAppPaymentResponse
import com.caltatia.network.responses.plannedtrackingresponses.GetPlansByGroupResponse
import com.caltatia.network.services.AppointmentService
import com.caltatia.network.services.HealthInformationService
import com.caltatia.network.services.PaymentService
import com.caltatia.network.services.PlannedTrackingService
import com.caltatia.utils.ErrorLogHandler
import io.reactivex.Observable

/**
 * Remote calls for appointments, payments, planned tracking and health information.
 * Each call wraps its request in an observable that emits a loading state, then a
 * success or error state.
 */
class RemoteDataSource {

    private val serviceProvider = ServiceProvider()

    fun addVideoAppointment(addVideoAppointmentRequest: AddVideoAppointmentRequest):
        Observable<Resource<AddVideoAppointmentResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

            serviceProvider.getRetrofit()
                    .create(AppointmentService::class.java)
                    .addVideoAppointment(addVideoAppointmentRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()
                                val errorLogHandler = ErrorLogHandler()
                                errorLogHandler.insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    fun getMedicalServices(getMedicalServicesRequest: GetMedicalServicesRequest):
            Observable<Resource<GetMedicalServicesResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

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
                                val errorLogHandler = ErrorLogHandler()
                                errorLogHandler.insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    fun getDoctors(getDoctorsRequest: GetDoctorsRequest):
            Observable<Resource<GetDoctorsResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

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
                                val errorLogHandler = ErrorLogHandler()
                                errorLogHandler.insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    fun getDoctorSchedule(getDoctorScheduleRequest: GetDoctorScheduleRequest):
            Observable<Resource<GetDoctorScheduleResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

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
                                val errorLogHandler = ErrorLogHandler()
                                errorLogHandler.insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    fun getDoctorsAutoComplete(getDoctorsAutoCompleteRequest: GetDoctorsAutoCompleteRequest):
            Observable<Resource<GetDoctorsAutoCompleteResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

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
                                val errorLogHandler = ErrorLogHandler()
                                errorLogHandler.insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    fun send3dPayment(send3dPaymentRequest: Send3dPaymentRequest):
            Observable<Resource<Send3dPaymentResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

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
                                val errorLogHandler = ErrorLogHandler()
                                errorLogHandler.insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    fun sendIyziPay(sendIyziPayRequest: SendIyziPayRequest):
            Observable<Resource<SendIyziPayResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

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
                                val errorLogHandler = ErrorLogHandler()
                                errorLogHandler.insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    fun payWithLifeClub(payWithLifeClubRequest: PayWithLifeClubRequest):
            Observable<Resource<PayWithLifeClubResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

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
                                val errorLogHandler = ErrorLogHandler()
                                errorLogHandler.insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    fun updateAppPayment(updateAppPaymentRequest: UpdateAppPaymentRequest):
            Observable<Resource<UpdateAppPaymentResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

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
                                val errorLogHandler = ErrorLogHandler()
                                errorLogHandler.insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    fun getPlansByGroup(getPlansByGroupRequest: GetPlansByGroupRequest):
            Observable<Resource<GetPlansByGroupResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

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
                                val errorLogHandler = ErrorLogHandler()
                                errorLogHandler.insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

    fun getAllKpiList(getAllKpiListRequest: GetAllKpiListRequest):
            Observable<Resource<GetAllKpiListResponse>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading())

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
                                val errorLogHandler = ErrorLogHandler()
                                errorLogHandler.insertErrorLogs(it)
                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            })
        }
    }

}

/*
 * Declares the appointment and doctor lookup endpoints as a Retrofit interface, and Retrofit
 * generates the HTTP client from these annotations. Every method sends a POST under Appointment/
 * with its single argument as the request body, serialized by whatever converter the Retrofit
 * builder was given. Results come back as RxJava 2 Single values, so an RxJava 2 call adapter must
 * be registered on that builder. Each Single starts its request only when subscribed and ends in
 * exactly one success or one error. The interface keeps no state and imposes no call order of its
 * own.
 */
package com.caltatia.network.services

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

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL, which must end in a
 * slash; with a base ending in api/, addAppointment posts to api/Appointment/AddAppointmentV3.
 * Suffixes such as V3 or V6 are part of the literal path, so editing one points the method at a
 * different server action while its request and response types stay the same, and Retrofit does
 * not check that the shapes still match. Non-2xx replies and conversion failures reach the caller
 * through the Single's onError, not as exceptions thrown by the method itself.
 */
interface AppointmentService {

    /**
     * Randevu oluşturur
     */
    @POST("Appointment/AddAppointmentV3")
    fun addAppointment(
        @Body addAppointmentRequest: AddAppointmentRequest
    ): Single<AddAppointmentResponse>


    /**
     * Online Görüşme Randevusu oluşturur
     */
    @POST("Appointment/AddVideoAppointmentV5")
    fun addVideoAppointment(
        @Body addVideoAppointmentRequest: AddVideoAppointmentRequest
    ): Single<AddVideoAppointmentResponse>


    /**
     * Randevuyu iptal eder.
     */
    @POST("Appointment/DeleteAppointmentV4")
    fun deleteAppointment(
        @Body deleteAppointmentRequest: DeleteAppointmentRequest
    ): Single<DeleteAppointmentResponse>


    /**
     * Tüm randevuları listeler
     */
    @POST("Appointment/GetAllAppointmentsV4")
    fun getAllAppointments(
        @Body getAllAppointmentsRequest: GetAllAppointmentsRequest
    ): Single<GetAllAppointmentsResponse>


    /**
     * Doktorların detaylı bilgilerini döndürür.
     */
    @POST("Appointment/GetDoctorDetail")
    fun getDoctorDetail(
        @Body getDoctorDetailRequest: GetDoctorDetailRequest
    ): Single<GetDoctorDetailResponse>


    /**
     * Doktor çalışma saatlerini döndürür.
     */
    @POST("Appointment/GetDoctorScheduleV6")
    fun getDoctorSchedule(
        @Body getDoctorScheduleRequest: GetDoctorScheduleRequest
    ): Single<GetDoctorScheduleResponse>


    /**
     * Doktorları listeler.
     */
    @POST("Appointment/GetDoctorsV2")
    fun getDoctors(
        @Body getDoctorsRequest: GetDoctorsRequest
    ): Single<GetDoctorsResponse>


    /**
     * Doktorları otomatik tamamlama için listeler.
     */
    @POST("Appointment/GetDoctorsAutoCompleteV2")
    fun getDoctorsAutoComplete(
        @Body getDoctorsAutoCompleteRequest: GetDoctorsAutoCompleteRequest
    ): Single<GetDoctorsAutoCompleteResponse>


    /**
     * Tıbbi hizmet bilgilerini döndürür.
     */
    @POST("Appointment/GetMedicalServicesV2")
    fun getMedicalServices(
        @Body getMedicalServicesRequest: GetMedicalServicesRequest
    ): Single<GetMedicalServicesResponse>


    /**
     * Kullanıcıya ait doktorları listeler.
     */
    @POST("Appointment/GetPatientDoctorsV2")
    fun getPatientDoctors(
        @Body getPatientDoctorsRequest: GetPatientDoctorsRequest
    ): Single<GetPatientDoctorsResponse>


    
    
}

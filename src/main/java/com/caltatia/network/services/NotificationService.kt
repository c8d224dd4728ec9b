/*
 * Declares the Retrofit endpoints that read a notification count, fetch the user's notifications
 * and update their read state. Each method sends its request object as a serialized POST body.
 * Each returns an RxJava Single that makes the call when subscribed and emits one parsed response
 * or an error.
 */
package com.caltatia.network.services

import com.caltatia.network.requests.notificationrequests.GetNotificationCountRequest
import com.caltatia.network.requests.notificationrequests.GetUserNotificationsRequest
import com.caltatia.network.requests.notificationrequests.UpdateUserNotificationReadRequest
import com.caltatia.network.responses.notificationresponses.GetNotificationCountResponse
import com.caltatia.network.responses.notificationresponses.GetUserNotificationsResponse
import com.caltatia.network.responses.notificationresponses.UpdateUserNotificationReadResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationService {
    
    @POST("Notification/GetNotificationCount")
    fun getNotificationCount(@Body getNotificationCountRequest: GetNotificationCountRequest)
        : Single<GetNotificationCountResponse>
    
    /**
     * The route has a V3 suffix that the method name lacks. Editing this string moves every caller
     * to a different server route, with no sign of it at the call site.
     */
    @POST("Notification/GetUserNotificationsV3")
    fun getUserNotifications(@Body getUserNotificationsRequest: GetUserNotificationsRequest)
        : Single<GetUserNotificationsResponse>
    
    @POST("Notification/UpdateUserNotificationReadV2")
    fun updateUserNotificationRead(@Body updateUserNotificationReadRequest: UpdateUserNotificationReadRequest)
        : Single<UpdateUserNotificationReadResponse>
}

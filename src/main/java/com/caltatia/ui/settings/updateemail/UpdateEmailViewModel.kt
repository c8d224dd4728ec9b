/*
 * Drives the change-email screen: it asks the server whether a CloudFlare check is required,
 * stores a token handed in from outside, and sends the change request with that token. Each
 * request's results become UpdateEmailViewState values posted to one LiveData. The availability
 * check should finish before isUpdateEmailAvailable is relied on, because until then the flag
 * stays false and a missing token does not block submission.
 */
package com.caltatia.ui.settings.updateemail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.guestrequests.ChangeEmailRequestRequest
import com.caltatia.network.responses.guestresponses.ChangeEmailRequestResponse
import com.caltatia.network.responses.guestresponses.CheckCloudFlareAvailableResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper

class UpdateEmailViewModel : BaseViewModel() {

	private val viewState = MutableLiveData<UpdateEmailViewState>()
	val getViewState: LiveData<UpdateEmailViewState> = viewState

	/**
	 * Set only from a successful availability response; when true, isUpdateEmailAvailable rejects
	 * input until a token has been stored.
	 */
	private var isCloudFlareAvailable = false
	private var cloudFlareToken: String? = null

	fun isCloudFlareAvailable(): Boolean = isCloudFlareAvailable
	fun updateCloudFlareAvailable(value: Boolean) {
		isCloudFlareAvailable = value
	}
	fun updateCloudFlareToken(value: String?) {
		cloudFlareToken = value
	}

	fun requestCheckCloudFlareAvailable() {
		compositeDisposable.addAll(
			remoteDataSource.checkCloudFlareAvailable()
				.applyThreads()
				.subscribe {
					when (it.status) {
						// No loading state is posted for the availability check, so the screen
						// shows no progress for it.
						Status.LOADING -> {}

						Status.SUCCESS -> {
							val checkCloudFlareAvailableResponse = it.data as CheckCloudFlareAvailableResponse

							when {
								checkCloudFlareAvailableResponse.hasResult -> {
									// resultObject is the server's answer on whether the
									// CloudFlare check applies, copied into the flag.
									updateCloudFlareAvailable(checkCloudFlareAvailableResponse.resultObject)
									viewState.postValue(UpdateEmailViewState.CheckCloudFlareSuccessState)
								}
								checkCloudFlareAvailableResponse.hasResult.not() -> {
									viewState.postValue(
										UpdateEmailViewState.WarningState(
											checkCloudFlareAvailableResponse.messageDetail
										)
									)
								}
							}
						}

						Status.ERROR -> {
							viewState.postValue(UpdateEmailViewState.ErrorState(it.message!!))
						}
					}
				}
		)
	}

	/**
	 * Uses whatever token is stored at call time, which may still be null, along with both person
	 * ids from SessionManager.
	 */
	fun requestChangeEmailRequest(email: String, currentPassword: String) {
		compositeDisposable.addAll(
			remoteDataSource.changeEmailRequest(
				ChangeEmailRequestRequest(
					SessionManager.currentPerson?.personId,
					SessionManager.personId,
					email,
					currentPassword,
					cloudFlareToken
				)
			)
			.applyThreads()
			.subscribe {
				when (it.status) {
					Status.LOADING -> {
						viewState.postValue(UpdateEmailViewState.LoadingState)
					}

					Status.SUCCESS -> {
						val changeEmailRequestResponse = it.data as ChangeEmailRequestResponse

						when {
							changeEmailRequestResponse.hasResult -> {
								// A successful request moves the screen to OTP entry; the
								// confirmation token is null when the response has no
								// resultObject.
								viewState.postValue(
									UpdateEmailViewState.OTPValidationState(
										changeEmailRequestResponse.messageDetail,
										changeEmailRequestResponse.resultObject?.confirmationToken
									)
								)
							}
							changeEmailRequestResponse.hasResult.not() -> {
								viewState.postValue(
									UpdateEmailViewState.WarningState(
										changeEmailRequestResponse.messageDetail
									)
								)
							}
						}
					}

					Status.ERROR -> {
						viewState.postValue(UpdateEmailViewState.ErrorState(it.message!!))
					}
				}
			}
		)
	}


	/**
	 * Checks run in order and the first failure returns false. For example, with CloudFlare
	 * required and no token, even a valid email and password give false. An email of spaces trims
	 * to empty, but a password of one space passes, since it is not trimmed.
	 */
	fun isUpdateEmailAvailable(email: String, currentPassword: String): Boolean {
		return when {
			isCloudFlareAvailable && cloudFlareToken == null -> false
			email.trim().isEmpty() -> false
			ValidationHelper.isEmailInvalid(email.trim()) -> false
			currentPassword.isEmpty() -> false
			else -> true
		}
	}

}

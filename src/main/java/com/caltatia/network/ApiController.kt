/*
 * Sends two requests for the current person through RemoteDataSource and reacts to each emitted
 * Resource on the hosting BaseActivity. LOADING shows a progress dialog, SUCCESS and ERROR dismiss
 * it, and ERROR shows the resource message as a short toast. Each subscription is added to one
 * AutoDisposable that is bound to the activity lifecycle in the constructor. getMaxFormItem stores
 * a returned number in SharedVariables.itemId, while setMedicalResume saves one entry and, for
 * sort 2, closes the screen.
 */
package com.caltatia.network

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.caltatia.application.SessionManager
import com.caltatia.application.SharedVariables
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.healthinformationrequests.GetMaxFormItemRequest
import com.caltatia.network.requests.healthinformationrequests.SetMedicalResumeRequest
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.AutoDisposable
import com.caltatia.utils.applyThreads

class ApiController(private val context: Context, private val activity: BaseActivity) {

    private val remoteDataSource = RemoteDataSource()
    private val autoDisposable = AutoDisposable()

    init {
        // Binding happens once, before either method can run, so every subscription added later
        // belongs to this activity's lifecycle.
        autoDisposable.bindTo(activity.lifecycle)
    }

    fun getMaxFormItem() {
        val request = GetMaxFormItemRequest(
            SessionManager.currentPerson?.personId
        )
        // personId may be null when no person is in the session; it is passed on unchanged.
        var disposable =
            remoteDataSource.getMaxFormItem(request).applyThreads().subscribe { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        activity.dismissProgressDialog()
                        resource.data!!.run {
                            if (hasResult) {
                                // The shared item id changes only when the response reports a
                                // result; otherwise the previous value stays, and returnValue is
                                // parsed as an Int.
                                SharedVariables.itemId = resultObject.returnValue.toInt()
                            }
                        }
                    }
                    Status.ERROR -> {
                        activity.dismissProgressDialog()
                        Toast.makeText(
                            context,
                            resource.message!!,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Status.LOADING -> {
                        // The progress dialog is not shown while the activity is finishing.
                        if (!activity.isFinishing)
                            activity.showProgressDialog()
                    }
                }
            }
        autoDisposable.addDisposable(disposable)
    }

    fun setMedicalResume(
        keyNumber: Int,
        itemNumber: Int,
        value: String?,
        sort: Int,
        comment: String?
    ) {
        // Key and item numbers are sent as strings, and value and comment are asserted non-null,
        // so a null argument throws here before any request is built.
        val request = SetMedicalResumeRequest(
            keyNumber = keyNumber.toString(),
            itemNumber = itemNumber.toString(),
            value = value!!,
            comment = comment!!,
            personId = SessionManager.currentPerson?.personId
        )
        val disposable = remoteDataSource.setMedicalResume(request).applyThreads()
            .subscribe() { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        activity.dismissProgressDialog()
                        resource.data!!.run {
                            if (hasResult) {
                                // After a successful save only sort value 2 closes the screen; any
                                // other value leaves it open.
                                if (sort == 2) {
                                    (context as AppCompatActivity).finish()
                                }
                            } else {
                                // A response without a result shows messageDetail as a long toast,
                                // or nothing when that detail is null.
                                messageDetail?.let { message ->
                                    Toast.makeText(
                                        context,
                                        message,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                    }

                    Status.ERROR -> {
                        activity.dismissProgressDialog()
                        Toast.makeText(
                            context,
                            resource.message!!,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    Status.LOADING -> {
                        if (!activity.isFinishing)
                            activity.showProgressDialog()
                    }
                }
            }
        // The subscription is handed to the lifecycle-bound AutoDisposable rather than kept here.
        autoDisposable.addDisposable(disposable)
    }
}

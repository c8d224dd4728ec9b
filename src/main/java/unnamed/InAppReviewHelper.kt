/*
 * Requests an in-app review flow from the Play review manager, then launches it over the given
 * activity once that request succeeds.
 */
package unnamed

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewHelper {

    fun showInAppReviewPopup(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // A null result ends the listener without launching the review.
                val reviewInfo: ReviewInfo = task.result ?: return@addOnCompleteListener
                manager.launchReviewFlow(activity, reviewInfo)
            }
        }
    }
}

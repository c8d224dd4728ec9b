/*
 * Checks that a profile photo picked from the gallery is uploaded for the signed-in master person
 * and that the stored photo can later be deleted. Choosing the gallery launches the image picker
 * for a result; the test skips the picker by writing a small JPEG itself and feeding its file URI
 * back through receiveResult. Saving sends it to the rule's server, and FamilyTestSupport.person()
 * reads the stored record to check the photo link. A second screen built from the same intent then
 * loads that photo and removes it.
 */
package com.caltatia.ui.managefamily.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport.idleUntil
import com.caltatia.data.enums.PersonType
import com.caltatia.ui.managefamily.FamilyTestSupport
import com.caltatia.ui.managefamily.FamilyTestSupport.pick
import com.caltatia.ui.managefamily.profile.changeprofilephoto.ChangeProfilePhotoActivity
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChangeProfilePhotoActivityTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun photoFromTheGalleryIsUploadedAndCanBeDeleted() {
        val session = FamilyTestSupport.session(standIn.server)
        val me = session.person
        val intent = ChangeProfilePhotoActivity.createIntent(RuntimeEnvironment.getApplication(), me.personId, PersonType.MASTER_PERSON)
        val activity = Robolectric.buildActivity(ChangeProfilePhotoActivity::class.java, intent).setup().get()
        val save = activity.findViewById<View>(R.id.btnSave)

        activity.findViewById<View>(R.id.ivProfilePhoto).performClick()
        pick(activity, activity.getString(R.string.gallery))
        val pickerIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ImagePickerActivity::class.java.name, pickerIntent.component!!.className)
        // The default of true makes this fail if the extra is missing, so the gallery option must
        // send camera as false explicitly.
        assertFalse(pickerIntent.getBooleanExtra("extra.camera", true))

        // the picker hands back the cropped image as a file
        val file = File(activity.cacheDir, "picked.jpg")
        // An 8 by 8 RGB image is enough to be a real, decodable JPEG file in the activity's cache
        // directory.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file)
        shadowOf(activity).receiveResult(pickerIntent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The save button is shown only once a picked image has come back.
        assertEquals(View.VISIBLE, save.visibility)
        save.performClick()

        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(activity.getString(R.string.update_completed), ShadowToast.getTextOfLatestToast())
        // The stored link must contain the person's own photo path, proving the upload went to the
        // right person.
        assertTrue(FamilyTestSupport.person(me.personId).photoLink!!.contains("/photos/${me.personId}"))

        // the photo shown can be deleted
        session.use()
        val again = Robolectric.buildActivity(ChangeProfilePhotoActivity::class.java, intent).setup().get()
        // Waiting for a bitmap proves the uploaded photo was fetched and shown before the delete
        // option is used.
        idleUntil { again.findViewById<ImageView>(R.id.ivProfilePhoto).drawable is BitmapDrawable }
        again.findViewById<View>(R.id.ivProfilePhoto).performClick()
        pick(again, again.getString(R.string.delete_photo))
        idleUntil { again.isFinishing }
        // Deleting clears the stored link entirely rather than leaving an empty path.
        assertNull(FamilyTestSupport.person(me.personId).photoLink)
    }
}

package com.caltatia.ui.managefamily.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport.idleUntil
import com.caltatia.data.enums.PersonType
import com.caltatia.ui.managefamily.FamilyTestSupport
import com.caltatia.ui.managefamily.FamilyTestSupport.pick
import com.caltatia.ui.managefamily.profile.changeprofilephoto.ChangeProfilePhotoActivity
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChangeProfilePhotoActivityTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun photoFromTheGalleryIsUploaded() {
        val me = FamilyTestSupport.session(standIn.server).person
        val intent = ChangeProfilePhotoActivity.createIntent(RuntimeEnvironment.getApplication(), me.personId, PersonType.MASTER_PERSON)
        val activity = Robolectric.buildActivity(ChangeProfilePhotoActivity::class.java, intent).setup().get()
        val save = activity.findViewById<View>(R.id.btnSave)

        activity.findViewById<View>(R.id.ivProfilePhoto).performClick()
        pick(activity, activity.getString(R.string.gallery))
        val pickerIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ImagePickerActivity::class.java.name, pickerIntent.component!!.className)
        assertFalse(pickerIntent.getBooleanExtra("extra.camera", true))

        // the picker hands back the cropped image as a file
        val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 1, 2, 3, 4)
        val file = File(activity.cacheDir, "picked.jpg").apply { writeBytes(jpeg) }
        shadowOf(activity).receiveResult(pickerIntent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertEquals(View.VISIBLE, save.visibility)
        save.performClick()

        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(activity.getString(R.string.update_completed), ShadowToast.getTextOfLatestToast())
        val photoLink = FamilyTestSupport.person(me.personId).photoLink!!
        assertTrue(photoLink.contains("/photos/${me.personId}"))
    }
}

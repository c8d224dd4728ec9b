/*
 * Builds the action menu for a profile photo. Both person types get camera and gallery entries,
 * and only PERSON_HAS_PHOTO also gets a delete entry with its own text color. Each entry's id is
 * the matching ChangeProfilePhotoActionType id, so a selection can be mapped back to an action.
 * Because resId is nonzero, SelectionViewHolder shows the string resource and the empty name never
 * appears.
 */
package com.caltatia.data.enums

import com.caltatia.R
import com.caltatia.data.models.SelectionDialogItem

enum class ChangeProfilePersonType {
    PERSON_HAS_PHOTO,
    PERSON_HAS_NOT_PHOTO;

    companion object {
        /**
         * A fresh list is built on every call, so callers may change the result without affecting
         * later calls.
         */
        fun getActionList(personType: ChangeProfilePersonType) =
            mutableListOf<SelectionDialogItem>().apply {
                this.clear()
                when (personType) {
                    PERSON_HAS_PHOTO -> {
                        this.add(
                            SelectionDialogItem(
                                name = "",
                                id = ChangeProfilePhotoActionType.CAMERA.id,
                                resId = R.string.camera
                            )
                        )
                        this.add(
                            SelectionDialogItem(
                                name = "",
                                id = ChangeProfilePhotoActionType.GALLERY.id,
                                resId = R.string.gallery
                            )
                        )

                        // SelectionViewHolder reads textColor with Color.parseColor, so this must
                        // stay a valid color string.
                        this.add(
                            SelectionDialogItem(
                                name = "",
                                id = ChangeProfilePhotoActionType.DELETE.id,
                                resId = R.string.delete_photo,
                                textColor = "#D4000D"
                            )
                        )
                    }

                    PERSON_HAS_NOT_PHOTO -> {
                        this.add(
                            SelectionDialogItem(
                                name = "",
                                id = ChangeProfilePhotoActionType.CAMERA.id,
                                resId = R.string.camera
                            )
                        )
                        this.add(
                            SelectionDialogItem(
                                name = "",
                                id = ChangeProfilePhotoActionType.GALLERY.id,
                                resId = R.string.gallery
                            )
                        )
                    }
                }
            }
    }
}

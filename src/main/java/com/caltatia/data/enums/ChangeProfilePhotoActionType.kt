/*
 * Ids 1 to 3 become the SelectionDialogItem ids for the photo actions.
 */
package com.caltatia.data.enums

enum class ChangeProfilePhotoActionType(val id: Int) {
    CAMERA(1),
    GALLERY(2),
    DELETE(3);
}

/*
 * Sorts a person shown in settings into one of three kinds, then builds the action menu entries
 * offered for that kind. findPersonType chooses the kind from the person's ID, the master ID and
 * the self-login flag. getPersonTypeList takes that kind, plus whether the person is the current
 * one, and returns SelectionDialogItem entries. Each entry pairs a string resource with a
 * PersonActionType id, so a caller normally runs findPersonType first and passes its result to
 * getPersonTypeList.
 */
package com.caltatia.data.enums

import com.caltatia.R
import com.caltatia.data.models.SelectionDialogItem

enum class SettingsPersonType {
    MASTER_PERSON,
    SUB_PERSON_CAN_SELF_LOGIN,
    SUB_PERSON_CAN_NOT_SELF_LOGIN;

    companion object {

        /**
         * A null personId never equals masterPersonId, so it always yields a sub-person kind, and
         * a null isCanSelfLogin counts as false. For example, differing IDs with a null flag give
         * SUB_PERSON_CAN_NOT_SELF_LOGIN.
         */
        fun findPersonType(
            personId: String?,
            masterPersonId: String,
            isCanSelfLogin: Boolean?
        ): SettingsPersonType {
            return if (personId == masterPersonId) {
                MASTER_PERSON
            } else if (personId != masterPersonId && isCanSelfLogin == true) {
                SUB_PERSON_CAN_SELF_LOGIN
            } else {
                SUB_PERSON_CAN_NOT_SELF_LOGIN
            }
        }

        /**
         * Each call builds a new list, and the order of the add calls is the order the entries
         * appear in. The text argument is left empty while resId supplies the label.
         */
        fun getPersonTypeList(
            personType: SettingsPersonType,
            isCurrentPerson: Boolean
        ): List<SelectionDialogItem> =
            mutableListOf<SelectionDialogItem>().apply {
                clear()
                when (personType) {
                    // The master always gets edit, photo and password entries, whatever
                    // isCurrentPerson says, and never a delete entry.
                    MASTER_PERSON -> {
                        add(
                            SelectionDialogItem(
                                "",
                                resId = R.string.edit_info,
                                id = PersonActionType.EDIT_PROFILE.id
                            )
                        )
                        add(
                            SelectionDialogItem(
                                "",
                                resId = R.string.change_photo,
                                id = PersonActionType.CHANGE_PROFILE_PHOTO.id
                            )
                        )
                        add(
                            SelectionDialogItem(
                                "",
                                resId = R.string.change_password,
                                id = PersonActionType.CHANGE_PASSWORD.id
                            )
                        )
                    }
                    // A sub-person who can log in alone is offered viewing rather than editing,
                    // and no password change.
                    SUB_PERSON_CAN_SELF_LOGIN -> {
                        add(
                            SelectionDialogItem(
                                "",
                                resId = R.string.show_info,
                                id = PersonActionType.INFO.id
                            )
                        )
                        // Delete is added only when this person is not the current one, so the
                        // menu never offers deleting the person in use.
                        if (isCurrentPerson.not()) {
                            add(
                                SelectionDialogItem(
                                    "",
                                    resId = R.string.delete,
                                    id = PersonActionType.DELETE.id
                                )
                            )
                        }
                    }
                    // A sub-person without their own login gets edit and photo entries, but no
                    // password entry.
                    SUB_PERSON_CAN_NOT_SELF_LOGIN -> {
                        add(
                            SelectionDialogItem(
                                "",
                                resId = R.string.edit_info,
                                id = PersonActionType.EDIT_PROFILE.id
                            )
                        )
                        add(
                            SelectionDialogItem(
                                "",
                                resId = R.string.change_photo,
                                id = PersonActionType.CHANGE_PROFILE_PHOTO.id
                            )
                        )
                        // This follows the same rule as the self-login case: delete is hidden for
                        // the current person.
                        if (isCurrentPerson.not()) {
                            add(
                                SelectionDialogItem(
                                    "",
                                    resId = R.string.delete,
                                    id = PersonActionType.DELETE.id
                                )
                            )
                        }
                    }
                }

            }

    }
}

/*
 * Lists three result states, success, error and loading, with no attached values.
 */
package com.caltatia.data.enums

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}

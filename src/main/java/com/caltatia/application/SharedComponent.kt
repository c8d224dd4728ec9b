/*
 * Opens a private preferences file for the given context and keeps a single editor for it.
 */
package com.caltatia.application

import android.content.Context
import android.content.SharedPreferences

class SharedComponent(context: Context) {

    var sharedPreferences: SharedPreferences = context.getSharedPreferences("xmlFile", Context.MODE_PRIVATE)
    /**
     * Edits made through this editor are only saved once apply or commit is called.
     */
    var sharedEditor: SharedPreferences.Editor = sharedPreferences.edit()

}

/*
 * Sets up process-wide state when the app starts. Before onCreate, attachBaseContext wraps the
 * base context through LangUtils and installs MultiDex. onCreate then stores the app in the
 * companion, initializes Hawk storage and registers an observer on the whole process's lifecycle.
 */
package com.caltatia.application

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.caltatia.utils.AppLifecycleListener
import com.caltatia.utils.LangUtils
import com.orhanobut.hawk.Hawk

class CaltatiaApp : Application() {

    override fun onCreate() {
        super.onCreate()
        appInstance = this
        Hawk.init(this).build()

        ProcessLifecycleOwner.get().lifecycle.addObserver(
            AppLifecycleListener(
                this
            )
        )
    }

    override fun attachBaseContext(base: Context){
        super.attachBaseContext(LangUtils.wrapContext(base))
        MultiDex.install(this)
    }

    companion object {
        val TAG: String = Application::class.java.simpleName
        @get:Synchronized
        @get:JvmName("currentInstance")
        var instance: CaltatiaApp? = null
            private set

        /**
         * Returns null until onCreate has assigned the instance.
         */
        fun getInstance(): CaltatiaApp? = instance

        /**
         * Private alias that reads and writes instance directly.
         */
        private var appInstance: CaltatiaApp?
            get() = instance
            set(value) {
                instance = value
            }
    }
}

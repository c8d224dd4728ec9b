/*
 * Counts down to an absolute wall-clock end time and publishes each state through the shared
 * LiveData as a (text, finished) pair: the text is mm:ss while running and empty with finished
 * true at the end. startWithEndTime cancels the previous timer first, so only one countdown posts
 * at a time; cancel stops it without posting anything.
 */
package com.caltatia.utils

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.TimeUnit

class CustomCountDownTimer(private val mutableLiveData: MutableLiveData<Pair<String, Boolean>>) {

    val timerState: LiveData<Pair<String, Boolean>>
        get() = mutableLiveData

    private var timer: CountDownTimer? = null

    fun startWithEndTime(endTime: Long) {

        cancel() // Cancel any existing timer

        val currentTime = System.currentTimeMillis()
        val durationMillis = endTime - currentTime

        if (durationMillis <= 0) { // If it ended, notify the observers
            mutableLiveData.postValue("" to true)
            return
        }

        timer = object : CountDownTimer(durationMillis, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                // Minutes are not wrapped at 60, so 125000 ms shows "02:05" and 3700000 ms shows
                // "61:40".
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                val formattedTime = String.format(LangUtils.currentAppLocale, "%02d:%02d", minutes, seconds)
                mutableLiveData.postValue(Pair(formattedTime,false))
            }

            override fun onFinish() {
                mutableLiveData.postValue(Pair("",true))
            }

        }.also { it.start() }
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

}

package com.caltatia.utils

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** Swallows the user's touches on a RecyclerView while [isEnabled] is false (the list still scrolls from code). */
class RecyclerViewDisabler(private val isEnabled: Boolean) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = !isEnabled

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}

/*
 * An ItemTouchHelper callback that allows no dragging and only leftward swipes. It asks
 * isSwipeable per adapter position before a row may move, reports a completed swipe's position to
 * onSwiped, and paints the tomato colour behind the row while it slides.
 */
package com.caltatia.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R

/** Swipe a row to the left to delete it; rows for which [isSwipeable] is false don't move. */
class SwipeToDeleteCallback(
    context: Context,
    private val isSwipeable: (position: Int) -> Boolean,
    private val onSwiped: (position: Int) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val background = ColorDrawable(context.getColorWithResId(R.color.tomato))

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (isSwipeable(viewHolder.bindingAdapterPosition)) super.getSwipeDirs(recyclerView, viewHolder) else 0

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer
        // bound to an item; it is passed on unchanged.
        onSwiped(viewHolder.bindingAdapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        // dX is negative in a left swipe, so at dX = -120 on a row whose right edge is 1080, the
        // colour fills x 960 to 1080 and grows with the swipe.
        background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        background.draw(c)
        // super applies the translation to the row, which RecyclerView then draws over this
        // background.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}

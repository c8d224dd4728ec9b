/*
 * Renders notification rows from a private list that updateAdapter replaces in full. Binding a row
 * also has side effects. Binding the last position requests more data through onBottomReached, and
 * binding an unread row reports it through onItemRead, so rows are reported as they scroll into
 * view. The read flag decides the "new" badge, the title colour and the title font.
 */
package com.caltatia.ui.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.application.CaltatiaApp
import com.caltatia.databinding.RowLayoutNotificationBinding
import com.caltatia.network.responses.notificationresponses.GetUserNotificationsRecordObject
import com.caltatia.utils.getColorWithResId
import com.caltatia.utils.getDrawableWithResId
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

class NotificationsAdapter(
    private val onItemClicked: (GetUserNotificationsRecordObject) -> Unit,
    private val onItemRead: (GetUserNotificationsRecordObject) -> Unit,
    private val onBottomReached: () -> Unit
) : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {
    /**
     * The adapter's own list. updateAdapter copies the given items in, so later changes to the
     * caller's list are not seen until the next update.
     */
    private val dataList = mutableListOf<GetUserNotificationsRecordObject>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RowLayoutNotificationBinding.inflate(inflater, parent, false)
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Because the contents are replaced and everything is redrawn, a paged load must pass the
     * whole accumulated list, not only the new page.
     */
    fun updateAdapter(list: List<GetUserNotificationsRecordObject>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Matches the type ids that NotificationsActivity navigates on. 3, 5 and 6 share the calendar
     * icon, and null or any unlisted id gets the comment icon.
     */
    private fun getNotificationIcon(typeId: Int?) = when (typeId) {
        1,
        7 -> R.drawable.ic_document_notification
        3 -> R.drawable.ic_calendar_today
        4 -> R.drawable.ic_group
        5,
        6 -> R.drawable.ic_calendar_today
        8,
        9 -> R.drawable.ic_event_busy
        24 -> R.drawable.ic_alarm_clock_notification
        else -> R.drawable.ic_mode_comment
    }

    inner class NotificationViewHolder(
        val binding: RowLayoutNotificationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(notification: GetUserNotificationsRecordObject, position: Int) {
            // With 20 items, binding position 19 calls onBottomReached. It fires again whenever
            // that last row is rebound, for example after scrolling away and back.
            if (position == itemCount - 1) onBottomReached()
            binding.apply {
                // This fires on every bind while isRead is false. The flag itself is not changed
                // here, so the badge and styling below still follow notification.isRead.
                if (!notification.isRead) {
                    onItemRead(notification)
                }
                llNew.apply {
                    if (notification.isRead) setGone()
                    else setVisible()
                }
                ivNotificationIcon.apply {
                    setImageDrawable(context.getDrawableWithResId(getNotificationIcon(notification.notificationTypeId)))
                }
                tvNotificationTitle.apply {
                    text = notification.template
                    setTextColor(context.getColorWithResId(if (notification.isRead) R.color.colorNotificationRead else R.color.colorNotificationUnread))
                }
                tvNotificationDate.text = notification.notificationDateString

                // Fonts are applied only when CaltatiaApp.instance is non-null. Otherwise a
                // recycled view keeps the typeface from its previous row.
                CaltatiaApp.instance?.let {
                    val mulishRegularFont = ResourcesCompat.getFont(it, R.font.mulish_regular)
                    val mulishMediumFont = ResourcesCompat.getFont(it, R.font.mulish_medium)
                    binding.tvNotificationTitle.typeface = if (notification.isRead) mulishRegularFont else mulishMediumFont
                }
            }
            // The listener is set on every bind so that a recycled view reports the notification
            // it currently shows.
            itemView.setOnClickListener { onItemClicked(notification) }
        }
    }
}

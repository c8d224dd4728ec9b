/*
 * Lists a patient's operations in a RecyclerView. Each row shows the operation name, service and
 * date, and hides any of these that are empty. The icon shows whether the record came from e-Nabız
 * or was entered by hand. updateAdapter replaces the whole list and redraws it. A row tap passes
 * the operation's id to the optional callback.
 */
package com.caltatia.ui.healthcard.surgeries

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.databinding.RowLayoutSurgeryBinding
import com.caltatia.network.responses.healthinformationresponses.GetPatientOperationsResultObject
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

class SurgeriesAdapter(private val onItemClick: ((Int) -> Unit)? = null) :
    RecyclerView.Adapter<SurgeriesAdapter.SurgeryViewHolder>() {

    /**
     * The adapter keeps its own list, so later changes to the caller's list don't show up until
     * updateAdapter is called again.
     */
    private val dataList: MutableList<GetPatientOperationsResultObject> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun updateAdapter(list: List<GetPatientOperationsResultObject>) {
        dataList.clear()
        dataList.addAll(list)
        // Every row is redrawn, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    inner class SurgeryViewHolder(val binding: RowLayoutSurgeryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(operation: GetPatientOperationsResultObject) {
            binding.apply {
                tvSurgeryName.apply {
                    // The text is still set when the view is hidden, so a recycled row never keeps
                    // the value from an earlier operation.
                    if (operation.operationName.isEmpty()) setGone()
                    else setVisible()
                    text = operation.operationName
                }

                tvSurgeryDescription.apply {
                    // service can be null, unlike the name and date, so both null and empty hide
                    // this line.
                    if (operation.service.isNullOrEmpty()) setGone()
                    else setVisible()
                    text = operation.service
                }

                tvSurgeryDate.apply {
                    if (operation.operationDate.isEmpty()) setGone()
                    else setVisible()
                    text = operation.operationDate
                }

                llContainer.setOnClickListener {
                    // The callback gets personOperationId, not the row position; if no callback
                    // was given, taps do nothing.
                    onItemClick?.invoke(operation.personOperationId)
                }

                ivStatus.apply {
                    setImageResource(
                        getStatusIcon(operation.isFromENabiz)
                    )
                }
            }
        }
    }

    /**
     * For example, a record with isFromENabiz true gets ic_a, and a hand-entered one (false) gets
     * the pencil icon.
     */
    private fun getStatusIcon(isFromENabiz: Boolean): Int = when (isFromENabiz) {
        true -> R.drawable.ic_a
        false -> R.drawable.ic_pencil
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurgeryViewHolder {
        return SurgeryViewHolder(
            binding = RowLayoutSurgeryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SurgeryViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size
}

/*
 * Lists the installment options for a payment and keeps exactly the tapped option marked. The
 * selected flag lives on each PaymentOption, so bind reads the radio state from the model, and
 * select rewrites the flags on the whole list, redraws it and reports the choice.
 */
package com.caltatia.ui.lifeclub.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.databinding.RowLayoutPaymentOptionBinding
import com.caltatia.network.responses.lifeclubresponses.PaymentOption
import com.caltatia.utils.toPrice

/** The installment options of a card; the chosen one is marked selected and handed to [onSelect]. */
class LifeClubPaymentOptionsAdapter(
    private val onSelect: (PaymentOption?) -> Unit
) : RecyclerView.Adapter<LifeClubPaymentOptionsAdapter.PaymentOptionViewHolder>() {

    /**
     * Owns the options handed to updateAdapter; select changes their selected flags in place.
     */
    private val dataList = mutableListOf<PaymentOption>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionViewHolder {
        val binding = RowLayoutPaymentOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PaymentOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentOptionViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    fun updateAdapter(list: List<PaymentOption>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    inner class PaymentOptionViewHolder(
        val binding: RowLayoutPaymentOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(paymentOption: PaymentOption) {
            val context = binding.root.context
            binding.apply {
                // One installment shows the advance_payment text. Any other number goes into the
                // format; for example, 6 gives payment_option_format filled with 6.
                tvPaymentOptionName.text = if (paymentOption.installmentNumber == 1) {
                    context.getString(R.string.advance_payment)
                } else {
                    String.format(context.getString(R.string.payment_option_format), paymentOption.installmentNumber)
                }
                tvMonthlyPaymentOptionPrice.text = paymentOption.installmentPrice.toPrice()
                tvPaymentOptionPrice.text = paymentOption.totalPrice.toPrice()
                // The checked state comes from the model, so a recycled row never keeps the radio
                // state of its previous option.
                rbPaymentOption.isChecked = paymentOption.selected
                rbPaymentOption.setOnClickListener { select(paymentOption) }
                // A tap on the radio button and a tap on the row both lead to select.
                llPayment.setOnClickListener { select(paymentOption) }
            }
        }

        /**
         * Every option's flag is set from equals against the tapped one. With three options and
         * the second tapped, the flags become false, true, false. Options that are equal by equals
         * are all marked together. Every row is then redrawn before the caller is told.
         */
        private fun select(paymentOption: PaymentOption) {
            dataList.forEach { it.selected = it == paymentOption }
            notifyDataSetChanged()
            onSelect(paymentOption)
        }
    }
}

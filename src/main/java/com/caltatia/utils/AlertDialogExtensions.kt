/*
 * Two extension functions, one on Fragment and one on Activity, build the same dialog from the
 * DialogInfoBinding layout in the AlertDialogTheme style. Each inflates the layout, creates and
 * shows the dialog, then fills in the title and message. The positive and negative buttons are set
 * up only when their flags are true. Each button's click dismisses the dialog first and then runs
 * its optional callback. Default button and title texts are read from string resources at call
 * time.
 */
package com.caltatia.utils

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.caltatia.R
import com.caltatia.databinding.DialogInfoBinding

/**
 * The defaults and the body call requireContext(), so this must only be called while the fragment
 * is attached to a context; otherwise requireContext() throws.
 */
fun Fragment.showAlertDialogTheme(
    title: String = requireContext().getString(R.string.app_name),
    message: String,
    isCancelable: Boolean = false,
    showPositiveButton: Boolean = true,
    positiveButtonTitle: String = requireContext().getString(R.string.done),
    onPositiveButtonClick: (() -> Unit)? = null,
    showNegativeButton: Boolean = false,
    negativeButtonTitle: String = requireContext().getString(R.string.cancel),
    onNegativeButtonClick: (() -> Unit)? = null,
) {
    val binding = DialogInfoBinding.inflate(LayoutInflater.from(requireContext()))

    val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme).setView(binding.root).setCancelable(isCancelable)

    // The dialog is created and displayed before the views are filled; the returned instance is
    // kept so the button listeners can dismiss it.
    val dialog = dialogBuilder.show()

    binding.tvTitle.text = title
    binding.tvDesc.text = message

    // When the flag is false the button is not touched here, so it keeps whatever visibility and
    // text the layout defines.
    if (showPositiveButton) {
        binding.btnPositive.apply {
            setVisible()
            text = positiveButtonTitle

            setOnClickListener {
                // Dismissing before invoking means the callback always runs after the dialog has
                // closed, and a null callback just closes it.
                dialog.dismiss()
                onPositiveButtonClick?.invoke()
            }
        }
    }

    if (showNegativeButton) {
        binding.btnNegative.apply {
            setVisible()
            text = negativeButtonTitle

            setOnClickListener {
                dialog.dismiss()
                onNegativeButtonClick?.invoke()
            }
        }
    }

    dialog.show()
}

/**
 * Same steps as the Fragment version, with the activity itself as the context for inflating,
 * styling and default strings.
 */
fun Activity.showAlertDialogTheme(
    title: String = this.getString(R.string.app_name),
    message: String,
    isCancelable: Boolean = false,
    showPositiveButton: Boolean = true,
    positiveButtonTitle: String = this.getString(R.string.done),
    onPositiveButtonClick: (() -> Unit)? = null,
    showNegativeButton: Boolean = false,
    negativeButtonTitle: String = this.getString(R.string.cancel),
    onNegativeButtonClick: (() -> Unit)? = null,
) {
    val binding = DialogInfoBinding.inflate(LayoutInflater.from(this))

    val dialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogTheme).setView(binding.root).setCancelable(isCancelable)

    val dialog = dialogBuilder.show()

    binding.tvTitle.text = title
    binding.tvDesc.text = message

    if (showPositiveButton) {
        binding.btnPositive.apply {
            setVisible()
            text = positiveButtonTitle

            setOnClickListener {
                dialog.dismiss()
                onPositiveButtonClick?.invoke()
            }
        }
    }

    if (showNegativeButton) {
        binding.btnNegative.apply {
            setVisible()
            text = negativeButtonTitle

            setOnClickListener {
                dialog.dismiss()
                onNegativeButtonClick?.invoke()
            }
        }
    }

    dialog.show()
}

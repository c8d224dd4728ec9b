/*
 * A composite input that pairs a country-code row (a flag image plus a dial-code field) with a
 * phone-number field, and starts with Turkey's flag and dial code. Tapping the country-code row
 * opens a SearchDialog. The country picked there comes back through onCountryItemClicked, which
 * writes its dial code and flag into the row. The setters of the current* properties push each
 * assigned value into the bound views. setPhoneNumberWithDialCode uses libphonenumber to find the
 * region of a number, and isValid rebuilds a number from the stored code and the typed digits to
 * check it.
 */
package com.caltatia.custom.phonenumber

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.caltatia.R
import com.caltatia.databinding.CountryPhoneNumberBinding
import com.caltatia.utils.getDrawableWithResId
import com.caltatia.utils.setGone
import com.blongho.country_data.World
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

/**
 * A PhoneNumberEditText composed of a country code field and a Phone Number EditText
 */
class PhoneNumberEditText(
    context: Context,
    attributeSet: AttributeSet
) :
    LinearLayout(context, attributeSet) {

    private var mPhoneModel:PhoneNumber? = null

    /**
     * The layout is inflated and attached to this view on first access. That happens in the
     * initializer of currentFlagImageDrawable, so the child views exist before init runs.
     */
    private val binding: CountryPhoneNumberBinding by lazy {
        CountryPhoneNumberBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * The dialog is built eagerly, and its selection is delivered through the method reference to
     * onCountryItemClicked.
     */
    private val searchCountryDialog: SearchDialog = SearchDialog(context, ::onCountryItemClicked)

    private val mPhoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(context)

    private var currentFlagImageDrawable: Drawable? = binding.ivFlag.drawable
        set(value) {
            binding.ivFlag.setImageDrawable(value)
            field = value
        }

    /**
     * The getter returns the backing field, not the EditText. Digits typed straight into the code
     * field therefore reach isValid only after an assignment, while
     * getCurrentPhoneNumberWithCountryCode reads the view text.
     */
    var currentCountryCode: String = binding.edtCountryCode.text.toString()
        set(value) {
            binding.edtCountryCode.setText(value)
            field = value
        }

    init {
        World.init(context)

        val turkishFlag =
            context.getDrawableWithResId(World.getCountryFrom("TR").flagResource)

        if (turkishFlag != null) {
            currentFlagImageDrawable = turkishFlag
        }

        val trCountry = getCountryByMap(
            context,
            "TR"
        )
        // The initial code shown is the dial code of the "TR" entry returned by getCountryByMap.
        currentCountryCode = trCountry?.dial_code.toString()

        binding.llCountryCode.setOnClickListener {
            showSearchCountryDialog()
        }

        requestLayout()
    }

    var currentPhoneNumber: String? = null
        set(value) {
            binding.edtPhoneNumber.setText(value)
            field = value
        }

    get() {
        return binding.edtPhoneNumber.text.toString()
    }

    fun getCurrentPhoneNumberWithCountryCode(): String {
        return "${binding.edtCountryCode.text}${binding.edtPhoneNumber.text}"
    }

    fun getPhoneNumberEditText(): AppCompatEditText {
        return binding.edtPhoneNumber
    }

    /**
     * Checks whether the entered country code and phone number form a valid phone number
     */
    fun isValid(): Boolean {

        val input: Phonenumber.PhoneNumber = Phonenumber.PhoneNumber()
        // A blank code becomes 0. For example, code "90" with digits "5001234567" gives
        // countryCode 90 and nationalNumber 5001234567. Digits that don't parse as a Long become
        // 0.
        input.countryCode =
            if (!currentCountryCode.isBlank()) currentCountryCode.toInt() else 0

        input.nationalNumber = currentPhoneNumber?.toLongOrNull() ?: 0L

        return mPhoneNumberUtil.isValidNumber(input)
    }

    fun setPhoneNumberWithDialCode(
        phoneNumber: String?,
        dialCode: String = "90"
    ) {
        var dialCode = dialCode

        // Adding the plus makes the concatenated string parse as an international number; for
        // example, "90" becomes "+90".
        if (!dialCode.contains("+")) dialCode = "+$dialCode"

        val regionOfNumber = try {
            PhoneNumberUtil
                .createInstance(context)
                .getRegionCodeForNumber(
                    PhoneNumberUtil
                        .createInstance(context)
                        .parse(dialCode + phoneNumber, "tr")
                )
        } catch (e: Exception) {
            // Any parse failure counts as an unknown region.
            null
        }

        if (regionOfNumber != null) {
            // The matched country supplies the flag, and resource id 0 is used when it has no
            // flag.
            mPhoneModel = getCountryByMap(
                context,
                regionOfNumber
            )
            currentCountryCode = dialCode
            currentFlagImageDrawable = context.getDrawableWithResId(
                mPhoneModel?.flagResource ?: 0
            )
        } else {
            // Unknown region: clear the code and show the world flag
            currentCountryCode = ""
            currentFlagImageDrawable = context.getDrawableWithResId(World.getWorldFlag())
        }


        // A null number is shown as empty text.
        currentPhoneNumber = phoneNumber ?: ""
    }

    fun setPhoneNumberText(value: String) {
        binding.tvPhoneNumber.setText(value)
    }

    fun hideCountryCodeAndFlag() {
        binding.llCountryCode.setGone()
    }

    /**
     * Switches the clickability of the flag and code field, the enabled state of both fields, and
     * the row background together.
     */
    override fun setEnabled(isEnabled: Boolean) {
        binding.let {
            it.ivFlag.isClickable = isEnabled
            it.edtCountryCode.isClickable = isEnabled
            it.edtCountryCode.isEnabled = isEnabled
            it.edtPhoneNumber.isEnabled = isEnabled
            it.llPhone.setBackgroundResource(
                if (isEnabled)
                    R.drawable.bg_white_with_pale_aqua_border_and_radius_eight
                else
                    R.drawable.bg_rounded_and_cultured_grey_filled
            )
        }

    }


    /**
     * Opens the search dialog
     */
    private fun showSearchCountryDialog() {
        // The guard stops a second show call while the dialog is already open.
        if (!searchCountryDialog.isShowing) searchCountryDialog.show()
    }

    /**
     * Result when user click on the Item of Country
     */
    private fun onCountryItemClicked(phoneNumber: PhoneNumber) {
        // Called by the dialog with the chosen country; dismissing closes the picker after the
        // fields are updated.
        currentCountryCode = phoneNumber.dial_code.toString()
        currentFlagImageDrawable = context.getDrawableWithResId(phoneNumber.flagResource ?: 0)
        searchCountryDialog.dismiss()
    }

    override fun getRootView(): View {
        return binding.root
    }
}

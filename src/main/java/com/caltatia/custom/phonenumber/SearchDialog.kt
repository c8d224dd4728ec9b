/*
 * Shows a full-screen dialog for searching a list of country phone entries. onCreate inflates the
 * layout, attaches the adapter (which receives onItemClick), loads the countries, and then listens
 * for query edits. The load runs through applyThreads. It keeps a copy of the result as the
 * unfiltered list and shows the full list in the adapter. Each edit filters that copy and hands
 * the matches to the adapter.
 */
package com.caltatia.custom.phonenumber

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.databinding.LayoutDialogSearchBinding
import com.caltatia.utils.applyThreads
import java.util.Locale

/**
 * Search Country Dialog
 */
class SearchDialog(context: Context, private val onItemClick: (PhoneNumber) -> Unit) :
    Dialog(context, R.style.AlertDialogTheme) {

    /**
     * Unfiltered copy of the loaded countries. filterList always searches this list, so widening a
     * query brings back entries that were hidden earlier. It stays empty until the load arrives,
     * so any query typed before then shows nothing.
     */
    private var mCurrentList: MutableList<PhoneNumber> = mutableListOf()

    private val binding: LayoutDialogSearchBinding by lazy {
        LayoutDialogSearchBinding.inflate(
            layoutInflater
        )
    }
    private val mCountryListAdapter: CountryListAdapter by lazy { CountryListAdapter(onItemClick) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Called after setContentView so the dialog window fills the screen in both directions.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)

        setupRecyclerView()
        getCountries()
        binding.edtSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    str: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(str: Editable?) {
                    filterList(str)
                }

            }
        )
    }

    private fun setupRecyclerView() {
        binding.rvCountries.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mCountryListAdapter
        }
    }

    private fun getCountries() {
        getCountry(context = context)
            .applyThreads()
            .subscribe {

                // Each entry is duplicated with copy(), so this list holds different instances
                // from the one given to the adapter.
                mCurrentList = mutableListOf<PhoneNumber>().apply {
                    it.forEach { phoneNumber: PhoneNumber ->
                        add(phoneNumber.copy())
                    }
                }

                mCountryListAdapter.updateAdapter(it)
            }
    }


    private fun filterList(text: Editable?) {
        // Lowercasing uses Turkish rules, so for example "I" becomes dotless "ı" rather than "i".
        val locale = Locale.forLanguageTag("tr-TR")

        mCurrentList
            .asSequence()
            .filter {
                // Case-insensitive substring match on code, name or dial code. An empty query
                // matches every entry and restores the full list.
                it.code.toString().lowercase(locale).contains(text.toString().lowercase(locale)) || it.name.toString().lowercase(locale).contains(text.toString().lowercase(locale)) || it.dial_code.toString().lowercase(locale).contains(text.toString().lowercase(locale))
            }
            .toMutableList().apply {
                mCountryListAdapter.updateAdapter(this)
            }

    }


}

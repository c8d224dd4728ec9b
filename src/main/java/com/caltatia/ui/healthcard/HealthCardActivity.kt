/*
 * Shows the health card home: the current person's name and photo, and a fixed seven-entry menu
 * whose ids route to the vaccination, family history, medications, emergency person, allergy,
 * surgery and risk factor screens. onResume starts a request each time. On SuccessState, setLists
 * empties the four companion lists and refills them from the resume entries by keyNumber, joining
 * entries that share an itemId. Because the lists sit in the companion object, they outlive this
 * activity and keep the result of the last successful load.
 */
package com.caltatia.ui.healthcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.models.EmergencyPerson
import com.caltatia.data.models.FamilyDiseases
import com.caltatia.data.models.HealthCardMenu
import com.caltatia.data.models.PersonAllergy
import com.caltatia.data.models.PersonDiseases
import com.caltatia.databinding.ActivityHealthCardBinding
import com.caltatia.network.responses.healthinformationresponses.GetMedicalResumeResultModel
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.healthcard.allergies.AllergiesActivity
import com.caltatia.ui.healthcard.emergencypersons.EmergencyPersonsActivity
import com.caltatia.ui.healthcard.familyhistory.FamilyHistoryActivity
import com.caltatia.ui.healthcard.medications.MedicationsActivity
import com.caltatia.ui.healthcard.riskfactors.RiskFactorsActivity
import com.caltatia.ui.healthcard.surgeries.SurgeriesActivity
import com.caltatia.ui.healthcard.vaccination.VaccinationActivity
import com.caltatia.utils.helper.ProfilePhotoHelper
import com.caltatia.utils.showAlertDialogTheme
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class HealthCardActivity : BaseActivity() {

    private val binding by lazy { ActivityHealthCardBinding.inflate(layoutInflater) }
    private val viewModel: HealthCardViewModel by viewModels()
    /**
     * A menu tap passes only the entry's menuId on to navigateToMenu.
     */
    private val healthCardMenuAdapter by lazy {
        HealthCardMenuAdapter { healthCardMenu ->
            navigateToMenu(healthCardMenu.menuId)
        }
    }

    companion object {
        // The person's health card answers (GetMedicalResume), read by the screens of the menu
        val allergyList = mutableListOf<PersonAllergy>()
        val emergencyPersonList = mutableListOf<EmergencyPerson>()
        val familyDiseasesList = mutableListOf<FamilyDiseases>()
        val personDiseasesList = mutableListOf<PersonDiseases>()

        // Each disease carries its own date: the date list follows the disease list
        val personDiseasesDateList: List<PersonDiseases>
            get() = personDiseasesList

        fun createIntent(context: Context): Intent = Intent(context, HealthCardActivity::class.java)
    }

    /**
     * setupPerson runs only here, not in onResume, so the name and photo reflect
     * SessionManager.currentPerson at creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupPerson()
        setupRecyclerView()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Health Card View", HealthCardActivity::class.java.name)
        // The resume is requested on every resume, so coming back from a menu screen reloads it
        // and refills the shared lists.
        viewModel.request()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.health_card))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupPerson() {
        // With no current person, the name and photo keep their layout defaults; a null first or
        // last name becomes empty, e.g. only lastName "X" shows " X".
        SessionManager.currentPerson?.let { person ->
            binding.tvPersonFullName.text = person.firstName.orEmpty() + " " + person.lastName.orEmpty()
            // The error image, chosen from the person's gender, also shows when photoLink fails to
            // load.
            Glide.with(this).load(person.photoLink)
                .apply(RequestOptions().error(ProfilePhotoHelper.getErrorImage(person.gender)))
                .into(binding.ivPerson)
        }
    }

    private fun setupRecyclerView() {
        with(binding.rvHealthCardMenuItems) {
            adapter = healthCardMenuAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // The ids 1 to 7 must match the branches of navigateToMenu; an id with no branch would do
        // nothing on tap.
        healthCardMenuAdapter.updateAdapter(
            listOf(
                HealthCardMenu(1, getString(R.string.vaccine_calendar)),
                HealthCardMenu(2, getString(R.string.family_history)),
                HealthCardMenu(3, getString(R.string.medications)),
                HealthCardMenu(4, getString(R.string.emergency_calls)),
                HealthCardMenu(5, getString(R.string.allergies)),
                HealthCardMenu(6, getString(R.string.surgeries)),
                HealthCardMenu(7, getString(R.string.my_risk_factors))
            )
        )
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is HealthCardViewState.LoadingState -> showProgressDialog()
                is HealthCardViewState.SuccessState -> {
                    dismissProgressDialog()
                    // A null resume list becomes empty, so setLists still clears every list.
                    setLists(viewState.resumes.orEmpty())
                }
                is HealthCardViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(title = getString(R.string.error), message = viewState.message)
                }
            }
        }
    }

    // Form field codes: 1353 allergy, 6547/6548/6550 person to call (name, relation, phone),
    // 382-401 and 352 family history, 442-446 and 1354 diseases with their date 6912
    private fun setLists(resumes: List<GetMedicalResumeResultModel>) {
        // Cleared first so each reload replaces, rather than appends to, the previous entries.
        allergyList.clear()
        emergencyPersonList.clear()
        familyDiseasesList.clear()
        personDiseasesList.clear()
        // Entries whose keyNumber has no branch are skipped on their own; the relation and phone
        // parts (6548, 6550) and disease dates (6912) are read only through findValue, and a
        // disease with no 6912 entry gets an empty date. Each itemId must hold a whole number,
        // since String.toInt() throws NumberFormatException otherwise. An entry is removable only
        // when isRemovable equals "E".
        resumes.forEach { resume ->
            when (resume.keyNumber.toInt()) {
                1353 -> allergyList.add(
                    PersonAllergy(
                        resume.keyNumber.toInt(), resume.typeId.toInt(), resume.itemId.toInt(),
                        resume.typeName, resume.keyDefinition, resume.keyValue,
                        resume.isRemovable == "E", resume.description
                    )
                )
                // Each 6547 entry starts one person: its keyValue fills two fields, and findValue
                // adds the 6548 and 6550 values with the same itemId, null when absent. E.g.
                // entries (6547, "7", "Name"), (6548, "7", "Rel") and (6550, "7", "Phone") build
                // one person; a 6548 with item "8" and no 6547 builds none.
                6547 -> emergencyPersonList.add(
                    EmergencyPerson(
                        resume.keyNumber.toInt(), resume.typeId.toInt(), resume.itemId.toInt(),
                        resume.typeName, resume.keyDefinition, resume.keyValue,
                        resume.keyValue,
                        findValue(resumes, 6548, resume.itemId),
                        findValue(resumes, 6550, resume.itemId),
                        resume.isRemovable == "E"
                    )
                )
                in 382..401, 352 -> familyDiseasesList.add(
                    FamilyDiseases(
                        resume.keyNumber.toInt(), resume.typeId.toInt(), resume.itemId.toInt(),
                        resume.typeName, resume.keyDefinition, resume.keyValue,
                        resume.isRemovable == "E"
                    )
                )
                in 442..446, 1354 -> personDiseasesList.add(
                    PersonDiseases(
                        resume.keyNumber.toInt(), resume.typeId.toInt(), resume.itemId.toInt(),
                        resume.typeName, resume.keyDefinition, resume.keyValue,
                        findValue(resumes, 6912, resume.itemId).orEmpty(),
                        resume.isRemovable == "E"
                    )
                )
            }
        }
    }

    /**
     * Returns the keyValue of the first entry with that key and itemId, or null; each call scans
     * the list again, so a pass over n entries can take up to n scans.
     */
    private fun findValue(resumes: List<GetMedicalResumeResultModel>, keyNumber: Int, itemId: String): String? =
        resumes.firstOrNull { it.keyNumber.toInt() == keyNumber && it.itemId == itemId }?.keyValue

    private fun navigateToMenu(menuId: Int) {
        // An id without a branch starts nothing.
        when (menuId) {
            1 -> startActivity(VaccinationActivity.createIntent(this))
            2 -> startActivity(Intent(this, FamilyHistoryActivity::class.java))
            3 -> startActivity(MedicationsActivity.createIntent(this))
            4 -> startActivity(Intent(this, EmergencyPersonsActivity::class.java))
            5 -> startActivity(Intent(this, AllergiesActivity::class.java))
            6 -> startActivity(Intent(this, SurgeriesActivity::class.java))
            7 -> startActivity(Intent(this, RiskFactorsActivity::class.java))
        }
    }
}

/*
 * Shows a fixed, hard-coded catalogue of first-aid topics in a vertical list and opens a detail
 * screen for whichever topic is tapped. onCreate inflates the view binding, wires the toolbar,
 * attaches the adapter to the RecyclerView and then feeds it the list built by the firstAidList
 * getter. Each row tap flows from the adapter's callback into navigateToFirstAidDetail, which
 * passes the chosen FirstAid to FirstAidDetailActivity through its intent factory. Nothing is
 * loaded from disk or network; each entry's text comes from string resources at the moment the
 * list is built.
 */
package com.caltatia.ui.home.help.firstaid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.custom.AOToolbar
import com.caltatia.data.models.FirstAid
import com.caltatia.databinding.ActivityFirstAidBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.home.help.firstaid.detail.FirstAidDetailActivity

class FirstAidActivity : BaseActivity() {

    /**
     * Inflated on first access, which happens in setContentView, so every later binding reference
     * sees the same view tree that is on screen.
     */
    private val binding by lazy { ActivityFirstAidBinding.inflate(layoutInflater) }

    /**
     * Lazy so the click lambda is created once; the first access in setRecyclerView builds it, and
     * setList then reuses the same instance that is attached to the RecyclerView.
     */
    private val firstAidAdapter by lazy {
        FirstAidAdapter { item -> navigateToFirstAidDetail(item) }
    }

    companion object {
        /**
         * Callers start this screen through this factory; it adds no extras, so the screen needs
         * no input.
         */
        fun createIntent(context: Context) =
            Intent(context, FirstAidActivity::class.java)
    }

    /**
     * setContentView runs first so the inflated binding is the one on screen; the adapter is
     * attached before setList fills it, though updateAdapter's notifyDataSetChanged would refresh
     * the rows either way.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setRecyclerView()
        setList()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.first_aid))
            // Sends the toolbar back action through onBackPressedDispatcher so it behaves like the
            // system back gesture, including any registered back callbacks.
            onBackClickDown { onBackPressedDispatcher.onBackPressed() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume rather than onCreate, so an event is recorded each time the screen
        // comes back to the foreground, for example after returning from a detail screen.
        mFirebaseUtils.logScreenViewEvent("First Aid View", FirstAidActivity::class.java.name)
    }

    private fun setRecyclerView() {
        binding.firstAidRecycler.apply {
            adapter = firstAidAdapter
            // A vertical LinearLayoutManager gives one row per topic, top to bottom in list order.
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setList() {
        // Reads the firstAidList getter once; the adapter copies its contents, so the activity
        // does not keep the built list.
        firstAidAdapter.updateAdapter(firstAidList)
    }

    /**
     * A computed property: every read builds a new ArrayList and calls getString for each entry,
     * so it needs the activity's resources and cannot be read before the activity is created. Each
     * entry is FirstAid(id, string resource text, a string key, a list of string keys), with ids
     * running 1 to 19 in the order they are added, which is also the display order.
     */
    private val firstAidList: ArrayList<FirstAid>
        get() {
            val firstAidList = ArrayList<FirstAid>()
            firstAidList.add(
                FirstAid(
                    1,
                    getString(R.string.airway_obstructions),
                    "havaYoluTikanikligi",
                    arrayListOf(
                        "airwayObstructions1",
                        "airwayObstructions2",
                        "airwayObstructions3",
                        "airwayObstructions4"
                    )
                )
            )

            firstAidList.add(
                FirstAid(
                    2,
                    getString(R.string.animal_bites),
                    "hayvanIsirigi",
                    arrayListOf(
                        "animalBitesAndInSectstings1",
                        "animalBitesAndInSectstings2",
                        "animalBitesAndInSectstings3",
                        "animalBitesAndInSectstings4",
                        "animalBitesAndInSectstings5",
                        "animalBitesAndInSectstings6",
                        "animalBitesAndInSectstings7",
                        "animalBitesAndInSectstings8"
                    )
                )
            )

            firstAidList.add(
                FirstAid(
                    3,
                    getString(R.string.asphyxiation),
                    "bogulma",
                    arrayListOf(
                        "asphyxiation1",
                        "asphyxiation2"
                    )
                )
            )

            firstAidList.add(
                FirstAid(
                    4,
                    getString(R.string.bleeding),
                    "kanama",
                    arrayListOf(
                        "bleeding1",
                        "bleeding2",
                        "bleeding3",
                        "bleeding4",
                        "bleeding5",
                        "bleeding6",
                        "bleeding7"
                    )
                )
            )

            firstAidList.add(
                FirstAid(
                    5,
                    getString(R.string.burns),
                    "yanik",
                    arrayListOf(
                        "burns1",
                        "burns2",
                        "burns3",
                        "burns4",
                        "burns5"
                    )
                )
            )

            // Several entries, such as this one, hold a single key; list lengths range from zero
            // to eight across the catalogue.
            firstAidList.add(
                FirstAid(
                    6,
                    getString(R.string.chest_pain),
                    "gogusAgrisi",
                    arrayListOf(
                        "caringForPeopleWhoHaveDevelopedChestPains1"
                    )
                )
            )

            // This entry and id 18 pass an empty key list, so anything reading that list for them
            // gets zero elements.
            firstAidList.add(
                FirstAid(
                    7,
                    getString(R.string.emergency_list),
                    "acilListesi",
                    arrayListOf<String>()
                )
            )

            firstAidList.add(
                FirstAid(
                    8,
                    getString(R.string.epileptic_seizure),
                    "epilepsiKrizi",
                    arrayListOf(
                        "epilepticSeizure1"
                    )
                )
            )

            firstAidList.add(
                FirstAid(
                    9,
                    getString(R.string.foreign_object_in_the_ears),
                    "kulaktakiYabanciCisimler",
                    arrayListOf(
                        "firstAidForForeignObjectsInTheEars1"
                    )
                )
            )

            firstAidList.add(
                FirstAid(
                    10,
                    getString(R.string.foreign_object_in_the_eyes),
                    "gozdekiYabanciCisimler",
                    arrayListOf(
                        "firstAidForForeignObjectsInTheEyes1",
                        "firstAidForForeignObjectsInTheEyes2",
                        "firstAidForForeignObjectsInTheEyes3"
                    )
                )
            )

            firstAidList.add(
                FirstAid(
                    11,
                    getString(R.string.foreign_object_in_the_nose),
                    "burundakiYabanciCisimler",
                    arrayListOf(
                        "firstAidForForeignObjectsInTheNose1"
                    )
                )
            )

            firstAidList.add(
                FirstAid(
                    12,
                    getString(R.string.fractures),
                    "kiriklar",
                    arrayListOf(
                        "fractures1",
                        "fractures2",
                        "fractures3",
                        "fractures4"
                    )
                )
            )

            firstAidList.add(
                FirstAid(
                    13,
                    getString(R.string.heat_stroke),
                    "sicakCarpmasi",
                    arrayListOf(
                        "heatStroke1"
                    )
                )
            )

            firstAidList.add(
                FirstAid(
                    14,
                    getString(R.string.hyperthermia),
                    "yuksekAtes",
                    arrayListOf(
                        "hyperthermia1"
                    )
                )
            )

            firstAidList.add(
                FirstAid(
                    15,
                    getString(R.string.hypothermia),
                    "hipotermi",
                    arrayListOf(
                        "hypothermia1",
                        "hypothermia2"
                    )
                )
            )

            firstAidList.add(
                FirstAid(
                    16,
                    getString(R.string.injuries),
                    "yaralanmalar",
                    arrayListOf(
                        "injuries1",
                        "injuries2",
                        "injuries3"
                    )
                )
            )

            firstAidList.add(
                FirstAid(
                    17,
                    getString(R.string.loss_of_consciousness),
                    "bilincKaybi",
                    arrayListOf(
                        "lossOfConsiciousness1"
                    )
                )
            )

            // Second entry with an empty key list; see id 7.
            firstAidList.add(
                FirstAid(
                    18,
                    getString(R.string.low_blood_sugar),
                    "dusukKanSekeri",
                    arrayListOf<String>()
                )
            )

            firstAidList.add(
                FirstAid(
                    19,
                    getString(R.string.poisoning),
                    "zehirlenme",
                    arrayListOf(
                        "poisoning1",
                        "poisoning2",
                        "poisoning3",
                        "poisoning4",
                        "poisoning5"
                    )
                )
            )

            // Returns 19 entries in insertion order, which the adapter shows unchanged.
            return firstAidList
        }

    /**
     * Called from the adapter's row click; passes the whole tapped object to the detail screen's
     * intent factory and starts that screen on top of this one.
     */
    private fun navigateToFirstAidDetail(item: FirstAid) {
        startActivity(FirstAidDetailActivity.createIntent(this, item))
    }
}

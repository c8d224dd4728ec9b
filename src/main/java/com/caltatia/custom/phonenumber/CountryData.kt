/*
 * Builds the selectable country list: it parses countrycodes.json from assets with Gson and keeps
 * only entries for which World returns a non-zero flag id, storing that id. getCountry emits the
 * filtered list once and completes. The lookup functions block on it and search linearly.
 */
package com.caltatia.custom.phonenumber

import android.content.Context
import com.blongho.country_data.World
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

// Reads the country list from assets and emits only the countries that have a known flag
fun getCountry(context: Context): Observable<List<PhoneNumber>> {
    // World must be initialised before getFlagOf is called below.
    World.init(context)
    return Observable.create { emitter ->
        val phoneNumbers = ArrayList<PhoneNumber>()

        val jsonFileString =
            context.assets.open("countrycodes.json").bufferedReader().use { it.readText() }
        val list: List<PhoneNumber> = Gson().fromJson(
            jsonFileString, object : TypeToken<List<PhoneNumber>>() {}.type
        )
        // Items are collected on the io scheduler, and only on completion is the finished list
        // pushed to the outer emitter.
        Observable.fromIterable(
            list
        ).subscribeOn(Schedulers.io()).doOnComplete {
            emitter.onNext(phoneNumbers)
            emitter.onComplete()
        }.subscribe {
            val flag: Int = World.getFlagOf(it?.code)
            if (flag != 0) {
                phoneNumbers.add(
                    PhoneNumber(
                        it.name, it.dial_code, it.code, flag
                    )
                )
            }
        }

    }
}

fun getCountryByMap(context: Context, code: String): PhoneNumber? {
    // toList wraps the single emitted list, so single() unwraps it. Returns the first matching
    // code, or null. Each call reparses the file.
    getCountry(context).toList().blockingGet().single().forEach {
        if (it.code == code) {
            return it
        }
    }
    return null
}

fun getCountryByMapDialCode(context: Context, dialCode: String): PhoneNumber? {
    getCountry(context).toList().blockingGet().single().forEach {
        if (it.dial_code == dialCode) {
            return it
        }
    }
    return null
}

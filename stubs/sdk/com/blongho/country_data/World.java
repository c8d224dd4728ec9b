// Stand-in for blongho world-country-data (not served by any registry): com.blongho.country_data.World.
// Only what custom/phonenumber/*.kt calls: init(context), getFlagOf(id), getCountryFrom(id) and
// getWorldFlag(). The countries are the real ISO 3166 list of java.util.Locale (English names, alpha-2
// and alpha-3 codes); an identifier may be any of those, in any case. Flags are blank: every country's
// flag is the framework's transparent colour drawable, and unknown identifiers get the world flag
// (as in the library, never 0).
package com.blongho.country_data;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

public final class World {

    private static final int BLANK_FLAG = android.R.color.transparent;
    private static final Country WORLD = new Country("World", "", BLANK_FLAG);
    private static Map<String, Country> countries;

    private World() {
    }

    /** Loads the country list; the context is not needed by this stand-in. */
    public static synchronized void init(Context context) {
        if (countries != null) return;
        Map<String, Country> map = new HashMap<>();
        for (String alpha2 : Locale.getISOCountries()) {
            Locale locale = new Locale("", alpha2);
            Country country = new Country(locale.getDisplayCountry(Locale.ENGLISH), alpha2, BLANK_FLAG);
            map.put(alpha2.toLowerCase(Locale.ROOT), country);
            map.put(locale.getDisplayCountry(Locale.ENGLISH).toLowerCase(Locale.ROOT), country);
            try {
                map.put(locale.getISO3Country().toLowerCase(Locale.ROOT), country);
            } catch (MissingResourceException ignored) {
                // no alpha-3 code known for this region
            }
        }
        countries = map;
    }

    /** The country with this alpha-2 code, alpha-3 code or English name; the world if none. */
    public static Country getCountryFrom(String identifier) {
        init(null);
        Country country = identifier == null ? null : countries.get(identifier.trim().toLowerCase(Locale.ROOT));
        return country != null ? country : WORLD;
    }

    public static int getFlagOf(String identifier) {
        return getCountryFrom(identifier).getFlagResource();
    }

    public static int getWorldFlag() {
        return WORLD.getFlagResource();
    }
}

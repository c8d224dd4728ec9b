// Stand-in for blongho world-country-data (not served by any registry): com.blongho.country_data.Country.
// A country as World resolves it (English name, ISO alpha-2 code); the app reads only its flag, which
// in this stand-in is a blank drawable.
package com.blongho.country_data;

public final class Country {

    private final String name;
    private final String alpha2;
    private final int flagResource;

    Country(String name, String alpha2, int flagResource) {
        this.name = name;
        this.alpha2 = alpha2;
        this.flagResource = flagResource;
    }

    public int getFlagResource() {
        return flagResource;
    }

    @Override
    public String toString() {
        return name + " (" + alpha2 + ")";
    }
}

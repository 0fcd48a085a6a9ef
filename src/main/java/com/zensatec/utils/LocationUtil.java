/*
 * Keeps one shared LocationManager from the system location service; it stays null until register
 * is called with a Context, and each later call replaces it.
 */
package com.zensatec.utils;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtil {

    private static final LocationUtil instance = new LocationUtil();
    LocationManager mLocationManager;

    public static LocationUtil getInstance() {
        return instance;
    }

    public void register(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}

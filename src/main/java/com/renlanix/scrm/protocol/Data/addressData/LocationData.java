package com.renlanix.scrm.protocol.Data.addressData;

/**
 * The point a web page asks the map picker to start at (Gson); lat and lng stay text, as the
 * picker reads them back as String extras.
 */
public class LocationData {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}

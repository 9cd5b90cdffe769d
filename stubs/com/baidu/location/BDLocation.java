// Stand-in for Baidu's BDLocation (com.baidu.location, not served by any registry): no location
// can be had here, so every BDLocation says TypeServerError and names no place.
package com.baidu.location;

public class BDLocation {
    public static final int TypeServerError = 167;

    public int getLocType() {
        return TypeServerError;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }
}

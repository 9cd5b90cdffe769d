// Stand-in for Baidu's BDLocationListener (com.baidu.location, not served by any registry): what a
// location result is handed to.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

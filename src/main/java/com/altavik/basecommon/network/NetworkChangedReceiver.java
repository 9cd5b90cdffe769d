/*
 * Broadcast receiver that, on each connectivity-change broadcast, reads the active network from
 * ConnectivityManager and reports it to every listener in its list as an int: 1 for mobile, 2 for
 * Wi-Fi, and 0 for no connection or any other network type.
 */
package com.altavik.basecommon.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

public class NetworkChangedReceiver extends BroadcastReceiver {

    /**
     * Created empty in the constructor and walked in list order on every matching broadcast;
     * onReceive only reads it.
     */
    private ArrayList<NetworkChangeListener> listeners;

    public NetworkChangedReceiver() {
        super();
        listeners = new ArrayList<>();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored, so no listener is called.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (listeners != null) {
                for (NetworkChangeListener listener : listeners) {
                    // A null active network, or one that is not connected, reports 0; a connected
                    // network that is neither mobile nor Wi-Fi, such as Ethernet, also reports 0.
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                            listener.onNetworkChanged(1);
                        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                            listener.onNetworkChanged(2);
                        } else {
                            listener.onNetworkChanged(0);
                        }
                    } else {
                        listener.onNetworkChanged(0);
                    }
                }
            }
        }
    }

    public interface NetworkChangeListener {
        /**
         * @param type 0 无网络，1 数据流量，2，wifi
         */
        void onNetworkChanged(int type);
    }
}

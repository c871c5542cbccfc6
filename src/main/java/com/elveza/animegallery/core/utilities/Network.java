/*
 * A static helper that reads the active network from ConnectivityManager.
 */
package com.elveza.animegallery.core.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state check used before any ad is loaded.
 */
public class Network {
	
	// true when the device has a connected network
	@SuppressWarnings("deprecation")
	public static boolean isNetworkAvailable(Context context){
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		// No active network gives null and so false; an active network that is not yet connected
		// also gives false.
		return activeNetwork != null && activeNetwork.isConnected();
	}
}

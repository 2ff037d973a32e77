// Stand-in for the ad client's Rennero: the ad service is not rebuilt here, so initialize does nothing.
package com.rennero.adclient;

import android.content.Context;

public class Rennero {
	public static void initialize(Context context) {
	}
}

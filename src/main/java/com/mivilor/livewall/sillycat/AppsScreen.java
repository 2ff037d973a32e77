/*
 * Reuses AppWall unchanged under its own name; the menu's back key opens it.
 */
package com.mivilor.livewall.sillycat;

import com.rennero.adclient.AppWall;

public class AppsScreen extends AppWall {
}

/*
 * Reuses AppWall unchanged under its own name; the menu's second button opens it.
 */
package com.mivilor.livewall.sillycat;

import com.rennero.adclient.AppWall;

public class MoreApps extends AppWall {
}

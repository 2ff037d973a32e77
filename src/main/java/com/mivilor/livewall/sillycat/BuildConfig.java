package com.mivilor.livewall.sillycat;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

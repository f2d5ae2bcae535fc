/*
 * Holds the ad, analytics, push and install-tracking keys as constants, plus one mutable flag
 * shared by the screens.
 */
package com.zennora.hacker.world;

public class AppConf {
	public final static int MOC_SITE_ID = 0;
	public final static int MOC_ZONE_ID = 0;
	public final static String FLURRY_ID = "YOUR_FLURRY_API_KEY";
	public final static String PUSH_APP_ID = "YOUR_PUSH_APP_ID";
    public final static String PUSH_SENDER_ID = "YOUR_PUSH_SENDER_ID";
    public final static String CHART_APP_ID = "YOUR_CHARTBOOST_APP_ID";
    public final static String CHART_APP_SIG = "YOUR_CHARTBOOST_APP_SIGNATURE";
    public final static String CHART_FULLSCREEN_KEY = "fullscreen";
    
    public final static String MAT_ADV_ID = "YOUR_MAT_ADVERTISER_ID";
    public final static String MAT_KEY = "YOUR_MAT_KEY";
    
	/**
	 * Decides whether MainActivity.onCreate runs the interstitial check; MainActivity.onDestroy
	 * sets it true and ListWifiActivity sets it false.
	 */
	public static boolean FIRST = true;

}

/*
 * Stand-in for the MASTAdView ad SDK, which no registry here serves. There is no ad server here:
 * update() logs the request and the view shows nothing.
 */
package com.MASTAdView;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class MASTAdView extends View {

	private final int site;
	private final int zone;
	private final AdRequest adRequest = new AdRequest();

	public MASTAdView(Context context, int site, int zone) {
		super(context);
		this.site = site;
		this.zone = zone;
	}

	public AdRequest getAdRequest() {
		return adRequest;
	}

	public void update() {
		Log.i("MASTAdView", "ad request site=" + site + " zone=" + zone + " " + adRequest.properties
				+ ": no ad server, nothing shown");
	}

	public static class AdRequest {
		private final Map<String, Object> properties = new HashMap<String, Object>();

		public void setProperty(String name, Object value) {
			properties.put(name, value);
		}
	}
}

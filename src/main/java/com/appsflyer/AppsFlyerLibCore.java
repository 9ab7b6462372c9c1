/*
 * Holds the single global attribution listener, forwards attribution data to it, and saves strings
 * in the private "attribution" preferences file.
 */
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLibCore{
	/**
	 * Null until a caller assigns it, and reportAttribution then drops data silently.
	 */
	public static AttributionListener г;

	public interface AttributionListener{
	void onAttributionData(Map<String, String> data);
	void onAttributionFailure(String error);
	}

	static void reportAttribution(Map<String, String> data){
	if(г!=null)г.onAttributionData(data);
	}

	static void saveString(Context context, String key, String value){
	// apply() updates the in-memory value at once and writes to disk later.
	context.getSharedPreferences("attribution", Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}

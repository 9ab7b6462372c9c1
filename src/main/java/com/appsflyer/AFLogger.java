/*
 * Writes debug messages to the Android log under the "Attribution" tag.
 */
package com.appsflyer;

import android.util.Log;

public class AFLogger{
	public static void afDebugLog(String msg){
	Log.d("Attribution", msg);
	}
}

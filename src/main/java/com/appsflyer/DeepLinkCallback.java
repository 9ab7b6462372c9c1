/*
 * Handles the result of resolving a deep link for one attribution map. On success it merges the
 * resolved values into that map, caches it as JSON in preferences, and hands it to the global
 * listener. On failure it caches the unchanged map and passes the error text to the listener, but
 * only when a listener is set. Both paths work on the same mutable map.
 */
package com.appsflyer;

import android.content.Context;

import com.appsflyer.internal.aa;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class DeepLinkCallback implements aa.a{
	/**
	 * Changed in place by ɩ, so the map passed in must be modifiable, and the caller's own map
	 * ends up holding the merged entries.
	 */
	private Map attributionData;
    private WeakReference contextRef;

    DeepLinkCallback(Map attributionData, WeakReference contextRef) {
        this.attributionData = attributionData;
        this.contextRef = contextRef;
    }

    @Override
    public final void ɩ(Map<String, String> deepLinkResolved) {
        // merge the resolved deep link values into the attribution data
        for(String key: deepLinkResolved.keySet()){
            // Resolved values overwrite any attribution entry with the same key.
            attributionData.put(key, deepLinkResolved.get(key));
        }
      // The cache is written before reporting, so the listener can already read the updated value
      // from preferences.
      cacheDeepLinkAttribution(attributionData);
      // Unlike the failure path, the cache is written even when no listener is set. For example,
      // {a:1,b:2} merged with {b:3} is stored and reported as {a:1,b:3}.
      AppsFlyerLibCore.reportAttribution(attributionData);
    }

    @Override
    public final void ı(String deepLinkFailed) {
        // With no listener set, a failure neither caches the data nor reports anything.
        if(AppsFlyerLibCore.г!=null) {
            cacheDeepLinkAttribution(attributionData);
            AFLogger.afDebugLog("Calling onAttributionFailure with:\n" + deepLinkFailed);
            AppsFlyerLibCore.г.onAttributionFailure(deepLinkFailed);
        }
    }

    private void cacheDeepLinkAttribution(Map<String, String> attributionDataMap) {
        // The context is only weakly held; once it is collected, caching is skipped silently.
        if (this.contextRef.get() != null) {
            // Stored as one JSON string under the "deeplinkAttribution" key.
            AppsFlyerLibCore.saveString((Context)this.contextRef.get(), "deeplinkAttribution", new JSONObject(attributionDataMap).toString());
        }
    }
}

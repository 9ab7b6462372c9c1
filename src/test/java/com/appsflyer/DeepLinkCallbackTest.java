/*
 * Checks DeepLinkCallback against Robolectric's application preferences. The test registers itself
 * as the global listener to capture what it receives.
 */
package com.appsflyer;

import static org.junit.Assert.*;

import android.content.Context;
import java.lang.ref.WeakReference;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkCallbackTest implements AppsFlyerLibCore.AttributionListener{
	Map<String, String> data;
	String failure;

	@Test
	public void mergesCachesAndReports(){
	var c=RuntimeEnvironment.getApplication();
	var p=c.getSharedPreferences("attribution", Context.MODE_PRIVATE);
	var cb=new DeepLinkCallback(new HashMap<>(Map.of("a", "1", "b", "2")), new WeakReference<>(c));
	// No listener is set yet, so this failure must leave the preferences untouched.
	cb.ı("lost");
	assertFalse(p.contains("deeplinkAttribution"));
	// With the listener set, the failure path now both caches the data and calls back.
	AppsFlyerLibCore.г=this;
	cb.ı("lost");
	assertEquals("lost", failure);
	assertEquals("{\"a\":\"1\",\"b\":\"2\"}", p.getString("deeplinkAttribution", null));
	// The resolved value b=3 overrides b=2 and a is kept, so both the stored and the reported maps
	// become {a:1,b:3}.
	cb.ɩ(Map.of("b", "3"));
	assertEquals("{\"a\":\"1\",\"b\":\"3\"}", p.getString("deeplinkAttribution", null));
	assertEquals(Map.of("a", "1", "b", "3"), data);
	}

	public void onAttributionData(Map<String, String> d){data=d;}
	public void onAttributionFailure(String e){failure=e;}
}

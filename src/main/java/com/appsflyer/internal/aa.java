/*
 * Declares the callback pair for a resolution: resolved values or failure text.
 */
package com.appsflyer.internal;

import java.util.Map;

public interface aa{
	interface a{
	void ɩ(Map<String, String> resolved);
	void ı(String failure);
	}
}

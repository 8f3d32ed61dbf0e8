/*
 * Two-way JSON mapping: a type fills itself from a JSONObject or builds one from its own state.
 */
package com.albetor.sdk.diagnosis;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConvertible {

	void fromJson(JSONObject json) throws JSONException;

	JSONObject toJson() throws JSONException;
}

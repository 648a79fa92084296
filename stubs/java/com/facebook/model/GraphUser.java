/* Stand-in for the Facebook SDK 3, not the real SDK: the user of a "me" request. */
package com.facebook.model;

import org.json.JSONObject;

public class GraphUser extends GraphObject {
	public GraphUser(JSONObject json) {
		super(json);
	}

	public String getId() {
		return getInnerJSONObject().optString("id");
	}

	public String getName() {
		return getInnerJSONObject().optString("name");
	}
}

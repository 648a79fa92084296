/* Stand-in for the Facebook SDK 3, not the real SDK: the session states that the stand-in reports. */
package com.facebook;

public enum SessionState {
	OPENED, OPENED_TOKEN_UPDATED
}

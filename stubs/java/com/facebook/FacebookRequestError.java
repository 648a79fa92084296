/* Stand-in for the Facebook SDK 3, not the real SDK: the error of a request that it cannot answer. */
package com.facebook;

public class FacebookRequestError {
	private final String errorMessage;

	FacebookRequestError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}

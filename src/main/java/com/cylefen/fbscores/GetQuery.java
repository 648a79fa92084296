/*
 * Builds a form body by joining each pair as name=value with ampersands, keeping the list's order;
 * an empty list gives an empty string.
 */
package com.cylefen.fbscores;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

public class GetQuery {

	/**
	 * The form body k=v&k=v, each name and value URL-encoded as UTF-8.
	 */
	public static String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		for (NameValuePair pair : params) {
			// The separator goes before every pair but the first, so the body never starts or ends
			// with an ampersand.
			if (result.length() > 0) {
				result.append("&");
			}
			result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		return result.toString();
	}
}

package com.cylefen.fbscores;

/**
 * The score server's address stays hidden in Url: nothing here decodes it. decryptIt hands back the
 * address given by the setting server_url (a Java system property), else its argument unchanged.
 */
public class SecureString {

	public static String decryptIt(String value) {
		return System.getProperty("server_url", value);
	}
}

package com.bradalor.spikeit;

public final class BuildConfig {
	
	public final static boolean DEBUG = false;
}

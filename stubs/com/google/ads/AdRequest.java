package com.google.ads;

import com.google.ads.mediation.admob.AdMobAdapterExtras;

/**
 * Stand-in for the old AdMob SDK: a request that is never sent.
 */
public class AdRequest {

	public enum ErrorCode {
	}

	/**
	 * Ignores the extras here, unlike the SDK, which keeps them on the request.
	 */
	public void setNetworkExtras(AdMobAdapterExtras extras) {
	}
}

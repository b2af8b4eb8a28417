package com.google.ads.mediation.admob;

/**
 * Stand-in for the old AdMob SDK: the banner's colour extras, which no ad uses here.
 */
public class AdMobAdapterExtras {

	/**
	 * Discards the pair here; the SDK keeps it.
	 */
	public AdMobAdapterExtras addExtra(String key, Object value) {
		return this;
	}
}

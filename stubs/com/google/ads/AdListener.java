package com.google.ads;

/**
 * Stand-in for the old AdMob SDK: the banner's callbacks. The stand-in banner calls none of them.
 */
public interface AdListener {

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}

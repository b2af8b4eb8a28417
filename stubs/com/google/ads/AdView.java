package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for the old AdMob SDK's banner: a grey box of the banner's size that says "Ad". It
 * loads no ads and calls no listener.
 */
public class AdView extends TextView {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setMinWidth((int) (adSize.width * density));
		setMinHeight((int) (adSize.height * density));
		setBackgroundColor(Color.LTGRAY);
		setText("Ad");
	}

	/**
	 * Empty here, so no ad is fetched and no listener is ever called, unlike the SDK.
	 */
	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}
}

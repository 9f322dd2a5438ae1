// Stand-in for the Mobile Ads SDK's InterstitialAd: it keeps the request it is given, and no ad is
// ever loaded here.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String mAdUnitId;
	private AdRequest mAdRequest;

	public InterstitialAd(final Context context) {
	}

	public void setAdUnitId(final String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void loadAd(final AdRequest adRequest) {
		mAdRequest = adRequest;
	}

	/** True once an ad is asked for: the request never completes here. */
	public boolean isLoading() {
		return mAdRequest != null;
	}
}

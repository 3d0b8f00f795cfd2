/* Stand-in for the Appodeal ad service, which is not had here: see Appodeal. */
package com.appodeal.ads;

public interface InterstitialCallbacks {
    void onInterstitialLoaded(boolean isPrecache);
    void onInterstitialFailedToLoad();
    void onInterstitialShown();
    void onInterstitialClicked();
    void onInterstitialFinished();
    void onInterstitialClosed();
}

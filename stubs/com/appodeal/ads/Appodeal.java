/*
 * Stand-in for the Appodeal ad service, which is not had here: only the members that
 * QuizBasicActivity calls. It shows no ad; it lets the quiz run as it would with ads.
 */
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {
    // The ad types as the quiz uses them.
    public static final int INTERSTITIAL = 3;
    public static final int REWARDED_VIDEO = 128;

    private static int loaded;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;

    // Consent step of the real service: nothing to do here.
    public static void confirm(int adTypes) {
    }

    // The ad types given here count as loaded.
    public static void initialize(Activity activity, String appKey, int adTypes) {
        loaded = adTypes;
    }

    public static boolean isLoaded(int adTypes) {
        return (loaded & adTypes) == adTypes;
    }

    // A loaded video or interstitial is shown, then closed by the player; a banner shows nothing.
    public static void show(Activity activity, int adTypes) {
        if (!isLoaded(adTypes)) {
            return;
        }
        if (adTypes == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
            rewardedVideoCallbacks.onRewardedVideoShown();
            rewardedVideoCallbacks.onRewardedVideoClosed(true);
        } else if (adTypes == INTERSTITIAL && interstitialCallbacks != null) {
            interstitialCallbacks.onInterstitialShown();
            interstitialCallbacks.onInterstitialClosed();
        }
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    // The quiz never shows a non-skippable video, so these callbacks are never called.
    public static void setNonSkippableVideoCallbacks(NonSkippableVideoCallbacks callbacks) {
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }
}

// Stand-in for the ad SDK (com.boniu.adsdkother, not served here): only the members this app
// calls. No ad network can be had here: ShowSplashAd() shows no ad and at once reports
// rewardError("no ad available"); rewardVideAdComplete and rewardVideAdClose are never called,
// so no reward is ever earned.
package com.boniu.adsdkother;

import android.app.Activity;

public class RewardAdManager {

    public interface RewardAdManagerListener {

        void rewardError(String errorMsg);

        void rewardVideAdComplete(String rewardItem);

        void rewardVideAdClose();
    }

    public void ShowSplashAd(Activity activity, RewardAdManagerListener listener, String adId) {
        listener.rewardError("no ad available");
    }
}

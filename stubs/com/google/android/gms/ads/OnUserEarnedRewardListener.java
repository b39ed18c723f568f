// Stand-in for play-services-ads' com.google.android.gms.ads.OnUserEarnedRewardListener (not served).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(@NonNull RewardItem item);
}

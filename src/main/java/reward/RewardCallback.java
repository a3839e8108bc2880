package reward;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Marks the shared result as rewarded when the user earns the ad's reward.
 */
public final class RewardCallback implements OnUserEarnedRewardListener {
    public final ObjectRef result;

    public RewardCallback(ObjectRef result) {
        this.result = result;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        result.element = Boolean.TRUE;
    }
}

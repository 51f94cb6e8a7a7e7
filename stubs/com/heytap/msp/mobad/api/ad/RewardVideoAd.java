// Stand-in for the ad SDK's rewarded video: it is ready once StandInAdServer holds an entry for its
// placement id, and a shown video plays through at once: start, reward, complete, close.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private final String posId;
    private final IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        final boolean served = StandInAdServer.HANDED.containsKey(posId);
        StandInAdServer.answerLater(new Runnable() {
            @Override
            public void run() {
                if (served) {
                    ready = true;
                    listener.onAdSuccess();
                } else {
                    listener.onAdFailed(-1, "no ad for " + posId);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onVideoPlayStart();
        listener.onReward();
        listener.onVideoPlayComplete();
        listener.onVideoPlayClose(0);
    }
}

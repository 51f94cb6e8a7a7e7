// Stand-in for the ad SDK's interstitial ad: it is ready once StandInAdServer holds an entry for its
// placement id, and showing it only logs and reports the show, as there is no ad to draw.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    private final String posId;
    private IInterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String posId) {
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean served = StandInAdServer.HANDED.containsKey(posId);
        StandInAdServer.answerLater(new Runnable() {
            @Override
            public void run() {
                if (served) {
                    ready = true;
                    listener.onAdReady();
                } else {
                    listener.onAdFailed(-1, "no ad for " + posId);
                }
            }
        });
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        Log.i("InterstitialAd", "showAd " + posId);
        listener.onAdShow();
    }
}

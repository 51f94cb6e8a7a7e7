// Stand-in for the ad SDK's native ad: it loads what StandInAdServer holds for its placement id.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public class NativeAd {
    private final String posId;
    private final INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        final List<INativeAdData> ads = StandInAdServer.HANDED.get(posId);
        StandInAdServer.answerLater(new Runnable() {
            @Override
            public void run() {
                if (ads == null) {
                    listener.onAdFailed(new NativeAdError(-1, "no ad for " + posId));
                } else {
                    listener.onAdSuccess(ads);
                }
            }
        });
    }
}

// Stand-in for the ad network behind the ad SDK (com.heytap.msp.mobad.api): it serves only the ads
// that a test has handed it for a placement id, and answers later on the main thread, as a network
// answer would.
package com.heytap.msp.mobad.api.ad;

import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.params.INativeAdData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInAdServer {
    /**
     * The ads handed over for each placement id; a placement that is missing here has none.
     */
    public static final Map<String, List<INativeAdData>> HANDED = new HashMap<>();

    static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}

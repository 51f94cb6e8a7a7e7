// Stand-in for the ad SDK's rewarded video request parameters.
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams {
    public static class Builder {
        /**
         * The stand-in answers on the next turn of the main thread, so no fetch runs into a timeout.
         */
        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams();
        }
    }
}

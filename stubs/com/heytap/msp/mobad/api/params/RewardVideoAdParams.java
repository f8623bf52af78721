package com.heytap.msp.mobad.api.params;

/** Stand-in for the ad SDK's reward video parameters: nothing is fetched here, so none is kept. */
public class RewardVideoAdParams {

    public static class Builder {
        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams();
        }
    }
}

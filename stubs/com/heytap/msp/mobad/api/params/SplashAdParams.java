package com.heytap.msp.mobad.api.params;

/** Stand-in for the ad SDK's splash parameters; the splash placeholder shows the title and desc. */
public class SplashAdParams {
    public final String title;
    public final String desc;

    private SplashAdParams(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public static class Builder {
        private String title;
        private String desc;

        /** Nothing is fetched here, so the time-out is not kept. */
        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(title, desc);
        }
    }
}

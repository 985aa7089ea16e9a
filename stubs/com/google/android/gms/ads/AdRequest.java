// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a request carries
// nothing that the offline stand-in ads use.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        /**
         * The id is ignored, unlike the SDK.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

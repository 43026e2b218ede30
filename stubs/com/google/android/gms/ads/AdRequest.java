// Stand-in for the Google Mobile Ads SDK's AdRequest (an ad service, not served): an empty request.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

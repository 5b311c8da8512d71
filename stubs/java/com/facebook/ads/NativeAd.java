// Stand-in for the Facebook ads SDK (NativeAd).
package com.facebook.ads;

public class NativeAd {
    private String adChoicesLinkUrl;
    private String clickToken;

    public String getAdChoicesLinkUrl() {
        return adChoicesLinkUrl;
    }

    public String h() {
        return clickToken;
    }
}

// Stand-in for the Facebook ads SDK (Ad).
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}

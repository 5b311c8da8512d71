// Stand-in for Google Play services ads (RewardItem).
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}

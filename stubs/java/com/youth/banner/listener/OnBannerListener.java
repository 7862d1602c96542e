// Stand-in for the youth banner library (banner click callback), written from its callers: HomeFragment.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

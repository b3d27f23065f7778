// Stand-in for youth banner 1.x OnBannerListener: called with the position of the tapped page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

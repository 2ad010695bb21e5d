// Stand-in for the com.youth.banner image carousel (not served by any registry): tap on a page
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

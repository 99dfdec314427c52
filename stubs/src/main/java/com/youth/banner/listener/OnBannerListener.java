// Stands in for youth banner 1.4's OnBannerListener (no registry serves 1.4; the served 2.x has another API).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

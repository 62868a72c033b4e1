// Stand-in for the banner library in this project: click callback for a banner page.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}

/*
 * Reports the plain list size, so pages do not wrap around.
 */
package com.taobao.movie.android.commonui.widget.banner;

public class UpcomingAdapter extends SimpleAdapter {
    @Override
    public int getCount() {
        return bannerInfoList == null ? 0 : bannerInfoList.size();
    }
}

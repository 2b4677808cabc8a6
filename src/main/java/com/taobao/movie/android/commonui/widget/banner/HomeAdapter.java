/*
 * Banner adapter whose item views come from the banner_image_home layout.
 */
package com.taobao.movie.android.commonui.widget.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar3;
import com.taobao.movie.android.component.R;

public class HomeAdapter extends SimpleAdapter {
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        // attachToRoot is false, so parent only supplies layout params and the view is returned
        // unattached.
        return inflater.inflate(R.layout.banner_image_home, parent, false);
    }
}

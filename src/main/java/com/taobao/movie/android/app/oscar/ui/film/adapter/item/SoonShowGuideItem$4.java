/*
 * Listens to a tab-switch animation and makes every tab in tabViews unclickable while it runs.
 * When it ends, all tabs become clickable again, the tab at position is colored white and the
 * others use common_color_1002.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.animation.Animator;
import android.content.Context;
import android.widget.TextView;

import com.taobao.movie.android.animation.listener.AnimatorSimpleListener;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DataUtil;

import java.util.List;

class SoonShowGuideItem$4 extends AnimatorSimpleListener {
    final SoonShowGuideItem item;
    final Context context;
    final int position;
    final List tabViews;

    SoonShowGuideItem$4(SoonShowGuideItem item, List tabViews, int position, Context context) {
        this.item = item;
        this.tabViews = tabViews;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // An empty list does nothing and null entries are skipped. Each entry is cast to TextView,
        // so the list must hold only TextViews.
        if (!DataUtil.isEmpty(tabViews)) {
            for (int i = 0; i < tabViews.size(); i++) {
                TextView tab = (TextView)tabViews.get(i);//此时状态改变
                if (tab != null) {
                    tab.setClickable(false);
                }
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!DataUtil.isEmpty(tabViews)) {
            for (int i = 0; i < tabViews.size(); i++) {
                TextView tab = (TextView)tabViews.get(i);//此时状态改变
                if (tab != null) {
                    tab.setClickable(true);
                    if (i == position) {
                        tab.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        tab.setTextColor(context.getResources().getColor(R.color.common_color_1002));
                    }

                }
            }
        }
    }
}

/*
 * Declares a contract for a schedule discount-price item: an implementer builds its UI from a
 * context and layout integers, takes four display strings in one call, and exposes the item view.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.view.View;

/**
 * 排期折扣价
 */
public interface SchedulePromotionInterface {
    /**
     * 设置ui部分
     */
    void setUpView(Context context, int type, int isMainStage, int marginLeft);

    /**
     * 统一设置文案
     */
    void setDetail(String descText, String priceText, String saveText, String discountText);

    /**
     * 获取条目view
     */
    View getItemView();

    /**
     * Takes no arguments and returns nothing; each implementation decides what it clears.
     */
    void clearExpirePoint();
}

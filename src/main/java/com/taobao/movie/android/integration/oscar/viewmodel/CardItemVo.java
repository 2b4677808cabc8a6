/*
 * Serializable holder for a list of schedule-page banner view models used as cards.
 */
package com.taobao.movie.android.integration.oscar.viewmodel;

import java.io.Serializable;
import java.util.List;

public class CardItemVo implements Serializable {

    public List<SchedulePageNotifyBannerViewMo> cardList;
}

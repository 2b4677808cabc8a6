package com.taobao.movie.android.app.vinterface.filmdetail;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;

/**
 * showWantedTip has the same signature as in IFilmDetailView, so one method satisfies both.
 */
public interface IFilmDoFavorView extends ILceeView {

    /**
     * 更新收藏结果
     * @param showId
     * @param favor 是否收藏成功
     * @param count 数量
     * @param showLike 喜欢状态
     */
    void updateFavorStatue(final String showId, boolean favor, Integer count, int showLike);

    /**
     * 没排片提示
     * @param resultIndexMo
     */
    void showWantedTip(boolean result, ShowResultIndexMo resultIndexMo, String errorMsg);

    /**
     * 收藏按钮点击
     */
    void doFilmFavorStart();

    /**
     * 收藏操作完成
     */
    void doFilmFavorFinish();
}

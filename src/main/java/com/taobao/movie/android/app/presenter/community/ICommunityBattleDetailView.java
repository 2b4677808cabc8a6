/*
 * Declares the battle detail screen callbacks on top of CommentView2: showBattle gets the loaded
 * module, and showBattleError gets the refresh flag, status, code and message.
 */
package com.taobao.movie.android.app.presenter.community;

import com.taobao.movie.android.app.presenter.comment.CommentView2;
import com.taobao.movie.android.integration.oscar.model.CommunityBattleModuleMo;

/**
 * 擂台详情页view接口
 */
public interface ICommunityBattleDetailView extends CommentView2 {
    void showBattle(CommunityBattleModuleMo battleMo);

    void showBattleError(boolean refresh, int status, int errorCode, String msg);
}

/*
 * Presenter for a show card: init fills poster, name and role, picks one of two layouts by testing
 * the parsed open day against server time, then sets the sale button from the sale type. The first
 * layout adds a release label and prefers a positive score over a favor count; the second always
 * hides the favor count. Clicks build an Action and go through ArtisteNavigator to the ticket or
 * film detail page.
 */
package com.taobao.movie.android.app.cineaste.ui.component.showlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.pictures.bricks.bean.MovieCardMo;
import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.taobao.movie.android.app.cineaste.ui.nav.Action;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.shawshank.time.TimeSyncer;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.event.EventHandler;

import unnamed.ArtisteNavigator;
import unnamed.CountFormatUtil;
import unnamed.ScoreUtil;
import unnamed.StringBuilderUtil;
import unnamed.UiUtils;

public class ShowListPresent extends AbsPresenter<GenericItem<ItemValue>, ShowListModel, ShowListView> implements ShowListIntroContract.Presenter {

    public ShowListPresent(String type, String key, View view, EventHandler handler, String tag) {
        super(type, key, view, handler, tag);
    }

    @Override
    public void gotoBuyTicket() {
        // The show id goes in the action value and the show name in the bundle; unlike the detail
        // page, this click is not logged.
        Action action = new Action();
        action.type = "ACTION_BUYTICKET_PAGE";
        action.value = getModel().getId();

        Bundle bundle = new Bundle();
        bundle.putString("showName", getModel().getShowName());

        ArtisteNavigator.getInstance().navigate(getView().getRenderView().getContext(),action,bundle);
    }

    @Override
    public void gotoMovieDetailPage() {
        Action action = new Action();
        action.type = "ACTION_FILMDETAIL_PAGE";

        Bundle bundle = new Bundle();
        // A ShowMo serves as the MovieCardMo sent under "showMo" and carries only the open day
        // string, id and sale type; it must be Serializable for putSerializable.
        MovieCardMo movieCardMo = new ShowMo();
        movieCardMo.openDay = getModel().getOpenDayStr();
        movieCardMo.id = getModel().getId();
        movieCardMo.soldType = getModel().getSoldType();
        bundle.putSerializable("showMo", movieCardMo);

        ArtisteNavigator.getInstance().navigate(getView().getRenderView().getContext(),action,bundle);

        // Navigation has already run by now; logging follows only when the context is a live
        // BaseActivity.
        if (getView().getRenderView().getContext() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getView().getRenderView().getContext();
            if (UiUtils.isActivityAlive(baseActivity)) {
                baseActivity.onUTButtonClick("Artiste_Production_Item", getModel().getId());
            }
        }
    }

    @Override
    public void init(@NonNull GenericItem<ItemValue> data) {
        super.init(data);

        getView().renderPoster(getModel().getPoster());
        getView().renderShowName(getModel().getShowName());

        // For the two acting professions the role is appended after " 饰 ", so "演员" with role "R"
        // gives "演员 饰 R"; an empty role leaves just the profession, and other professions never
        // show the role.
        if ("演员".equals(getModel().getProfession()) || "配音".equals(getModel().getProfession())) {
            String roleDes = !TextUtils.isEmpty(getModel().getRole()) ? StringBuilderUtil.createBuilder(" 饰 ").append(getModel().getRole()).toString() : "";
            getView().renderRoleDes(getModel().getProfession() + roleDes);
        } else {
            getView().renderRoleDes(getModel().getProfession());
        }

        // This branch runs when DateUtils.isDateAfterOrNull holds for the parsed open day against
        // TimeSyncer's server time; getOpenDay gives null for an empty or unparsable string.
        if (DateUtils.isDateAfterOrNull(getModel().getOpenDay(), TimeSyncer.currentServerTime())) {
            String openDay = ShowMo.getSimpleOpenTimeStr(getModel().getOpenTime(), getModel().getOpenDayStr());
            if (!TextUtils.isEmpty(openDay)) {
                // Only this branch adds the " 上映" suffix to the formatted open day.
                getView().renderOpenDay(openDay + " 上映");
                getView().showOpenDay();
            } else {
                // Hiding the favor container here is not final, because the favor check below can
                // show it again when there is no positive score.
                getView().hideWantContainer();
                getView().hideOpenDay();
            }
            // Each step of scoreAndFavor.score.score is null-checked; the rating is shown only
            // when the clamped score is above 0, and in that case the favor count is hidden.
            if (getModel().getScoreAndFavor() != null && getModel().getScoreAndFavor().score != null && getModel().getScoreAndFavor().score.score != null && ScoreUtil.clampScore(getModel().getScoreAndFavor().score.score) > 0) {
                getView().showRatingBarContainer();
                getView().renderShowScore(String.valueOf(ScoreUtil.clampScore(getModel().getScoreAndFavor().score.score.doubleValue())));
                getView().renderRemarkTitle(getModel().getScoreAndFavor().score.scoreName);
                getView().hideWantContainer();
            } else {
                getView().hideRatingBarContainer();
                // The favor count is shown only when it is present and positive, formatted by
                // CountFormatUtil.
                if (getModel().getScoreAndFavor() != null && getModel().getScoreAndFavor().favorCount != null && getModel().getScoreAndFavor().favorCount > 0) {
                    getView().showWantContainer();
                    getView().renderWantCount(CountFormatUtil.formatCount(getModel().getScoreAndFavor().favorCount));
                } else {
                    getView().hideWantContainer();
                }
            }
        } else {
            // Same formatting as in the first branch, but without the suffix.
            String openDay = ShowMo.getSimpleOpenTimeStr(getModel().getOpenTime(), getModel().getOpenDayStr());
            if (!TextUtils.isEmpty(openDay)) {
                getView().renderOpenDay(openDay);
                getView().showOpenDay();
            } else {
                getView().hideOpenDay();
            }
            getView().hideWantContainer();
            // Here the rating area depends only on the score object being present: a missing or
            // non-positive score still shows the area, with an empty score text next to the score
            // name.
            if (getModel().getScoreAndFavor() != null && getModel().getScoreAndFavor().score != null) {
                if (getModel().getScoreAndFavor().score.score != null && ScoreUtil.clampScore(getModel().getScoreAndFavor().score.score) > 0) {
                    getView().renderShowScore(String.valueOf(ScoreUtil.clampScore(getModel().getScoreAndFavor().score.score.doubleValue())));
                } else {
                    getView().renderShowScore("");
                }
                getView().renderRemarkTitle(getModel().getScoreAndFavor().score.scoreName);
                getView().showRatingBarContainer();
            } else {
                getView().hideRatingBarContainer();
            }
        }

        // Sale type "PRE" gives the presale button and "NORMAL" the buy button; any other value,
        // including null, hides the button.
        if ("PRE".equals(getModel().getSoldType())) {
            getView().renderOperate("预售");
            getView().changeOperateBtnStyle(ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE);
            getView().showOperateBtn();
        } else if ("NORMAL".equals(getModel().getSoldType())) {
            getView().renderOperate("购票");
            getView().changeOperateBtnStyle(ButtonStyleHelper.ButtonStyleType.TYPE_BUY);
            getView().showOperateBtn();
        } else {
            getView().hideOperateBtn();
        }
    }
}

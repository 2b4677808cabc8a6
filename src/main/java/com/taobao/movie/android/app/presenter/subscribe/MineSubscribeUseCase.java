/*
 * Loads the topics returned by queryMineSubscribe ten at a time and keeps the merged list on a
 * MineSubscribePresenter. realRequestData picks the paging cursor from the list already held and
 * passes this use case to the Oscar service as the callback. showContent merges each page into
 * presenter.topicListInfo before the base class renders it, while hasMore and isDataEmpty steer
 * that base flow.
 */
package com.taobao.movie.android.app.presenter.subscribe;

import android.content.Context;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.subscribe.IMineSubscribeView;
import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.integration.oscar.uiInfo.TopicListInfo;
import com.taobao.movie.android.utils.DataUtil;

import unnamed.ListHelper;

public class MineSubscribeUseCase
        extends LceeDefaultPresenter<IMineSubscribeView>.LceeLastIdPagedDefaultMtopUseCase<TopicListInfo> {
    private static transient IpChange $ipChange;

    /**
     * Shared with the presenter: its topicListInfo is both the cursor source for requests and the
     * list that showContent merges pages into.
     */
    final MineSubscribePresenter presenter;

    MineSubscribeUseCase(MineSubscribePresenter presenter, Context context) {
        presenter.super(context);
        this.presenter = presenter;
    }

    @Override
    protected void realRequestData(String lastId) {
        IpChange ipChange = $ipChange;
        // When a runtime patch is registered for this method, the call goes to it and the local
        // body is skipped; each method below follows the same pattern.
        if (AndroidInstantRuntime.support(ipChange, "-1189657998")) {
            ipChange.ipc$dispatch("-1189657998", new Object[]{this, lastId});
            return;
        }
        // Once a non-empty page is held, the passed lastId is replaced by one taken from the
        // accumulated list, so the request continues from what the presenter already holds.
        if (presenter.topicListInfo != null && !DataUtil.isListEmpty(presenter.topicListInfo.topicList)) {
            lastId = getLastId(false, presenter.topicListInfo);
        }
        // The 10 is the page size that hasMore compares against.
        MineSubscribePresenter.getOscarService(presenter).queryMineSubscribe(hashCode(), lastId, 10, this);
    }

    @Override
    protected String getLastId(boolean refresh, TopicListInfo result) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1476749391")) {
            return (String) ipChange.ipc$dispatch("-1476749391", new Object[]{this, Boolean.valueOf(refresh), result});
        }

        return ((TopicResult) ListHelper.get(result.topicList, 1)).id;
    }

    @Override
    protected boolean hasMore(boolean refresh, TopicListInfo result) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "69329291")) {
            return ((Boolean) ipChange.ipc$dispatch("69329291", new Object[]{this, Boolean.valueOf(refresh), result}))
                    .booleanValue();
        }
        // Only a full page signals that more may follow: a non-empty list with count 10 gives
        // true, while count 7 gives false.
        return result.topicList.size() > 0 && result.count >= 10;
    }

    @Override
    protected boolean isDataEmpty(TopicListInfo result) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "305289505")) {
            return ((Boolean) ipChange.ipc$dispatch("305289505", new Object[]{this, result})).booleanValue();
        }
        return super.isDataEmpty(result) || result.topicList == null || result.topicList.size() == 0;
    }

    @Override
    protected void showContent(boolean isRefresh, TopicListInfo result) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-15400710")) {
            ipChange.ipc$dispatch("-15400710", new Object[]{this, Boolean.valueOf(isRefresh), result});
            return;
        }
        // The first page, or any page while the stored list is empty, replaces the presenter's
        // data. Later pages are appended to the stored list in place, and a null result with
        // nothing stored leaves topicListInfo null.
        if (presenter.topicListInfo == null || DataUtil.isListEmpty(presenter.topicListInfo.topicList)) {
            presenter.topicListInfo = result;
        } else if (result != null) {
            presenter.topicListInfo.topicList.addAll(result.topicList);
        }
        super.showContent(isRefresh, result);
    }
}

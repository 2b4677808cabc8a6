package com.taobao.movie.android.app.presenter.article;

import android.content.Context;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.article.IFollowedTopicContentView;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.integration.oscar.model.TopicFollowResult;
import com.taobao.movie.android.utils.DataUtil;

import unnamed.ListHelper;

/**
 * Paging rules for the followed-topic list. Each request goes through
 * FollowedTopicContentPresenter.queryFollowedContent.
 */
public class FollowedTopicContentPresenter$1 extends LceeDefaultPresenter<IFollowedTopicContentView>.LceeLastIdPagedDefaultMtopUseCase<TopicFollowResult>
{
private static transient /* synthetic */ IpChange $ipChange;
final FollowedTopicContentPresenter presenter;

FollowedTopicContentPresenter$1(FollowedTopicContentPresenter followedTopicContentPresenter, Context context)
    {
        // The qualified super call binds this use case to the given presenter instance.
        followedTopicContentPresenter.super(context);
        presenter = followedTopicContentPresenter;
        }

        @Override
        protected void realRequestData(String lastId)
        {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2003852919")) {
        ipChange.ipc$dispatch("-2003852919", new Object[]{this, lastId});
        } else {
        FollowedTopicContentPresenter.queryFollowedContent(presenter, lastId);
        }
        }

        @Override
        protected String getLastId(boolean isReload, TopicFollowResult data)
        {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1911431579")) {
        return (String) ipChange.ipc$dispatch("1911431579", new Object[]{this, isReload, data});
        } else {
        // The next cursor is the id of the item picked by ListHelper.elementFromEnd. An empty page
        // gives a null cursor. data itself is dereferenced, so it must not be null here.
        return (DataUtil.isListEmpty(data.topicContentList)) ? null : ((TopicContentResult) ListHelper.elementFromEnd(data.topicContentList, 1)).id;
        }
        }

        @Override
        protected boolean hasMore(boolean isReload, TopicFollowResult data)
        {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1392728015")) {
        return ((Boolean) ipChange.ipc$dispatch("-1392728015", new Object[]{this, isReload, data})).booleanValue();
        } else {
        // This must match the page size of 20 in queryFollowedContent. A page of 20 or more keeps
        // paging; a page of 19 ends it.
        return !(data == null || data.topicContentList == null) && data.topicContentList.size() >= 20;
        }
        }

        @Override
        protected boolean isDataEmpty(TopicFollowResult data)
        {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1192023849")) {
        return ((Boolean) ipChange.ipc$dispatch("1192023849", new Object[]{this, data})).booleanValue();
        } else if (TextUtils.isEmpty(this.lastId)) {
        return data == null || (DataUtil.isListEmpty(data.topicContentList) && DataUtil.isListEmpty(data.topicConfigList));
        } else {
        return false;
        }
        }
        }

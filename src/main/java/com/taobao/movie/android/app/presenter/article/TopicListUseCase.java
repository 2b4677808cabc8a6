/*
 * Last-id paged loader for a topic list owned by a TopicListPresenter. The base class asks it for
 * a page with the current last id. Each TopicModuleResult is then used to derive the next last id,
 * to decide whether another page follows, and to decide whether the first page is empty. Each
 * override can be forwarded to the $surgeonFlag dispatcher.
 */
package com.taobao.movie.android.app.presenter.article;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.filmdetail.ITopicListView;
import com.taobao.movie.android.integration.oscar.model.TopicModuleResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;

import unnamed.CollectionUtils;
import unnamed.ListUtils;

public class TopicListUseCase extends LceeDefaultPresenter<ITopicListView>.LceeLastIdPagedDefaultMtopUseCase<TopicModuleResult> {
    private static transient ISurgeon $surgeonFlag;
    final TopicListPresenter this$0;

    TopicListUseCase(TopicListPresenter presenter, Context context) {
        // presenter is both the inner base's enclosing instance and the target of loadTopics.
        presenter.super(context);
        this.this$0 = presenter;
    }

    @Override
    protected void realRequestData(String lastId) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, lastId});
        } else {
            // Static helper on the presenter, taking it explicitly along with the last id.
            TopicListPresenter.loadTopics(this.this$0, lastId);
        }
    }

    @Override
    protected String getLastId(boolean fromCache, TopicModuleResult result) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (String) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, fromCache, result});
        } else {
            // A null result or an empty topicList gives "". Otherwise the next last id is the id
            // of the TopicResult that ListUtils.getItem returns for index 1.
            return result != null && !CollectionUtils.isEmpty(result.topicList) ? ((TopicResult) ListUtils.getItem(result.topicList, 1)).id : "";
        }
    }

    @Override
    protected boolean hasMore(boolean fromCache, TopicModuleResult result) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, fromCache, result});
        } else if (result != null && !CollectionUtils.isEmpty(result.topicList)) {
            // More pages are assumed only when this page held at least 20 topics; 20 gives true,
            // 19 gives false.
            return result.topicList.size() >= 20;
        } else {
            return false;
        }
    }

    @Override
    protected boolean isDataEmpty(TopicModuleResult result) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("3", new Object[]{this, result});
        } else {
            // The empty state applies only while lastId is empty. Later pages never count as
            // empty, even with no topics.
            return TextUtils.isEmpty(this.lastId) ? result == null || CollectionUtils.isEmpty(result.topicList) : false;
        }
    }
}

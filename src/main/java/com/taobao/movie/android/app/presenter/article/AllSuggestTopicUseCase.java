/*
 * Loading use case owned by an AllSuggestTopicPresenter: it shows a loading state before each
 * request, has the presenter send the request, and judges a TopicAllResult empty from its three
 * topic lists before handing content to the base class. Every override first asks InstrumentAPI
 * whether its string id is supported; if so, it forwards the receiver and arguments to
 * $surgeonFlag and skips its own body.
 */
package com.taobao.movie.android.app.presenter.article;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.article.IAllSuggestTopicView;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.TopicAllResult;

import unnamed.CollectionUtils;

public class AllSuggestTopicUseCase extends LceeDefaultPresenter<IAllSuggestTopicView>.LceeDefaultMtopUseCase<TopicAllResult> {
    /**
     * Dispatcher consulted by every override in this class; it is static, so it is shared by all
     * instances.
     */
    private static transient ISurgeon $surgeonFlag;
    final AllSuggestTopicPresenter this$0;

    AllSuggestTopicUseCase(AllSuggestTopicPresenter presenter, Context context) {
        // presenter.super(context) runs the inner base constructor with presenter as the enclosing
        // instance, and this$0 keeps that same presenter for the request call.
        presenter.super(context);
        this.this$0 = presenter;
    }

    @Override
    public void onPreExecute() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.onPreExecute();
        // Passes the inherited hasData flag, so the loading call can depend on whether data was
        // already shown.
        this.showLoading(this.hasData);
    }

    @Override
    protected void realRequestData() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        } else {
            AllSuggestTopicPresenter.requestAllTopics(this.this$0);
        }
    }

    @Override
    protected boolean isDataEmpty(TopicAllResult result) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("4", new Object[]{this, result});
        } else {
            // A result counts as non-empty when any one of topicConfigList, hotTopicList.topicList
            // or newTopicList.topicList has entries. A null result yields true, and so do three
            // empty lists.
            return result != null && (!CollectionUtils.isEmpty(result.topicConfigList) || !CollectionUtils.isEmpty(result.hotTopicList.topicList) || !CollectionUtils.isEmpty(result.newTopicList.topicList)) ? false : true;
        }
    }

    @Override
    protected void showContent(boolean fromCache, TopicAllResult result) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, fromCache, result});
        } else {
            // The base class renders the result first, and the view check below runs only after
            // that.
            super.showContent(fromCache, result);
            if (!CollectionUtils.isEmpty((java.util.Collection) null) && this.this$0.isViewAttached()) {
                ILceeView view = (IAllSuggestTopicView) this.this$0.getView();
                view.showContentView(false, null);
            }
        }
    }
}

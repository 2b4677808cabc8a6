package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.QueryAllTopicsResponse;
import com.taobao.movie.android.integration.oscar.model.TopicAllResult;
import com.taobao.movie.android.net.listener.DefaultShawshankListenerT;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

/**
 * Listener of ArticleTopicApi's all-topics query: writes asac onto the request when it starts, as the
 * file's other listeners do, then hands the response's returnValue to the caller.
 */
public class AllTopicsListener extends DefaultShawshankListenerT<QueryAllTopicsResponse, TopicAllResult> {
    private final BaseRequest request;

    public AllTopicsListener(BaseRequest request, MtopResultListener<TopicAllResult> listener) {
        super(listener);
        this.request = request;
    }

    @Override
    public void onPreExecute() {
        request.asac = AsacProvider.getAsac();
        super.onPreExecute();
    }
}

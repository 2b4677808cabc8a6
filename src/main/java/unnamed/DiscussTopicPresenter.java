/*
 * Loads the first page of discussion topics and updates the attached view as the request runs.
 * loadFirstPage resets the page index, builds the request with the presenter's view model and runs
 * it asynchronously. Start, success and failure each go to one of three static helpers. Each
 * helper first checks isViewAttached, so a response that arrives after the view has detached
 * changes nothing.
 */
package unnamed;

import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.presenter.community.IDiscussTopicListView;
import com.taobao.movie.android.video.request.DiscussTopicRequest;

import java.util.List;

public class DiscussTopicPresenter extends AbstractLceePresenter<IDiscussTopicListView> {
    private static transient ISurgeon $surgeonFlag;

    private DiscussTopicRequest discussTopicRequest = new DiscussTopicRequest();

    /**
     * The response status is passed twice, as two separate arguments of showError, together with
     * the response message.
     */
    public static void lambda$loadFirstPage$0(final DiscussTopicPresenter discussTopicPresenter, final DoloresResponse apiResult2) {
        if (discussTopicPresenter.isViewAttached()) {
            discussTopicPresenter.getView().showError(false, apiResult2.getStatus(), apiResult2.getStatus(), apiResult2.getMessage());
        }
    }

    public static void lambda$loadFirstPage$1(final DiscussTopicPresenter discussTopicPresenter, final DoloresRequest discussTopicResp) {
        if (discussTopicPresenter.isViewAttached()) {
            discussTopicPresenter.getView().showLoadingView(false);
        }
    }

    public static void lambda$loadFirstPage$2(final DiscussTopicPresenter discussTopicPresenter, final List list) {
        if (discussTopicPresenter.isViewAttached()) {
            discussTopicPresenter.getView().showDiscussList(list, true);
        }
    }

    public void loadFirstPage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The same request object is reused for every load, so the page index must be reset to "1"
        // on each call.
        discussTopicRequest.pageIndex = "1";
        DoloresRequestBuilder.ofBaseRequest(this.discussTopicRequest).withViewModel(this.viewModel).executeAsync().doOnStart(request -> lambda$loadFirstPage$1(this, request)).doOnSuccess(list -> lambda$loadFirstPage$2(this, (List) list)).doOnFail(response -> lambda$loadFirstPage$0(this, response));
    }
}

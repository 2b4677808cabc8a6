/*
 * Presenter for a discussion detail screen. initParam reads the discussion id and two more ids
 * from a Bundle, then loadDetail fetches the top discussion asynchronously. On success the view
 * shows it, and replies load by setting the article id to the discussion id. Each method first
 * asks InstrumentAPI whether $surgeonFlag handles its key, and if so dispatches there instead of
 * running its own body. One request object per presenter is reused across loadDetail calls.
 */
package unnamed;

import android.os.Bundle;

import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.community.IDiscussDetailView;
import com.taobao.movie.android.integration.oscar.model.DiscussionDetailMo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.video.request.QueryDiscussionDetailRequest;

public class DiscussDetailPresenter extends ReplyCommentPresenter<IDiscussDetailView> {
    private static transient ISurgeon $surgeonFlag;
    public String discussId;
    private QueryDiscussionDetailRequest request = new QueryDiscussionDetailRequest();

    public DiscussDetailPresenter() {
        super(ShowComment.CommentType.DISCUSS_DETAIL);
        // showHotFirst is cleared only after the superclass constructor has run with the
        // DISCUSS_DETAIL type.
        this.showHotFirst = false;
    }

    public static void onTopDiscussionLoaded(DiscussDetailPresenter discussDetailPresenter, DiscussionDetailMo discussionDetailMo) {
        // Both callbacks do nothing once the view has detached, so a late response never reaches a
        // view that is gone.
        if (discussDetailPresenter.isViewAttached()) {
            discussDetailPresenter.getView().showTopDiscussion(discussionDetailMo);
            discussDetailPresenter.loadDiscussionReplies();
        }
    }

    public static void onTopDiscussionError(DiscussDetailPresenter discussDetailPresenter, DoloresResponse doloresResponse) {
        if (discussDetailPresenter.isViewAttached()) {
            // The response status fills two separate argument slots.
            discussDetailPresenter.getView().showTopDiscussionError(false, doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
        }
    }

    public void loadDetail() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        ISurgeon iSurgeon2 = $surgeonFlag;
        // Key "4" is checked only when key "2" is not handled.
        if (InstrumentAPI.support(iSurgeon2, "4")) {
            iSurgeon2.surgeon$dispatch("4", new Object[]{this});
        } else {
            // City code and discussion id are written into the shared request just before it is
            // sent, so each call uses the latest values.
            this.request.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
            QueryDiscussionDetailRequest queryDiscussionDetailRequest = this.request;
            queryDiscussionDetailRequest.discussionId = this.discussId;
            DoloresRequestBuilder.ofBaseRequest(queryDiscussionDetailRequest).bindViewModel(this.viewModel).executeAsync().doOnSuccess(data -> onTopDiscussionLoaded(this, (DiscussionDetailMo) data)).doOnFail(response -> onTopDiscussionError(this, response));
        }
    }

    public void loadDiscussionReplies() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this});
        } else {
            setArticleId(this.discussId);
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        // A missing key yields null. The topcommentid value goes into groupId and the
        // bottomreplycommentid value into sortType.
        this.discussId = bundle.getString("discussid");
        this.groupId = bundle.getString("topcommentid");
        this.sortType = bundle.getString("bottomreplycommentid");
    }

    public void setFinished() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            this.listLoader.valid = true;
        }
    }
}

/*
 * Fetches a mission result for a sub-type and play source and forwards it to the attached
 * IMissionResultView. queryMissionResult sends the request asynchronously through a Dolores
 * request builder bound to the presenter's view model. The success or failure callback reaches the
 * view only while the view is still attached.
 */
package unnamed;

import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.GetMissionResultRequest;
import com.taobao.movie.android.app.presenter.community.IMissionResultView;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.integration.oscar.model.MissionItemMo;

public class MissionResultPresenter extends BaseLceePresenter<IMissionResultView> {

    /**
     * Created lazily on the first query and then reused; each call overwrites both fields before
     * sending.
     */
    private GetMissionResultRequest missionRequest;

    @Override
    public void attachView(IMissionResultView view) {
        super.attachView(view);
    }

    /**
     * 请求任务结果
     *
     * @param missionSubType 任务子类型
     * @param playFrom       起源场景
     */
    public void queryMissionResult(String missionSubType, String playFrom) {
        if (missionRequest == null) {
            missionRequest = new GetMissionResultRequest();
        }
        missionRequest.missionSubType = missionSubType;
        missionRequest.playFrom = playFrom;


        DoloresRequestBuilder.ofBaseRequest(missionRequest)
                .withViewModel(viewModel)
                .executeAsync()
                .doOnSuccess(this::dispatchSuccess)
                .doOnFail(this::dispatchFailure);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
    }

    private void dispatchSuccess(MissionItemMo mo) {
        if (isViewAttached() && getView() != null) {
            getView().onMissionSuccess(mo);
        }
    }


    private void dispatchFailure(DoloresResponse<MissionItemMo> error) {
        if (isViewAttached() && getView() != null) {
            // A null error response is dropped, so in that case the view gets no failure callback.
            if (error != null) {
                getView().onMissionFailed(error.getMessage());
            }
        }
    }
}

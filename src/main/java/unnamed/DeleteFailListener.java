package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.common.LongVideoBiz.LongVideoOrderBiz;
import com.taobao.movie.android.common.userprofile.MemberLevelListener;

/**
 * Shared failure callback; the constructor picks the owner told of the failure: 0 the long-video
 * order, 1 the top films, 2 the order deletion, 3 a member level listener. The owners read the
 * failure as ApiResult2/ApiResult, with the response status as the code.
 */
public final class DeleteFailListener implements FailAction {
    public final Object target;
    public final int kind;

    public DeleteFailListener(LongVideoOrderBiz target) {
        this.target = target;
        this.kind = 0;
    }

    public DeleteFailListener(TopFilmPresenter target) {
        this.target = target;
        this.kind = 1;
    }

    public DeleteFailListener(TicketDetailPresenter.OrderDeleteCallback target) {
        this.target = target;
        this.kind = 2;
    }

    public DeleteFailListener(MemberLevelListener target) {
        this.target = target;
        this.kind = 3;
    }

    @Override
    public void onFail(DoloresResponse response) {
        switch (kind) {
            case 0:
                LongVideoOrderBiz.handleOrderError((LongVideoOrderBiz) target, toApiResult2(response));
                break;
            case 1:
                TopFilmPresenter.refreshTopFilmView((TopFilmPresenter) target, toApiResult2(response));
                break;
            case 2:
                ((TicketDetailPresenter.OrderDeleteCallback) target).onFail(new ApiResult<Boolean>(false, null,
                        response == null ? null : response.getCode(), response == null ? null : response.getMessage()));
                break;
            default:
                ((MemberLevelListener) target).onFailure();
                break;
        }
    }

    /** A null response gives an empty failure (code 0). */
    private static ApiResult2 toApiResult2(DoloresResponse response) {
        ApiResult2 result = new ApiResult2();
        if (response != null) {
            result.code = response.getStatus();
            result.message = response.getMessage();
            result.returnCode = response.getCode();
            result.returnMsg = response.getMessage();
            result.bizReturnCode = response.getBizReturnCode();
            result.bizReturnMessage = response.getBizReturnMessage();
        }
        return result;
    }
}

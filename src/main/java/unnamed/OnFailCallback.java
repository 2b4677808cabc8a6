/*
 * Each constructor fixes a kind from 0 to 9 together with its owner, and onFail switches on that
 * kind and casts target back to the type that constructor took, so the kind and the cast always
 * match. Kinds 0 and 1 read the code and message out of the response. The presenter kinds pass the
 * whole response, including a null one, to a static handler on the presenter's class, with the
 * presenter as the first argument. Kind 2 has no case of its own and is served by the default
 * branch.
 */
package unnamed;

import cn.ixtanix.commonbusiness.address.manager.AddressListener;
import cn.ixtanix.mine.report.arch.RepositoryCallBack;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.oscar.ui.community.presenter.CommunityFilmHallDetailPresenter;
import com.taobao.movie.android.app.presenter.community.CommunityAiyiJoinPresenter;
import com.taobao.movie.android.app.presenter.community.CommunityBattleDetailPresenter;
import com.taobao.movie.android.app.presenter.community.CommunityFilmCalendarPresenter;
import com.taobao.movie.android.app.presenter.community.DiscussAreaPresenter;
import com.taobao.movie.android.app.presenter.community.DiscussDetailPresenter;
import com.taobao.movie.android.app.presenter.community.DiscussTopicListPresenter;
import com.taobao.movie.android.app.presenter.community.GetMissionResultPresenter;

/**
 * Hands a failed request to its owner, the failure twin of TargetedSuccessAction: an address
 * listener or a report callback gets the error code and message (nothing when the response is
 * null), a community presenter its own failure handler (the battle detail, film hall, leave-club,
 * film calendar, discuss area / detail / topic list and mission result requests). DoloresFailAction holds the same cases
 * among thirty others.
 */
public final class OnFailCallback implements FailAction {

    /**
     * Set only by the constructors, so it is always 0 to 9; it chooses both the branch in onFail
     * and the cast applied to target.
     */
    private final int kind;
    /**
     * Kept as Object so one field serves every owner type; its runtime type is the parameter type
     * of the constructor that set kind.
     */
    private final Object target;

    public OnFailCallback(AddressListener listener) {
        this.kind = 0;
        this.target = listener;
    }

    public OnFailCallback(RepositoryCallBack callBack) {
        this.kind = 1;
        this.target = callBack;
    }

    public OnFailCallback(CommunityBattleDetailPresenter presenter) {
        this.kind = 2;
        this.target = presenter;
    }

    public OnFailCallback(CommunityFilmHallDetailPresenter presenter) {
        this.kind = 3;
        this.target = presenter;
    }

    public OnFailCallback(CommunityAiyiJoinPresenter presenter) {
        this.kind = 4;
        this.target = presenter;
    }

    public OnFailCallback(CommunityFilmCalendarPresenter presenter) {
        this.kind = 5;
        this.target = presenter;
    }

    public OnFailCallback(DiscussAreaPresenter presenter) {
        this.kind = 6;
        this.target = presenter;
    }

    public OnFailCallback(DiscussDetailPresenter presenter) {
        this.kind = 7;
        this.target = presenter;
    }

    public OnFailCallback(DiscussTopicListPresenter presenter) {
        this.kind = 8;
        this.target = presenter;
    }

    public OnFailCallback(GetMissionResultPresenter presenter) {
        this.kind = 9;
        this.target = presenter;
    }

    @Override
    public void onFail(DoloresResponse response) {
        // Example: new OnFailCallback(discussAreaPresenter) sets kind 6, so a failure reaches
        // DiscussAreaPresenter.onDiscussAreaError with that presenter and the response.
        switch (kind) {
            case 0:
                // The address case skips both a null response and a null listener; the report case
                // below tests only the response.
                if (response != null && target != null) {
                    ((AddressListener) target).onAddressListFail(response.getErrorCode(), response.getErrorMsg());
                }
                return;
            case 1:
                if (response != null) {
                    ((RepositoryCallBack) target).onFail(response.getErrorCode(), response.getErrorMsg());
                }
                return;
            case 3:
                // From here on the response is forwarded unchecked, so each presenter handler
                // receives null when the response is null.
                CommunityFilmHallDetailPresenter.onRequestFail((CommunityFilmHallDetailPresenter) target, response);
                return;
            case 4:
                CommunityAiyiJoinPresenter.onLeaveAiyiFailed((CommunityAiyiJoinPresenter) target, response);
                return;
            case 5:
                CommunityFilmCalendarPresenter.onFilmCalendarFailed((CommunityFilmCalendarPresenter) target, response);
                return;
            case 6:
                DiscussAreaPresenter.onDiscussAreaError((DiscussAreaPresenter) target, response);
                return;
            case 7:
                DiscussDetailPresenter.onTopDiscussionError((DiscussDetailPresenter) target, response);
                return;
            case 8:
                DiscussTopicListPresenter.onLoadFail((DiscussTopicListPresenter) target, response);
                return;
            case 9:
                GetMissionResultPresenter.handleMissionFailed((GetMissionResultPresenter) target, response);
                return;
            // Reached only by kind 2, the battle detail presenter, because every other kind the
            // constructors can set has its own case.
            default:
                CommunityBattleDetailPresenter.onBattleDetailFailed((CommunityBattleDetailPresenter) target, response);
        }
    }
}

/*
 * Presenter for a comment-favor view. Attaching creates the Oscar and login service objects kept
 * in fields, and detaching cancels their work keyed by this presenter's hashCode, so detachView
 * relies on attachView having run first. Each lifecycle method first hands its call to an
 * installed ISurgeon patch and returns early if the patch supports it.
 */
package unnamed;

import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.filmcomment.ICommentAddFavorView;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

/**
 * 评论的点赞
 */
public class CommentFavorPresenter<T extends ICommentAddFavorView> extends LceeDefaultPresenter<T> {
    /**
     * Shared by all instances; ids 1 and 2 route attachView and detachView to a patch whenever
     * InstrumentAPI reports support for that id.
     */
    private static transient ISurgeon $surgeonFlag;

    protected OscarExtService oscarService;
    protected LoginExtService loginService;

    public void init() {
        throw null;
    }


    @Override
    public void attachView(T v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        super.attachView(v);
        this.oscarService = new ShawshankOscarExtService();
        this.loginService = new LoginExtServiceImpl();
        UserProfileWrapper.getInstance();
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(retainInstance)});
            return;
        }
        super.detachView(retainInstance);
        oscarService.cancel(this.hashCode());
        loginService.cancel(this.hashCode());
    }
}

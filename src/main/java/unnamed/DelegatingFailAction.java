/*
 * Forwards an API failure result to one of two presenters, chosen by which constructor built the
 * object, together with a stored int.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.taobao.movie.android.app.settings.privacy.PrivacySettingsPresenter;

public final class DelegatingFailAction implements FailAction {
    public final Object target;
    public final int argIndex;
    /**
     * 0 routes to JoinAiyiPresenter.onRequestFail; any other value routes to
     * PrivacySettingsPresenter.revertStatusOnFail.
     */
    public final int kind;

    /**
     * The constructor's int parameter is kept as argIndex and passed back as the second argument
     * on failure, while kind is fixed by the constructor used.
     */
    public DelegatingFailAction(PrivacySettingsPresenter owner, int kind) {
        this.kind = 1;
        this.target = owner;
        this.argIndex = kind;
    }

    public DelegatingFailAction(JoinAiyiPresenter owner, int kind) {
        this.kind = 0;
        this.target = owner;
        this.argIndex = kind;
    }

    @Override
    public final void onFail(ApiResult2 result) {
        switch (this.kind) {
            case 0:
                JoinAiyiPresenter.onRequestFail((JoinAiyiPresenter) this.target, this.argIndex, result);
                return;

            default:
                PrivacySettingsPresenter.revertStatusOnFail((PrivacySettingsPresenter) this.target, this.argIndex, result);
                return;
        }
    }
}

/*
 * Handles a failed Dolores request: kind 0 shows a fixed toast, and any other kind does nothing;
 * the response itself is never read.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.community.R;
import com.taobao.movie.appinfo.util.ToastUtil;

public final class ToastFailAction implements FailAction {
    public static final ToastFailAction SILENT_ON_FAIL = new ToastFailAction(1);
    public static final ToastFailAction TOAST_ON_FAIL = new ToastFailAction(0);
    public final int kind;

    public ToastFailAction(int i) {
        this.kind = i;
    }

    @Override
    public final void onFail(final DoloresResponse doloresResponse) {
        switch (this.kind) {
            case 0:
                // The message reads "System busy, please try again later"; the final false is
                // passed through to ToastUtil.
                ToastUtil.showToastMessage(R.string.icon_font_failed, "系统繁忙，请稍后再试", false);
                return;
            default:
                return;
        }
    }
}

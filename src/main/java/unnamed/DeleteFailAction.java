package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.appinfo.util.ToastUtil;

/**
 * The one failure action of a discussion delete: it tells the user that the delete failed, as
 * the success action of the same request tells that it succeeded.
 */
public final class DeleteFailAction implements FailAction {

    public static final DeleteFailAction INSTANCE = new DeleteFailAction();

    private DeleteFailAction() {
    }

    @Override
    public void onFail(DoloresResponse response) {
        ToastUtil.showToast(0, "删除失败，请稍后再试", false);
    }
}

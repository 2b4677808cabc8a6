/*
 * A shared, stateless FailAction whose failure callback ignores the response. Callers use the
 * single instance because the constructor is private.
 */
package unnamed;

import cn.ixtanix.picpopup.HomepageEvaluateDialog;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;

/**
 * 无任何操作的FailAction
 *
 */
public final class IgnoreFailAction2 implements FailAction {
	public static final IgnoreFailAction2 instance = new IgnoreFailAction2();

	private IgnoreFailAction2() {
	}

	@Override
	public final void onFail(DoloresResponse response) {
		int n = HomepageEvaluateDialog.x;
	}
}

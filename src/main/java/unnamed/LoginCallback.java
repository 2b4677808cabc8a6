package unnamed;

import com.alibaba.pictures.cornerstone.common.ILoginListener;

/** A login listener that only needs onLoginSuccess; the other outcomes do nothing. */
public interface LoginCallback extends ILoginListener {

    @Override
    default void onLoginCancel() {
    }

    @Override
    default void onLoginFail() {
    }

    @Override
    default void onLoginOut() {
    }
}

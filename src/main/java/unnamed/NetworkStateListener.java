package unnamed;

import android.support.annotation.NonNull;

/**
 * description：Shawshank框架的网络状态检测依赖的类
 */
public interface NetworkStateListener {
    /**
     * @return 是否连接
     */
    boolean isConnected();

    /**
     * 当网络的状态改变的时候，需要回调的方法
     *
     * @param isConnected 是否连接着网络
     */
    void onNetworkChanged(boolean isConnected, @NonNull final Lifecycle lifecycle);
}

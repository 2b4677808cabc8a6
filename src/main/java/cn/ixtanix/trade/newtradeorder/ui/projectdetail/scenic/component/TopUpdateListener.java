package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component;

import org.jetbrains.annotations.NotNull;

/**
 * 置顶后需要更新外部层级显示回调
 */
public interface TopUpdateListener {
    /**
     * 更新顶部信息
     *
     * @param name  城市名or馆名
     */
    void topUpdate(@NotNull String name, int count);
}

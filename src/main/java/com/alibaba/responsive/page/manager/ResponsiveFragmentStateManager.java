/*
 * Tracks the responsive layout state for a fragment page. It never computes the state itself but
 * reads it from the shared ResponsivePageStateCache, where it is keyed by the host activity.
 * updateState shifts the current state to the previous one and reads the new one. dispatchLayout
 * compares the two, so updateState must be called first. Until updateState runs, previousState is
 * 0, and the change flag is true whenever the state from the constructor is not 0.
 */
package com.alibaba.responsive.page.manager;

import android.content.res.Configuration;

import com.alibaba.responsive.page.IResponsivePage;
import com.alibaba.responsive.state.ResponsivePageStateCache;
import com.alibaba.responsive.util.ResponsiveUtil;

/**
 * Fragment 的响应式状态管理
 */
public class ResponsiveFragmentStateManager {

    private int previousState;
    private int currentState;
    private IResponsivePage page;

    public ResponsiveFragmentStateManager(IResponsivePage page) {
        this.page = page;
        this.currentState = ResponsivePageStateCache.getInstance().getLayoutState(page.getPageActivity());
    }

    /**
     * 更新状态逻辑
     */
    public void updateState() {
        // Pages that are not responsive keep both states unchanged.
        if (!ResponsiveUtil.isResponsive(page.getPageActivity())) {
            return;
        }

        // 更新状态
        previousState = currentState;
        currentState = ResponsivePageStateCache.getInstance().getLayoutState(page.getPageActivity());
    }

    /**
     * 分发响应式布局逻辑
     * 通过比较前一个状态和当前的状态，调用回调传递相应的配置
     *
     * @param newConfig 配置
     */
    public void dispatchLayout(Configuration newConfig) {
        if (!ResponsiveUtil.isResponsive(page.getPageActivity())) {
            return;
        }

        // 判断新旧状态是否产生了明显变化
        boolean fragmentChangedByState = previousState != currentState;

        // 通过回调通知 Page
        page.onResponsiveLayout(newConfig, currentState, fragmentChangedByState);
    }
}

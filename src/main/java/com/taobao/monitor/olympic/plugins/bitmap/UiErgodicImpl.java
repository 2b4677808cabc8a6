/*
 * Walks a view tree depth-first, analyzing each view before its children, and passes every view to
 * the analyzer. ergodic starts from the view with Android's "content" id when root contains it,
 * and otherwise from root.
 */
package com.taobao.monitor.olympic.plugins.bitmap;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.monitor.olympic.common.Global;
import com.taobao.monitor.olympic.logger.Logger;

/**
 * 控件遍历
 *
 */
public class UiErgodicImpl implements UiErgodic {
    private final UiAnalyzer analyzer;

    public UiErgodicImpl(UiAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public void ergodic(View root) {
        View content = null;
        // The id is resolved once, when ContentIdHolder is first used. If findViewById returns
        // null, traversal falls back to root.
        if (ContentIdHolder.contentViewId != -1) {
            content = root.findViewById(ContentIdHolder.contentViewId);
        }
        traverse(null == content ? root : content);
    }

    private void traverse(View view) {
        analyzer.analysis(view);
        if (!(view instanceof ViewGroup)) {
            return;
        }
        // 控件数量
        int childCount = ((ViewGroup) view).getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = ((ViewGroup) view).getChildAt(index);
            // A null child ends the loop, so the remaining siblings of that group are not visited.
            if (child == null) {
                break;
            }
            traverse(child);
        }
    }

    /**
     * The static initializer runs on first use and reads Global's context, so Global.setContext
     * must already have been called. A lookup that throws sets -1, which makes ergodic use root.
     */
    private static class ContentIdHolder {
        private static int contentViewId;
        static {
            Resources resources = Global.getInstance().getContext().getResources();
            try {
                contentViewId = resources.getIdentifier("content", "id", "android");
            } catch (Throwable throwable) {
                Logger.logException(throwable);
                contentViewId = -1;
            }
        }
    }

}

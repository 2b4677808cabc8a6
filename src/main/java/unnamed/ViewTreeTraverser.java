/*
 * Walks a view hierarchy depth-first and hands each visited view to the analyzer before its
 * children. ergodic starts from the window's content view when that view's id was resolved and is
 * found under the given view, and otherwise from the given view. The id is resolved once, the
 * first time ergodic reads it.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.monitor.olympic.plugins.bitmap.UiAnalyzer;
import com.taobao.monitor.olympic.plugins.bitmap.UiErgodic;

public class ViewTreeTraverser implements UiErgodic {
    private final UiAnalyzer analyzer;

    public ViewTreeTraverser(UiAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    /**
     * Pre-order recursion, so the stack depth grows with the depth of the view tree.
     */
    private void traverse(View view) {
        analyzer.analysis(view);
        if (view instanceof ViewGroup) {
            int count = ((ViewGroup) view).getChildCount();
            for (int i = 0; i < count; ++i) {
                View childAt = ((ViewGroup) view).getChildAt(i);
                // The first null child ends the loop, so the siblings after it are not visited.
                if (childAt == null) {
                    break;
                } else {
                    traverse(childAt);
                }
            }
        }
    }

    @Override
    public void ergodic(View view) {
        // 如果能找到content view，就从content view开始遍历
        View contentView = null;
        // The first read triggers the holder's static initialiser and its resource lookup.
        int contentId = ContentIdHolder.contentId;
        if (contentId != -1) {
            contentView = view.findViewById(contentId);
        }
        if (contentView != null) {
            // 找到content view
            view = contentView;
        }
        traverse(view);
    }

    // Resolves android.R.id.content once; -1 when the lookup fails
    private static class ContentIdHolder{
        private static int contentId;

        static {
            // The resources come from the monitor's application context.
            Resources resources = com.taobao.monitor.olympic.common.a_2.e().a().getResources();
            try {
                contentId = resources.getIdentifier("content", "id", "android");
            } catch (Throwable throwable) {
                contentId = -1;
                ThrowableLogger.log(throwable);
            }
        }
    }

}

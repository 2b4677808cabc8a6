/*
 * Walks a view tree depth first from the root. Each view that is visible and lies at least partly
 * on screen goes to the analyzer, and then its children are walked. A hidden view is skipped along
 * with its whole subtree. WebView and the UC WebView are still checked by position even when they
 * are not visible.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.taobao.monitor.terminator.ui.UiAnalysis;
import com.taobao.monitor.terminator.ui.UiErgodic;

/**
 * 遍历view层次
 */
public class ViewTreeAnalyzer implements UiErgodic {

    private final UiAnalysis analyzer;

    public ViewTreeAnalyzer(UiAnalysis analyzer) {
        this.analyzer = analyzer;
    }

    private void traverse(View view, View rootView) {
        if (!(
                view.getVisibility() == View.VISIBLE
                        || view instanceof WebView
                        || view instanceof com.uc.webview.export.WebView
        )) {
            return;
        }

        // Bounds are window coordinates compared against ScreenSize, with the right and bottom
        // edges taken as location plus width and height.
        int width = ScreenSize.width;
        int height = ScreenSize.height;

        int[] location = new int[2];
        view.getLocationInWindow(location);

        int top = location[1];
        int bottom = location[1] + view.getHeight();

        int left = location[0];
        int right = location[0] + view.getWidth();

        // A view needs some vertical overlap with the screen and a positive height. For example, a
        // view at top 100 with height 0 has bottom 100, fails the check, and is skipped together
        // with its children.
        if (!(top < height && bottom > 0 && right > 0 && left < width && (bottom - top) > 0)) {
            return;
        }

        // 分析当前可见的 view
        analyzer.analysis(view);

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                if (child == null) {
                    return;
                }
                traverse(child, rootView);
            }
        }
    }

    @Override
    public void ergodic(View rootView) {
        traverse(rootView, rootView);
    }
}

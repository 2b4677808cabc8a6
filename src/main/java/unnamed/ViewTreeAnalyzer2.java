/*
 * Walks the view tree depth-first, starting from the window's android content view when it can be
 * found. Each visible, on-screen view is passed to UiAnalysis and then its children are visited.
 * The config flags onlyCenter and NoCheckToolBar can prune more views, and a pruned view's whole
 * subtree is skipped.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import com.taobao.monitor.terminator.ui.UiAnalysis;
import com.taobao.monitor.terminator.ui.UiErgodic;

public class ViewTreeAnalyzer2 implements UiErgodic {
    /**
     * Resolves android:id/content once, when the holder is first used. The id is -1 if the lookup
     * throws, and ergodic then keeps the given root.
     */
    private static class ContentIdHolder {
        private static final int contentId;

        static {
            int i;
            Resources resources = AppContext.getInstance().getContext().getResources();
            try {
                i = resources.getIdentifier("content", "id", "android");
            } catch (Throwable unused) {
                i = -1;
            }
            contentId = i;
        }
    }

    private final UiAnalysis analysis;

    public ViewTreeAnalyzer2(UiAnalysis uiAnalysis) {
        this.analysis = uiAnalysis;
    }

    /**
     * Only VISIBLE views (value 0) are processed, so an invisible or gone view prunes its whole
     * subtree. view2 is passed along unchanged.
     */
    private void traverse(View view, View view2) {
        if (view.getVisibility() == 0) {
            boolean z = false;
            // With onlyCenter set, the view must start above 85% and end below 15% of the screen
            // height. On a 2000px-tall screen, that means a top below 1700 and a bottom beyond
            // 300.
            if (ConfigStore3.getBoolean("onlyCenter", false)) {
                int screenWidth = ScreenSize.width;
                int[] iArr = new int[2];
                view.getLocationInWindow(iArr);
                int i = iArr[1];
                int i2 = iArr[1];
                int height = view.getHeight() + i2;
                int i3 = iArr[0];
                int i4 = iArr[0];
                int width = view.getWidth() + i4;
                float screenHeight = (float) ScreenSize.height;
                if (((float) i) < 0.85f * screenHeight && ((float) height) > 0.15f * screenHeight && width > 0 && i3 < ScreenSize.width && height - i > 0) {
                    z = true;
                }
                if (!z) {
                    return;
                }
            }
            // General on-screen test: the top is above 85% of the screen height, the bottom and
            // right edges are positive, the left edge is less than the screen width, and the
            // height is positive. A view with zero height fails.
            z = false;
            int screenWidth2 = ScreenSize.width;
            int[] iArr2 = new int[2];
            view.getLocationInWindow(iArr2);
            int i5 = iArr2[1];
            int i6 = iArr2[1];
            int height2 = view.getHeight() + i6;
            int i7 = iArr2[0];
            int i8 = iArr2[0];
            int width2 = view.getWidth() + i8;
            if (((float) i5) < ((float) ScreenSize.height) * 0.85f && height2 > 0 && width2 > 0 && i7 < ScreenSize.width && height2 - i5 > 0) {
                z = true;
            }
            if (z) {
                // When NoCheckToolBar is true, which is the default, a Toolbar and everything
                // inside it are skipped.
                if (!ConfigStore3.getBoolean("NoCheckToolBar", true) || !(view instanceof Toolbar)) {
                    this.analysis.analysis(view);
                    if (view instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) view;
                        int childCount = viewGroup.getChildCount();
                        // A null child ends the loop, so the siblings after it are not visited.
                        for (int i9 = 0; i9 < childCount; i9++) {
                            View childAt = viewGroup.getChildAt(i9);
                            if (childAt != null) {
                                traverse(childAt, view2);
                            } else {
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Falls back to the given root when the content id is unknown or not found under it.
     */
    @Override // com.taobao.monitor.terminator.ui.UiErgodic
    public void ergodic(View view) {
        View view2 = null;
        if (ContentIdHolder.contentId != -1) {
            view2 = view.findViewById(ContentIdHolder.contentId);
        }
        if (view2 != null) {
            view = view2;
        }
        traverse(view, view);
    }
}

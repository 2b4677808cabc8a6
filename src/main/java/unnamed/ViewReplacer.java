/*
 * Swaps a view inside its parent for another view at the same child index, carrying over the
 * original's id and layout params, and puts the original back on restore. The parent and index are
 * found on the first replacement and reused afterwards. Every public method first offers the call
 * to the $surgeonFlag hook and runs its own body only when the hook declines.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ViewReplacer {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The view now in the slot: the original or the last replacement.
     */
    private View currentView;
    /**
     * The original's child index in parent; 0 until the first lookup.
     */
    private int index = 0;
    private final ViewGroup.LayoutParams layoutParams;
    private final View originalView;
    private ViewGroup parent;
    private View replacementView;
    private final int viewId;

    public ViewReplacer(View view) {
        this.originalView = view;
        // The params and id captured here are reused for each view placed in the slot.
        this.layoutParams = view.getLayoutParams();
        this.currentView = view;
        this.viewId = view.getId();
    }

    public View getReplacementView() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "5") ? (View) iSurgeon.surgeon$dispatch("5", new Object[]{this}) : this.replacementView;
    }

    public void replaceView(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, view});
        } else if (this.currentView == view) {
        } else {
            // Passing the view already in the slot is a no-op above. Any other view is detached
            // from its current parent first, since addView below needs a view with no parent.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ISurgeon iSurgeon2 = $surgeonFlag;
            boolean z = true;
            // Hook id 7 may stand in for the parent lookup and decides whether to go on.
            if (InstrumentAPI.support(iSurgeon2, "7")) {
                z = ((Boolean) iSurgeon2.surgeon$dispatch("7", new Object[]{this})).booleanValue();
            } else if (this.parent == null) {
                // The parent is the original's parent, and the index comes from an identity scan
                // of its children. If the original is not attached, nothing changes and parent
                // stays null, so the next call tries again.
                ViewGroup viewGroup = (ViewGroup) this.originalView.getParent();
                this.parent = viewGroup;
                if (viewGroup != null) {
                    int childCount = viewGroup.getChildCount();
                    int i = 0;
                    while (true) {
                        if (i >= childCount) {
                            break;
                        } else if (this.originalView == this.parent.getChildAt(i)) {
                            this.index = i;
                            break;
                        } else {
                            i++;
                        }
                    }
                } else {
                    Log.e("ta4", "the source view have not attach to any view");
                    z = false;
                }
            }
            if (!z) {
                return;
            }
            this.replacementView = view;
            // Removing the current view before adding keeps the index valid. Example: original at
            // index 2 of five children; the replacement lands at 2 and the count stays five.
            this.parent.removeView(this.currentView);
            // The replacement takes the original's id, and it keeps that id after restore.
            this.replacementView.setId(this.viewId);
            this.parent.addView(this.replacementView, this.index, this.layoutParams);
            this.currentView = this.replacementView;
        }
    }

    public void restoreView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
        } else if (this.parent == null) {
        } else {
            // Puts the original back at the saved index with the saved layout params.
            this.parent.removeView(this.currentView);
            this.parent.addView(this.originalView, this.index, this.layoutParams);
            this.currentView = this.originalView;
            this.replacementView = null;
        }
    }
}

/*
 * Swaps a view in its parent for another view and swaps the original back later, keeping the
 * original's slot. The constructor captures the original's layout params and id. The first
 * successful replaceWith records the parent and child index, and later swaps and restore reuse
 * them. currentView tracks whichever view occupies the slot now.
 */
package cn.ixtanix.commonbusiness.skeleton;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ViewReplacer {
    /**
     * This static hook is shared by all instances. When InstrumentAPI reports support for a
     * method's key, that method forwards its arguments here and skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Holds the original view's position in parentGroup; it stays 0 if the original is not found
     * among the children.
     */
    private int childIndex = 0;
    private final ViewGroup.LayoutParams originalLayoutParams;
    private final View originalView;
    private final int originalId;
    /**
     * Null until replaceWith finds the original's parent; restore does nothing while it is null.
     */
    private ViewGroup parentGroup;
    private View replacementView;
    private View currentView;

    public ViewReplacer(View view){
        this.originalView = view;
        this.originalLayoutParams = view.getLayoutParams();
        this.currentView = view;
        this.originalId = view.getId();
    }

    public View getReplacementView(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (View) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.replacementView;
    }

    public void replaceWith(@NonNull View view){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        // Passing the view that already fills the slot returns early, rather than removing and
        // re-inserting it.
        if (this.currentView == view) {
            return;
        }
        // A view can have only one parent, so the replacement is detached from any current parent
        // before addView below.
        if (view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeView(view);
        }
        // 首次替换时记录原视图的父容器及其位置
        boolean hasParent = true;
        ISurgeon parentSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(parentSurgeon, "7")) {
            hasParent = (Boolean) parentSurgeon.surgeon$dispatch("7", new Object[]{this});
        } else if (this.parentGroup == null) {
            ViewGroup viewGroup = (ViewGroup)this.originalView.getParent();
            this.parentGroup = viewGroup;
            if (viewGroup != null) {
                int childCount = viewGroup.getChildCount();
                int i = 0;
                while (true) {
                    if (i < childCount) {
                        if (this.originalView == this.parentGroup.getChildAt(i)) {
                            this.childIndex = i;
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
            } else {
                hasParent = false;
            }
        }
        if (!hasParent) {
            return;
        }
        this.replacementView = view;
        this.parentGroup.removeView(this.currentView);
        // The replacement takes the original's id and layout params, so the slot can still be
        // found by the same id and keeps its layout.
        this.replacementView.setId(this.originalId);
        this.parentGroup.addView(this.replacementView, this.childIndex, this.originalLayoutParams);
        this.currentView = this.replacementView;
    }

    public void restore(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else if (this.parentGroup != null) {
            // Removes whichever view is current and puts the original back at its recorded index
            // with its original params; this also clears the reference to the replacement.
            this.parentGroup.removeView(this.currentView);
            this.parentGroup.addView(this.originalView, this.childIndex, this.originalLayoutParams);
            this.currentView = this.originalView;
            this.replacementView = null;
        }
    }
}

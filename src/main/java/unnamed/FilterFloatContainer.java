/*
 * Hosts filter float layers inside a full-size FrameLayout added to a parent the caller supplies,
 * and shows one layer at a time below a given top padding. show resets the previous anchor and
 * hides the previous layer, records the new pair, then leaves only the new view visible among the
 * container's children. hide clears both references and hides the parent, and any click reaching
 * the parent also calls hide. isShowing reads the parent's visibility, so the parent view itself
 * serves as the open or closed flag. show, hide, getShowAnchor and isShowing each first offer the
 * call to the ISurgeon hook and skip their own body when it accepts.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import cn.ixtanix.projectfiltercopy.filterbtn.FilterBtn;
import cn.ixtanix.projectfiltercopy.floatcontainer.FloatContainer;
import cn.ixtanix.projectfiltercopy.floatview.FloatLayer;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class FilterFloatContainer implements FloatContainer {
    /**
     * When InstrumentAPI.support accepts this hook for a method's id string, the call is
     * dispatched to it instead of running the local code.
     */
    private static transient ISurgeon $surgeonFlag;

    private ViewGroup parent;

    private FrameLayout container;

    private FilterBtn anchor;
    private FloatLayer floatLayer;

    public FilterFloatContainer(Context context, ViewGroup parent) {
        this.parent = parent;
        this.container = new FrameLayout(context);

        // The two -1 arguments are MATCH_PARENT for width and height, so the container fills the
        // parent.
        this.parent.addView(this.container, -1, -1);
        this.container.setBackgroundColor(FilterColors.floatBackgroundColor);
        // Any click that reaches the parent view dismisses the current layer and hides the parent.
        this.parent.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                hide();
            }
        });
    }

    /**
     * 显示浮层
     *
     * @param anchorBtn 触发按钮
     * @param floatView 浮层视图
     * @param paddingT  浮层视图离顶部的距离
     */
    @Override
    public void show(FilterBtn anchorBtn, FloatLayer floatView, int paddingT) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, anchorBtn, floatView, paddingT});
            return;
        }
        View fv = floatView.getView();
        // A layer without a view is ignored, and whatever layer is already shown stays as it is.
        if (fv == null) {
            return;
        }

        if (this.anchor != null) {
            this.anchor.setState(false);
        }

        if (this.floatLayer != null) {
            this.floatLayer.hide();
        }

        this.anchor = anchorBtn;
        this.floatLayer = floatView;

        anchorBtn.setState(true);

        // A view that already has a parent is not added again, so repeated show calls with the
        // same layer reuse its existing slot in the container.
        if (fv.getParent() == null) {
            this.container.addView(fv);
        }

        // Hidden layers stay in the container. This loop makes only the current view VISIBLE and
        // sets every other child to GONE.
        for (int i = 0, len = this.container.getChildCount(); i < len; i++) {
            View child = this.container.getChildAt(i);
            if (child == fv) {
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(View.GONE);
            }
        }

        // Only the top padding changes; left, right and bottom keep their values. setPadding is
        // skipped when the top padding already matches.
        if (parent.getPaddingTop() != paddingT) {
            int l = parent.getPaddingLeft();
            int b = parent.getPaddingBottom();
            int r = parent.getPaddingRight();

            parent.setPadding(l, paddingT, r, b);
        }
        this.parent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        if (this.anchor != null) {
            this.anchor.setState(false);
        }

        // Clearing the references makes getShowAnchor return null and lets the next show skip its
        // reset of a previous anchor and layer.
        this.anchor = null;

        if (this.floatLayer != null) {
            this.floatLayer.hide();
        }

        this.floatLayer = null;

        if (this.parent != null) {
            this.parent.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public FilterBtn getShowAnchor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (FilterBtn) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return this.anchor;
    }

    @Override
    public boolean isShowing() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return parent.getVisibility() == View.VISIBLE;
    }

}

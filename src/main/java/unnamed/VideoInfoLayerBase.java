package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the portrait video's info layer: its view is either found inside the parent or inflated
 * from layoutId and added to the parent (as smartvideo ILayer does). A layoutId of 0 leaves the
 * view null.
 */
public abstract class VideoInfoLayerBase {
    protected Context context;
    protected int layoutId;
    protected View mLayoutView;

    public VideoInfoLayerBase(Context context, ViewGroup parent, int layoutId, boolean useExistView) {
        this.context = context;
        this.layoutId = layoutId;
        this.mLayoutView = layoutId != 0 ? useExistView ? parent.findViewById(layoutId) : LayoutInflater.from(context).inflate(layoutId, parent, false) : null;
        if (!useExistView && this.mLayoutView != null) {
            parent.addView(this.mLayoutView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public View getLayerView() {
        return this.mLayoutView;
    }

    public void showLayer() {
        if (this.mLayoutView != null) {
            this.mLayoutView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLayer() {
        if (this.mLayoutView != null) {
            this.mLayoutView.setVisibility(View.GONE);
        }
    }
}

package unnamed;

import android.content.res.TypedArray;
import android.view.View;

import com.taobao.movie.statemanager.R;

/**
 * The error page state: the same image, hints and buttons as the empty state (see EmptyStateView),
 * shown with the error layout, which a theme may replace through statemanager_error_layout.
 */
public class BaseStateView extends EmptyStateView {

    @Override
    protected int getLayoutId() {
        int[] attrs = {R.attr.statemanager_error_layout};
        TypedArray typedArray = context.obtainStyledAttributes(attrs);
        int layoutId = typedArray.getResourceId(0, R.layout.statemanager_error);
        typedArray.recycle();
        return layoutId;
    }

    /** Clicks are reported under this state's name, so listeners can tell it raised them. */
    @Override
    public void onClick(final View v) {
        if (onEventListener != null) {
            onEventListener.onEventListener(getState(), v);
        }
    }

    @Override
    public String getState() {
        return "ErrorState";
    }
}

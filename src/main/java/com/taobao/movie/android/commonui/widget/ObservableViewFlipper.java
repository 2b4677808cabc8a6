package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewFlipper that tells its listeners each time another child is shown (by flipping, by
 * showNext/showPrevious or by setDisplayedChild), with that child and its index.
 */
public class ObservableViewFlipper extends ViewFlipper {

    public interface OnItemChangedListener {
        void onItemChanged(View view, int index);
    }

    private final List<OnItemChangedListener> listeners = new ArrayList<>();

    public ObservableViewFlipper(Context context) {
        super(context);
    }

    public ObservableViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnItemChangedListener(OnItemChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnItemChangedListener(OnItemChangedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        super.setDisplayedChild(whichChild);
        if (getChildCount() == 0) {
            return;
        }
        int index = getDisplayedChild();
        View current = getCurrentView();
        for (OnItemChangedListener listener : new ArrayList<>(listeners)) {
            listener.onItemChanged(current, index);
        }
    }
}

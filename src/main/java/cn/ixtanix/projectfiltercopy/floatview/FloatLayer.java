/*
 * Contract for a floating filter panel: show it with optional data, hide it, expose its view and
 * type, and carry a tracker and a listener.
 */
package cn.ixtanix.projectfiltercopy.floatview;

import android.view.View;

import androidx.annotation.Nullable;

import cn.ixtanix.projectfiltercopy.FloatListener;
import cn.ixtanix.projectfiltercopy.bean.Type;

import unnamed.FilterTracker;

public interface FloatLayer<T> {

    void show(@Nullable T data);

    void hide();

    View getView();

    Type getType();

    FilterTracker getFilterUt();

    FloatListener getListener();

    void setFilterUt(FilterTracker ut);

    void setListener(FloatListener listener);
}

/*
 * Creates a view for a value and binds values into views.
 */
package unnamed;

import android.view.View;

/**
 * UI创建器接口
 */
public interface ViewCreator {

    View createView(Object value);

    void bindView(View contentView, Object value);
}

/*
 * Base for holders that build a view and fill it from a component, keeping the presenter given at
 * construction for subclasses.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.android.ultron.common.model.IDMComponent;

public abstract class ComponentViewHolder {

    protected View view;
    protected DMComponentPresenter presenter;

    /**
     * The root may be null, so implementations must cope with having no parent.
     */
    protected abstract View createView(@Nullable ViewGroup root);

    protected abstract void bindComponent(@NonNull IDMComponent component);

    public ComponentViewHolder(DMComponentPresenter presenter) {
        this.presenter = presenter;
    }
}

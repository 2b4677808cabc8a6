package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A block of a detail page (see ViewBlock): it inflates its layout, sets up its views and shows
 * the data it is bound to. Subclasses show the data in onBind, or in one of bindData, onBindView
 * and bind, which onBind leads to in turn; they give the layout as getLayoutId or getLayoutResId.
 */
public abstract class BaseBlock extends ViewBlock<Object> {

    /** Blocks that give their layout as getLayoutResId set their views up in initViews. */
    @Override
    protected void setupView(View view) {
        initViews(view);
    }

    protected void initViews(View view) {
    }

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    /** The kind of block; 0 unless a subclass names one. */
    public int getBlockType() {
        return 0;
    }

    /** Blocks without an order of their own come first. */
    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    protected void onBind(Object data) {
        bindData(data);
    }

    protected void bindData(Object data) {
        onBindView(data);
    }

    protected void onBindView(Object data) {
        bind(data);
    }

    protected void bind(Object data) {
    }

    public Context getContext() {
        return context;
    }

    public boolean onEvent(int type, Object value, Object extra) {
        return dispatchEvent(type, value, extra);
    }
}

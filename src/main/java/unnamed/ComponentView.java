/*
 * Base for views that render one Component. Callers must call buildView before bind, because each
 * subclass's bindData writes into widgets that its createView creates. bind may be called again to
 * show new data in the same view.
 */
package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import android.content.Context;
import android.view.View;

import pnf.this_.object.does.not.Exist;

public abstract class ComponentView{

    /**
     * 视图绑定的数据
     */
    protected Component data;
    /**
     * 上下文
     */
    protected Context context;

    public ComponentView(Context context) {
        this.context = context;
    }

    /**
     * 创建一个视图
     */
    protected abstract View createView();

    /**
     * 渲染组件数据
     */
    protected abstract void bindData();

    /**
     * 填充组件视图，并为其绑定事件
     */
    public View buildView() {
        Exist.touch(Exist.check() ? 1 : 0);
        View view = createView();
        // Comes after createView, so the subclasses' annotated widget fields are already assigned
        // when this view is handed to ActionRegistry.bind.
        ActionRegistry.bind(this, new EventBinder(this));
        return view;
    }

    /**
     * 绑定组件数据
     */
    public void bind(Component data) {
        Exist.touch(Exist.check() ? 1 : 0);
        // The data is stored first because bindData reads it from this field.
        this.data = data;
        bindData();
    }
}

/*
 * ViewCreator that builds a row view for a Component and later binds data to it. createView
 * resolves the component's view type and returns null for null data or the UNKNOWN type. Otherwise
 * it stores the ComponentView holder in the view's tag, and bindView takes that holder from the
 * tag to bind the data.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.tao.purchase.ui.PurchaseViewType;

import pnf.this_.object.does.not.Exist;

public class PurchaseItemViewFactory implements ViewCreator {

    private Context context;


    public PurchaseItemViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Object data) {
        View result = null;
        if (data != null) {
            int type = ViewTypeResolver.getViewType((Component) data);
            if (type != PurchaseViewType.UNKNOWN.getIndex()) {
                ComponentView holder = ViewTypeResolver.createComponentView(type, context);
                result = holder.buildView();
                result.setTag(holder);
            }
        }
        return result;
    }

    @Override
    public void bindView(View view, Object data) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (view != null && data != null) {
            ((ComponentView) view.getTag()).bind((Component) data);
        }
    }

}

/*
 * Builds a row's inner content from ComponentConfig by reflection. The layer view's type picks the
 * settings, the named layout is inflated unattached, the view class is built around it and placed
 * by the subclass, then the presenter class is built from that view, the mClass string and the
 * context. initLayer later clears padding when a style is set and shows or hides the title. If the
 * context, activity or settings are missing, or reflection fails, the presenter stays null and the
 * adapter binds only initLayer.
 */
package cn.ixtanix.tetris.core.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.ixtanix.tetris.R;
import cn.ixtanix.tetris.core.BaseContext;
import cn.ixtanix.tetris.core.BaseLayer;
import cn.ixtanix.tetris.core.BasePresenter;
import cn.ixtanix.tetris.core.IView;
import cn.ixtanix.tetris.core.TetrisContext;
import cn.ixtanix.tetris.core.config.ComponentConfig;
import cn.ixtanix.tetris.core.config.ConfigManager;
import cn.ixtanix.tetris.core.view.AbsLayerView;
import cn.ixtanix.tetris.core.view.DefaultLayerView;

import java.lang.reflect.Constructor;

public abstract class AbsViewHolder<T extends AbsLayerView, P extends BasePresenter, L extends BaseLayer>
    extends BaseViewHolder {
    public static final String TAG = "AbsViewHolder";
    IView absView;
    protected P mPresenter;


    protected T layerView;

    public IView getInnerView() {
        return absView;
    }

    public P getPreseneter() {
        return mPresenter;
    }

    public AbsViewHolder(T itemView, BaseContext context) {
        super(itemView.getLayerView());
        this.layerView = itemView;
        if (context == null || context.getActivity() == null) {
            return;
        }
        // The layer view's type is used as the ConfigManager id key.
        int componentId = layerView.getViewType();
        ConfigManager configManager = ConfigManager.getInstance(context.getActivity());
        ComponentConfig componentConfig = configManager.getComponentConfig(componentId);
        if (componentConfig == null) {
            return;
        }
        // The layout is found by name in the activity's package; inflating with attach false
        // leaves placement to addSubView.
        int subViewId =
            context.getActivity().getResources().getIdentifier(componentConfig.layoutXml, "layout", context.getActivity().getPackageName());
        View view = LayoutInflater.from(context.getActivity())
            .inflate(subViewId, itemView.getLayerView(), false);
        try {
            // The view class needs a public constructor taking one View; any reflection or cast
            // failure falls to the catch below, leaving the presenter null.
            Class<?> vclazz = Class.forName(componentConfig.vClass);
            Constructor<?> vconstructor = vclazz.getConstructor(View.class);
            absView = (IView) vconstructor.newInstance(view);
            addSubView(itemView, absView);
            Class<?> pClazz = Class.forName(componentConfig.pClass);
            Constructor<?> pconstructor;
            try {
                // getConstructor matches parameter types exactly, so the first parameter must be
                // the view's own concrete class.
                pconstructor = pClazz.getConstructor(vclazz, String.class, BaseContext.class);
            } catch (NoSuchMethodException e) {
                // Some presenters take the base type of the page context.
                pconstructor = pClazz.getConstructor(vclazz, String.class, TetrisContext.class);
            }
            mPresenter =
                (P) pconstructor.newInstance(absView, componentConfig.mClass, context);
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }

    /**
     * Places the component's root view inside the layer view; the constructor calls it before the
     * presenter is built.
     */
    public abstract void addSubView(T itemView, IView childView);

    public void initLayer(L layer) {
        // The layer view must be a DefaultLayerView, or this cast throws ClassCastException.
        AbsLayerView parent = (DefaultLayerView) layerView;
        if (layer.getStyle() != null) {
            parent.getLayerView().setPadding(0, 0, 0, 0);
        }

        // The title view is optional; when present it shows only a non-empty title from the layer
        // item and is hidden otherwise.
        TextView textView = parent.getLayerView().findViewById(R.id.tetris_layer_wrapper_title);
        if (textView != null) {
            if (layer.getItem() == null) {
                textView.setVisibility(View.GONE);
            } else {
                String title = layer.getItem().getString("title");
                if (title == null || title.isEmpty()) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(title);
                }
            }
        }
    }


}

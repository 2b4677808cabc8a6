/*
 * Renders a DinamicX template into the holder's item view using the page context's DinamicXEngine.
 * On binding, initData looks at the item engine.g returns for the holder's template; if it is null
 * or its b differs, the template goes to engine.f in a one-item list and the holder is registered
 * with DinamicTemplateCache, otherwise rendering happens at once. updateTemplate re-renders only
 * for this holder's own template once data is bound. Rendering picks the section JSON, then finds
 * the DXRootView in or under the item view.
 */
package cn.ixtanix.tetris.v2.adpater;

import android.view.View;
import android.view.ViewGroup;

import cn.ixtanix.tetris.core.IContext;
import cn.ixtanix.tetris.core.IModel;
import cn.ixtanix.tetris.v2.structure.section.ISection;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.DinamicXEngine;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import java.util.ArrayList;

import unnamed.DinamicTemplateCache;

public class VDinamicXViewHolder extends VBaseViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG = "VDinamicXViewHolder";
    public DXTemplateItem templateItem;

    public VDinamicXViewHolder(IContext pageContext, View itemView, DXTemplateItem templateItem) {
        super(itemView, pageContext);
        this.templateItem = templateItem;
        // Colour 0 makes the item view background fully transparent.
        itemView.setBackgroundColor(0);
    }

    @Override
    protected IModel initData() {
        if (InstrumentAPI.support(this.$surgeonFlag, "1")) {
            return (IModel) this.$surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        DinamicXEngine engine = this.mPageContext.getDXEngine();
        // Without an engine nothing is rendered or registered; every local path of initData
        // returns null.
        if (engine == null) {
            return null;
        }
        DXTemplateItem templateName = this.templateItem;
        DXTemplateItem item = engine.g(templateName);
        // Example: null from engine.g, or an item whose b differs from the holder's, takes the
        // first branch, so nothing is rendered in this call.
        if (item == null || templateName.b != item.b) {
            ArrayList<DXTemplateItem> templateItems = new ArrayList<>(1);
            templateItems.add(templateName);
            engine.f(templateItems);
            DinamicTemplateCache.registerHolder(this);
        } else {
            rendertemplate(engine);
        }
        return null;
    }

    public void updateTemplate(DXTemplateItem templateItem) {
        if (InstrumentAPI.support(this.$surgeonFlag, "4")) {
            this.$surgeonFlag.surgeon$dispatch("4", new Object[]{this, templateItem});
        } else if (templateItem.equals(this.templateItem)) {
            DinamicXEngine engine = this.mPageContext.getDXEngine();
            // Both checks are needed because rendertemplate reads mData and hands the engine data
            // derived from it.
            if (engine != null && this.mData != null) {
                rendertemplate(engine);
            }
        }
    }

    private void rendertemplate(DinamicXEngine engine) {
        if (InstrumentAPI.support(this.$surgeonFlag, "2")) {
            this.$surgeonFlag.surgeon$dispatch("2", new Object[]{this, engine});
            return;
        }
        String componentId = ((ISection) this.mData).getComponentId();
        // Sections with either of these two component ids supply getItem to the engine, all others
        // getRawData; parseItemToDxData returns its input unchanged locally.
        JSONObject parallaxData = ("DinamicX_dm_hot_music_festival_project_list".equals(componentId) || "DinamicX_dm_music_festival_ip_list".equals(componentId)) ? parseItemToDxData(((ISection) this.mData).getItem()) : parseItemToDxData(((ISection) this.mData).getRawData());
        View rootView = this.itemView;
        if (rootView instanceof DXRootView) {
            engine.D((DXRootView) rootView, parallaxData);
            return;
        }
        // If the item view is not itself a DXRootView it must be a ViewGroup; the root is sought
        // at child 0, then at child 1 only when there are exactly two children, and otherwise
        // nothing is rendered.
        if (((ViewGroup) rootView).getChildAt(0) != null && ((ViewGroup) this.itemView).getChildAt(0) instanceof DXRootView) {
            engine.D((DXRootView) ((ViewGroup) this.itemView).getChildAt(0), parallaxData);
        } else if (((ViewGroup) this.itemView).getChildCount() == 2 && ((ViewGroup) this.itemView).getChildAt(1) != null && (((ViewGroup) this.itemView).getChildAt(1) instanceof DXRootView)) {
            engine.D((DXRootView) ((ViewGroup) this.itemView).getChildAt(1), parallaxData);
        }
    }

    private JSONObject parseItemToDxData(JSONObject data) {
        if (InstrumentAPI.support(this.$surgeonFlag, "3")) {
            return (JSONObject) this.$surgeonFlag.surgeon$dispatch("3", new Object[]{this, data});
        }
        return data;
    }
}

/*
 * Feeds purchase page components to a MagicViewAdapter, which splits rows into natively built
 * views and template-driven dynamic ones. Components without a template id take the native path.
 * Their view type comes from PurchaseViewFactory, a PurchaseViewHolder is made for that type and
 * kept in the row's tag, and each bind pushes the component into it. Templated components supply a
 * TemplateDescriptor instead, and one lazily made PurchaseViewRestorer is handed to the base class
 * for building native views from component tags.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar0;
import com.taobao.android.magic.adapter.MagicViewAdapter;
import com.taobao.android.magic.render.NativeViewRestorer;
import com.taobao.android.magic.template.TemplateDescriptor;
import com.taobao.tao.purchase.ui.PurchaseViewFactory;
import com.taobao.tao.purchase.ui.PurchaseViewRestorer;
import com.taobao.tao.purchase.ui.PurchaseViewType;
import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import java.util.List;

public class PurchaseAdapter extends MagicViewAdapter {
    
    /**
     * Number of dynamic view types reported to the base class; it stays 0 until getDynamicViewType
     * stores a value.
     */
    private int viewType = 0;
    
    protected List<Component> components;
    
    private PurchaseViewRestorer restorer;
    
    /**
     * Works as a setter: it stores the given size and returns nothing.
     */
    public void getDynamicViewType(int viewTypeSize){
    	viewType = viewTypeSize;
    }
    
    /**
     * components stays null here, so getCount returns 0 until setComponents supplies a list.
     */
    public PurchaseAdapter(){
        
    }
    
    public PurchaseAdapter(List<Component> components, Context context){
    	this.context = context;
        this.components = components;
    }
    
    public void setComponents(List<Component> components){
    	this.components = components;
    }
    
    @Override
    public Object getItem(int position) {
        return components.get(position);
    }

    @Override
    public int getCount() {
        return components != null ? components.size() : 0;
    }
    
    @Override
    protected MagicViewCategory getCategory(int position) {
        // components without a template are rendered natively
        if(components.get(position).getTemplateId() == null){
            return MagicViewCategory.NATIVE;
        }
        return MagicViewCategory.DYNAMIC;
    }
    
    @Override
    protected View getNativeView(int position, View convertView, ViewGroup parent) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        PurchaseViewHolder vh = null;
        if (convertView == null) {
            // The holder's type comes from getItemViewType for this position, so the factory gets
            // the same type the list uses for recycling.
            vh = createViewHolder(position);
            convertView = vh.getView();
            convertView.setTag(vh);
        } else {
            vh = (PurchaseViewHolder) convertView.getTag();
        }
        // Rebinding on every call keeps reused rows showing the current component.
        vh.setComponent(components.get(position));
        return convertView;
    }
    
    protected PurchaseViewHolder createViewHolder(int position){
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return PurchaseViewFactory.createViewHolder(getItemViewType(position), context);
    }
    
    @Override
    protected int getNativeViewType(int position) {
        // A missing list or an out-of-range position maps to UNKNOWN instead of throwing.
        if(components == null || position >= components.size())
            return PurchaseViewType.UNKNOWN.getIndex();
        Component coed = components.get(position);
        return PurchaseViewFactory.getViewType(coed);
    }
    
    @Override
    protected int getNativeViewTypeCount() {
        return PurchaseViewType.size();
    }
    
    @Override
    protected int getDynamicViewTypeCount() {
        return viewType;
    }
    
    @Override
    protected TemplateDescriptor getTemplateDescriptor(int position) {
        return (TemplateDescriptor)components.get(position).getTemplateDescriptor();
    }
    
    @Override
    protected NativeViewRestorer getNativeViewRestorer() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Created once and reused for later calls.
        if(restorer == null)
            restorer = new PurchaseViewRestorer(context);
        return restorer;
    }
    
}

/*
 * Base list adapter that mixes native rows, whose type, count and view come from the subclass,
 * with dynamic rows built from template descriptors through view holders. getCategory decides, for
 * each position, which path getItemViewType and getView take. Dynamic view types are numbered
 * after the native ones by a lazily created DynamicViewTypeIndex keyed by template name.
 * getViewTypeCount adds the two counts, so a subclass must report a dynamic count at least as
 * large as the number of distinct template names it uses.
 */
package com.taobao.android.magic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pnf.dex2jar0;
import com.taobao.android.magic.render.DynamicViewHolder;
import com.taobao.android.magic.render.NativeViewRestorer;
import com.taobao.android.magic.render.PutiViewHolder;
import com.taobao.android.magic.render.WeAppViewHolder;
import com.taobao.android.magic.template.TemplateDescriptor;

public abstract class MagicViewAdapter extends BaseAdapter {
	
	public static enum MagicViewCategory {
		NATIVE,
		DYNAMIC
	}
	
	public Context context;
	
	/**
	 * Created on the first dynamic type request and kept for the adapter's lifetime, so a template
	 * name keeps the same type id.
	 */
	private DynamicViewTypeIndex viewTypeIndex;
	
	/**
	 * Returns the category of render view this position represents. 
	 */
	public abstract MagicViewCategory getCategory(final int position);
	
	// Interfaces relative with native view 
	
	public abstract int 		getNativeViewType(final int position);
	public abstract int 		getNativeViewTypeCount();
	public abstract View		getNativeView(final int position, final View convertView, final ViewGroup parent);
	public abstract NativeViewRestorer getNativeViewRestorer();
	
	// Interfaces relative with dynamic view
	
	/**
	 * Returns the number of dynamic view types.
	 */
	public abstract int 		getDynamicViewTypeCount();
	
	/**
	 * Returns the template descriptor of corresponding position.
	 */
	public abstract TemplateDescriptor getTemplateDescriptor(final int position);
	
	@Override
	public Object getItem(int position) {
		// getDynamicView calls getItem to get the object to bind, so any subclass that returns
		// DYNAMIC rows must override this method.
		throw new UnsupportedOperationException();
	}
	
	@Override
	public long getItemId(int position) {
		dex2jar0.setStatus(dex2jar0.isEnabled() ? 1 : 0);
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		dex2jar0.setStatus(dex2jar0.isEnabled() ? 1 : 0);
		int ret;
		switch (getCategory(position)) {
		case DYNAMIC:
			ret = getDynamicViewType(position);
			break;
			
		case NATIVE:
			ret = getNativeViewType(position);
			break;
			
		default:
			ret = getNativeViewType(position);
			break;
		}
		
		return ret;
	}
	
	@Override
	public int getViewTypeCount() {
		dex2jar0.setStatus(dex2jar0.isEnabled() ? 1 : 0);
		return getNativeViewTypeCount() + getDynamicViewTypeCount();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		dex2jar0.setStatus(dex2jar0.isEnabled() ? 1 : 0);
		View ret = null;
		switch (getCategory(position)) {
		case DYNAMIC:
			ret = getDynamicView(position, convertView, parent);
			break;
			
		case NATIVE:
			ret = getNativeView(position, convertView, parent);
			break;
		default:
			ret = getNativeView(position, convertView, parent);
			break;
		}
		
		return ret;
	}
	
	private int	getDynamicViewType(int position) {
		dex2jar0.setStatus(dex2jar0.isEnabled() ? 1 : 0);
		if (this.viewTypeIndex == null) {
			// The base is one less than the native count, so the first dynamic id equals that
			// count. For example, with native types 0–2, the first template name gets id 3.
			int base = getNativeViewTypeCount() - 1;
			this.viewTypeIndex = new DynamicViewTypeIndex(base);
		}
		
		TemplateDescriptor td = getTemplateDescriptor(position);
		return this.viewTypeIndex.getTypeId(td.getName());
	}
	
	private View getDynamicView(int position, View convertView, ViewGroup parent) {
		dex2jar0.setStatus(dex2jar0.isEnabled() ? 1 : 0);
		NativeViewRestorer restorer = getNativeViewRestorer();
		TemplateDescriptor td = getTemplateDescriptor(position);
		Object dataObj = getItem(position);
		
		// A new holder is created only for fresh views. A recycled view carries its holder in its
		// tag, and because the view type is keyed by template name, the recycled view was built
		// from the same template.
		if (convertView == null) {
			DynamicViewHolder viewHolder = null;
			switch (td.getType()) {
			case PUTI:
				viewHolder = new PutiViewHolder(this.context, restorer);
				break;
			case WEAPP:
				viewHolder = new WeAppViewHolder(this.context, restorer);
				break;
			}
			
			convertView = viewHolder.createView(td, dataObj);
			convertView.setTag(viewHolder);
		}
		
		DynamicViewHolder viewHolder = (DynamicViewHolder)convertView.getTag();
		// Binding runs for both new and recycled views, so each row always shows the data for its
		// current position.
		viewHolder.bindData(convertView, dataObj);	
		return convertView;
	}
}

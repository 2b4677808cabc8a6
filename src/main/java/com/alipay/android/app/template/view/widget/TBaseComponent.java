/*
 * Holds a list of child elements and a view group containing their views, wrapped in a scroll view
 * when content overflow is scroll. inflateChildren creates this view and then each child's,
 * recursing into containers, and fillElementView fills this element and then each child in list
 * order. addChild, removeChild and insertBefore keep the list and the view group in step and mark
 * the layout dirty, so the next offset query re-measures the body. destroy runs once, and for the
 * body it also releases the window's native references, the nav element and the window.
 */
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alipay.android.app.template.JniReferenceManager;
import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.UiUtil;
import com.alipay.android.app.template.view.OverflowType;
import com.alipay.android.app.template.view.ViewType;

import java.util.ArrayList;
import java.util.List;

public class TBaseComponent extends TElement {
	/**
	 * List order defines view order, but a child's view is in viewGroup only when it is non-null
	 * and shouldAddToParent is true, so list and view indices can differ.
	 */
	public List<TElement> children = new ArrayList<TElement>();
	protected ViewGroup viewGroup;

	/**
	 * Set only by createView with scroll overflow, where it wraps viewGroup.
	 */
	private TemplateScrollView scrollView = null;
	
	// 用来标记符号布局是否已经脏了，造成了重新measure
	private boolean layoutDirty = true;
	protected boolean inflated = false;
	
	private boolean destroyed = false;

	public TBaseComponent(TemplateLayoutParams params, TemplateWindow script) {
		super(params, script);
		isContainer = true;
        layoutParams = params;
	}
	/**
	 * inflate children
	 */
	public void inflateChildren(Activity activity) {

		initView(activity);
		for (TElement element : children) {
			if (element.isContainer)
				((TBaseComponent) element).inflateChildren(activity);
			else
				element.initView(activity);

			if (element.getElementView() != null && element.shouldAddToParent()){
				viewGroup.addView(element.getElementView());
			}
			
		}
	}

	public void addChild(TElement child) {
		children.add(child);
		// viewGroup must already exist here whenever the child has a view to add, so createView
		// must have run first.
		if (child.getElementView() != null && child.shouldAddToParent())
			viewGroup.addView(child.getElementView());
		
		layoutDirty = true;
	}
	
	@Override
	public void removeChild(TElement child){
		children.remove(child);
		
		if(null!=viewGroup && child.shouldAddToParent() && null !=child.getElementView())
			viewGroup.removeView(child.getElementView());
		
		layoutDirty = true;
	}

	@Override
	public int getOffsetWidth() {		
		// 符号布局重新排列；才measure
		if (offsetWidth < 0 || layoutDirty) {
			// Measures from the body's view, not this element's, so one dirty container re-lays
			// out the whole page; clearing the flag lets later reads reuse the cached offsetWidth.
			measureBody(templateWindow
					.getBodyElement().getElementView());
			layoutDirty = false;
		}
		return super.getOffsetWidth();
	}

	@Override
	public int getOffsetHeight() {
		
		if((offsetHeight < 0 || layoutDirty) && layoutParams.viewType != ViewType.nav) {
			measureBody(templateWindow
					.getBodyElement().getElementView());
			layoutDirty = false;
		}

		// A nav element is measured on its own view on every call, ignoring the cache; the
		// measured pixels are divided by UiUtil.DP, so 150 with DP 1.5 gives 100.
		if (layoutParams.viewType == ViewType.nav) {
			measureBody(layoutParams.view, true);
			offsetHeight = (int) (layoutParams.view
					.getMeasuredHeight() / UiUtil.DP);
		}
		return super.getOffsetHeight();
	}

	public TemplateScrollView getScrollView(){
		return scrollView;
	}

	public List<TElement> getChildren() {
		return children;
	}

	@Override
	protected void clearBackground() {
		layoutParams.view.setBackgroundDrawable(null);
	}

	/**
	 * 将当前对象以及子对象映射到js中
	 */
	@Override
	public void putJsConfig(TScriptConfigHelper js, String jsInstanceName)
			throws NoSuchMethodException {
		super.putJsConfig(js, jsInstanceName);
		// insertBefore becomes a script method and innerHTML a script field with a setter only,
		// since no getter is given.
		js.putMethodConfig(jsInstanceName,"insertBefore",getClass().getMethod("insertBefore", TElement.class,TElement.class));
		js.putFieldConfig(jsInstanceName,"innerHTML",null,getClass().getMethod("setInnerHTML", String.class)); 
	}

	public void setInnerHTML(String value){
		// Only an empty or null value has an effect; any other string leaves the children
		// untouched.
		if(TextUtils.isEmpty(value)){
			for(TElement child : children){
				child.destroy();
			}
			children.clear();
			elementLookup.clear();
			elementRegistry.clear();
			viewGroup.removeAllViews();
		}
	}
	public void insertBefore(TElement newChild, TElement refChild){
		// refChild must be a child, or indexOf gives -1 and the list insert throws. Example:
		// children A (with view), B (no view), C (with view) and refChild C give index 2 and
		// viewIndex 1, so the new view goes right after A's.
		int index = children.indexOf(refChild);
		// Only children that were added to viewGroup count toward the view index.
		int viewIndex = 0;
		for (int i = 0; i < index; i++) {
			TElement child = children.get(i);
			if (child.getElementView() != null && child.shouldAddToParent())
				viewIndex++;
		}
		children.add(index, newChild);
		viewGroup.addView(newChild.getElementView(),viewIndex);
		layoutDirty = true;
	}

	@Override
	void createView(Activity activity) {
		viewGroup = new TemplateViewGroup(activity);
        if (layoutParams.contentOverflow == OverflowType.scroll) {
			scrollView = new TemplateScrollView(activity);
            viewGroup.setLayoutParams(layoutParams);
            viewGroup.setContentDescription(layoutParams.id);
			scrollView.addView(viewGroup);
            scrollView.setContentDescription("scrollview");
			layoutParams.view = scrollView;
		} else {
			layoutParams.view = viewGroup;
		}

	}

	@Override
	public void fillElementView(Activity activity) {
		super.fillElementView(activity);

		int len = children.size();
		for (int i = 0; i < len; i++) {
			TElement element = children.get(i);
			element.fillElementView(activity);
		}
		
		// The body sets the window flag only after every child below it has been filled.
		if(layoutParams.viewType == ViewType.body){
			templateWindow.setIsExecutedFillView(true);
		}
	}
	
	@Override
	public void destroy() {
		if(!destroyed){
			destroyed = true;
			boolean isBody = (layoutParams != null) && (layoutParams.viewType==ViewType.body);
			if(isBody){
				JniReferenceManager.getInstance().clearReferences(templateWindow.hashCode());
			}
			if(viewGroup instanceof TemplateViewGroup){
				((TemplateViewGroup) viewGroup).setIsDestory(true);
			}
			if(scrollView!=null){
				scrollView.setIsDestory(true);
				scrollView = null;
			}
			if(children != null){
				for(TElement child : children){
					child.destroy();
				}
				children.clear();
				children = null;
			}
			viewGroup = null;
			
			super.destroy();
			// templateWindow is still needed here after super.destroy, so it is nulled only at the
			// end.
			if(isBody && templateWindow != null){
				if(templateWindow.getNavElement() != null){
					templateWindow.getNavElement().destroy();
				}
				templateWindow.clearWindow();
			}
			templateWindow = null;
			
		}
	}
}

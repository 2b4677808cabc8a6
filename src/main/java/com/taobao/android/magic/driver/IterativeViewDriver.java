/*
 * Builds one list row from an optional header, one child per element of a collection found in the
 * bound data, and an optional footer, each inflated from its own template. Item children choose
 * between two templates according to a pattern. createView starts a load for every named template
 * that is not cached and counts those loads; onTemplateLoaded waits until the count runs out and
 * then builds all children at once. Any failure falls back to a native view from
 * NativeViewRestorer. state blocks work while loads are outstanding and after the build, and
 * readyState chooses how bindData refreshes the existing children.
 */
package com.taobao.android.magic.driver;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pnf.dex2jar0;
import com.taobao.android.magic.driver.DefaultViewDriver.Ready;
import com.taobao.android.magic.puti.Expression;
import com.taobao.android.magic.render.DynamicViewHolder;
import com.taobao.android.magic.render.NativeViewRestorer;
import com.taobao.android.magic.template.TemplateDescriptor;
import com.taobao.android.magic.template.TemplateManager;

import java.util.Collection;

/**
 * A iterative view driver which draws multiple item views from templates.
 */

public class IterativeViewDriver implements DynamicViewDriver, TemplateManager.OnTemplateLoadFinishedListener {
	
	private static final String TAG = IterativeViewDriver.class.getName();
	
	/**
	 * RUNNING means loads are outstanding and bindData is ignored; FINISHED turns later load
	 * callbacks into no-ops.
	 */
	enum Status {
		PENDING,
		RUNNING,
		FINISHED
	}
	
	private Context				context;
	private DynamicViewHolder	viewHolder;
	private NativeViewRestorer  restorer;
	private LinearLayout 		container;
	private TemplateDescriptor 	descriptor;
	private Object 				data;
	private Status 				state = Status.PENDING;
	private Ready				readyState = Ready.NOT_READY;
	private View				nativeView;
	/**
	 * True only when createView had to wait for loads; in that case the later build must bind and
	 * animate on its own.
	 */
	private boolean				hasPendingLoads = false;
	private int					pendingLoads = 0;
	private View				headerView;
	private View				footerView;
	
	public IterativeViewDriver(final Context context, final DynamicViewHolder viewHolder, final NativeViewRestorer restorer) {
		this.context = context;
		this.viewHolder = viewHolder;
		this.restorer = restorer;
	}

	@Override
	public View createView(final TemplateDescriptor descriptor, final Object data) {
		dex2jar0.setStatus(dex2jar0.isEnabled() ? 1 : 0);
		this.descriptor = descriptor;
		this.data = data;
		
		this.container = new LinearLayout(this.context);
		this.container.setOrientation(LinearLayout.VERTICAL);
		// The inner container gets FrameLayout params, which are margin params, as playSlideIn
		// needs when it animates this container.
		this.container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		
		FrameLayout layout = new FrameLayout(this.context);
		layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		layout.addView(this.container);
		
		String[] templates = new String[] {
				descriptor.getIterativeParam().headerTemplate,
				descriptor.getIterativeParam().footerTemplate,
				descriptor.getIterativeParam().firstTemplate,
				descriptor.getIterativeParam().secondTemplate
		};
		
		// Null names are skipped. An uncached name that appears twice is requested twice and
		// counted twice.
		for (String tmpl : templates) {
			if (tmpl == null) continue;
			if (TemplateManager.getTemplate(tmpl) == null) {
				TemplateManager.loadTemplate(tmpl, this);
				++this.pendingLoads;
			}
		}
		
		if (this.pendingLoads == 0) {
			// All templates are cached, so the build runs now. Any non-null argument passes the
			// null check, and pendingLoads drops from 0 to -1, which is not above 0, so building
			// continues.
			onTemplateLoaded("fake");
		} else {
			this.hasPendingLoads = true;
			this.state = Status.RUNNING;
		}
		
		return layout;
	}

	@Override
	public void bindData(View view, Object data) {
		dex2jar0.setStatus(dex2jar0.isEnabled() ? 1 : 0);
		this.data = data;
		// The data is still stored, and the build in onTemplateLoaded binds it once loading
		// finishes.
		if (state == Status.RUNNING)
			return ;
		
		if (this.readyState == Ready.DYNAMIC_READY) {
			// bind data for non-iterative views.
			if (this.headerView != null) {
				this.viewHolder.bindActions(this.headerView, data);	
			}
			if (this.footerView != null) {
				this.viewHolder.bindActions(this.footerView, data);
			}
			Object dataObj = Expression.evaluate(data, this.descriptor.getIterativeParam().dataPath);
			if (dataObj == null)
				return ;
			@SuppressWarnings("unchecked")
			Collection<Object> objs = (Collection<Object>)dataObj;
			int pos = 0;
			// Children are ordered header, items, footer, so items start at index 1 when a header
			// exists. For example, a header plus 3 items puts the items at 1–3 and the footer at
			// 4.
			int i = this.headerView == null ? 0 : 1;
			for (Object element : objs) {
				try {
					View ret = this.container.getChildAt(i++);
					this.viewHolder.bindActions(ret, element);
					++pos;
				} catch (Throwable e) {
					// Stops at the first element that fails to bind, which leaves later children
					// showing their earlier data.
					Log.e(TAG, "dynamic bind exception: ");
					break;
				}
			}
		} else if (this.readyState == Ready.NATIVE_READY) {
			this.restorer.restoreView(this.nativeView, this.data);
		}
	}

	@Override
	public void onTemplateLoaded(Object obj) {
		dex2jar0.setStatus(dex2jar0.isEnabled() ? 1 : 0);
		if (state == Status.FINISHED) return ;
		
		try {
			// A failed load (null) jumps straight to the native fallback in the catch block.
			if (obj == null)
				throw new RuntimeException();
			
			--this.pendingLoads;
			if (this.pendingLoads > 0) {
				return ;
			}
			
			// Set before building, so late or repeated callbacks are ignored whether the build
			// succeeds or falls back.
			this.state = Status.FINISHED;
			
			String path = this.descriptor.getIterativeParam().dataPath;
			
			Object dataObj = Expression.evaluate(this.data, path);
			// A missing collection at dataPath also takes the native fallback.
			if (dataObj == null)
				throw new RuntimeException();
			Collection<Object> objs = (Collection<Object>)dataObj;
			
			// Render header view
			String headerTmpl = this.descriptor.getIterativeParam().headerTemplate;
			if (headerTmpl != null) {
				byte[] pages = (byte[])TemplateManager.getTemplate(headerTmpl);
				try {
					this.headerView = this.viewHolder.inflate(pages);
				} catch (Throwable e) {
					Log.e(TAG, "dynamic make exception: ", e);
					throw new RuntimeException();
				}
			}
			
			String footerTmpl = this.descriptor.getIterativeParam().footerTemplate;
			if (footerTmpl != null) {
				byte[] pages = (byte[])TemplateManager.getTemplate(footerTmpl);
				try {
					this.footerView = this.viewHolder.inflate(pages);
				} catch (Throwable e) {
					Log.e(TAG, "dynamic make exception: ", e);
					throw new RuntimeException();
				}
			}
			
			// Render child views and add to container
			TemplateDescriptor.IterativeParam.Pattern pattern = this.descriptor.getIterativeParam().pattern;
			String tmpl1 = this.descriptor.getIterativeParam().firstTemplate;
			String tmpl2 = this.descriptor.getIterativeParam().secondTemplate;
			byte[] pages1 = (byte[])TemplateManager.getTemplate(tmpl1);
			byte[] pages2 = (byte[])TemplateManager.getTemplate(tmpl2);
			
			// Add header view.
			if (this.headerView != null) {
				this.container.addView(this.headerView);
			}
			int count = objs.size();
			int pos = 0;
			for (Object element : objs) {
				// Both templates come from the cache filled by the loads; pos counts up from 0
				// over the collection.
				byte[] pages = (byte[])pickByPattern(pattern, pages1, pages2, pos, count);
				++pos;
				View childView = null;
				try {
					childView = this.viewHolder.inflate(pages);
				} catch (Throwable e) {
					Log.e(TAG, "dynamic make child view exception: ", e);
					// Clearing removes the header and any children already added, so the native
					// fallback does not sit next to partial dynamic content.
					this.container.removeAllViews();
					throw new RuntimeException();
				}
				if (childView == null) {
					this.container.removeAllViews();
					throw new RuntimeException();
				}
				this.container.addView(childView);
			}
			
			// Add footer view.
			if (this.footerView != null) {
				this.container.addView(this.footerView);
			}
			
			this.readyState = Ready.DYNAMIC_READY;
			this.state = Status.FINISHED;
		} catch (Throwable e) {
			// With no restorer, or if it returns null, the container stays empty and readyState
			// stays NOT_READY.
			if (this.restorer != null) {
				this.nativeView = this.restorer.createView(this.data);
				if (this.nativeView != null) {
					this.container.addView(this.nativeView);
					this.readyState = Ready.NATIVE_READY;
				}
			}
			
			this.state = Status.FINISHED;
		} finally {
			// This block also runs on the early return while loads remain, but the container is
			// still empty then. When every template was cached, the build happens inside
			// createView with hasPendingLoads false, so no bind or animation happens here.
			if (this.container.getChildCount() != 0 && this.hasPendingLoads) {
				bindData(null, this.data);
				DefaultViewDriver.playSlideIn(this.container);
			}			
		}
	}
	
	/**
	 * Chooses a1 or a2 for the item at pos out of count. For 4 items: ABAB gives a1,a2,a1,a2; AAAB
	 * gives a1,a1,a1,a2; ABBB gives a1,a2,a2,a2; ABBA gives a1,a2,a2,a1. With a single item, AAAB
	 * picks a2 and ABBA picks a1; any other pattern gives a1.
	 */
	private Object pickByPattern(final TemplateDescriptor.IterativeParam.Pattern pattern, final Object a1, final Object a2, final int pos, final int count) {
		dex2jar0.setStatus(dex2jar0.isEnabled() ? 1 : 0);
		Object ret = a1;
		switch (pattern) {
				case ABAB:
					ret = pos % 2 == 0 ? a1 : a2;
					break;
					
				case AAAB:
					ret = pos == count - 1 ? a2 : a1;
					break;
					
				case ABBB:
					ret = pos == 0 ? a1 : a2;
					break;
					
				case ABBA:
					ret = (pos == 0 || pos == count - 1) ? a1 : a2;
					break;
					
				default:
					break;
		};
		
		return ret;
	}
}

/*
 * Builds one list row from a named template and falls back to a native view from
 * NativeViewRestorer when the template fails to inflate. If the template is cached, createView
 * inflates it at once. Otherwise it returns an empty FrameLayout placeholder and asks
 * TemplateManager to load the template with this driver as listener; onTemplateLoaded later fills
 * that placeholder. readyState records which path succeeded and decides what bindData does, and
 * data holds the latest bound object so a late load can use it.
 */
package com.taobao.android.magic.driver;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.pnf.dex2jar0;
import com.taobao.android.magic.render.DynamicViewHolder;
import com.taobao.android.magic.render.NativeViewRestorer;
import com.taobao.android.magic.template.TemplateDescriptor;
import com.taobao.android.magic.template.TemplateManager;

/**
 * A directly driver which passes through the base view.
 */

public class DefaultViewDriver implements DynamicViewDriver, TemplateManager.OnTemplateLoadFinishedListener {
	
	private static final String TAG = DefaultViewDriver.class.getName();
	
	public static enum Ready {
		NOT_READY,
		DYNAMIC_READY,
		NATIVE_READY
	}
	
	private Context				context;
	private ViewGroup 			container;
	private View 				nativeView;
	private DynamicViewHolder	viewHolder;
	private NativeViewRestorer	restorer;
	/**
	 * Stays NOT_READY when neither a dynamic nor a native view exists; in that state bindData does
	 * nothing.
	 */
	private Ready				readyState = Ready.NOT_READY;
	/**
	 * Kept so that onTemplateLoaded can bind whatever data arrived before the template finished
	 * loading.
	 */
	private Object 				data;
	
	public DefaultViewDriver(final Context context, final DynamicViewHolder viewHolder, final NativeViewRestorer restorer) {
		this.context = context;
		this.viewHolder = viewHolder;
		this.restorer = restorer;
	}

	@Override
	public View createView(TemplateDescriptor descriptor, Object data) {
		dex2jar0.setStatus(dex2jar0.isEnabled() ? 1 : 0);
		View view = null;
		final Object template = TemplateManager.getTemplate(descriptor.getName());
		if (template != null) {
			try {
				// Templates are stored as raw bytes. An inflate error is logged and treated like a
				// null view, which triggers the native fallback below.
				view = this.viewHolder.inflate((byte[])template);
			} catch (Throwable e) {
				Log.e(TAG, "dynamic make view exception: ", e);
			}
			
			if (view == null) {
				// fall back to a container holding the native view
				this.container = createContainer();
				view = this.container;
				
				// With no restorer, or if the restorer returns null, the container stays empty and
				// readyState stays NOT_READY.
				if (this.restorer != null)
					this.nativeView = this.restorer.createView(data);
				
				if (this.nativeView != null) {
					this.container.addView(this.nativeView);
					this.readyState = Ready.NATIVE_READY;
				}
				
			} else {
				this.readyState = Ready.DYNAMIC_READY;
			}
			
		} else {
			// create a placeholder to be filled later
			this.container = createContainer();
			view = this.container;
			
			// The container field is set just before this call because onTemplateLoaded adds its
			// view to it.
			TemplateManager.loadTemplate(descriptor.getName(), this);
		}
		
		return view;
	}

	@Override
	public void bindData(View renderView, Object data) {
		dex2jar0.setStatus(dex2jar0.isEnabled() ? 1 : 0);
		this.data = data;
		try {
			if (this.readyState == Ready.DYNAMIC_READY) {
				this.viewHolder.bindActions(renderView, data);
			} else if (this.readyState == Ready.NATIVE_READY) {
				this.restorer.restoreView(this.nativeView, data);
			}
		} catch (Throwable e) {
			Log.e(TAG, "bind data exception: ", e);
		}
	}

	@Override
	public void onTemplateLoaded(Object obj) {
		dex2jar0.setStatus(dex2jar0.isEnabled() ? 1 : 0);
		View view = null;
		
		try {
			// A null result takes the native path instead of inflating a template.
			if (obj != null) {
				view = this.viewHolder.inflate((byte[])obj);
				this.viewHolder.bindActions(view, this.data);
				
				if (view != null) {
					this.readyState = Ready.DYNAMIC_READY;
				}
				
			} else {
				if (this.restorer != null) {
					view = this.restorer.createView(this.data);
					if (view != null) {
						this.restorer.restoreView(view, this.data);
					
						this.nativeView = view;
						this.readyState = Ready.NATIVE_READY;
					}
				}
			}
		} catch (Throwable e) {
			Log.e(TAG, "ajax-like make and bind exception: ", e);
		}
		
		if (view != null) {	
			// Adds the view to the placeholder created in the load branch of createView, then
			// slides it in.
			this.container.addView(view);
			
			DefaultViewDriver.playSlideIn(view);
		}
	}
	
	// Private utilities
	
	private ViewGroup createContainer() {
		dex2jar0.setStatus(dex2jar0.isEnabled() ? 1 : 0);
		FrameLayout container = new FrameLayout(this.context);
		// Uses AbsListView layout params because this container is returned as a list row.
		container.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		return container;
	}

	public static void playSlideIn(final View view) {
		ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
		animator.setDuration(500);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				dex2jar0.setStatus(dex2jar0.isEnabled() ? 1 : 0);
				// Before the first layout the height is 0, so 2048 is used to start the view well
				// above its final place.
				int height = view.getHeight() > 0 ? view.getHeight() : 2048;
				float alpha = (Float)valueAnimator.getAnimatedValue();
				ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
				// The top margin moves from -height to 0 as the animated value goes from 0 to 1;
				// for example, height 200 at value 0.25 gives a margin of -150. The cast requires
				// the view's layout params to be margin params.
				mp.topMargin = (int)(-height * (1.0f - alpha));
				view.requestLayout();
			}
		});
		animator.start();
	}
}

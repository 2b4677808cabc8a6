/*
 * Base for interactive controllers bound to one DWInstance. createComponentInfo picks a timeline
 * object's portrait or landscape description, builds a rendered component from it, and copies its
 * layout and align. bindComponents registers two such components as a pair with the instance's
 * component manager. The component class comes from getComponentClass and goes straight to
 * DWComponentFactory.create. setVideoObject must run before any component is created, because
 * createComponent reads the video object's templates.
 */
package com.taobao.avplayer.interactive;

import com.pnf.dex2jar2;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.component.DWComponent;
import com.taobao.avplayer.component.DWComponentFactory;
import com.taobao.avplayer.component.DWComponentPair;
import com.taobao.avplayer.protocol.DWInteractiveObject;
import com.taobao.avplayer.protocol.DWInteractiveVideoObject;
import com.taobao.avplayer.protocol.DWTimelineObject;

public abstract class DWInteractive {

	public DWInstance instance;

	public DWInteractiveVideoObject videoObject;

	public DWInteractive(DWInstance dwinstance) {
		instance = dwinstance;
	}

	/**
	 * 设置视频信息
	 * 
	 * @param dwInteractiveVideoObject
	 *            交互型视频数据
	 */
	public void setVideoObject(
			DWInteractiveVideoObject dwInteractiveVideoObject) {
		videoObject = dwInteractiveVideoObject;
	}

	/**
	 * 创建组件信息
	 * 
	 * @param timeobject
	 *            交互型组件信息
	 * @param portraitMode
	 *            true 使用竖屏模式 ; false 使用横屏模式
	 * @return 返回组件信息，没有对应模式时返回null
	 */
	public DWComponentInfo createComponentInfo(DWTimelineObject timeobject,
			boolean portraitMode) {
		dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
		DWInteractiveObject interactiveObject = null;
		if (portraitMode) {
			interactiveObject = timeobject
					.getPortraitMode();
		} else {
			interactiveObject = timeobject
					.getLandscapeMode();
		}
		// No description for the requested orientation means no component info at all, not an info
		// with a null component.
		if (interactiveObject == null) {
			return null;
		}
		DWComponentInfo componentInfo = new DWComponentInfo();

		componentInfo.component = createComponent(
				interactiveObject, portraitMode);
		componentInfo.layout = interactiveObject.getLayout();
		componentInfo.align = interactiveObject.getAlign();

		return componentInfo;
	}

	protected DWComponent createComponent(
			DWInteractiveObject interactiveObject, boolean portraitMode) {
		dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
		if (interactiveObject == null) {
			return null;
		}

		// Copies the instance's current width and height into the description before the component
		// is built from it.
		interactiveObject.mVideoContainerWidth = instance.getWidth();
		interactiveObject.mVideoContainerHeight = instance.getHeight();

		// Replaces the description's template reference with the template the video object returns
		// for that reference.
		interactiveObject.setJsTemplate(videoObject
				.getJsTemplate(interactiveObject.getJsTemplate()));

		Class<? extends DWComponent> componentClass = getComponentClass(interactiveObject);

		DWComponent component = DWComponentFactory.create(componentClass, instance,
				instance.getContext(), interactiveObject,
				portraitMode);

		// Rendering starts only when the factory produced a component, and a null is returned as
		// is.
		if (component != null) {
			component.renderView();
		}

		return component;
	}

	/**
	 * The base choice of component class is null; subclasses can override this to supply one.
	 */
	protected Class<? extends DWComponent> getComponentClass(
			DWInteractiveObject dwInteractiveObject){
		return null;
	}

	/**
	 * 双组件加入管理
	 * 
	 * @param maleComponentInfo
	 *            主要组件信息
	 * @param femaleComponentInfo
	 *            次要组件信息
	 */
	public void bindComponents(DWComponentInfo maleComponentInfo,
			DWComponentInfo femaleComponentInfo) {
		dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
		// The pair is registered under both components' DWComponentInstance values, so both infos
		// and both components must be non-null.
		DWComponentPair componentPair = new DWComponentPair();
		componentPair.primary = maleComponentInfo.component;// 主组件
		componentPair.secondary = femaleComponentInfo.component;// 次组件
		instance.getDWComponentManager().registerPair(
				maleComponentInfo.component.getDWComponentInstance(),
				femaleComponentInfo.component.getDWComponentInstance(),
				componentPair);
	}
}

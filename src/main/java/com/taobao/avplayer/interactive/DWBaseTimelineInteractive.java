/*
 * Drives interactive components along the video timeline. Each DWInteractiveInfo in items has a
 * start and end time, and on every time change or seek updateForTime adds, shows or hides its
 * component pair to match. States follow DWInteractiveInfo's codes (1 added, 2 shown, 3 hidden),
 * and the added flag stops a pair from being added twice. The current fullScreen flag is copied
 * into an info before the instance is asked to show or hide it. Completion hides every shown pair.
 */
package com.taobao.avplayer.interactive;

import com.pnf.dex2jar2;
import com.taobao.avplayer.DWInstance;
import unnamed.VideoPlayerLifecycleListener;

import java.util.List;

public abstract class DWBaseTimelineInteractive extends DWInteractive implements
		VideoPlayerLifecycleListener {

	public List<DWInteractiveInfo> items;

	protected boolean fullScreen;

	public DWBaseTimelineInteractive(DWInstance instance) {
		super(instance);

	}

	/**
	 * Unregisters each component from the instance's component manager before destroying it. A
	 * pair with only one side present still has that side cleaned up.
	 */
	public void destroyComponents() {// 销毁组件
		dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
		if (null != items && items.size() > 0) {
			int count = items.size();
			for (int i = 0; i < count; i++) {
				DWInteractiveInfo dwInteractiveInfo = items.get(i);
				if (dwInteractiveInfo.primary != null
						&& dwInteractiveInfo.primary.component != null) {
					instance.getDWComponentManager().unregisterPrimary(
							dwInteractiveInfo.primary.component.getDWComponentInstance());
					dwInteractiveInfo.primary.component.destroy();
				}
				if (dwInteractiveInfo.secondary != null
						&& dwInteractiveInfo.secondary.component != null) {
					instance.getDWComponentManager().unregisterSecondary(
							dwInteractiveInfo.secondary.component.getDWComponentInstance());
					dwInteractiveInfo.secondary.component.destroy();
				}
			}
		}
	}

	protected void updateForTime(int time) {
		dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
		if (items == null) {
			return;
		}

		int count = items.size();
		for (int i = 0; i < count; i++) {
			DWInteractiveInfo dwInteractiveInfo = items.get(i);
			// The window excludes its start and includes its end. With startTime 10 and endTime
			// 20, time 10 is outside and time 20 is inside.
			if (dwInteractiveInfo.startTime < time
					&& dwInteractiveInfo.endTime >= time) {
				// addComponent declines when neither side has finished rendering, so added stays
				// false and the add is retried on later ticks.
				if (!dwInteractiveInfo.added) {
					dwInteractiveInfo.fullScreen = fullScreen;
					addComponent(dwInteractiveInfo);
				}

				if (dwInteractiveInfo.state != 2) {
					dwInteractiveInfo.fullScreen = fullScreen;
					showInteractive(dwInteractiveInfo);
				}
			} else if (dwInteractiveInfo.state == 2) {
				dwInteractiveInfo.fullScreen = fullScreen;
				hideInteractive(dwInteractiveInfo);
			}
		}
	}

	private void hideShownComponents() {
		dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
		if (items == null) {
			return;
		}
		int count = items.size();
		for (int i = 0; i < count; i++) {
			DWInteractiveInfo dwInteractiveInfo = items.get(i);
			if (dwInteractiveInfo.state == 2) {
				hideInteractive(dwInteractiveInfo);
			}
		}
	}

	/**
	 * Both sides must be present. A finished render on either side is enough to mark the pair
	 * added with state 1.
	 */
	private void addComponent(DWInteractiveInfo dwInteractiveInfo) {
		dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
		if (!dwInteractiveInfo.isPrimaryEmpty()) {
			if (dwInteractiveInfo.isSecondaryEmpty()) {
				return;
			}

			if (dwInteractiveInfo.secondary.component.renderFinished()
					|| dwInteractiveInfo.primary.component.renderFinished()) {
				dwInteractiveInfo.state = 1;
				instance.addInteractiveComponent(dwInteractiveInfo);
				dwInteractiveInfo.added = true;
			}
		}
	}

	protected void showCurrent(boolean fullScreen) {
		instance.showCurrentInteractiveComponent(fullScreen);
	}

	/**
	 * Shows the pair once either side has a view. If either component is missing, it returns
	 * without changing state.
	 */
	protected void showInteractive(DWInteractiveInfo dwInteractiveInfo) {
		if (!dwInteractiveInfo.isPrimaryEmpty()) {
			if (dwInteractiveInfo.isSecondaryEmpty()) {
				return;
			}

			if (dwInteractiveInfo.primary.component.getView() != null
					|| dwInteractiveInfo.secondary.component.getView() != null) {
				dwInteractiveInfo.fullScreen = fullScreen;
				instance.showInteractiveComponent(dwInteractiveInfo);
				dwInteractiveInfo.state = 2;
			}
		}
	}

	/**
	 * Hides whenever both components exist and records state 3. A pair missing a side is left
	 * untouched.
	 */
	protected void hideInteractive(DWInteractiveInfo dwInteractiveInfo) {
		if (!dwInteractiveInfo.isPrimaryEmpty()) {
			if (dwInteractiveInfo.isSecondaryEmpty()) {
				return;
			}
			dwInteractiveInfo.fullScreen = fullScreen;
			instance.hideInteractiveComponent(dwInteractiveInfo);
			dwInteractiveInfo.state = 3;
		}
	}

	@Override
	public void onVideoStart() {
	}

	@Override
	public void onVideoPause(boolean userInteract) {
	}

	@Override
	public void onVideoPlay() {
	}

	/**
	 * A seek takes the same path as a time change, so components match the new position at once.
	 */
	@Override
	public void onVideoSeekTo(int mSeekWhenPrepared) {
		updateForTime(mSeekWhenPrepared);
	}

	@Override
	public void onVideoPrepared(Object mp) {
	}

	@Override
	public void onVideoError(Object mp, int what, int extra) {
	}

	@Override
	public void onVideoInfo(Object mp, int what, int extra) {
	}

	@Override
	public void onVideoComplete() {
		hideShownComponents();
	}

	@Override
	public void onVideoClose() {
	}

	@Override
	public void onVideoFullScreen() {
		// Only the first switch into full screen redisplays the current component, while switching
		// back redisplays every time.
		if (!fullScreen) {
			fullScreen = true;
			if (items != null && items.size() > 0) {
				showCurrent(fullScreen);
			}
		}
	}

	@Override
	public void onVideoNormalScreen() {
		fullScreen = false;
		if (items != null && items.size() > 0) {
			showCurrent(fullScreen);
		}
	}

	@Override
	public void onVideoTimeChanged(int currentTime) {
		updateForTime(currentTime);
	}

}

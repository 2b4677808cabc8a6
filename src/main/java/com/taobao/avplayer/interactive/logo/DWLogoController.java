/*
 * Runs a collect-the-logos game over a playing video: four small icons are stacked at the bottom
 * left, and during four scheduled playback windows a large logo with a tappable mask appears at a
 * random point. Player callbacks drive it: the constructor and onVideoStart run initLogo, which
 * schedules the windows, picks the points and creates the views, while the time and seek callbacks
 * feed updateLogos, which shows or removes each uncollected logo. Tapping a mask collects that
 * logo with a fly-back animation; the fourth collection instead chains four puzzle animations and
 * a gather step, then removes every logo view and hands over to the weex controller. All animators
 * share the animating and screenChanged flags, so switching between full and normal screen cancels
 * whichever animation is running on its next frame.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.DWInstance;
import unnamed.VideoPlayerLifecycleListener;
import com.taobao.avplayer.interactive.DWInteractive;
import com.taobao.avplayer.protocol.DWInteractiveVideoObject;
import com.taobao.avplayer.utils.DWViewUtil;
import com.taobao.interactive.sdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DWLogoController extends DWInteractive implements VideoPlayerLifecycleListener {
	/**
	 * 每一个logo的拼图动画信息
	 */
	static class PuzzleAnimationInfo {
		public AnimatorSet animatorSet;// 拼图动画
		/**
		 * Logo index this animation moves, kept because puzzleAnimations is reordered and
		 * puzzleIndex then no longer equals the logo index.
		 */
		public int index;
	}
	
	/**
	 * One logo's visible window in playback milliseconds; updateLogos treats it as open when
	 * startTime < pos <= endTime.
	 */
	static class Time {
		int startTime;
		int endTime;
	}
	
	/**
	 * Sizes in dp, converted with dip2px wherever they are applied.
	 */
	static class Rectangle {
		public int width;
		public int height;
	}

	/**
	 * Inflates dw_toast centred in the video container and removes it again after 3000 ms; with no
	 * container nothing is shown.
	 */
	public void showToast() {
		View toastView = LayoutInflater.from(context).inflate(R.layout.dw_toast, null);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		if (instance.getVideoContainer() != null) {
			instance.getVideoContainer().addView(toastView, lp);
			((TextView)toastView.findViewById(R.id.dw_toast_tv)).setText("从头观看视频，完成拼图有奖~");
			toastView.setVisibility(View.VISIBLE);
			toastView.bringToFront();
			toastView.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The delayed removal checks the instance and container again, since either
					// may be gone 3 s later.
					if (instance != null && instance.getVideoContainer() != null) {
						instance.getVideoContainer().removeView(toastView);
					}
				}
			}, 3000);
		}
	}

	Context context;
	/**
	 * Small icon sizes per index in dp: even indexes 18x15, odd 15x18.
	 */
	Rectangle[] normalSizes_m;
	/**
	 * Large logo sizes per index, exactly three times the small ones, which the puzzle's 3x scale
	 * relies on.
	 */
	Rectangle[] collectedSizes_m;
	/**
	 * Remote image per logo index, loaded into the large logo while it is shown and into the small
	 * icon once collected.
	 */
	String[] imageUrls_m;
	int leftMargin;// 左边距

	private List<Time> times_m; // logo出现的开始和停止的
	List<DWLogoInfo> logoInfos;// logo和遮罩层的信息
	/**
	 * Current screen mode; chooses which point list updateLogos places new logos at.
	 */
	boolean fullScreen;
	private int durationSeconds; // 秒
	List<Point> fullScreenPoints; // 全屏时的位置
	List<Point> normalPoints; // 非全屏时的位置
	private JSONObject config;
	/**
	 * Set only when the video object carries the "logo" interactive array.
	 */
	private boolean enabled; // 是否有logo
	private boolean initialized; // 是否已经执行过初始化操作了
	/**
	 * True from an animation's start until its end or a screen-change cancel; the update listeners
	 * cancel only while it is set.
	 */
	boolean animating; // 是否正在显示动画
	/**
	 * Raised by the screen-mode callbacks and cleared when an animation starts, so only a change
	 * during an animation cancels it.
	 */
	boolean screenChanged; // 动画过程中是否发生了视频窗口变化
	/**
	 * String copies of the config's non-null utParams values, merged into the collect tracking
	 * event.
	 */
	HashMap<String,String> utParams;
	/**
	 * Number of masks tapped; reaching 4 switches the tap handler from the collect animation to
	 * the puzzle.
	 */
	int collectedCount;

	DWLogoWeexController weexController; // 水印的DWLogoWeexController
	List<ImageView> logoViews; // logo控件
	int lastCollectedIndex; // 最后收集的index
	int[] logoDrawables; // 四个小logo的图片资源
	private int[] bigLogoDrawables; // 四个大logo的图片资源
	List<Point> puzzlePoints; // 四个小logo拼图的位置
	/**
	 * Position in the reordered puzzleAnimations list, advancing 0 to 3 as each puzzle animation
	 * ends.
	 */
	int puzzleIndex; // 拼图的index
	List<PuzzleAnimationInfo> puzzleAnimations;// 拼图的logo的动画
	/**
	 * Set by onAnimationCancel and read in onAnimationEnd, which runs after a cancel, to skip the
	 * remaining chain and reset.
	 */
	boolean restartPending; // 拼图动画被取消，结束时直接重置

	/**
	 * Only the first element of the interactive array is used; when the array is null, enabled
	 * stays false and context, times_m and the weex controller stay unset.
	 */
	public DWLogoController(DWInstance instance, DWInteractiveVideoObject videoObject) {
		super(instance);
		logoViews = new ArrayList<ImageView>(4);
		logoInfos = new ArrayList<DWLogoInfo>(4);
		puzzleIndex = 0;
		JSONArray array = videoObject.getInteractive(getLogoType());
		if (array != null) {
			enabled = true;
			config = array.getJSONObject(0);
			context = instance.getContext();
			weexController = new DWLogoWeexController(context, instance, config.getString("weexBundleUrl"), config.getString("jsData"), config.getString("duration"));
			times_m = new ArrayList<Time>(4);
			normalSizes_m = new Rectangle[4];
			for (int i = 0; i < 4; i++) {
				normalSizes_m[i] = new Rectangle();
				// 偶数是18x15,奇数是15x18
				normalSizes_m[i].width = (i % 2 == 0) ? 18
						: 15;
				normalSizes_m[i].height = (i % 2 == 0) ? 15
						: 18;
			}
			collectedSizes_m = new Rectangle[4];
			for (int i = 0; i < 4; i++) {
				collectedSizes_m[i] = new Rectangle();
				// 偶数是54x45,奇数是45x54
				collectedSizes_m[i].width = (i % 2 == 0) ? 54
						: 45;
				collectedSizes_m[i].height = (i % 2 == 0) ? 45
						: 54;
			}
			// Slots are filled from subLogoImgs rotated by two, so slot 0 takes entry 2, slot 1
			// entry 3, and so on.
			imageUrls_m = new String[4];
			JSONArray piclinks = (JSONArray) config.get("subLogoImgs");
			imageUrls_m[0] = piclinks.getString(2);
			imageUrls_m[1] = piclinks.getString(3);
			imageUrls_m[2] = piclinks.getString(0);
			imageUrls_m[3] = piclinks.getString(1);
			bigLogoDrawables = new int[4];
			bigLogoDrawables[0] = R.drawable.dw_logo_big0;
			bigLogoDrawables[1] = R.drawable.dw_logo_big1;
			bigLogoDrawables[2] = R.drawable.dw_logo_big2;
			bigLogoDrawables[3] = R.drawable.dw_logo_big3;
			collectedCount = 0;
			leftMargin = DWViewUtil.dip2px(context, 10.0f);
			// May not schedule if the duration is not known yet; initialized then stays false and
			// onVideoStart tries again.
			initLogo();
		}
	}

	private int getCollectOffset() {
		// Negative dp value passed to the collect animation together with each logo's target y.
		return DWViewUtil.dip2px(context, -8);
	}

	/**
	 * 互动类型的key
	 */
	public String getLogoType() {
		return "logo";
	}

	/**
	 * 是否有水印的
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * 生成4个logo的随机位置，全屏和非全屏分别保存
	 */
	private void generatePoints(boolean fullscreen) {

		Random rand = new Random(System.currentTimeMillis());
		if (fullscreen) {
			fullScreenPoints = new ArrayList<Point>(4);
		} else {
			normalPoints = new ArrayList<Point>(4);
		}
		int range_x = instance.getVideoContainer().getSurfaceWidth();
		int range_y = instance.getVideoContainer().getSurfaceHeight();
		int offset = DWViewUtil.dip2px(context, 60);
		for (int i = 0; i < 4; i++) {
			Point p = new Point();
			// Keeps x within [offset, range - offset]: with range 1080 and offset 180,
			// nextInt(900) gives 0..899, modulo 721 gives 0..720, plus 180 gives 180..900. nextInt
			// throws unless range exceeds offset.
			p.x = rand.nextInt(range_x - offset) % (range_x - offset * 2 + 1) + offset;
			p.y = rand.nextInt(range_y - offset) % (range_y - offset * 2 + 1) + offset;
			if (fullscreen) {
				fullScreenPoints.add(i, p);
			} else {
				normalPoints.add(i, p);
			}
		}
	}

	/**
	 * 根据视频时长生成什么时候显示和消失logo
	 */
	private boolean scheduleTimes() {
		boolean schedulable = true;
		Random rand = new Random(System.currentTimeMillis());
		// 最多按60秒计算
		int examedDurationInSec = durationSeconds > 60 ? 60 : durationSeconds;
		// 每个logo持续5s
		int kEachDuration = 5;
		// 每个logo间隔4s
		int kSpaceDuration = 4;
		// logo开始时间必须大于等于4s
		int kFirstPlayStartTime = 4;
		// logo结束时间必须小于等于（总时长-4）
		int kLastPlayEndTime = examedDurationInSec - 4;
		// 总的可选时间
		int kTotalOptionalTime = kLastPlayEndTime - 4;
		// 除去4个logo显示的时间
		int restDuration = kTotalOptionalTime - kEachDuration * 4;
		// 剩余可选时长均分给4个时间互斥的区间
		int kDurationSlice = restDuration / 4;
		// Videos over 60 s start the first slice at a random second below duration - 60, so all
		// windows fit in the 60 s span that follows; shorter videos start at 4 s.
		int startX = durationSeconds > 60 ? rand.nextInt(durationSeconds - 60) : kFirstPlayStartTime;

		// restDuration / 4 truncates toward zero, so the slice is negative only when restDuration
		// <= -4, meaning videos under 25 s are not scheduled.
		if (kDurationSlice < 0)
			schedulable = false;
		else {

			// Each logo i gets a start range [array_1[i], array_2[i]] in seconds, one slice wide,
			// with 4 s between ranges. For 40 s the slice is 3, giving [4,7], [11,14], [18,21],
			// [25,28].
			int array_1[] = { 0, 0, 0, 0 };
			int array_2[] = { 0, 0, 0, 0 };
			for (int i = 0; i < 4; i++) {
				if (i == 0) {
					array_1[0] = startX;
					array_2[0] = array_1[0] + kDurationSlice;
				} else {
					array_1[i] = array_2[i - 1] + kSpaceDuration;
					array_2[i] = array_1[i] + kDurationSlice;
				}
			}

			for (int i = 0; i < 4; i++) {
				Time t = new Time();
				// For i = 0 in the 40 s case, nextInt(7) gives 0..6, modulo 4 gives 0..3, plus 4
				// gives a 4..7 s start; the end is 5 s later, so the last logo ends by 33 s.
				t.startTime = ((rand.nextInt(array_2[i]) % (array_2[i] - array_1[i] + 1)) + array_1[i]) * 1000;
				t.endTime = t.startTime + kEachDuration * 1000;
				times_m.add(i, t);
			}
		}
		return schedulable;
	}

	/**
	 * 创建四个logo
	 */
	private void createLogoViews() {
		logoDrawables = new int[4];
		logoDrawables[0] = R.drawable.dw_logo_0;
		logoDrawables[1] = R.drawable.dw_logo_1;
		logoDrawables[2] = R.drawable.dw_logo_2;
		logoDrawables[3] = R.drawable.dw_logo_3;

		@SuppressWarnings("deprecation")
		int bottomMargin = 0;
		for (int i = 0; i < 4; i++) {
			ImageView logoView = new ImageView(context);
			FrameLayout.LayoutParams logoTagParams = new FrameLayout.LayoutParams(
					DWViewUtil.dip2px(context, normalSizes_m[i].width), DWViewUtil.dip2px(context, normalSizes_m[i].height));

			logoTagParams.gravity = Gravity.BOTTOM;
			logoTagParams.leftMargin = leftMargin;
			// 按index从下往上排列
			bottomMargin = DWViewUtil.dip2px(context, 18 * (i < 2 ? 0 : 1)
					+ 15 * (i < 2 ? i : i - 1) + 42 + i * 5);
			logoTagParams.bottomMargin = bottomMargin;
			logoView.setBackgroundDrawable(context.getResources().getDrawable(logoDrawables[i]));
			instance.addLogo(logoView, logoTagParams);
			instance.showLogo(logoView);
			logoView.bringToFront();
			logoViews.add(i, logoView);
			logoInfos.add(i, createLogoInfo(i));
		}
	}

	/**
	 * 根据index创建一个水印的信息
	 */
	private DWLogoInfo createLogoInfo(int index) {
		final DWLogoInfo lsi = new DWLogoInfo();
		ImageView lsi_logoImg = new ImageView(context);
		lsi_logoImg.setBackgroundDrawable(context.getResources().getDrawable(bigLogoDrawables[index]));
		ImageView lsi_maskImg = new ImageView(context);
		lsi_maskImg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dw_logo_mask));
		lsi_maskImg.setTag(index);
		lsi_maskImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View mask) {
				if (instance.getIDWUserTrackAdapter() != null) {
	                HashMap<String,String> ext = new HashMap<String,String>();
	                ext.putAll(utParams);
	                ext.put("actionResult",  "collect");
	                instance.getIDWUserTrackAdapter().commitEvent("DWVideo",  "Button", "videoInteract", instance.getUTParams(), ext);
				}
				instance.hideLogo(mask);
				// Dropping the listener stops a second tap on the same mask from counting again.
				mask.setOnClickListener(null);
				int collectedIndex = (Integer) mask.getTag();
				logoInfos.get(collectedIndex).logoImg.clearAnimation();
				logoInfos.get(collectedIndex).hasCollected = true;
				int x = 0;
				int y = 0;
				// Start from where the logo is actually laid out, which may be the other mode's point.
				x = (int) logoInfos.get(collectedIndex).logoImg.getX();
				y = (int) logoInfos.get(collectedIndex).logoImg.getY();
				collectedCount = collectedCount + 1;
				// Index 3 has the latest window, so collecting it with fewer than four means an
				// earlier logo was missed; the toast asks the user to watch again from the start.
				if ((collectedIndex == 3) && (collectedCount != 4)) { // 需要toast提示
					showToast();
				}
				if (collectedCount == 4) {// 可以开始拼图了
					lastCollectedIndex = collectedIndex;
					weexController.renderWeex();
					puzzlePoints = new ArrayList<Point>(4);
					// 先算出四个拼图的位置
					int middle_x = instance.getVideoContainer().getWidth() / 2;
					int middle_y = instance.getVideoContainer().getHeight() / 2;
					for (int i = 0; i < 4; i++) {
						if (lastCollectedIndex == i) {
							// The last collected logo is already full size at scale 1, so its
							// point is its target top-left corner; for index 1 that is x = centre
							// - 54 dp, y = centre.
							puzzlePoints.add(
									i,
									new Point(
											middle_x
													+ (i % 3 == 0 ? 1 : -1)
													* (DWViewUtil
															.dip2px(context,
																	0
																			+ 9
																			* (i % 2 == 0 ? 0
																					: 1)
																			+ collectedSizes_m[i].width
																			* (i % 3 == 0 ? 0
																					: 1))),
									middle_y
											+ (i < 2 ? 1 : -1)
											* (DWViewUtil
													.dip2px(context,
															0
																	+ 9
																	* (i % 2 == 0 ? 1
																			: 0)
																	+ collectedSizes_m[i].height
																	* (i < 2 ? 0
																			: 1))))); // 最后收集的logo的拼图位置
						} else {
							// The other logos keep their small layout and are scaled 3x about
							// their centre, so the point is shifted by half the size difference;
							// for index 0, x = centre + (54 - 18) / 2 = 18 dp puts its scaled left
							// edge at the centre.
							puzzlePoints.add(
									i,
									new Point(
											middle_x
													+ (i % 3 == 0 ? 1 : -1)
													* (DWViewUtil
															.dip2px(context,
																	0
																			+ 9
																			* (i % 2 == 0 ? 0
																					: 1)
																			+ (collectedSizes_m[i].width + normalSizes_m[i].width
																					* (i % 3 == 0 ? -1
																							: 1)) / 2)),
									middle_y
											+ (i < 2 ? 1 : -1)
											* (DWViewUtil
													.dip2px(context,
															0
																	+ 9
																	* (i % 2 == 0 ? 1
																			: 0)
																	+ (collectedSizes_m[i].height + normalSizes_m[i].height
																			* (i < 2 ? -1
																					: 1))
																			/ 2)))); // 其它logo的拼图位置
						}
					}

					// 再计算每一个的动画
					puzzleAnimations = new ArrayList<PuzzleAnimationInfo>();
					for (int i = 0; i < 4; i++) {
						DWLogoInfo li = logoInfos.get(i);
						// Non-last logos are re-laid out at small size at the icon stack and shown
						// without their mask, the position their puzzle animation starts from.
						FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DWViewUtil.dip2px(
								context,
								lastCollectedIndex == i ? collectedSizes_m[i].width
										: normalSizes_m[i].width), DWViewUtil
								.dip2px(context,
										lastCollectedIndex == i ? collectedSizes_m[i].height
												: normalSizes_m[i].height));
						lp.leftMargin = leftMargin;
						lp.topMargin = calcTargetY(i);
						// The last collected logo keeps its current layout, since it is still on
						// screen at full size where the tap left it.
						if (lastCollectedIndex != i) {
							li.logoImg.setLayoutParams(lp);
							showLogo(li, true);
						}

						AnimatorSet set = createPuzzleAnimator(
								li.logoImg,
								lastCollectedIndex == i ? 1 : 3,
								lastCollectedIndex == i ? x
										: leftMargin,
								lastCollectedIndex == i ? y
										: calcTargetY(i), puzzlePoints.get(i).x,
								puzzlePoints.get(i).y);
						PuzzleAnimationInfo pi = new PuzzleAnimationInfo();
						pi.animatorSet = set;
						pi.index = i;
						puzzleAnimations.add(pi);
					}
					// Puts the last collected logo's animation first, then the others in index
					// order; only the first is started here and the rest are chained from
					// onAnimationEnd.
					List<PuzzleAnimationInfo> temp = new ArrayList<PuzzleAnimationInfo>();
					temp.add(0, puzzleAnimations.get(lastCollectedIndex));
					for (int i = 0; i < 4; i++) {
						if (i != lastCollectedIndex) {
							temp.add(puzzleAnimations.get(i));
						}
					}
					puzzleAnimations = temp;
					puzzleIndex = 0;
					puzzleAnimations.get(puzzleIndex).animatorSet.start();
				} else {// 四个logo都还没收集齐动画
					DWLogoInfo lii = logoInfos.get(collectedIndex);
					animateCollect(lii, collectedIndex, x, y);
				}
			}

		});
		lsi.maskImg = lsi_maskImg;
		lsi.logoImg = lsi_logoImg;
		lsi.index = index;
		return lsi;
	}

	/**
	 * Moves and scales a view from (src_x, src_y) at scale 1 to (dst_x, dst_y) at scale over 500
	 * ms; the four animators are played with no ordering, so they all start together.
	 */
	final AnimatorSet createPuzzleAnimator(final View view,
											final int scale, final int src_x, final int src_y,
											final int dst_x, final int dst_y) {
		final AnimatorSet set = new AnimatorSet();
		ObjectAnimator a1 = ObjectAnimator.ofFloat(view, "X", src_x, dst_x);
		a1.setInterpolator(new AccelerateInterpolator());
		a1.setDuration(500);
		ObjectAnimator a2 = ObjectAnimator.ofFloat(view, "Y", src_y, dst_y);
		a2.setInterpolator(new AccelerateInterpolator());
		a2.setDuration(500);
		ObjectAnimator a3 = ObjectAnimator.ofFloat(view, "scaleX", 1, scale);
		a3.setInterpolator(new AccelerateInterpolator());
		a3.setDuration(500);
		ObjectAnimator a4 = ObjectAnimator.ofFloat(view, "scaleY", 1, scale);
		a4.setInterpolator(new AccelerateInterpolator());
		a4.setDuration(500);
		set.play(a1);
		set.play(a2);
		set.play(a3);
		set.play(a4);
		// Checking only the X animator is enough, because all four run for the same 500 ms;
		// cancelling the set ends every animator.
		a1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (screenChanged && animating) {
					screenChanged = false;
					animating = false;
					set.cancel();
				}
			}
		});
		set.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				animating = true;
				screenChanged = false;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				animating = false;
				// After a cancel, the logos not yet moved get their original icon drawable back,
				// every logo view is removed, and weex is shown without finishing the puzzle.
				if (restartPending) {
					restartPending = false;
					for (int i = puzzleIndex; i < 4; i++) {
						int mIndex = puzzleAnimations.get(i).index;
						logoViews.get(mIndex).setImageBitmap(null);
						logoViews
								.get(mIndex)
								.setBackgroundDrawable(
										context.getResources()
												.getDrawable(
														logoDrawables[mIndex]));
					}
					resetLogos();
					weexController.showLogo();// 显示weex
				} else if (puzzleIndex != 3) {
					puzzleAnimations.get(++puzzleIndex).animatorSet.start();
					int logoIndex = puzzleAnimations.get(puzzleIndex).index;
					logoViews.get(logoIndex).setImageBitmap(null);
					logoViews
							.get(logoIndex)
							.setBackgroundDrawable(
									context.getResources().getDrawable(
											logoDrawables[logoIndex]));
				} else {
					startGather();
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				restartPending = true;
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

		});
		return set;
	}

	/**
	 * Final puzzle step: moves each logo 12.5 dp toward the centre on both axes over 500 ms, then
	 * removes every logo view and shows weex whether it finished or was cancelled.
	 */
	final void startGather() {
		AnimatorSet set = new AnimatorSet();
		for (int i = 0; i < 4; i++) {
			int dst_x = puzzlePoints.get(i).x
					+ (i % 3 == 0 ? -1 : 1)
					* DWViewUtil.dip2px(context,
							12.5f);
			int dst_y = puzzlePoints.get(i).y
					+ (i < 2 ? -1 : 1)
					* DWViewUtil.dip2px(context,
							12.5f);
			ObjectAnimator a1 = ObjectAnimator.ofFloat(logoInfos.get(i).logoImg,
					"X", puzzlePoints.get(i).x, dst_x);
			a1.setInterpolator(new AccelerateInterpolator());
			a1.setDuration(500);
			ObjectAnimator a2 = ObjectAnimator.ofFloat(logoInfos.get(i).logoImg,
					"Y", puzzlePoints.get(i).y, dst_y);
			a2.setInterpolator(new AccelerateInterpolator());
			a2.setDuration(500);
			set.play(a1);
			set.play(a2);
			// Only logo 0's X animator watches for a screen change, which suffices since all eight
			// animators run together.
			if (i == 0) {
				a1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						if (screenChanged && animating) {
							screenChanged = false;
							animating = false;
							set.cancel();
						}
					}
				});
			}
		}
		set.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				animating = true;
				screenChanged = false;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				animating = false;
				restartPending = false;
				resetLogos();
				weexController.showLogo();// 显示weex
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				restartPending = true;
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

		});
		set.start();
	}

	private void removeLogoViews() {
		for (int i = 0; i < 4; i++) {
			instance.removeLogo(logoViews.get(i));
		}
	}

	/**
	 * Removes the small icons, large logos and masks and puts every logo back to status 0.
	 */
	final void resetLogos() {
		removeLogoViews();
		for (int i = 0; i < 4; i++) {
			instance.removeLogo(logoInfos.get(i).maskImg);
			instance.removeLogo(logoInfos.get(i).logoImg);
			logoInfos.get(i).status = 0;
		}
	}

	/**
	 * Returns the top y that vertically centres a full-size logo on small icon index. For index 0:
	 * offset = (45 - 15) / 2 + 42 = 57, so y = H - dp(72), whose centre lines up with the icon's
	 * centre at H - 49.5 dp.
	 */
	private int calcTargetY(int index) {
		int y;
		int targetH = instance.getVideoContainer().getHeight();
		float offset = ((index % 2 == 0 ? 45 : 54) - (index % 2 == 0 ? 15 : 18)) / 2.0f
				+ (18 * (index < 2 ? 0 : 1) + 15 * (index < 2 ? index : index - 1) + 42 + index * 5);
		y = targetH - DWViewUtil.dip2px(context, (index % 2 == 0 ? 15 : 18) + offset);
		return y;
	}

	/**
	 * Flies a tapped logo back toward its small icon; when it ends, or is cut off by a screen
	 * change, the icon takes the remote image and the large logo and mask are hidden.
	 */
	final void animateCollect(final DWLogoInfo lsi, final int index, int src_x,
			final int src_y) {

		final DWCollectAnimator animator = new DWCollectAnimator(
				lsi.logoImg, 1000);
		// Receives the logo's current x and y together with getCollectOffset() and
		// calcTargetY(index).
		animator.startAnimation(src_x, getCollectOffset(), src_y, calcTargetY(index));
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (screenChanged && animating) {
					screenChanged = false;
					animating = false;
					animator.cancel();
					logoViews.get(index).setBackgroundDrawable(null);
					loadImage(logoViews.get(index), imageUrls_m[index]);
					hideLogo(lsi);
				}
			}
		});
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				animating = true;
				screenChanged = false;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				animating = false;
				logoViews.get(index).setBackgroundDrawable(null);
				loadImage(logoViews.get(index), imageUrls_m[index]);
				hideLogo(lsi);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

		});
		animator.start();
	}

	private void loadImage(ImageView image, String url) {
		instance.getImgLoaderAdapter().setImage(url, image);
	}

	/**
	 * 重置状态
	 */
	private void resetState() {
		initialized = false;
		normalPoints = null;
		fullScreenPoints = null;
	}

	/**
	 * 到了开始时间就显示，可能有先后的动画什么的。到了结束时间就消失
	 */
	private void updateLogos(int pos) {
		// Empty until createLogoViews runs, which also covers times_m being null or empty when
		// nothing was scheduled.
		if (logoInfos.size() == 0) {
			return;
		}
		for (int i = 0; i < 4; i++) {
			DWLogoInfo lsi = logoInfos.get(i);
			if (lsi.hasCollected)
				continue;
			Time t = times_m.get(i);
			if (t.startTime < pos && t.endTime >= pos) {
				ImageView logoImg = lsi.logoImg;
				ImageView maskImg = lsi.maskImg;
				if (lsi.status == 0) {// 初始化状态，创建动画
					// Logo pulse: scale 1 to 0.8 with REVERSE and 3 repeats is four 500 ms passes,
					// 2 s in all, ending back at 1.
					lsi.animatorSet = new AnimatorSet();
					ObjectAnimator a1 = ObjectAnimator.ofFloat(logoImg,
							"scaleX", 1f, 0.8f);
					a1.setInterpolator(new AccelerateInterpolator());
					a1.setRepeatMode(ValueAnimator.REVERSE);
					a1.setRepeatCount(3);
					a1.setDuration(500);
					ObjectAnimator a2 = ObjectAnimator.ofFloat(logoImg,
							"scaleY", 1f, 0.8f);
					a2.setInterpolator(new AccelerateInterpolator());
					a2.setRepeatCount(3);
					a2.setRepeatMode(ValueAnimator.REVERSE);
					a2.setDuration(500);
					lsi.animatorSet.play(a1);
					lsi.animatorSet.play(a2);
					lsi.maskSet = new AnimatorSet();
					ObjectAnimator a3 = ObjectAnimator.ofFloat(maskImg,
							"scaleX", 1.5f, 1.2f);
					a3.setInterpolator(new AccelerateInterpolator());
					a3.setDuration(500);
					ObjectAnimator a4 = ObjectAnimator.ofFloat(maskImg,
							"scaleY", 1.5f, 1.2f);
					a4.setInterpolator(new AccelerateInterpolator());
					a4.setDuration(500);
					lsi.maskSet.play(a3);
					lsi.maskSet.play(a4);
					lsi.status = 1;
				}
				if (lsi.status == 1) {// 创建视图的状态
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
							DWViewUtil.dip2px(context, collectedSizes_m[i].width),
							DWViewUtil.dip2px(context, collectedSizes_m[i].height));
					// Uses the point for the current mode; the mask is 10 dp larger and shifted 5
					// dp up and left so it surrounds the logo.
					Point loc = (fullScreen ? fullScreenPoints.get(i)
							: normalPoints.get(i));
					lp.leftMargin = loc.x;
					lp.topMargin = loc.y;
					instance.addLogo(logoImg, lp);
					loadImage(logoImg, imageUrls_m[i]);

					FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(
							DWViewUtil.dip2px(
									context,
									collectedSizes_m[i].width
											+ 10),
							DWViewUtil.dip2px(
									context,
									collectedSizes_m[i].height
											+ 10));
					lp1.leftMargin = loc.x
							- DWViewUtil.dip2px(context, 5.0f);
					lp1.topMargin = loc.y
							- DWViewUtil.dip2px(context, 5.0f);
					instance.addLogo(maskImg, lp1);
					lsi.status = 2;
				}
				if (lsi.status == 2) {// 启动动画的状态
					showLogo(lsi, false);
					lsi.maskSet.start();
					lsi.animatorSet.start();
				}
			} else {
				// Leaving the window drops a shown logo back to status 1, so a seek back into its
				// window re-adds the views without rebuilding the animators.
				if (lsi.status == 3) // 已显示的状态，超出时间后移除
					removeLogoInfo(lsi);
			}
		}
	}

	/**
	 * eliminateMask is true for the puzzle, where only the logo image should appear.
	 */
	private void showLogo(DWLogoInfo lsi, boolean eliminateMask) {
		lsi.status = 3;
		instance.showLogo(lsi.logoImg);
		if (!eliminateMask)
			instance.showLogo(lsi.maskImg);
	}

	private void hideLogo(DWLogoInfo lsi) {
		instance.hideLogo(lsi.logoImg);
		instance.hideLogo(lsi.maskImg);
		lsi.status = 4;
	}

	private void removeLogoInfo(DWLogoInfo lsi) {
		instance.removeLogo(lsi.logoImg);
		instance.removeLogo(lsi.maskImg);
		lsi.status = 1;
	}

	/**
	 * Runs once per successful scheduling; durationSeconds truncates the millisecond duration, so
	 * an unknown duration of 0 fails to schedule and leaves initialized false.
	 */
	private void initLogo() {
		if (!initialized) {
			durationSeconds = instance.getVideoContainer().getDuration() / 1000;
			fullScreen = instance.getVideoContainer().isFullScreen();
			resetState();
			boolean flag = scheduleTimes();
			if(flag){
				JSONObject ut = (JSONObject) config.get("utParams");
				utParams = new HashMap<String,String> ();
				if (ut != null) {
					try {
						// Null values are skipped and others stored via toString; an exception
						// ends the copy, keeping the entries added so far.
						for(Map.Entry<String, Object> entry: ut.entrySet()) {
							String key = entry.getKey();
							if (entry.getValue() == null) {
								continue;
							}
							String value = entry.getValue().toString();
							utParams.put(key, value);
						}
					} catch (Exception e) {
					}
				}
				if (instance.getIDWUserTrackAdapter() != null) {
					instance.getIDWUserTrackAdapter().commitEvent("Page_DWVideo_Button-videoShowInteract", "expose", null, instance.getUTParams(), utParams);
				}
				generatePoints(fullScreen);
				createLogoViews();
				initialized=true;
			}
		}
	}


	@Override
	public void onVideoStart() {
		initLogo();
	}

	/**
	 * Pause, play, prepare, error, info, completion and close need no handling here.
	 */
	@Override
	public void onVideoPause(boolean isManual) {

	}

	@Override
	public void onVideoPlay() {

	}

	// 到了播放时间该显示啊别显示，该出来别出来啊
	@Override
	public void onVideoSeekTo(int seek) {
		updateLogos(seek);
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

	}

	@Override
	public void onVideoClose() {

	}
	
	@Override
	public void onVideoFullScreen() {
		// Ignored before initialization or when already in this mode; points for a mode are
		// generated the first time it is entered, and screenChanged cancels any running animation.
		if (fullScreen || !initialized) return;
		fullScreen = true;
		screenChanged = true;
		if (fullScreenPoints == null) {
			generatePoints(fullScreen);
		}
	}


	@Override
	public void onVideoNormalScreen() {
		if (!fullScreen || !initialized) return;
		fullScreen = false;
		screenChanged = true;
		if (normalPoints == null) {
			generatePoints(fullScreen);
		}
	}

	@Override
	public void onVideoTimeChanged(int timeMilli) {
		// Playback progress in milliseconds drives showing and removing logos, the same as a seek.
		updateLogos(timeMilli);
	}

}

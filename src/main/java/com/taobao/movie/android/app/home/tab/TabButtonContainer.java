/*
 * Horizontal bottom tab bar that builds one TabButton per TabInfo3 entry, tracks the selected
 * index, and reports clicks and repeated clicks to a listener. init must run first: it adds
 * children in list order so that child i matches list entry i, and every later lookup (icon
 * refresh, scrolled state, profile icon) casts getChildAt(i) relying on that. A tap goes through
 * the listener set in getTabView, sends a tracking event, then doTabClick either switches
 * selection and refreshes all icons or, when the tab is already current, forwards a double-click.
 * Skin changes and view or window style changes from outside redraw icons, swap the background, or
 * fade the whole bar.
 */
package com.taobao.movie.android.app.home.tab;

import unnamed.TabInfo3;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.IViewNeedChangeListener;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.ViewStyleChangeHelper;
import com.taobao.movie.android.app.ui.render.UserInfoRender;
import com.taobao.movie.android.common.userprofile.MemberLevelListener;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.skin.definition.SkinType;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DataUtil;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TabButtonContainer extends LinearLayout implements TabMoProvider.TabMoChangedListener, IViewNeedChangeListener {

	/**
	 * -1 means nothing is selected yet, so the first tap on any tab, index 0 included, counts as a
	 * switch rather than a double-click.
	 */
	private int currentTabIndex = -1;
	private TabButtonClickListener tabClickListener;
	private List<TabInfo3> tabMoList;
	/**
	 * Makes init a one-time call; later calls are ignored even when given a different list or
	 * listener.
	 */
	private boolean initDone = false;
	private boolean firstClick = true;
	private Paint linePaint;
	
	private int lastStyle;//之前所处的viewstyle
	
	/**
	 * Starts at 1; onViewStyleChange compares against it, and the background listener reads it
	 * together with lastStyle on every animation tick.
	 */
	public int currentPStyle = 1;
	
	/**
	 * Kept so that a new style change can end a fade that is still running before starting
	 * another.
	 */
	ValueAnimator valueAnimatorOfViewStyle;
	ValueAnimator valueAnimatorOfWindowStyle;
	
	public TabButtonContainer(Context context) {
		super(context);
	}

	public TabButtonContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TabButtonContainer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Each tab gets a zero-width, 55dp-high slot with weight 1, so all tabs share the width
	 * equally and sit at the bottom center of their slot.
	 */
	public void init(final List<TabInfo3> tabMoList, TabButtonClickListener tabClickListener) {
		if(!initDone){
			this.removeAllViews();
			this.tabClickListener = tabClickListener;
			this.tabMoList = tabMoList;
			int height = (int)com.taobao.movie.android.utils.DisplayUtil.dp2px(55);
			for(int i=0;i<this.tabMoList.size();i++){
				View tabButton = this.getTabView(i);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, height, 1);
				params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				this.addView(tabButton, params);
			}
           initDone = true;
		}
	}

	public int getCurrentTab() {
		return currentTabIndex;
	}

	/**
	 * The click listener captures position and tabMo, so it always reports the entry this button
	 * was built for. Indexes sent to tracking are 1-based: position 2 reports index 3.
	 */
	protected View getTabView(final int position) {
		final TabInfo3 tabMo = this.tabMoList.get(position);
		TabButton tabButton = new TabButton(getContext());
		tabButton.setup(tabMo);
		if (!TextUtils.isEmpty(tabMo.spm)) {
			DogCat.INSTANCE.setViewSpm(tabButton, tabMo.spm);
		}
		tabButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickCat clickCat = DogCat.INSTANCE.click().page("Page_MVHomePage").control("TabbarItemClick");
				if (!TextUtils.isEmpty(tabMo.spm)) {
					clickCat.spm(tabMo.spm).param("index", (position + 1) + "").param("spm", tabMo.spm).send();
				} else {
					// Without a configured spm, one is built from the 1-based index, for example
					// TabbarItemClick.1 for the first tab.
					clickCat.spm("TabbarItemClick." + (position + 1)).param("index", (position + 1) + "").send();
				}
				doTabClick(position, tabMo);
			}
		});
		return tabButton;
	}
	/**
	 * The listener hears about a switch before the icons are refreshed; tapping the current tab
	 * never calls onTabClick again and goes to onTabDoubleClick instead.
	 */
	private void doTabClick(int position, TabInfo3 tabMo){
		if(this.currentTabIndex != position){
			this.currentTabIndex = position;
			if(this.tabClickListener != null){
				this.tabClickListener.onTabClick(position, tabMo);
			}

			updateTabIcon();
		}else{
			doDoubleClick(position, tabMo);
		}
		
	}
	
	private void doDoubleClick(int position, TabInfo3 tabMo){
		onDoubleClick(position,tabMo);    	
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * Created on first call and reused afterwards, with a 0.5dp stroke in the color_white_alpha_10
	 * resource color.
	 */
	public Paint getLinePaint() {
		if(linePaint == null){
			linePaint = new Paint();
			linePaint.setColor(getResources().getColor(R.color.color_white_alpha_10));
			linePaint.setAntiAlias(true);
			linePaint.setStrokeWidth(com.taobao.movie.android.utils.DisplayUtil.dp2px(0.5f));
		}

		return linePaint;
	}

	private void updateTabIcon(){
		updateTabIcon(false);
	}
	/**
	 * Redraws every button, marking only the one at currentTabIndex as active and passing each
	 * entry's own scrolled flag.
	 */
	private void updateTabIcon(boolean animate) {
		for (int index = 0; index < this.tabMoList.size(); index++) {
			TabInfo3 tabMo = this.tabMoList.get(index);
			TabButton tabBtn = (TabButton) this.getChildAt(index);
			boolean isActivited = index == currentTabIndex;
			tabBtn.update(tabMo, isActivited, tabMo.scrolled, animate);
		}
	}



	/**
	 * Behaves like a tap without the tracking event: a different index switches tabs, the current
	 * index takes the double-click path.
	 */
	public void selectTab(int index) {
		TabInfo3 tabMo = this.tabMoList.get(index);
		doTabClick(index, tabMo);
	}

	/**
	 * Merges the bundle into the tab's existing extras, or adopts it when there are none, before
	 * selecting; a null bundle just selects.
	 */
	public void selectTab(int index, Bundle bundle) {
		TabInfo3 tabMo = tabMoList.get(index);
		if (bundle != null && tabMo != null) {
			if (tabMo.extras != null) {
				tabMo.extras.putAll(bundle);
			} else {
				tabMo.extras = bundle;
			}
		}
		selectTab(index);
	}

	/**
	 * 展示tab被滚动态
	 */
	public void showTabScrolledState(int index, boolean showScrolled) {
		TabInfo3 tabMo = this.tabMoList.get(index);
		if (tabMo.scrolled == showScrolled || TextUtils.isEmpty(tabMo.scrolledIcon)) // 状态没有变化或者未配置滚动图
			return;
		// Reached only when the requested state differs from the entry's scrolled flag and a
		// scrolled icon is configured.
		TabButton tabBtn = (TabButton) this.getChildAt(index);
		tabBtn.showScrolledState(tabMo, showScrolled);
	}

	/**
	 * Finds the first entry whose id is profile and does nothing if there is none. Icons are
	 * replaced and redrawn with animation only when either one differs from the files for this
	 * member level, so repeating a call with the same level changes nothing.
	 */
	public void updateProfileTabIcon(int memberLevel) {
	    TabInfo3 profileMo = null;
	    int index = -1;

        for (int i = 0; i < tabMoList.size(); i++) {
          TabInfo3 mo = tabMoList.get(i);
          if ("profile".equals(mo.id)) {
              profileMo = mo;
              index = i;
              break;
          }
        }
        if (profileMo == null) {
            return;
        }

        TabButton tabBtn = (TabButton) this.getChildAt(index);

        if (tabBtn != null) {
            if (!Objects.equals(profileMo.icon, UserInfoRender.getProfileAnimationFile(memberLevel))
            || !Objects.equals(profileMo.selectedIcon, UserInfoRender.getProfileTransparentAnimationFile(memberLevel))) {
                profileMo.icon = UserInfoRender.getProfileAnimationFile(memberLevel);
                profileMo.selectedIcon = UserInfoRender.getProfileTransparentAnimationFile(memberLevel);
                tabBtn.update(profileMo, index == currentTabIndex, profileMo.scrolled,true);
            }
        }
    }

    /**
     * Looks up the profile entry now, then asks the profile service for the member level and
     * applies the same compare-and-update as the overload when the answer arrives.
     */
    public void updateProfileTabIcon() {
        TabInfo3 profileMo = null;
        int index = -1;

        for (int i = 0; i < tabMoList.size(); i++) {
            TabInfo3 mo = tabMoList.get(i);
            if ("profile".equals(mo.id)) {
                profileMo = mo;
                index = i;
                break;
            }
        }
        if (profileMo == null) {
            return;
        }
        // Copied into finals so the anonymous listener can capture them; the index is fixed now,
        // so the callback updates whichever child sits at that position when it runs.
        final TabInfo3 finalProfileMo = profileMo;
        final int finalIndex = index;
        UserProfileWrapper.getInstance().queryMemberLevel(new MemberLevelListener() {
            @Override
            public void onFailure() {
                // On failure the icons fall back to the level 0 files.
                TabButton tabBtn = (TabButton) TabButtonContainer.this.getChildAt(finalIndex);
                // getChildAt returns null when no child exists at that index, so the update is
                // skipped then.
                if (tabBtn != null) {
                    if (!Objects.equals(finalProfileMo.icon, UserInfoRender.getProfileAnimationFile(0))
                            || !Objects.equals(finalProfileMo.selectedIcon, UserInfoRender.getProfileTransparentAnimationFile(0))) {
                        finalProfileMo.icon = UserInfoRender.getProfileAnimationFile(0);
                        finalProfileMo.selectedIcon = UserInfoRender.getProfileTransparentAnimationFile(0);
                        tabBtn.update(finalProfileMo, finalIndex == currentTabIndex, finalProfileMo.scrolled, true);
                    }
                }
            }

            @Override
            public void onSuccess(int data) {
                TabButton tabBtn = (TabButton) TabButtonContainer.this.getChildAt(finalIndex);
                if (tabBtn != null) {
                    if (!Objects.equals(finalProfileMo.icon, UserInfoRender.getProfileAnimationFile(data))
                            || !Objects.equals(finalProfileMo.selectedIcon, UserInfoRender.getProfileTransparentAnimationFile(data))) {
                        finalProfileMo.icon = UserInfoRender.getProfileAnimationFile(data);
                        finalProfileMo.selectedIcon = UserInfoRender.getProfileTransparentAnimationFile(data);
                        tabBtn.update(finalProfileMo, finalIndex == currentTabIndex, finalProfileMo.scrolled, true);
                    }
                }
            }
        });
    }

    private void onDoubleClick(int position, TabInfo3 mo) {
		if(this.tabClickListener != null){
			this.tabClickListener.onTabDoubleClick(position, mo);
		}
	}
	/**
	 * Receives tab switches and repeated taps on the already selected tab, both with the 0-based
	 * position and its entry.
	 */
	public interface TabButtonClickListener {

		void onTabClick(int position, TabInfo3 mo);

		void onTabDoubleClick(int position, TabInfo3 mo);

	}

	/**
	 * A missing bitmap keeps the current background instead of clearing it.
	 */
	private void updateBackground(@Nullable Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		setBackground(new BitmapDrawable(getResources(), bitmap));
	}

	@Override
	public void onTabMosChange(Map<String, Bitmap> bitmapMap) {
		updateTabIcon(true);
		updateBackground(bitmapMap.get(SkinType.Key.TabBackground.getDesc()));
	}

	@Override
	public void onTabMosDefault() {
		updateTabIcon(true);
	}

	@Override
	public void onViewStyleChange(int viewStyle, boolean animate) {
		if(this.currentPStyle == viewStyle){
			return;
		}
		if(this.valueAnimatorOfViewStyle != null && this.valueAnimatorOfViewStyle.isRunning()){
			this.valueAnimatorOfViewStyle.end();
		}

		//背景透明度动画
		ViewStyleChangeHelper.EmptyValueChangeListener changeListener = new ViewStyleChangeHelper.EmptyValueChangeListener() {
			@Override
			public void onValueChange(float value) {
				// For the four listed style transitions a fixed background drawable is set on
				// every tick; any other transition fades the current background's alpha instead,
				// for example value 0.5 gives alpha 127.
				if(lastStyle == 1 && currentPStyle == 5){
					TabButtonContainer.this.setBackgroundResource(R.drawable.common_tab_black_bg);
				}else if(lastStyle == 0 && currentPStyle == 1){
					TabButtonContainer.this.setBackgroundResource(R.drawable.common_tab_bg);
				}else if(lastStyle == 5 && currentPStyle == 1){
					TabButtonContainer.this.setBackgroundResource(R.drawable.common_tab_bg);
				}else if(lastStyle == 1 && currentPStyle == 0){
					TabButtonContainer.this.setBackgroundResource(R.drawable.common_tab_trans_bg);
				}else{
					TabButtonContainer.this.getBackground().setAlpha((int)(255f * value));
				}
			}
		};

		// Both fields are set before the animation starts, because the listener reads them on each
		// tick to pick the transition.
		lastStyle = currentPStyle;
		currentPStyle = viewStyle;
		if (viewStyle == 1) {
			valueAnimatorOfViewStyle = ViewStyleChangeHelper.getInstance().animateValue(1, changeListener);
		} else if (viewStyle == 0) {
			valueAnimatorOfViewStyle = ViewStyleChangeHelper.getInstance().animateValue(0, changeListener);
		} else if (viewStyle == 5) {
			valueAnimatorOfViewStyle = ViewStyleChangeHelper.getInstance().animateValue(1, changeListener);
		}

		if(DataUtil.isEmpty(tabMoList)){
			return;
		}

		//直接改变底下tab的展示
		for (TabInfo3 tabMo : tabMoList) {
			tabMo.viewStyle = currentPStyle;
		}

		if(!animate){
			updateTabIcon();
		}
	}

	@Override
	public void onWindowStyleChange(final int lastStyle, int newStyle) {
		if(this.valueAnimatorOfWindowStyle != null && this.valueAnimatorOfWindowStyle.isRunning()){
			this.valueAnimatorOfWindowStyle.end();
		}

		if(newStyle == 3){
			if(lastStyle != 4){
				this.valueAnimatorOfWindowStyle = ViewStyleChangeHelper.getInstance().animateValue(0, new ViewStyleChangeHelper.ValueChangeListener() {
					@Override
					public void onValueChangeStart() {
					}

					@Override
					public void onValueChange(float value) {
						TabButtonContainer.this.setAlpha(value);
					}

					@Override
					public void onValueChangeEnd() {
						TabButtonContainer.this.setVisibility(View.GONE);
					}

					@Override
					public void onValueChangeCancle() {

					}

					@Override
					public void onValueChangeRepeat() {
					}
				});
			}
		}else if(newStyle == 2){
			this.valueAnimatorOfWindowStyle = ViewStyleChangeHelper.getInstance().animateValue(1, new ViewStyleChangeHelper.ValueChangeListener() {
				@Override
				public void onValueChangeStart() {
					TabButtonContainer.this.setVisibility(View.VISIBLE);
				}

				@Override
				public void onValueChange(float value) {
					TabButtonContainer.this.setAlpha(value);
				}

				@Override
				public void onValueChangeEnd() {
				}

				@Override
				public void onValueChangeCancle() {
				}

				@Override
				public void onValueChangeRepeat() {
				}
			});
		}else if(newStyle == 4){
			if(lastStyle != 3){
				this.valueAnimatorOfWindowStyle = ViewStyleChangeHelper.getInstance().animateValue(0, new ViewStyleChangeHelper.ValueChangeListener() {
					@Override
					public void onValueChangeStart() {
					}

					@Override
					public void onValueChange(float value) {
						TabButtonContainer.this.setAlpha(value);
					}

					@Override
					public void onValueChangeEnd() {
						TabButtonContainer.this.setVisibility(View.GONE);
					}

					@Override
					public void onValueChangeCancle() {
					}

					@Override
					public void onValueChangeRepeat() {
					}
				});
			}
		}
	}
}

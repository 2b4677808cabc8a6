/*
 * Shows a full-screen popup holding a list sheet that slides up from the bottom over a fading
 * backdrop, with subclasses supplying the layout, adapter and extra view setup. show() inflates
 * the layout, sizes the white mask and the list, picks a layout manager from the adapter type,
 * styles the optional price and finish views, runs setupView, then shows the window over the
 * activity content and starts the enter animations. dismiss() only starts the exit animations. The
 * real PopupWindow dismissal happens in onAnimationEnd, which reads isDismissing to tell an exit
 * from an enter. The inner item classes are list rows that read this window's heights and close it
 * on clicks.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.app.order.ui.event.OrderPageRefreshEvent;
import com.taobao.movie.android.commonui.utils.GrayThemeHelper;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.commonui.widget.FixedHeightLinearLayoutManager;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.RecyclerViewCornerRadius;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;
import com.tonicartos.superslim.LayoutManager;

import unnamed.AppEntry;
import unnamed.BaseCouponItem;
import unnamed.ColorTheme;
import unnamed.DensityUtil4;
import com.taobao.movie.combolist.component.item.EmptyDataItem;
import unnamed.ItemViewHolder;
import unnamed.Logger4;
import unnamed.OrderViewHelper;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.SimplifiedTitleBarHelper;
import unnamed.UiUtils;
import unnamed.UtTracker2;
import unnamed.ViewAnimations;

public abstract class OrderingBasePopupWindow extends PopupWindow
    implements Animation.AnimationListener {
  protected Activity context;
  protected LayoutInflater inflater;
  protected View parentView;
  protected View content;
  protected View blank;
  protected View blankWhiteContainer;
  protected View blank_white;
  protected RecyclerView recyclerView;
  /**
   * When true, show() adds the decoration from getItemDecoration, if that is not null. Subclasses
   * can clear it before show() to skip dividers.
   */
  protected boolean needDivider = true;
  protected TextView tvPricePre;
  protected TextView tvFinish;
  protected TextView tvFinishExchange;
  protected TextView tvFinishSmall;
  protected TextView tvPrice;
  /**
   * Fraction of the base height given to the transparent top area; the rest goes to the bottom
   * mask. With a 2000px screen, the top area is 880 and the bottom is 1120.
   */
  protected float spaceRate = 0.44f;
  /**
   * Set by dismiss() and read by onAnimationEnd to know that the finished animation was the exit
   * one. It is cleared after the real dismissal so the window can be dismissed again later.
   */
  protected boolean isDismissing;
  protected OnShowListener onShowListener;
  /**
   * Computed once in the constructor. When true, the height helpers subtract
   * getSimplifiedSceneTopMargin and the list gets that value as its top margin.
   */
  public boolean formSceneDialog = false;

  public OrderingBasePopupWindow(Activity context) {
    this(context, null);
  }

  /**
   * The listener may be null, as the one-argument constructor passes. It is the PopupWindow
   * dismiss listener, so it fires only on the real dismissal after the exit animation.
   */
  public OrderingBasePopupWindow(Activity context, OnDismissListener listener) {
    super(context);
    this.context = context;
    formSceneDialog = SimplifiedTitleBarHelper.INSTANCE.isSimplifiedBusinessActivity(context);
    inflater = LayoutInflater.from(context);
    setOnDismissListener(listener);
  }

  /**
   * Called once per show(). A null return hides the list; a StickyListAdapter gets the
   * sticky-section LayoutManager, and any other adapter gets a height-capped linear one.
   */
  protected abstract RecyclerView.Adapter createAdapter();

  /**
   * Runs after the shared views are found and styled, but before the content view is set and the
   * window is shown.
   */
  protected abstract void setupView(View convertView);

  protected abstract int getLayoutId();

  /**
   * Used only for non-sticky adapters, as the cap on the FixedHeightLinearLayoutManager.
   */
  protected abstract int getMaxHeight();

  /**
   * show() calls this twice, once to test for null and once to add the result, so an override
   * should return a usable decoration on both calls.
   */
  protected RecyclerView.ItemDecoration getItemDecoration(Activity activty) {
    return new DividerItemDecoration(activty);
  }

  /**
   * Example: screen 2000 without the scene flag gives 2000 * 0.44 = 880. With the flag and a 300px
   * scene margin, it gives 1700 * 0.44 = 748, truncated to int.
   */
  protected int getTopSpaceHolderHeight() {
    int screenHeight = DensityUtil4.getScreenHeight();
    float baseHeight = screenHeight;
    if (formSceneDialog) {
      baseHeight -= getSimplifiedSceneTopMargin();
    }
    return (int) (baseHeight * spaceRate);
  }

  /**
   * Complement of getTopSpaceHolderHeight over the same base height. Screen 2000 gives 2000 * 0.56
   * = 1120, and the two add up to the base apart from truncation.
   */
  protected int getBottomBgMaskHeight() {
    int screenHeight = DensityUtil4.getScreenHeight();
    float baseHeight = screenHeight;
    if (formSceneDialog) {
      baseHeight -= getSimplifiedSceneTopMargin();
    }
    return (int) (baseHeight * (1 - spaceRate));
  }

  /**
   * Guard against repeated calls: while the exit animation runs, further dismiss() calls are
   * ignored. The window actually closes in onAnimationEnd.
   */
  @Override
  public void dismiss() {
    if (isDismissing) return;
    isDismissing = true;
    this.hideAnimation();
  }

  /**
   * Needs show() to have run, since blank and content are assigned there. Only the content
   * animation reports to this listener, so its end alone drives the real dismissal.
   */
  protected void hideAnimation() {
    if (blankWhiteContainer != null) {
      ViewAnimations.hideSlideDown(blankWhiteContainer);
    }
    blank.setVisibility(View.INVISIBLE);
    ViewAnimations.fadeOut(blank);
    ViewAnimations.hideSlideDownWithListener(content, this);
  }

  public boolean isDismissing() {
    return isDismissing;
  }

  @Override
  public void onAnimationStart(Animation animation) {}

  @Override
  public void onAnimationEnd(Animation animation) {
    if (isDismissing) {
      super.dismiss();
      isDismissing = false;
    } else {
      if (onShowListener != null) {
        onShowListener.onShow();
      }
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {}

  /**
   * These final overrides do nothing, so the standard show methods leave the window hidden. show()
   * and showLocation() are the working entry points.
   */
  @Override
  public final void showAtLocation(View parent, int gravity, int x, int y) {}

  @Override
  public final void showAsDropDown(View anchor, int xoff, int yoff) {}

  @Override
  public final void showAsDropDown(View anchor) {}

  /**
   * Calls PopupWindow directly, past the no-op override, without the layout setup and animations
   * that show() performs.
   */
  public void showLocation(View parent, int gravity, int x, int y) {
    super.showAtLocation(parent, gravity, x, y);
  }

  /**
   * Twenty percent of the real screen height, minus the status bar, plus the navigation bar.
   * Example: 2400 real, 100 status and 120 navigation give 480 - 100 + 120 = 500.
   */
  protected int getSimplifiedSceneTopMargin() {
    return (int)
        (DensityUtil4.getRealScreenHeight() * 0.2f
            - DensityUtil4.getStatusBarHeight()
            + DensityUtil4.getNavigationBarHeight(context));
  }

  /**
   * Order matters here: views must be found before they are sized, setupView runs after the shared
   * styling, the content view is set before showAtLocation, and the animations start after the
   * window is showing. Each call inflates a fresh layout and asks for a new adapter.
   */
  public void show() {
    int statusBarHeight = OrderViewHelper.getStatusBarHeight(context);
    int screenHeight = DensityUtil4.getScreenHeight();
    parentView = inflater.inflate(getLayoutId(), null);

    blankWhiteContainer = parentView.findViewById(R.id.blank_white_container);
    content = parentView.findViewById(R.id.content);
    blank = parentView.findViewById(R.id.blank_black);
    // Starts invisible so that the backdrop appears only through the fade in showAnimation.
    blank.setVisibility(View.INVISIBLE);
    blank.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dismiss();
          }
        });
    blank_white = parentView.findViewById(R.id.blank_white);
    recyclerView = parentView.findViewById(R.id.ordering_selector_recyclerview);
    // blank_white is optional in the layout. Its first height is the bottom mask minus the header
    // space: 1120 - 20dp (60px at density 3) = 1060. A posted correction may replace it later.
    if (blank_white != null) {
      FrameLayout.LayoutParams param =
          new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getBottomBgMaskHeight() - getDialogHeaderSpace());
      param.gravity = Gravity.BOTTOM;
      blank_white.setLayoutParams(param);
      tryFixBlankWhiteHeight();
    }

    // The cast requires the list to sit in a FrameLayout. In the scene dialog, the top margin
    // moves the list below the reserved upper band.
    FrameLayout.LayoutParams layoutParams =
        (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
    if (formSceneDialog) {
      layoutParams.topMargin = getSimplifiedSceneTopMargin();
    } else {
      layoutParams.topMargin = 0;
    }
    recyclerView.setLayoutParams(layoutParams);

    RecyclerView.Adapter adapter = createAdapter();
    if (adapter != null) {
      if (adapter instanceof StickyListAdapter) {
        recyclerView.setLayoutManager(new LayoutManager(context));
      } else {
        FixedHeightLinearLayoutManager fixedHeightLinearLayoutManager =
            new FixedHeightLinearLayoutManager(context);
        fixedHeightLinearLayoutManager.setMaxHeight(getMaxHeight());
        recyclerView.setLayoutManager(fixedHeightLinearLayoutManager);
      }
      if (needDivider) {
        if (getItemDecoration(context) != null) {
          recyclerView.addItemDecoration(getItemDecoration(context));
        }
      }
      // Rounds only the top two corners, at 12dp. It is added after the divider decoration.
      RecyclerViewCornerRadius cornerRadius = new RecyclerViewCornerRadius(recyclerView);
      cornerRadius.setCornerRadius(DensityUtil4.dp2px(12), DensityUtil4.dp2px(12), 0, 0);
      recyclerView.addItemDecoration(cornerRadius);
      recyclerView.setAdapter(adapter);

    } else {
      recyclerView.setVisibility(View.GONE);
    }

    // Each of these views may be absent from a subclass layout, so each is styled only when found.
    // Colors and backgrounds follow ColorTheme.
    tvPricePre = parentView.findViewById(R.id.tv_price_pre);
    tvFinish = parentView.findViewById(R.id.tv_finish);
    tvFinishExchange = parentView.findViewById(R.id.tv_finish_exchange);
    tvFinishSmall = parentView.findViewById(R.id.tv_finish_small);
    tvPrice = parentView.findViewById(R.id.tv_price);
    if (tvPricePre != null) {
      tvPricePre.setTextColor(ColorTheme.primaryColor());
    }
    if (tvPrice != null) {
      tvPrice.setTextColor(ColorTheme.primaryColor());
    }
    if (tvFinish != null) {
      tvFinish.setBackgroundResource(
          ColorTheme.selectInt(
              R.drawable.select_seat_bottom_bg, R.drawable.select_seat_bottom_bg_dm));
    }

    if (tvFinishExchange != null) {
      tvFinishExchange.setBackgroundResource(
          ColorTheme.selectInt(
              R.drawable.select_seat_bottom_bg, R.drawable.select_seat_bottom_bg_dm));
    }

    if (tvFinishSmall != null) {
      tvFinishSmall.setBackgroundResource(
          ColorTheme.selectInt(
              R.drawable.select_seat_bottom_bg, R.drawable.select_seat_bottom_bg_dm));
    }

    setupView(parentView);
    // -1 is MATCH_PARENT, so the window covers its whole parent. The layout's own blank views
    // provide the visible sheet and backdrop.
    setWidth(-1);
    setHeight(-1);
    GrayThemeHelper.INSTANCE.applyGrayToView(context, parentView);
    this.setContentView(parentView);
    this.setFocusable(true);
    this.setOutsideTouchable(true);
    this.update();

    // Transparent, so the only dimming comes from the blank view's fade.
    this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Anchored to the activity's content view at 0,0. It calls super because this class's own
    // showAtLocation does nothing.
    super.showAtLocation((View) context.findViewById(android.R.id.content), Gravity.NO_GRAVITY, 0, 0);
    showAnimation();
  }

  /**
   * Subclasses may override this. The default subtracts the top area from the measured list
   * height, for example 2000 - 880 = 1120.
   */
  protected int getFixedBlankWhiteHeight(int recyclerviewHeight) {
    return recyclerviewHeight - getTopSpaceHolderHeight();
  }

  /** 开关打开且两种屏幕高度一致时，在布局完成后修正 blank_white 的高度 */
  private void tryFixBlankWhiteHeight() {
    // Returns early unless the "order_pop_height_fix" switch check passes.
    if (!AppEntry.getNotifyGroups().isExpected("order_pop_height_fix", "on", true)) {
      return;
    }
    // The correction runs only when the real and usable screen heights match. It is posted so it
    // runs after layout, when recyclerView.getHeight() is known.
    if (recyclerView != null
        && DensityUtil4.getRealScreenHeight() == DensityUtil4.getScreenHeight()) {
      recyclerView.post(() -> fixBlankWhiteHeight());
    }
  }

  /** 弹窗头部预留的留白高度 */
  protected int getDialogHeaderSpace() {
    return DensityUtil4.dp2px(20);
  }

  /**
   * Mirrors hideAnimation. Because isDismissing is false here, the end of the content animation
   * leads to onShow rather than a dismissal.
   */
  protected void showAnimation() {
    if (blankWhiteContainer != null) {
      ViewAnimations.showSlideUp(blankWhiteContainer);
    }
    blank.setVisibility(View.VISIBLE);
    ViewAnimations.fadeIn(blank);
    ViewAnimations.showSlideUpWithListener(content, this);
  }

  /** 按 recyclerView 实际高度修正 blank_white 的高度 */
  private void fixBlankWhiteHeight() {
    try {
      if (recyclerView != null && blank_white != null && this.isShowing()) {
        ViewGroup.LayoutParams param = blank_white.getLayoutParams();
        ViewGroup.LayoutParams paRv = recyclerView.getLayoutParams();
        int marginH = 0;
        if (paRv instanceof ViewGroup.MarginLayoutParams) {
          marginH = ((ViewGroup.MarginLayoutParams) paRv).bottomMargin;
        }
        param.height = getFixedBlankWhiteHeight(recyclerView.getHeight()) + marginH - getDialogHeaderSpace();
        blank_white.setLayoutParams(param);
      }
    } catch (Exception e) {
      Logger4.e("OrderingBasePopupWindow", e.toString());
    }
  }

  /**
   * Empty or null text clears the view. Otherwise each bold tag becomes a colored font tag before
   * Html.fromHtml, so "a<b>5</b>" shows the 5 in that color rather than in bold.
   */
  public void wrapperDesc(String desc, TextView tvDesc) {
    if (TextUtils.isEmpty(desc)) {
      tvDesc.setText("");
      return;
    }
    desc = desc.replace("<b>", "<font color=\"#FF335C\">");
    desc = desc.replace("</b>", "</font>");
    tvDesc.setText(Html.fromHtml(desc));
  }

  /**
   * Header row: data[0] is the title and the optional data[1] is a description pill. By default
   * the confirm button is hidden, the bottom line is hidden and cancel is shown; each constructor
   * overrides a different subset of these.
   */
  public class HeaderItem2 extends BaseCouponItem<CharSequence[]>
      implements View.OnClickListener {
    private boolean confirmVisible = false;
    private boolean showBottomLine = false;
    private boolean showCancel = true;
    private boolean compactHeader = false;
    private int titleBackground = -1;
    private float headerMargin = 6;
    private View.OnClickListener confirmListener;
    private View.OnClickListener descClickListener;

    public HeaderItem2(CharSequence[] data, int flag, boolean multi) {
      super(data, flag, multi);
    }

    public HeaderItem2(
        CharSequence[] data,
        int flag,
        boolean multi,
        View.OnClickListener confirmListener,
        boolean confirmVisible,
        boolean showBottomLine,
        boolean showCancel,
        View.OnClickListener descClickListener) {
      super(data, flag, multi);
      this.confirmListener = confirmListener;
      this.confirmVisible = confirmVisible;
      this.showBottomLine = showBottomLine;
      this.showCancel = showCancel;
      this.descClickListener = descClickListener;
    }

    public HeaderItem2(
        CharSequence[] data,
        int flag,
        boolean multi,
        View.OnClickListener confirmListener,
        boolean confirmVisible,
        boolean showBottomLine,
        boolean showCancel,
        int titleBackground) {
      super(data, flag, multi);
      this.confirmListener = confirmListener;
      this.confirmVisible = confirmVisible;
      this.showBottomLine = showBottomLine;
      this.showCancel = showCancel;
      this.titleBackground = titleBackground;
    }

    public HeaderItem2(
        CharSequence[] data,
        int flag,
        boolean multi,
        View.OnClickListener confirmListener,
        boolean confirmVisible,
        boolean showBottomLine,
        boolean showCancel) {
      super(data, flag, multi);
      this.confirmListener = confirmListener;
      this.confirmVisible = confirmVisible;
      this.showBottomLine = showBottomLine;
      this.showCancel = showCancel;
    }

    public HeaderItem2(CharSequence[] data, int flag, boolean multi, boolean compactHeader, View.OnClickListener confirmListener) {
      super(data, flag, multi);
      this.confirmListener = confirmListener;
      this.compactHeader = compactHeader;
    }

    public HeaderItem2(CharSequence[] data, int flag, boolean multi, View.OnClickListener confirmListener) {
      super(data, flag, multi);
      this.confirmListener = confirmListener;
    }

    @Override
    public int getLayoutId() {
      return R.layout.order_ordering_popupwindow_header_item2;
    }

    @Override
    protected void bindView(ItemViewHolder item) {
      // Without a supplied listener, confirm falls back to this item, so it dismisses the window
      // just like cancel.
      if (confirmListener == null) {
        confirmListener = this;
      }
      // -1 means no custom title background.
      if (titleBackground != -1) {
        item.findViewById(R.id.title_container).setBackground(ResourceUtils.getDrawable(titleBackground));
      }
      item.findViewById(R.id.ordering_item_header_confirm).setOnClickListener(confirmListener);
      item.findViewById(R.id.ordering_item_header_cancel).setOnClickListener(this);
      if (!confirmVisible) {
        item.findViewById(R.id.ordering_item_header_confirm).setVisibility(View.INVISIBLE);
        item.findViewById(R.id.ordering_item_header_confirm).setEnabled(false);
      } else {
        item.findViewById(R.id.ordering_item_header_confirm).setVisibility(View.VISIBLE);
        item.findViewById(R.id.ordering_item_header_confirm).setEnabled(false);
      }

      if (!showCancel) {
        item.findViewById(R.id.ordering_item_header_cancel).setVisibility(View.GONE);
      } else {
        item.findViewById(R.id.ordering_item_header_cancel).setVisibility(View.VISIBLE);
      }
      if (!showBottomLine) {
        item.findViewById(R.id.view_bottom).setVisibility(View.GONE);
      } else {
        item.findViewById(R.id.view_bottom).setVisibility(View.VISIBLE);
      }
      // With null data the buttons are configured, but the title and description keep whatever a
      // previous bind left in them.
      if (data == null) return;
      LinearLayout container = (LinearLayout)item.findViewById(R.id.ordering_popupwindow_header);
      TextView title = (TextView) item.findViewById(R.id.ordering_item_header_title);
      // imConfirm holds the cancel icon view, which compact mode recenters along with the title.
      TextView imConfirm = (IconFontTextView) item.findViewById(R.id.ordering_item_header_cancel);
      RelativeLayout llTitle = (RelativeLayout) item.findViewById(R.id.ll_title);
      // Compact mode fixes the container at 60dp with a headerMargin-dp bottom margin. It switches
      // the title, cancel icon and ll_title from bottom-aligned to vertically centered. The cast
      // needs the sticky LayoutManager as the host.
      if (compactHeader) {
        LayoutManager.LayoutParams lp = (LayoutManager.LayoutParams) container.getLayoutParams();
        lp.height = DensityUtil4.dp2px(60);
        lp.bottomMargin = DensityUtil4.dp2px(headerMargin);
        container.setLayoutParams(lp);

        RelativeLayout.LayoutParams lpTitle = (RelativeLayout.LayoutParams) title.getLayoutParams();
        lpTitle.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lpTitle.addRule(RelativeLayout.CENTER_VERTICAL);
        title.setLayoutParams(lpTitle);

        RelativeLayout.LayoutParams lpConfirm = (RelativeLayout.LayoutParams) imConfirm.getLayoutParams();
        lpConfirm.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lpConfirm.addRule(RelativeLayout.CENTER_VERTICAL);
        imConfirm.setLayoutParams(lpConfirm);

        RelativeLayout.LayoutParams lpLlTitle = (RelativeLayout.LayoutParams) llTitle.getLayoutParams();
        lpLlTitle.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lpLlTitle.addRule(RelativeLayout.CENTER_VERTICAL);
        lpLlTitle.height = DensityUtil4.dp2px(60);
        llTitle.setLayoutParams(lpLlTitle);
      }

      title.getPaint().setFakeBoldText(true);
      title.setText(data[0]);

      final TextView desc = (TextView)item.findViewById(R.id.ordering_item_header_desc);
      desc.setTextColor(ColorTheme.primaryColor());
      desc.setBackgroundResource(
          ColorTheme.selectInt(R.drawable.comment_btn_outline_red_r30, R.drawable.comment_btn_outline_red_r30_dm));
      // The description shows only when a second element exists and is not empty. Its click
      // listener is attached only when one was supplied.
      if (data.length >= 2) {
        if (TextUtils.isEmpty(data[1])) {
          desc.setVisibility(View.GONE);
        } else {
          desc.setText(data[1]);
          desc.setVisibility(View.VISIBLE);
          if (descClickListener != null) {
            desc.setOnClickListener(descClickListener);
          }
        }
      } else {
        desc.setVisibility(View.GONE);
      }
    }

    @Override
    public void onClick(View v) {
      OrderingBasePopupWindow.this.dismiss();
    }

    /** 设置标题的显示背景 */
    public void setTitleBackground(int titleBackground) {
      this.titleBackground = titleBackground;
    }

    /**
     * In dp, and read only in compact mode at bind time, so it must be set before binding.
     */
    public void setHeaderMargin(float headerMargin) {
      this.headerMargin = headerMargin;
    }
  }

  /**
   * Same empty-state item as its parent, but with the popup's own layout.
   */
  public class PopupEmptyDataItem extends EmptyDataItem {
    public PopupEmptyDataItem(EmptyDataItem.EmptyItemData data) {
      super(data);
    }

    @Override
    public int getLayoutId() {
      return R.layout.order_ordering_popupwindow_big_item_emptydata;
    }
  }

  /**
   * The whole row is clickable through the supplied listener, which is set once when the view is
   * created. bindView is empty because the data is not shown.
   */
  public class AddTicketItem extends BaseCouponItem<String> {
    private View.OnClickListener addClickListener;

    public AddTicketItem(
        String data, int flag, boolean multi, View.OnClickListener addClickListener) {
      super(data, flag, multi);
      this.addClickListener = addClickListener;
    }

    @Override
    public int getLayoutId() {
      return R.layout.order_ordering_popupwindow_add_ticket_item;
    }

    @Override
    public void onViewCreated(View view) {
      view.setOnClickListener(addClickListener);
      view.findViewById(R.id.view_bottom).setVisibility(View.GONE);
      ShapeBuilder.create()
          .cornerRadius(DensityUtil4.dp2pxFloat(8))
          .solidColor(ResourceUtils.getColor(R.color.transparent))
          .stroke(2, ResourceUtils.getColor(R.color.common_text_color47))
          .into(view.findViewById(R.id.ll_add));
    }

    @Override
    protected void bindView(ItemViewHolder item) {}
  }

  /**
   * Height is the top area minus the data in pixels, with null treated as 0. For example 880 - 100
   * = 780. The text shown is fixed.
   */
  public class CommonBlankItem extends BaseCouponItem<Integer> {
    public CommonBlankItem(Integer data, int flag, boolean multi) {
      super(data, flag, multi);
    }

    @Override
    public int getLayoutId() {
      return R.layout.order_ordering_popupwindow_common_blank_item;
    }

    @Override
    public void onViewCreated(View view) {
      LayoutManager.LayoutParams lp =
          new LayoutManager.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              getTopSpaceHolderHeight() - (getData() != null ? getData() : 0));
      view.setLayoutParams(lp);

      TextView textView = view.findViewById(R.id.text_content);
      textView.setText("你没有可用的券");
    }

    @Override
    protected void bindView(ItemViewHolder item) {}
  }

  /**
   * The data is a height in dp, for example 12 giving 36px at density 3. The color defaults to
   * white.
   */
  public class BlankItem2 extends BaseCouponItem<Integer> {
    private int blankColor = Color.WHITE;

    public BlankItem2(Integer data, int flag, boolean multi) {
      super(data, flag, multi);
    }

    public BlankItem2(Integer data, int flag, boolean multi, int blankcolor) {
      super(data, flag, multi);
      this.blankColor = blankcolor;
    }

    @Override
    public int getLayoutId() {
      return R.layout.order_ordering_popupwindow_blank_item3;
    }

    @Override
    public void onViewCreated(View view) {
      View blank = view.findViewById(R.id.blank);
      ViewGroup.LayoutParams lp = blank.getLayoutParams();
      lp.height = (int) DensityUtil4.dp2pxFloat(getData());
      blank.setLayoutParams(lp);
      blank.setBackgroundColor(blankColor);
    }

    @Override
    protected void bindView(ItemViewHolder item) {}
  }

  /**
   * Text and color are set only for non-empty data. The rounded 8dp background is always applied,
   * and the right icon hides when showRightIcon is false.
   */
  public class BestPriceItem extends BaseCouponItem<String> {
    private boolean showRightIcon = true;

    public BestPriceItem(String data, int flag, boolean multi, boolean showRightIcon) {
      super(data, flag, multi);
      this.showRightIcon = showRightIcon;
    }

    @Override
    public int getLayoutId() {
      return R.layout.order_detail_best_price_item1;
    }

    @Override
    protected void bindView(ItemViewHolder item) {

      MIconfontTextView textView = (MIconfontTextView) item.findViewById(R.id.tv_best_price_info);
      IconFontTextView tvRight = (IconFontTextView) item.findViewById(R.id.tv_right);
      if (!TextUtils.isEmpty(data)) {
        textView.setText(data);
        textView.setTextColor(
            ColorTheme.selectColor(R.color.common_color_1049, R.color.dm_cb_primary));
      }
      ShapeBuilder.create()
          .cornerRadius(DensityUtil4.dp2pxFloat(8))
          .solidColor(ColorTheme.selectColor(R.color.common_text_color59, R.color.dm_cb_primary_light))
          .into(item.contentView.findViewById(R.id.rl_root));
      if (!showRightIcon) {
        item.contentView.findViewById(R.id.tv_right).setVisibility(View.GONE);
      }
    }
  }

  public class PromotionItem extends BaseCouponItem<String> {
    private boolean showRightIcon = true;
    /**
     * Any mode other than 0 or 1 leaves the text unset.
     */
    private int mode = 0 ; // 0：普通文案 1：可点击切换促销

    public PromotionItem(String data, int flag, boolean multi, boolean showRightIcon) {
      super(data, flag, multi);
      this.showRightIcon = showRightIcon;
    }

    public PromotionItem(String data, int flag, boolean multi, boolean showRightIcon , int mode) {
      super(data, flag, multi);
      this.showRightIcon = showRightIcon;
      this.mode = mode;
    }

    @Override
    public int getLayoutId() {
      return R.layout.order_detail_best_price_item;
    }

    @Override
    protected void bindView(ItemViewHolder item) {

      RelativeLayout linearLayout = (RelativeLayout) item.findViewById(R.id.rl_parent);

      MIconfontTextView textView = (MIconfontTextView) item.findViewById(R.id.tv_best_price_info);
      IconFontTextView tvRight = (IconFontTextView) item.findViewById(R.id.tv_right);
      // The parent is forced white before the rounded background is drawn onto rl_root.
      linearLayout.setBackgroundColor(Color.WHITE);
      if (!TextUtils.isEmpty(data)) {
        if(mode == 0 ){
          textView.setText(data);
          textView.setTextColor(
                  ColorTheme.selectColor(R.color.common_color_1049, R.color.dm_cb_primary));
        }else if(mode == 1){
          textView.setText(
                  UiUtils.buildHighlightText(
                          data, DensityUtil4.dp2px(12), ResourceUtils.getColor(R.color.tpp_secondary_blue)));
          // In mode 1, a tap posts a refresh event with flag 2, records the click, then dismisses
          // the window with the exit animation.
          textView.setOnClickListener(
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      OrderPageRefreshEvent event = new OrderPageRefreshEvent();
                      event.setFlag(2);
                      event.post();
                      UtTracker2.trackControl("PDChangePromotionClick");
                      OrderingBasePopupWindow.this.dismiss();
                    }
                  });
        }

      }
      ShapeBuilder.create()
          .cornerRadius(DensityUtil4.dp2pxFloat(8))
          .solidColor(ColorTheme.selectColor(R.color.common_text_color59, R.color.dm_cb_primary_light))
          .into(item.contentView.findViewById(R.id.rl_root));
      if (!showRightIcon) {
        item.contentView.findViewById(R.id.tv_right).setVisibility(View.GONE);
      }
    }
  }

  /**
   * A transparent spacer as tall as the top area. Tapping it dismisses the window, so the list's
   * top acts like the backdrop.
   */
  public class TopSpaceBlankItem extends BaseCouponItem<String> {
    public TopSpaceBlankItem(String data, int flag, boolean multi) {
      super(data, flag, multi);
    }

    @Override
    public int getLayoutId() {
      return R.layout.order_ordering_popupwindow_blank_item;
    }

    @Override
    public void onViewCreated(View view) {
      LayoutManager.LayoutParams lp =
          new LayoutManager.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, getTopSpaceHolderHeight());
      view.setLayoutParams(lp);
      view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              OrderingBasePopupWindow.this.dismiss();
            }
          });
    }

    @Override
    protected void bindView(ItemViewHolder item) {}
  }

  /**
   * Bold styling (14dp, bold, gray) is applied only when the content is not empty and the bold
   * flag is set.
   */
  public class CommonTextItem2 extends BaseCouponItem<String> {
    private boolean bold = false;

    public CommonTextItem2(String data, int flag, boolean multi) {
      super(data, flag, multi);
    }

    public CommonTextItem2(String data, int flag, boolean multi, boolean bold) {
      super(data, flag, multi);
      this.bold = bold;
    }

    @Override
    public int getLayoutId() {
      return R.layout.order_ordering_popupwindow_common_text_item;
    }

    @Override
    protected void bindView(ItemViewHolder item) {
      String content = getData();
      if (!TextUtils.isEmpty(content)) {
        final TextView textView = (TextView) item.findViewById(R.id.text_content);
        textView.setText(content);
        if (bold) {
          textView.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_0));
          textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
          textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
      }
    }
  }

  /**
   * After the parent binds the text, the container height is set to the bottom mask minus 54dp,
   * for example 1120 - 162 = 958 at density 3. The container must be a FrameLayout.
   */
  public class TextTipItem extends CommonTextItem2 {

    public TextTipItem(String data, int flag, boolean multi) {
      super(data, flag, multi);
    }

    @Override
    public int getLayoutId() {
      return R.layout.order_ordering_popupwindow_text_tip_item;
    }

    @Override
    protected void bindView(ItemViewHolder item) {
      super.bindView(item);
      FrameLayout.LayoutParams lp2 =
          new FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              (int) (getBottomBgMaskHeight() - DensityUtil4.dp2pxFloat(54)));
      FrameLayout frameLayout = (FrameLayout) item.findViewById(R.id.container);
      frameLayout.setLayoutParams(lp2);
    }
  }

  /**
   * Called when the enter animation ends; subclasses assign it through the protected field.
   */
  public interface OnShowListener {
    void onShow();
  }
}

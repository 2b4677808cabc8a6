/*
 * Popup list row that shows one DLNA device as a title plus an optional label image, laid out side
 * by side. setDev fills the row from a Client: it builds the title text, marks devices missing
 * from the device list, selects the device being projected to and picks a label. onMeasure caps
 * the title width so the label still fits. Both child views are captured in onFinishInflate, so
 * setDev and onMeasure rely on inflation having run first.
 */
package com.youku.player2.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.StrUtil;
import com.youku.multiscreen.Client;
import com.youku.oneplayer.core.R;
import com.yunos.lego.LegoApp;
import com.yunos.tvhelper.ui.bridge.UiBridgeDef.DlnaDevLabel;
import com.yunos.tvhelper.ui.bridge.devs.DevsSort;
import com.yunos.tvhelper.utils.cfg.AppCfgs;
import com.yunos.tvhelper.youku.dlna.api.DlnaApiBu;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic;

import java.util.LinkedList;
import java.util.List;

public class DlnaPopupItemView
  extends LinearLayout
{
  private boolean initialized;
  private ImageView labelView;
  private TextView titleView;

  private String getLogTag()
  {
    return LogEx.tag(this);
  }

  public DlnaPopupItemView(Context context)
  {
    super(context);
    initView();
  }

  public DlnaPopupItemView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initView();
  }

  public DlnaPopupItemView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView()
  {
    // 17 is Gravity.CENTER and 0 is LinearLayout.HORIZONTAL.
    setGravity(17);
    setOrientation(0);
  }

  protected void onFinishInflate()
  {
    super.onFinishInflate();
    // Children are taken by position and only once, so the layout must put the TextView first and
    // the ImageView second.
    if (!this.initialized)
    {
      this.initialized = true;
      this.titleView = ((TextView)getChildAt(0));
      this.labelView = ((ImageView)getChildAt(1));
    }
  }

  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int widthSize = 0;
    boolean flag = false;
    // Only an EXACTLY (1073741824) width spec with a positive size sets a title cap; any other
    // spec, or a label without layout params, just logs a warning before the normal measure.
    if (View.MeasureSpec.getMode(widthMeasureSpec) != 1073741824) {
      widthSize = 0;
    } else {
      widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
      if (widthSize <= 0){
          widthSize = 0;
      }else{
          if (this.labelView.getVisibility() == 0)
          {
            // Measured with unspecified specs to get the label's natural width. Example: width
            // 600, padding 20 on each side, label 80 and left margin 10 give a title cap of 600 -
            // 20 - 20 - 80 - 10 = 470.
            this.labelView.measure(0, 0);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)ViewGroup.MarginLayoutParams.class.cast(this.labelView.getLayoutParams());
            if (layoutParams != null){
                this.titleView.setMaxWidth(widthSize - getPaddingLeft() - getPaddingRight() - this.labelView.getMeasuredWidth() - layoutParams.leftMargin);
                flag = true;
            }
          }else {
            this.titleView.setMaxWidth(widthSize - getPaddingLeft() - getPaddingRight());
            flag = true;
          }
      }
	}
    if (!flag)
      LogEx.w(getLogTag(), "invalid width spec: " + View.MeasureSpec.toString(widthMeasureSpec));
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setDev(Client device)
  {
    String devName = null;
    boolean singeLine = false;
    if (AppCfgs.getInst().isDevMode())
    {
      String devDesc = DlnaApiBu.api().branding().getBrandingDesc(device);
      List devAttrs = new LinkedList();
      devAttrs.add(device.getName());
      devAttrs.add(device.getManufacturer());
      devAttrs.add(device.getModel());
      devAttrs.add(device.getDevFrom());
      devAttrs.add(String.valueOf(device.getBucket()));
      if (StrUtil.isValidStr(devDesc)){
        devAttrs.add(devDesc);
      }   
      // Dev mode shows a pipe-joined detail string of name, manufacturer, model, source and
      // bucket, plus the branding description when valid, and lets it wrap; otherwise the title is
      // just the name on one line.
      devName = TextUtils.join("|", devAttrs);
      singeLine = false;
    }else {
      devName = device.getName();
      singeLine = true;
    }
     boolean availableDev = false;
    // availableDev ends up true when the device is missing from the current device list; such a
    // device gets its name wrapped in the not-available string and never gets a label.
    if (!DlnaApiBu.api().devs().devs().contains(device)) {
      availableDev = true;
    } else {
      availableDev = false;
    }
    if (availableDev) {
        devName = LegoApp.ctx().getString(R.string.dlna_devs_not_available, devName);
    }
    this.titleView.setText(devName);
    this.titleView.setSingleLine(singeLine);
    // While a projection is not idle, the row is selected only for the device that the current
    // projection request targets.
    if (DlnaApiBu.api().proj().stat() != DlnaPublic.DlnaProjStat.IDLE)
    {
      this.titleView.setSelected(device.equals(DlnaApiBu.api().proj().req().mDev));
    }else {
      this.titleView.setSelected(false);
    }      
    DlnaDevLabel mDevLabel = availableDev ? DlnaDevLabel.NONE : DevsSort.getInst().getDevLabel(device);
    if (mDevLabel != DlnaDevLabel.NONE) {
        if (mDevLabel == DlnaDevLabel.NEW) {
            this.labelView.setImageResource(R.drawable.dlna_dev_lable_new);
        } else if (mDevLabel == DlnaDevLabel.RECOMMEND) {
            this.labelView.setImageResource(R.drawable.dlna_dev_lable_recommend);
        } else if (mDevLabel == DlnaDevLabel.USED) {
            this.labelView.setImageResource(R.drawable.dlna_dev_lable_used);
        }
        this.labelView.setVisibility(View.VISIBLE);
    }else {
      // 8 is View.GONE, so on the next measure the title cap drops the label width and margin and
      // keeps only the padding.
      this.labelView.setVisibility(8);
    }
  }
}

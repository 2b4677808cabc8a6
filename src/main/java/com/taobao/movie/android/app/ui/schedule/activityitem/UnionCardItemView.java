/*
 * A schedule-page union-card row that binds one banner's tiny title, tiny subtitle and tag icon,
 * and reports clicks to an item-event listener. updateUnionCardInfo stores the banner and
 * listener, and onClick later picks event arguments from the stored banner's type.
 */
package com.taobao.movie.android.app.ui.schedule.activityitem;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;

public class UnionCardItemView extends RelativeLayout implements View.OnClickListener {
  protected TextView titleView;

  protected TextView descView;
  protected View tagView;
  protected SimpleDraweeView remoteTagView;
  /**
   * Stays null until a non-null banner is bound, and onClick does nothing while it is null.
   */
  protected SchedulePageNotifyBannerViewMo bannerViewMo;

  public UnionCardItemView(Context context) {
    super(context);
    init(context);
  }

  public UnionCardItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public UnionCardItemView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  /**
   * Protected and called from every constructor, so subclasses can replace the layout as long as
   * they assign the same four view fields and register the click listener.
   */
  protected void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.schedule_union_card_item, this, true);
    titleView = findViewById(R.id.activity_des);
    descView = findViewById(R.id.activity_count);
    tagView = findViewById(R.id.activity_tag);
    remoteTagView = findViewById(R.id.remote_activity_tag);
    setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (listener!= null && bannerViewMo != null) {
      // A banner of type -7 sends onEvent(1, 1, banner); any other type sends onEvent(0, 0,
      // banner).
      if(bannerViewMo.type==-7){
        listener.onEvent(1,1,bannerViewMo);
      }else{
        listener.onEvent(0,0,bannerViewMo);
      }
    }
  }

  protected RecyclerExtDataItem.OnItemEventListener listener;

  /**
   * A null banner only hides the view; the previously stored banner and listener are kept, so a
   * click is still dispatched if the view is shown again.
   */
  public void updateUnionCardInfo(SchedulePageNotifyBannerViewMo bannerViewMo, RecyclerExtDataItem.OnItemEventListener listener) {
    if (bannerViewMo == null) {
      setVisibility(GONE);
      return;
    }
    setVisibility(VISIBLE);
    this.bannerViewMo = bannerViewMo;
    this.listener = listener;

    if (!TextUtils.isEmpty(bannerViewMo.tinyTitle)) {
      String title =
          this.bannerViewMo.tinyTitle.replace("<b>", "<font color=#FF4d64>").replace("</b>", "</font>");
      titleView.setText(Html.fromHtml(title));
    } else {
      titleView.setText("");
    }

    // Unlike the title in CityPassTagView, the subtitle here also goes through the bold-to-colour
    // replacement and HTML parsing.
    if (!TextUtils.isEmpty(this.bannerViewMo.tinySubTitle)) {
      String des = this.bannerViewMo.tinySubTitle.replace("<b>", "<font color=#FF4d64>").replace("</b>", "</font>");
      descView.setText(Html.fromHtml(des));
    } else {
      descView.setText("");
    }

    // A non-empty tag is loaded as a remote image, and the built-in tag is made INVISIBLE so it
    // keeps its space in the row.
    if (!TextUtils.isEmpty(this.bannerViewMo.tag)) {
      tagView.setVisibility(View.INVISIBLE);
      remoteTagView.setVisibility(VISIBLE);
      remoteTagView.setUrl(this.bannerViewMo.tag);
    } else {
      remoteTagView.setVisibility(GONE);
      tagView.setVisibility(View.VISIBLE);
    }

  }

  public interface UnionCardItemListener {
    void onItemClick(SchedulePageNotifyBannerViewMo bannerViewMo);
  }
}

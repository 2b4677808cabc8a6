/*
 * Binds one upcoming ShowMo into a rounded card of a RecyclerView list: poster, name, pre-schedule
 * mark, first show tag and one action button. The button's label and style come from soldType
 * first (PRE, VOD, NORMAL), and only when none of those matches from the user's show status.
 * Binding also sends exposure tracking for the card and the button, and attaches one shared
 * listener to both, which sends a click event and passes an event code to onEvent according to the
 * view tapped and the show's state.
 */
package com.taobao.movie.android.common.item.homepage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.bricks.bean.RecommentTagVO;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;

import unnamed.ExposureTrackHelper;
import unnamed.IntLabelFormatter;
import unnamed.TagLabelHelper;

public class CommunitySoonShowItem extends RecyclerExtDataItem<CommunitySoonShowItem.ViewHolder, ShowMo> {
  private static transient ISurgeon $surgeonFlag;
  /**
   * List position given at construction, used only in the card and click spm strings; buy-button
   * exposure uses getIndex() instead.
   */
  private int position;

  public CommunitySoonShowItem(ShowMo showMo, OnItemEventListener listener, int position) {
    super(showMo, listener);
    this.position = position;
  }

  @Override
  public int getLayoutId() {
    if (InstrumentAPI.support($surgeonFlag, "2")) {
      return ((Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this})).intValue();
    }
    return R.layout.oscar_community_show_item;
  }

  @Override
  public void onBindViewHolder(CommunitySoonShowItem.ViewHolder holder) {
    ViewHolder viewHolder = (ViewHolder) holder;
    if (InstrumentAPI.support($surgeonFlag, "1")) {
      $surgeonFlag.surgeon$dispatch("1", new Object[]{this, viewHolder});
      return;
    }
    Context context = holder.itemView.getContext();

    viewHolder.showPoster.setUrl(data.poster);
    // The pre-schedule mark is shown only when the show has pre-schedule dates.
    viewHolder.showPreScheduleMark.setVisibility(DataUtil.isEmpty(data.preScheduleDates) ? View.GONE : View.VISIBLE);
    viewHolder.showName.setText(data.showName);

    // The tag is taken from the first activity only, and only when that entry exists and has a
    // non-empty tag; otherwise it stays null and the plain labels are used.
    String acitivityTag = null;
    if (!DataUtil.isEmpty(data.activities) && data.activities.get(0) != null && !TextUtils.isEmpty(data.activities.get(0).activityTag)) {
      acitivityTag = data.activities.get(0).activityTag;
    }

    // reset
    viewHolder.showBuyButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

    // soldType is checked before the user's show status, so a show that is on sale never gets a
    // want-to-see label; when neither soldType nor a status of 0, 1 or 2 matches, no branch
    // touches the button's text, visibility or style.
    if ("PRE".equals(data.soldType)) {//预售模式
      String title = context.getString(R.string.btn_buy_pre);

      viewHolder.showBuyButton.setVisibility(View.VISIBLE);
      // With a tag, TagLabelHelper joins it to the pre-sale label; without one, the button shows
      // the plain pre-sale label.
      viewHolder.showBuyButton.setText(!TextUtils.isEmpty(acitivityTag) ? TagLabelHelper.concat(acitivityTag, title) : title);

      ButtonStyleHelper.setStyle(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE, true);
    } else if ("VOD".equals(data.soldType)) {// 点播
      String label = context.getString(R.string.btn_watch_film);

      viewHolder.showBuyButton.setVisibility(View.VISIBLE);
      ButtonStyleHelper.setStyle(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_BUY, true);
      Drawable drawable = context.getResources().getDrawable(R.drawable.play_white_icon);
      viewHolder.showBuyButton.setText(!TextUtils.isEmpty(acitivityTag) ? TagLabelHelper.concat(acitivityTag, label) : label);
      // Only the VOD branch adds a play icon at the left, with 3 dp between icon and text and 8 dp
      // of horizontal padding.
      viewHolder.showBuyButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
      viewHolder.showBuyButton.setCompoundDrawablePadding(DisplayUtil.dp2px(3f));
      viewHolder.showBuyButton.setPadding(DisplayUtil.dp2px(8), 0, DisplayUtil.dp2px(8), 0);
    } else if ("NORMAL".equals(data.soldType)) {// 在售Show/普通Show
      viewHolder.showBuyButton.setVisibility(View.VISIBLE);
      // Unlike PRE and VOD, a tag here replaces the label entirely: with tag "X" the button reads
      // just "X".
      viewHolder.showBuyButton.setText(TextUtils.isEmpty(acitivityTag) ? context.getString(R.string.btn_buy) : acitivityTag);

      ButtonStyleHelper.setStyle(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_BUY, true);
    } else if (data.getUserShowStatus() == 0) {// 未标记，未想看的
      String title = "想看";
      viewHolder.showBuyButton.setText(title);
      viewHolder.showBuyButton.setVisibility(View.VISIBLE);
      ButtonStyleHelper.setStyle(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_WANT, true);
    } else if (data.getUserShowStatus() == 1) {// 已标记，已想看的
      String title = "已想看";
      viewHolder.showBuyButton.setText(title);
      viewHolder.showBuyButton.setVisibility(View.VISIBLE);
      ButtonStyleHelper.setStyle(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_WANT_DONE, true);
    } else if (data.getUserShowStatus() == 2) {// 已标记，已看过的
      String title = "已看过";
      viewHolder.showBuyButton.setText(title);
      viewHolder.showBuyButton.setVisibility(View.VISIBLE);
      ButtonStyleHelper.setStyle(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_HAS_WATCH, true);
    }

    //埋点
    String buttonText = viewHolder.showBuyButton.getText().toString();
    String soldType = data.soldType;
    // The card exposure is keyed by position, while the button exposure below is keyed by
    // getIndex(), and both report the label the button holds after the branches above.
    DogCat.INSTANCE.exposure(holder.itemView).controlName("ArtMvCalendarFilmExpose").spm("film.ditem_" + position).property("show_id", data.id).send();
    holder.itemView.setOnClickListener(clickListener);
    if (TextUtils.equals("VOD", data.soldType)) {
      // VOD buttons are tracked as PlayFilmButton with an spm built by ExposureTrackHelper from
      // that prefix and the show id; every other button, want-to-see ones included, is tracked as
      // NowShowingBuyButtonExpose and also carries trackInfo.
      ExposureDog dog = DogCat.INSTANCE.exposure(viewHolder.showBuyButton).controlName("PlayFilmButton");
      ExposureTrackHelper.applySpm(new StringBuilder("PlayFilmButton."), data.id, dog).properties("content", buttonText, "soldType", soldType, "showId", data.id, "index",  getIndex()+"").send();
    } else {
      DogCat.INSTANCE.exposure(viewHolder.showBuyButton).controlName("NowShowingBuyButtonExpose").spm("nowshowing.buybutton-" + getIndex()).properties("content", buttonText, "soldType", soldType, "showId", data.id, "index", getIndex() + "", "track_info", data.trackInfo).send();
    }
    viewHolder.showBuyButton.setOnClickListener(clickListener);

    // Only the first show tag is used, and it is shown only when both its color and title are
    // non-empty; INVISIBLE keeps the tag's space in the layout, unlike GONE.
    if (!DataUtil.isEmpty(data.showTags)) {
      RecommentTagVO recommentTagVO = data.showTags.get(0);
      if (TextUtils.isEmpty(recommentTagVO.color) || TextUtils.isEmpty(recommentTagVO.title)) {
        viewHolder.showTag.setVisibility(View.INVISIBLE);
      } else {
        viewHolder.showTag.setText(recommentTagVO.title);
        viewHolder.showTag.setVisibility(View.VISIBLE);
      }
    } else {
      viewHolder.showTag.setVisibility(View.INVISIBLE);
    }

    viewHolder.itemView.setOnClickListener(clickListener);
  }

  /**
   * One listener serves the card and the button and tells them apart by comparing the clicked view
   * with the holder's views.
   */
  private ViewOnClickListener clickListener = new ViewOnClickListener() {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void onClicked(View view) {
      if (InstrumentAPI.support($surgeonFlag, "1")) {
        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
        return;
      }
      // Clicks arriving before a holder or data is attached are ignored.
      if (null == getViewHolder() || getData() == null) {
        return;
      }
      if (view == ((ViewHolder) getViewHolder()).itemView) {
        DogCat.INSTANCE.clickEvent().controlName("ArtMvCalendarFilmClick").spm("film.ditem_" + position).useSpm(true).property("show_id", data.id).send();
        // A card tap reports ArtMvCalendarFilmClick and passes code 131 to onEvent.
        onEvent(131);

      } else if (view == ((ViewHolder) viewHolder).showBuyButton) {
        // Any on-sale, pre-sale or VOD show makes the button a purchase action, code 132, whatever
        // the user's status.
        if ("NORMAL".equals(getData().soldType) || "PRE".equals(getData().soldType) || "VOD".equals(getData().soldType)) {
          DogCat.INSTANCE.clickEvent().controlName("BuyButtonClick").spm("buy.dbtn_" + position).useSpm(true).property("showId", data.id).send();
          onEvent(132);
        } else if (getData().getUserShowStatus() == 0 || getData().getUserShowStatus() == 1) {
          // The reported status is the toggled target: status 0 reports 1 and status 1 reports 0
          // before code 187 is sent; a status of 2 (already watched) sends nothing.
          int sStatus = (getData().getUserShowStatus() == 0 ? 1 : 0);
          DogCat.INSTANCE.clickEvent().controlName("WantToSeeClick").spm("buy.dwant_" + position).useSpm(true).properties("showId", data.id, "show_id", data.id, "status", IntLabelFormatter.format(sStatus, "")).send();
          onEvent(187);

        }
      } else if (view == ((ViewHolder) viewHolder).itemView) {
        onEvent(134);
      }
    }
  };

  /**
   * Looks up every child view once by id when the holder is created, so binds reuse these
   * references.
   */
  public static class ViewHolder extends CustomRecyclerViewHolder {
    public MoImageView showPoster;
    public TextView showPreScheduleMark;
    public TextView showName;
    public TextView showTag;
    public TextView showBuyButton;
    public CardView cardView;

    public ViewHolder(View itemView) {
      super(itemView);
      showPoster = itemView.findViewById(R.id.sv_homepage_show_image);
      showPreScheduleMark = itemView.findViewById(R.id.tv_preschedule_mark);
      showName = itemView.findViewById(R.id.tv_homepage_show_name);
      showTag = itemView.findViewById(R.id.tv_homepage_show_tag);
      showBuyButton = itemView.findViewById(R.id.tv_homepage_show_btn_buy);
      cardView = itemView.findViewById(R.id.cv_home_round);
      // The card's corner radius is set in code to 6 dp converted to pixels.
      cardView.setRadius(DisplayUtil.dp2pxFloat(6.0F));

    }
  }
}

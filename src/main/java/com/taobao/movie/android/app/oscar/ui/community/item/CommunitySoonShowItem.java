/*
 * Binds one film card in a community list: poster, name, tag line and a single action button whose
 * text and style depend on the film's sale type or, failing that, on the user's watch status. A
 * global pioneer switch picks one of two sets of sizes and colors. Binding also registers exposure
 * tracking for the card and for the button, and routes taps on both through one debounced listener
 * that logs a click and raises an event code to the item's listener. position feeds the tracking
 * names, and displayMode decides whether the tag line shows.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.kit.ui.TMFakeBoldTextView;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.pictures.ut.dmtr.DMTRPageLevel;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import unnamed.AppEnvironment;
import unnamed.ClickCatHelper;
import unnamed.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.ExposureTagBuilder;
import unnamed.ResourceUtils;
import unnamed.StringBuilderUtil2;
import unnamed.StringConcat;
import unnamed.StringConcatUtils;
import unnamed.UtTracker;

public class CommunitySoonShowItem extends RecyclerExtDataItem {

    /**
     * Index of the card in its list, used as the suffix in exposure and click tracking names; set
     * once by the constructor.
     */
    private int position = 0;
    /**
     * Mode 1 hides the tag line; any other value shows it when the film has a tag.
     */
    private int displayMode;

    public CommunitySoonShowItem(ShowMo data, OnItemEventListener listener, int position, int displayMode) {
        super(data, listener);
        this.position = position;
        this.displayMode = displayMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_community_show_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {

        ViewHolder viewHolder = (ViewHolder) holder;
        Context context = viewHolder.itemView.getContext();

        String activityTag = null;
        String buyTxt;

        // Both branches set every size, radius and color explicitly, so a recycled holder never
        // keeps the other mode's look.
        boolean isPioneer = isPioneerMode();
        if (isPioneer) {
            FrameLayout.LayoutParams showLayoutParams = (FrameLayout.LayoutParams) viewHolder.showPoster.getLayoutParams();
            // The container's params are cast to RecyclerView.LayoutParams, so the layout requires
            // the container to be the row's root view inside the RecyclerView.
            ViewGroup.MarginLayoutParams rootLayoutParams = (RecyclerView.LayoutParams) viewHolder.container.getLayoutParams();
            showLayoutParams.width = (int) ResourceUtils.getDimension(R.dimen.pioneer_poster_width);
            showLayoutParams.height = (int) ResourceUtils.getDimension(R.dimen.pioneer_poster_height);

            // The row width matches the poster width, so the card is exactly one poster wide.
            rootLayoutParams.width = (int) ResourceUtils.getDimension(R.dimen.pioneer_poster_width);

            viewHolder.cardView.setRadius(DensityUtil.dpToPx(9));
            viewHolder.showName.setTextColor(ResourceUtils.parseColor("#181818"));
            viewHolder.showName.enableConfigTypeface();
            viewHolder.showTag.setTextColor(ResourceUtils.parseColor("#9c9ca5"));

            // Setting the params back makes the view lay out again with the changed sizes.
            viewHolder.showPoster.setLayoutParams(showLayoutParams);
            viewHolder.container.setLayoutParams(rootLayoutParams);
        } else {
            FrameLayout.LayoutParams showLayoutParams = (FrameLayout.LayoutParams) viewHolder.showPoster.getLayoutParams();
            ViewGroup.MarginLayoutParams rootLayoutParams = (RecyclerView.LayoutParams) viewHolder.container.getLayoutParams();
            showLayoutParams.width = (int) ResourceUtils.getDimension(R.dimen.movie_poster_width);
            showLayoutParams.height = (int) ResourceUtils.getDimension(R.dimen.movie_poster_height);
            rootLayoutParams.width = (int) ResourceUtils.getDimension(R.dimen.movie_poster_width);

            viewHolder.cardView.setRadius(DensityUtil.dpToPx(6));
            viewHolder.showName.setTextColor(ResourceUtils.parseColor("#2e333e"));
            viewHolder.showName.disableConfigTypeface();
            viewHolder.showTag.setTextColor(ResourceUtils.parseColor("#959AA5"));

            viewHolder.showPoster.setLayoutParams(showLayoutParams);
            viewHolder.container.setLayoutParams(rootLayoutParams);
        }

        viewHolder.showPoster.setUrl(((ShowMo) data).poster);
        viewHolder.showPreScheduleMark.setVisibility(View.GONE);
        viewHolder.showName.setText(((ShowMo) data).showName);

        String content = null;
        String soldType = null;

        // Only the first activity counts: its tag is used when the list is non-empty, the entry is
        // non-null and the tag is non-blank; otherwise activityTag stays null.
        if (!CollectionUtils.isEmpty(((ShowMo) data).activities) && ((ShowMo) data).activities.get(0) != null && !TextUtils.isEmpty(((ShowMo) data).activities.get(0).activityTag)) {
            activityTag = ((ShowMo) data).activities.get(0).activityTag;
        }

        // Clears any play icon left on this recycled holder by an earlier VOD bind; only the VOD
        // branch adds it back.
        viewHolder.showBuyButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // PRE and VOD put the activity tag in front of their own label, while NORMAL replaces its
        // label with the tag; with no tag, each shows only its own string resource.
        if ("PRE".equals(((ShowMo) data).soldType)) {
            buyTxt = context.getString(R.string.btn_buy_pre);
            viewHolder.showBuyButton.setVisibility(View.VISIBLE);
            viewHolder.showBuyButton.setText(TextUtils.isEmpty(activityTag) ? buyTxt : StringConcatUtils.concat(activityTag,buyTxt));
            ButtonStyleHelper.applyButtonStyleAutoWidth(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE, true);
        } else if("VOD".equals(((ShowMo) data).soldType)) {
            buyTxt = context.getString(R.string.btn_watch_film);
            viewHolder.showBuyButton.setVisibility(View.VISIBLE);
            ButtonStyleHelper.applyButtonStyleAutoWidth(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_BUY, true);

            Drawable drawable = context.getResources().getDrawable(R.drawable.play_white_icon);
            viewHolder.showBuyButton.setText(TextUtils.isEmpty(activityTag) ? buyTxt : StringConcatUtils.concat(activityTag,buyTxt));
            viewHolder.showBuyButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            viewHolder.showBuyButton.setCompoundDrawablePadding(DensityUtil.dpToPxInt(3));
            viewHolder.showBuyButton.setPadding(DensityUtil.dpToPxInt(8),0,DensityUtil.dpToPxInt(8),0);
        } else if("NORMAL".equals(((ShowMo) data).soldType)) {
            viewHolder.showBuyButton.setVisibility(View.VISIBLE);
            viewHolder.showBuyButton.setText(TextUtils.isEmpty(activityTag) ? context.getString(R.string.btn_buy) : activityTag);
            ButtonStyleHelper.applyButtonStyleAutoWidth(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_BUY, true);
        }else {
            if (((ShowMo) data).getUserShowStatus() == 0) {
                viewHolder.showBuyButton.setText("想看");
                viewHolder.showBuyButton.setVisibility(View.VISIBLE);
                ButtonStyleHelper.applyButtonStyleAutoWidth(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_WANT, true);
            } else if (((ShowMo) data).getUserShowStatus() == 1) {
                viewHolder.showBuyButton.setText("已想看");
                viewHolder.showBuyButton.setVisibility(View.VISIBLE);
                ButtonStyleHelper.applyButtonStyleAutoWidth(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_WANT_DONE, true);
            } else if (((ShowMo) data).getUserShowStatus() == 2) {
                viewHolder.showBuyButton.setText("已看过");
                viewHolder.showBuyButton.setVisibility(View.VISIBLE);
                ButtonStyleHelper.applyButtonStyleAutoWidth(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_HAS_WATCH, true);
            }
        }
        // The button text is read after all branches, so tracking reports what the button shows.
        content = viewHolder.showBuyButton.getText().toString();
        soldType = ((ShowMo) data).soldType;

        // The exposure name joins the film.ditem_ prefix with position, and the event carries the
        // show id.
        ExposureDog dog = DogCat.INSTANCE.exposure(viewHolder.itemView).exposeName("ArtMvCalendarFilmExpose");
        ExposureTagBuilder.appendIndex(StringBuilderUtil2.createBuilder("film.ditem_"), position, dog)
                .addProperty("show_id", ((ShowMo) data).id)
                .expose();
        viewHolder.itemView.setOnClickListener(clickListener);

        //添加buybutton曝光点
        if(TextUtils.equals("VOD",((ShowMo) data).soldType)){
            // VOD buttons are tracked under a name keyed by show id; all other buttons under one
            // keyed by getPosition(), and only that branch also sends track_info.
            UtTracker.instance.trackView(viewHolder.showBuyButton).exposeDog("PlayFilmButton").y(StringBuilderUtil2.createBuilder("PlayFilmButton.").append(((ShowMo) data).id).toString())
                    .u("content", content, "soldType", soldType, "showId", ((ShowMo) data).id,
                            "index", StringBuilderUtil2.createBuilder("").append(getPosition()).toString())
                    .k();
        }else{
            UtTracker.instance.trackView(viewHolder.showBuyButton).exposeDog("NowShowingBuyButtonExpose").y(StringBuilderUtil2.createBuilder("nowshowing.buybutton-").append(getPosition()).toString())
                    .u("content", content, "soldType", soldType, "showId", ((ShowMo) data).id,
                            "index", StringBuilderUtil2.createBuilder("").append(getPosition()).toString(),
                            "track_info", ((ShowMo) data).trackInfo)
                    .k();
        }
        // The same listener serves the card and the button; onClicked tells them apart by the view
        // it receives.
        viewHolder.showBuyButton.setOnClickListener(clickListener);

        if (displayMode == 1) {
            viewHolder.showTag.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(((ShowMo) data).showTag)) {
                viewHolder.showTag.setText(((ShowMo) data).showTag);
                viewHolder.showTag.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the tag's space, so cards with and without a
                // tag keep the same layout.
                viewHolder.showTag.setVisibility(View.INVISIBLE);
            }
        }
        viewHolder.itemView.setOnClickListener(clickListener);
    }


    /**
     * One debounced listener for the whole card and the buy button; it picks a branch by comparing
     * the clicked view with the bound holder's views.
     */
    private DebounceClickListener clickListener = new DebounceClickListener() {
        @Override
        protected void onClicked(View view) {

            // Clicks that arrive with no bound holder or no data are dropped.
            if (getBoundHolder() == null || getData() == null) {
                return;
            }
            if (view == ((ViewHolder) getBoundHolder()).itemView) {
                ClickCat cat = DogCat.INSTANCE.click("ArtMvCalendarFilmClick");
                ClickCatHelper.trackWithSuffix(StringBuilderUtil2.createBuilder("film.ditem_"), position, cat)
                        .addArgs("show_id", ((ShowMo) data).id)
                        .send();
                onEvent(131);//整个item
            } else if (view == ((ViewHolder) boundHolder).showBuyButton) {
                // For the three sale types a buy click is logged with the position suffix and
                // event 132 is raised.
                if ("NORMAL".equals(((ShowMo) getData()).soldType) || "PRE".equals(((ShowMo) getData()).soldType)|| "VOD".equals(((ShowMo) getData()).soldType)) {
                    ClickCat cat = DogCat.INSTANCE.click("BuyButtonClick");
                    ClickCatHelper.trackWithSuffix(StringBuilderUtil2.createBuilder("buy.dbtn_"), position, cat)
                            .addArgs("showId", ((ShowMo) data).id)
                            .send();
                    onEvent(132);//购票小按钮
                } else {
                    // For status 0 or 1 the logged status is the toggled value (0 becomes 1, 1
                    // becomes 0) before event 187 is raised; other statuses log and raise nothing.
                    if (((ShowMo) getData()).getUserShowStatus() == 0 ||
                            ((ShowMo) getData()).getUserShowStatus() == 1) {
                        int status = ((ShowMo) getData()).getUserShowStatus() == 0 ? 1 : 0;
                        ClickCat cat = DogCat.INSTANCE.click("WantToSeeClick");
                        ClickCatHelper.trackWithSuffix(StringBuilderUtil2.createBuilder("buy.dwant_"), position, cat)
                                .addArgs("showId", ((ShowMo) data).id, "show_id", ((ShowMo) data).id, "status", StringConcat.concat(status, ""))
                                .send();
                        onEvent(187);//去看预想小按钮
                    }
                }
            } else if (view == ((ViewHolder) boundHolder).itemView) {
                onEvent(134);
            }
        }
    };

    /**
     * False when no config provider is set; otherwise the provider's pioneer flag decides.
     */
    private boolean isPioneerMode() {
        return AppEnvironment.instance.getAppConfigProvider() != null && AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen();
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public MoImageView showPoster;
        public TextView showPreScheduleMark;
        public TMFakeBoldTextView showName;
        public TextView showTag;
        public TextView showBuyButton;
        public CardView cardView;
        public RelativeLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            showPoster = itemView.findViewById(R.id.sv_homepage_show_image);
            showPreScheduleMark = itemView.findViewById(R.id.tv_preschedule_mark);
            showName = itemView.findViewById(R.id.tv_homepage_show_name);
            showTag = itemView.findViewById(R.id.tv_homepage_show_tag);
            showBuyButton = itemView.findViewById(R.id.tv_homepage_show_btn_buy);
            cardView = itemView.findViewById(R.id.cv_home_round);
            // A default 6 dp radius for a fresh holder; onBindViewHolder sets it again for each
            // mode.
            cardView.setRadius(DensityUtil.dpToPx(6));
            container = itemView.findViewById(R.id.community_item_container);
        }
    }
}

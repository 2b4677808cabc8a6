/*
 * Binds one play-record row in a list of watched videos: poster, title, a progress bar with its
 * percentage, and optional pay, validity, device-limit and purchase-status labels. Each instance
 * wraps a UserPlayRecordInfo as its data and belongs to the date header item given at
 * construction, which getGroupItem reports for grouping. Binding sends an exposure event and
 * installs a VideoHistoryItemClickListener that reports taps back through the item. Each of the
 * item's methods other than its constructor first offers the call to the surgeon hook and runs its
 * own body only when no hook claims it.
 */
package com.taobao.movie.android.app.ui.profile.voidehistory;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.core.GroupableItem;
import com.taobao.listitem.core.ListItem;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.profile.model.UserPlayRecordInfo;
import com.taobao.movie.android.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.CodeTextFormatter;
import unnamed.DensityUtil4;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker;

public class VideoHistoryItem extends RecyclerExtDataItem implements GroupableItem {
    /**
     * Static hook shared by all instances; when InstrumentAPI.support accepts it for a method's
     * key, that method hands its arguments to surgeon$dispatch and returns that result instead of
     * running its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Header of the date group this record is shown under, returned unchanged by getGroupItem.
     */
    private VideoHistoryDateItem dateItem;

    public VideoHistoryItem(UserPlayRecordInfo userPlayRecordInfo, VideoHistoryDateItem videoHistoryDateItem, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(userPlayRecordInfo, onItemEventListener);
        this.dateItem = videoHistoryDateItem;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return R.layout.video_history_item;
    }

    @Override
    public ListItem getGroupItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (ListItem) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.dateItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast runs before the hook check, so a holder of any other type throws
        // ClassCastException even when the hook would handle the bind.
        ViewHolder mHolder = (ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            mHolder.name.setText(((UserPlayRecordInfo) this.data).showName);
            // The spm is "playrecord." plus the adapter position, so the row at position 3 reports
            // playrecord.3; videoId and showId are sent as key/value argument pairs.
            UtTracker exposureDog = UtTracker.INSTANCE.exposure(mHolder.itemView).setName("playrecord").setSpm(StringBuilderUtil2.createBuilder("playrecord.").append(getPosition()).toString());
            exposureDog.setArgs(new String[]{"videoId", ((UserPlayRecordInfo) this.data).videoId, "showId", ((UserPlayRecordInfo) this.data).showId}).send();

            // A finished record (isEnd == 1) shows 100% whatever its times; otherwise the share is
            // time over totalTime in whole, truncated percent, e.g. 45000 of 120000 gives
            // 100*45000/120000 = 37. A totalTime of zero or less leaves 0 and avoids dividing by
            // zero.
            int playPercent = 0;
            if (((UserPlayRecordInfo) this.data).isEnd == 1) {
                playPercent = 100;
            } else if (this.data != null && ((UserPlayRecordInfo) this.data).totalTime > 0L) {
                long time = ((UserPlayRecordInfo) this.data).time;
                long totalTime = ((UserPlayRecordInfo) this.data).totalTime;
                playPercent = (int) (100 * time / totalTime);
            }

            // The bar's full length is 130 dp scaled by the percentage; if dp2px(130) returns 390,
            // 37% gives 390*37/100 = 144 px. Multiplying before dividing keeps small percentages
            // from truncating to 0.
            int width = (DensityUtil4.dp2px(130.0F) * playPercent) / 100;
            RelativeLayout.LayoutParams presentBarLayoutParams = (RelativeLayout.LayoutParams) mHolder.presentBar.getLayoutParams();
            presentBarLayoutParams.width = width;
            mHolder.presentBar.setLayoutParams(presentBarLayoutParams);

            mHolder.poster.setLoadOriginImage(true);
            mHolder.poster.setUrl(((UserPlayRecordInfo) this.data).poster);
            // The doubled %% prints a literal percent sign after the number.
            mHolder.percentView.setText(String.format("已观看%d%%", playPercent));

            // Each optional label is set visible in one branch and gone in the other because
            // holders are reused across rows and would otherwise keep the previous row's state.
            if (!TextUtils.isEmpty(((UserPlayRecordInfo) this.data).paidTypeDesc)) {
                mHolder.payTag.setVisibility(View.VISIBLE);
                mHolder.payTag.setText(((UserPlayRecordInfo) this.data).paidTypeDesc);
            } else {
                mHolder.payTag.setVisibility(View.GONE);
            }

            // An empty validPlayExpireTime hides validityTime; otherwise it shows either the
            // available-time text with the expiry appended or the expired text.
            String vt = ((UserPlayRecordInfo) this.data).validPlayExpireTime;
            if (!TextUtils.isEmpty(vt)) {
                Context context = mHolder.validityTime.getContext();
                mHolder.validityTime.setVisibility(View.VISIBLE);
                ISurgeon surgeon2 = $surgeonFlag;
                boolean canPlay = false;
                if (!InstrumentAPI.support(surgeon2, "2")) {
                    // The pattern comes from the string's shape via getDatePattern; the record
                    // counts as playable only if the parsed moment is strictly after the current
                    // time, and an unparseable string is treated as expired.
                    SimpleDateFormat simpleDateFormat = DateUtils.getSimpleDateFormat(getDatePattern(vt));
                    try {
                        Date parse = simpleDateFormat.parse(vt);
                        long time2 = new Date().getTime();
                        if (parse.getTime() > time2) {
                            canPlay = true;
                        }
                    } catch (ParseException e) {
                        canPlay = false;
                    }
                } else if ((Boolean) surgeon2.surgeon$dispatch("2", new Object[]{this, vt})) {
                    canPlay = true;
                }

                if (canPlay) {
                    TextView viewX = mHolder.validityTime;
                    CodeTextFormatter.appendAndSetText(
                            new StringBuilder().append(context.getResources().getString(R.string.available_time)),
                            ((UserPlayRecordInfo) this.data).validPlayExpireTime, viewX);
                } else {
                    mHolder.validityTime.setText(context.getResources().getString(R.string.expire_time));
                }
            } else {
                mHolder.validityTime.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(((UserPlayRecordInfo) this.data).playLimitDesc)) {
                mHolder.tvDeviceTip.setVisibility(View.VISIBLE);
                mHolder.tvDeviceTip.setText(((UserPlayRecordInfo) this.data).playLimitDesc);
            } else {
                mHolder.tvDeviceTip.setVisibility(View.GONE);
            }

            // This block runs after the validity block and overrides it: a purchase status message
            // hides validityTime, and without a message validityTime is restored to visible
            // exactly when vt is non-empty. A purchaseStatus of 1 selects common_color_1050, any
            // other value tpp_primary_red.
            if (!TextUtils.isEmpty(((UserPlayRecordInfo) this.data).purchaseStatusMessage)) {
                Resources res = mHolder.itemView.getContext().getResources();
                mHolder.tradeStateTxt.setVisibility(View.VISIBLE);
                mHolder.validityTime.setVisibility(View.GONE);
                mHolder.tradeStateTxt.setText(((UserPlayRecordInfo) this.data).purchaseStatusMessage);
                mHolder.tradeStateTxt.setTextColor(((UserPlayRecordInfo) this.data).purchaseStatus == 1 ? res.getColor(R.color.common_color_1050) : res.getColor(R.color.tpp_primary_red));
            } else {
                mHolder.tradeStateTxt.setVisibility(View.GONE);
                mHolder.validityTime.setVisibility(TextUtils.isEmpty(vt) ? View.GONE : View.VISIBLE);
            }
            // A new listener is attached on every bind so a tap reports the item bound now, not
            // one previously shown in the reused view.
            mHolder.itemView.setOnClickListener(new VideoHistoryItemClickListener(this));
        } else {
            surgeon.surgeon$dispatch("3", new Object[]{this, mHolder});
        }
    }

    /**
     * Maps a timestamp string to a SimpleDateFormat pattern by testing the most detailed shape
     * first: a four-two-two digit date with hours, minutes and seconds, then with minutes, then
     * with hours, then the date alone. Anything else, including strings with extra text, falls
     * back to yyyy-MM-dd, and a null string throws inside the try and reaches the catch with the
     * same result.
     */
    public String getDatePattern(String date) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this, date});
        }
        try {
            if (date.matches("\\d{4}-\\d{2}-\\d{2}\\s\\d{2}:\\d{2}:\\d{2}")) {
                return "yyyy-MM-dd HH:mm:ss";
            } else if (date.matches("\\d{4}-\\d{2}-\\d{2}\\s\\d{2}:\\d{2}")) {
                return "yyyy-MM-dd HH:mm";
            } else if (date.matches("\\d{4}-\\d{2}-\\d{2}\\s\\d{2}")) {
                return "yyyy-MM-dd HH";
            } else if (date.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return "yyyy-MM-dd";
            } else {
                return "yyyy-MM-dd";
            }
        } catch (Exception e) {
            return "yyyy-MM-dd";
        }
    }

    /**
     * Holds the row's views, looked up once by id from the inflated item view so each bind only
     * sets values on them.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        SimpleDraweeView poster;
        View presentBar;
        TextView name;
        TextView payTag;
        TextView percentView;
        TextView tradeStateTxt;
        TextView tvDeviceTip;
        TextView validityTime;

        public ViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.iv_poster);
            presentBar = itemView.findViewById(R.id.play_percent_bar);
            name = itemView.findViewById(R.id.tv_video_name);
            percentView = itemView.findViewById(R.id.tv_percent);
            validityTime = itemView.findViewById(R.id.validity_time);
            payTag = itemView.findViewById(R.id.pay_tag);
            tvDeviceTip = itemView.findViewById(R.id.tv_device_tip);
            tradeStateTxt = itemView.findViewById(R.id.trade_state_txt);
        }
    }
}

/*
 * Binds a RankItemBean to one row of a rank list in a RecyclerView. Either constructor looks up
 * the poster, the text views and the action button once. handlerView then fills them from the bean
 * on each bind, and setBgRadius separately switches the row to a padded card on a grey frame.
 * handlerView and setBgRadius each first ask InstrumentAPI whether their key is supported on
 * $surgeonFlag; if so, they pass their arguments to surgeon$dispatch instead of running their own
 * body. handlerView sets the button's text, background and color in every branch, so a recycled
 * holder keeps no button state from an earlier bind.
 */
package cn.ixtanix.commonbusiness.rank;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.uikit.view.DMLabelType;
import cn.ixtanix.uikit.view.DMPosterView;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.StringBuilderUtil;

public class CommonRankHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private Context mContext;
    private TextView mGoBtn;
    private DMPosterView mPoster;
    private TextView mProjectNumTv;
    private TextView mSeePeopleNumTv;
    private TextView mSubTitleTv;
    private TextView mTitleTv;

    public CommonRankHolder(LayoutInflater inflater) {
        // Inflating with a null root drops the layout's own root parameters, so the next lines set
        // a match-parent width (-1) and a wrap-content height (-2) for the RecyclerView.
        super(inflater.inflate(R.layout.common_rank_item, null));
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
        this.itemView.setLayoutParams(params);
        this.mContext = inflater.getContext();
        this.mPoster = (DMPosterView) this.itemView.findViewById(R.id.poster);
        this.mTitleTv = (TextView) this.itemView.findViewById(R.id.tv_title);
        this.mSubTitleTv = (TextView) this.itemView.findViewById(R.id.tv_subtitle);
        this.mSeePeopleNumTv = (TextView) this.itemView.findViewById(R.id.tv_see_people_num);
        this.mProjectNumTv = (TextView) this.itemView.findViewById(R.id.tv_project_num);
        this.mGoBtn = (TextView) this.itemView.findViewById(R.id.btn_go);
    }

    /**
     * Does the same lookups as the inflater constructor, for a row view the caller has already
     * inflated, and takes the context from that view.
     */
    public CommonRankHolder(View view) {
        super(view);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
        this.itemView.setLayoutParams(params);
        this.mContext = view.getContext();
        this.mPoster = (DMPosterView) this.itemView.findViewById(R.id.poster);
        this.mTitleTv = (TextView) this.itemView.findViewById(R.id.tv_title);
        this.mSubTitleTv = (TextView) this.itemView.findViewById(R.id.tv_subtitle);
        this.mSeePeopleNumTv = (TextView) this.itemView.findViewById(R.id.tv_see_people_num);
        this.mProjectNumTv = (TextView) this.itemView.findViewById(R.id.tv_project_num);
        this.mGoBtn = (TextView) this.itemView.findViewById(R.id.btn_go);
    }

    /**
     * A null bean leaves all views as they were. Only types 1 and 2 change the poster label and
     * category tag: type 1 gets a custom badge, and type 2 has its label cleared.
     */
    public void handlerView(RankItemBean bean) {
        if (!InstrumentAPI.support($surgeonFlag, "2")) {
            if (bean == null) {
                return;
            }
            this.mPoster.setImageUrl(bean.pic);
            int i = bean.type;
            if (i != 1) {
                if (i == 2) {
                    this.mPoster.setLabelType(null);
                    this.mPoster.setCategoryTagName("麦单");
                }
            } else {
                // Type 1 draws a 32dp square badge reading "1" at text size 24 on a two-color
                // background. Three corners are rounded at 16dp and the last at 2dp, and the
                // category tag is "榜单".
                this.mPoster.setLabelType(DMLabelType.LABEL_TYPE_CUSTOM);
                this.mPoster.getLabelView().setLabelName("1");
                this.mPoster.getLabelView().setCornerRadii(DisplayUtils.dpToPx(this.mContext, 16.0f), DisplayUtils.dpToPx(this.mContext, 16.0f), DisplayUtils.dpToPx(this.mContext, 16.0f), DisplayUtils.dpToPx(this.mContext, 2.0f));
                this.mPoster.getLabelView().setLabelHeight(DisplayUtils.dpToPx(this.mContext, 32.0f));
                this.mPoster.getLabelView().setLabelWidth(DisplayUtils.dpToPx(this.mContext, 32.0f));
                this.mPoster.getLabelView().setLabelTextSize(24.0f);
                this.mPoster.getLabelView().setBgColor(new String[]{"#FF5A5A", "#FF42B0"});
                this.mPoster.setCategoryTagName("榜单");
            }
            this.mTitleTv.setText(bean.shortName);
            this.mSubTitleTv.setText(bean.shortDesc);
            this.mSeePeopleNumTv.setText(bean.followDesc);
            // The count view is GONE (8) when count is empty and VISIBLE (0) otherwise. For
            // example, count "12" with followDesc set gives " | 12" beside the follow text, and
            // just "12" when followDesc is empty.
            if (TextUtils.isEmpty(bean.count)) {
                this.mProjectNumTv.setVisibility(8);
            } else {
                this.mProjectNumTv.setVisibility(0);
                // Separate the count from the follow text only when that text is shown
                String text = TextUtils.isEmpty(bean.followDesc) ? bean.count : StringBuilderUtil.createBuilder(" | ").append(bean.count).toString();
                this.mProjectNumTv.setText(text);
            }
            // With no status, the button shows the default label "去看看" in white on the standard
            // background.
            if (TextUtils.isEmpty(bean.statusName)) {
                this.mGoBtn.setText("去看看");
                this.mGoBtn.setBackgroundResource(R.drawable.common_rank_btn_bg);
                this.mGoBtn.setTextColor(Color.parseColor("#ffffff"));
                return;
            }
            this.mGoBtn.setText(bean.statusName);
            // A status containing "失效" or "下架" turns the button grey with #666666 text. Any other
            // status keeps white text on the standard background.
            if (bean.statusName.contains("失效") || bean.statusName.contains("下架")) {
                this.mGoBtn.setBackgroundResource(R.drawable.common_rank_grey_bg);
                this.mGoBtn.setTextColor(Color.parseColor("#666666"));
                return;
            }
            this.mGoBtn.setBackgroundResource(R.drawable.common_rank_btn_bg);
            this.mGoBtn.setTextColor(Color.parseColor("#ffffff"));
            return;
        }
        $surgeonFlag.surgeon$dispatch("2", new Object[]{this, bean});
    }

    /**
     * Only adds styling, and handlerView never undoes it, so once called on a holder the card
     * style stays across later binds.
     */
    public void setBgRadius() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        this.itemView.findViewById(R.id.innear_bg_ll).setBackgroundResource(R.drawable.common_rank_bg_channel);
        this.itemView.findViewById(R.id.innear_bg_parent).setBackgroundColor(Color.parseColor("#F5F6F7"));
        // Pads the parent by 9dp on the left, top and right and by nothing at the bottom, so the
        // grey #F5F6F7 shows around the inner card except below it.
        int padding = DensityUtil.dpToPx(this.mContext, 9.0f);
        this.itemView.findViewById(R.id.innear_bg_parent).setPadding(padding, padding, padding, 0);
    }
}

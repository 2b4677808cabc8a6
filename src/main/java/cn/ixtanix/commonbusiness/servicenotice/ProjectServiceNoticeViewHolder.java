/*
 * Binds one service or ticket notice row in a RecyclerView, and handlerView is the entry point for
 * each bind. It fills a title and description section, an optional action row and an optional
 * image scaled to the row width. For ServiceNote items with renderType 2 it instead builds a
 * conditional refund block from JSON, with session tabs and a rule table. Because the holder is
 * recycled, each bind sets the visibility of the sections it uses, and currentImgUrl makes late
 * image callbacks for an earlier item do nothing. setCardTypes and setPioneerTheme affect only
 * binds made after they are called, while hasExposure persists for the holder's lifetime.
 */
package cn.ixtanix.commonbusiness.servicenotice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.commonbusiness.contacts.bean.IdCardTypes;
import cn.ixtanix.commonbusiness.servicenotice.request.ConditionalRefundBean;
import cn.ixtanix.commonbusiness.servicenotice.request.PerformRule;
import cn.ixtanix.commonbusiness.servicenotice.request.RuleVO;
import cn.ixtanix.uikit.view.RoundImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;

import java.util.ArrayList;

import unnamed.AddContactsLauncher;
import unnamed.DensityUtil2;
import unnamed.ExposureUtils2;
import unnamed.ImageLoader2;
import unnamed.DensityUtils;
import unnamed.NavigatorProxy;
import unnamed.CollectionUtils5;
import unnamed.UtTracker;

public class ProjectServiceNoticeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Context used for inflation, string resources, tab and table item construction, navigation
     * and the add-contacts launch.
     */
    public Context mContext;
    /**
     * Target display width for notice images, fixed once in initViews; downloaded images are
     * scaled so their height keeps the aspect ratio at this width.
     */
    private int picWidth = 0;
    private RoundImageView mRoundImageView;
    private LinearLayout mllTitle;
    private ImageView mTagIcon;
    private TextView mTvTag;
    private TextView mTvTagTitle;
    private TextView mTvContent;
    private FrameLayout mImageLayout;
    private LinearLayout llAction;
    private TextView tvActionDesc;
    /**
     * Identity card types passed to the add-contacts screen; while null the add-contacts action
     * row is hidden and its click does nothing.
     */
    private ArrayList<IdCardTypes> mCardTypes;
    private View mLineView;

    /**
     * Selects tag text colours and is handed to the tab adapter and every table item created
     * during a bind.
     */
    private boolean pioneerTheme = false;
    /**
     * Set after the first new-home-page exposure of the rule table, so later table updates on this
     * holder use the plain exposure call instead.
     */
    private boolean hasExposure = false;
    /**
     * URL of the image most recently requested for this holder; download callbacks compare against
     * it to drop results for a row that was rebound since.
     */
    private String currentImgUrl;

    public ProjectServiceNoticeViewHolder(Context context, ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        super(LayoutInflater.from(context).inflate(R.layout.layout_service_notice_item_new, parent, false));
        this.mContext = context;
        initViews();
    }

    private void initViews() {
        mllTitle = itemView.findViewById(R.id.title_container);
        mTagIcon = itemView.findViewById(R.id.service_support_icon);
        mTvTag = itemView.findViewById(R.id.service_support);
        mTvTagTitle = itemView.findViewById(R.id.project_service_item_tag_name_tv);
        mTvContent = itemView.findViewById(R.id.project_service_item_tag_desc_tv);
        llAction = itemView.findViewById(R.id.project_service_item_tag_action);
        tvActionDesc = itemView.findViewById(R.id.project_support_service_item_action_desc);
        mImageLayout = itemView.findViewById(R.id.project_service_item_tag_ll);
        mRoundImageView = itemView.findViewById(R.id.project_service_item_tag_img);
        mLineView = itemView.findViewById(R.id.line);

        // Screen width minus 44dp of horizontal space; for example 1080px at density 3 gives 1080
        // - 132 = 948px.
        picWidth = DisplayMetrics.getwidthPixels(DensityUtils.displayMetricsOf(mContext)) - DensityUtils.dpToPx(mContext, 44.0F);
    }

    /**
     * Empty URLs hide the image block at once, and non-empty ones load asynchronously. The block
     * is shown only after a successful download of a drawable with a positive intrinsic width, and
     * a failure hides it.
     */
    private void loadImageView(String imgUrl) {
        currentImgUrl = imgUrl;
        if (TextUtils.isEmpty(imgUrl)) {
            mImageLayout.setVisibility(View.GONE);
        } else {
            MoImageDownloader.getInstance().load(imgUrl).downloadDrawable(new DownloadImgListener() {
                @Override
                public void onDownloaded(@Nullable String key, Object drawable) {
                    // The holder may have been rebound to another URL while this download was in
                    // flight, so a mismatch means the result belongs to an older item and must not
                    // touch the views.
                    if (!TextUtils.equals(imgUrl, currentImgUrl)) {
                        return;
                    }
                    Drawable mDrawable = (Drawable) drawable;
                    mRoundImageView.setImageDrawable(mDrawable);
                    if (mDrawable.getIntrinsicWidth() > 0) {
                        // Scale factor from intrinsic to display width; with picWidth 948 and a
                        // 474x300 drawable, temp is 2.0 and height becomes 600.
                        float temp = picWidth * 1.0f / mDrawable.getIntrinsicWidth();
                        int height = (int) (temp * mDrawable.getIntrinsicHeight());

                        // Only the height is written into the existing params; the width stays as
                        // the layout defines it.
                        ViewGroup.LayoutParams lp = mRoundImageView.getLayoutParams();
                        lp.height = height;
                        mImageLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFail(@NonNull MoImageLoadException exception, @Nullable String url) {
                    if (!TextUtils.equals(imgUrl, currentImgUrl)) {
                        return;
                    }
                    mImageLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Hides the title container or description when their text is empty. isHtml chooses between
     * HTML parsing and plain text, and isLast hides the divider under the final row.
     */
    private void loadTagNameView(String title, String desc, boolean isHtml, boolean isLast) {
        if (!TextUtils.isEmpty(title)) {
            mTvTagTitle.setText(title);
            mllTitle.setVisibility(View.VISIBLE);
        } else {
            mllTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(desc)) {
            mTvContent.setVisibility(View.VISIBLE);
            if (isHtml) {
                Spanned span = Html.fromHtml(desc);
                mTvContent.setText(span);
            } else {
                mTvContent.setText(desc);
            }
        } else {
            mTvContent.setVisibility(View.GONE);
        }

        if (isLast) {
            mLineView.setVisibility(View.GONE);
        } else {
            mLineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty URL hides the action row. Otherwise the row becomes a link to the URL, labelled
     * with the given title as HTML or with the default "view all" string. The description view is
     * hidden when the title is used, since the ticket caller passes its description as the title.
     */
    private void loadMoreView(final String url, final String title) {
        if (TextUtils.isEmpty(url)) {
            llAction.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llAction.getLayoutParams();
            // Clears any margins from the layout so the action row sits flush in the ticket style.
            lp.setMargins(0, 0, 0, 0);
            llAction.setLayoutParams(lp);
            if (!TextUtils.isEmpty(title)) {
                mTvContent.setVisibility(View.GONE);
                tvActionDesc.setText(Html.fromHtml(title));
            } else {
                mTvContent.setVisibility(View.VISIBLE);
                tvActionDesc.setText(mContext.getResources().getString(R.string.view_all_instructions_text));
            }
            if (llAction.getVisibility() == View.GONE) {
                llAction.setVisibility(View.VISIBLE);
            }
            llAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation goes through NavigatorProxy with the URL captured at bind time,
                    // so each bind installs a fresh listener for its own URL.
                    NavigatorProxy.INSTANCE.handleUrl(mContext, url);
                }
            });
        }
    }

    /**
     * Only tag type "1" gets the add-contacts action, and every other value hides the row.
     * Visibility is finally decided by whether card types were supplied, and the exposure event is
     * sent on every such bind whether or not the row ends up visible.
     */
    private void loadActionView(String tagType) {
        if (!TextUtils.isEmpty(tagType) && "1".equals(tagType)) {
            if (llAction.getVisibility() == View.GONE) {
                llAction.setVisibility(View.VISIBLE);
            }
            tvActionDesc.setText(mContext.getResources().getString(R.string.add_contacts_title_text));
            // Overrides the visibility set just above, so a missing card type list keeps the row
            // hidden.
            llAction.setVisibility(mCardTypes == null ? View.GONE : View.VISIBLE);

            // On the new home page the exposure carries the product_detail page in its spm,
            // otherwise only the block and item.
            if (ProjectSupportServiceFragment.checkIsNewHomePage()) {
                UtTracker.INSTANCE.exposure(llAction).spmWithPage("product_detail", "center", "newtheaudience").args(UtTracker.INSTANCE.commonArgs()).withPage().expose();
            } else {
                UtTracker.INSTANCE.exposure(llAction).spm("center", "newtheaudience").args(UtTracker.INSTANCE.commonArgs()).expose();
            }
            llAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time, so card types set after binding still take
                    // effect for the launch.
                    if (mCardTypes != null) {
                        UtTracker.INSTANCE.click().setSpm("center", "newtheaudience").setArgs(UtTracker.INSTANCE.commonArgs()).setNavigate(true).send();
                        AddContactsLauncher.launch(mContext, 4121, "projectDetail", mCardTypes);
                    }
                }
            });
        } else {
            if (llAction.getVisibility() == View.VISIBLE) {
                llAction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Conditional refund layout. A null parse result hides the refund block and leaves the title
     * and text views as the last bind set them.
     */
    private void loadConditionalView(String title, String json) {
        // The parsed bean supplies the general and other notes plus the list of perform rules, one
        // per session tab.
        ConditionalRefundBean conditionalRefundBean = JSON.parseObject(json, ConditionalRefundBean.class);
        if (conditionalRefundBean == null) {
            itemView.findViewById(R.id.project_service_conditional_refund).setVisibility(View.GONE);
            return;
        }
        itemView.findViewById(R.id.project_service_conditional_refund).setVisibility(View.VISIBLE);
        // The title container is always shown here and only the title text view is toggled. The
        // divider, action row and image are set by the caller.
        mllTitle.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            mTvTagTitle.setText(title);
            mTvTagTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTagTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(conditionalRefundBean.generalNote)) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(conditionalRefundBean.generalNote);
        } else {
            mTvContent.setVisibility(View.GONE);
        }


        TextView otherContent = itemView.findViewById(R.id.project_service_item_tag_desc_other_tv);
        if (!TextUtils.isEmpty(conditionalRefundBean.otherNote)) {
            otherContent.setVisibility(View.VISIBLE);
            otherContent.setText(conditionalRefundBean.otherNote);
        } else {
            otherContent.setVisibility(View.GONE);
        }


        RelativeLayout conditionalRefund = itemView.findViewById(R.id.project_service_conditional_refund);
        // A bean without rules hides the whole refund block and returns before the tabs and table
        // are touched.
        if (CollectionUtils5.size(conditionalRefundBean.performRules) == 0) {
            conditionalRefund.setVisibility(View.GONE);
            return;
        } else {
            conditionalRefund.setVisibility(View.VISIBLE);
        }
        RecyclerView sessionTimeTab = itemView.findViewById(R.id.session_time_tab);

        // The tab strip appears only for two or more rules; a single rule shows just its table.
        if (CollectionUtils5.size(conditionalRefundBean.performRules) > 1) {
            sessionTimeTab.setVisibility(View.VISIBLE);
            // Custom layout manager so a tapped tab is scrolled to the start edge of the strip in
            // a fixed time, whatever the distance.
            sessionTimeTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                        @Override
                        protected int getHorizontalSnapPreference() {
                            return SNAP_TO_START;
                        }

                        @Override
                        protected int calculateTimeForScrolling(int dx) {
                            return 200;    //控制速度
                        }
                    };
                    smoothScroller.setTargetPosition(position);
                    startSmoothScroll(smoothScroller);
                }

            });

            // The holder and its RecyclerView are reused across binds, so earlier decorations are
            // removed first; otherwise offsets would add up on each bind.
            while (sessionTimeTab.getItemDecorationCount() > 0) {
                sessionTimeTab.removeItemDecorationAt(0);
            }
            sessionTimeTab.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // First tab gets a 12dp leading gap and the others 6dp, and the last gets a
                    // 12dp trailing gap; with three rules the offsets are 12, 6, and 6 plus 12 on
                    // the right.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = DensityUtil2.dpToPx(mContext, 12f);
                    } else {
                        outRect.left = DensityUtil2.dpToPx(mContext, 6f);
                    }
                    if (parent.getChildAdapterPosition(view) == CollectionUtils5.size(conditionalRefundBean.performRules) - 1) {
                        outRect.right = DensityUtil2.dpToPx(mContext, 12f);
                    }
                }
            });

            // A new adapter is built each bind from this bean's rules, so the tabs always reflect
            // the current item.
            final ConditionalTabAdapter conditionalTabAdapter = new ConditionalTabAdapter(mContext, conditionalRefundBean.performRules);
            conditionalTabAdapter.setPioneerTheme(pioneerTheme);
            conditionalTabAdapter.setOnClickCallBack(new ConditionalTabAdapter.OnClickCallBack() {
                @Override
                public void afterClickTab(int index) {
                    // A tab tap scrolls that tab into view, rebuilds the table for the matching
                    // rule, and sends a click event tagged with the tab index.
                    sessionTimeTab.smoothScrollToPosition(index);
                    updateConditionalExcel(conditionalRefundBean.performRules.get(index), index);

                    UtTracker.INSTANCE.click().setSpm("conditionalrefund", "tab_" + index).setArgs(UtTracker.INSTANCE.commonArgs()).setNavigate(false).send();
                }
            });
            // After the adapter is set, the table is filled from the first rule so it matches the
            // initially selected tab.
            sessionTimeTab.setAdapter(conditionalTabAdapter);
            //默认更新excel表格
            updateConditionalExcel(conditionalRefundBean.performRules.get(0), 0);
        } else {
            sessionTimeTab.setVisibility(View.GONE);
            //默认更新excel表格
            updateConditionalExcel(conditionalRefundBean.performRules.get(0), 0);
        }
    }

    /**
     * Rebuilds the rule table for one session. A rule with neither a rule list nor a description
     * returns early and leaves the table rows from the previous call in place.
     */
    private void updateConditionalExcel(PerformRule performRule, int position) {
        if (CollectionUtils5.size(performRule.rules) == 0 && TextUtils.isEmpty(performRule.ruleDesc)) {
            return;
        }

        LinearLayout conditionalTimeExcelLl = itemView.findViewById(R.id.conditional_time_excel);

        // The first update on the new home page sends a page-scoped exposure through
        // ExposureUtils2, and later ones use the plain tab exposure.
        if (ProjectSupportServiceFragment.checkIsNewHomePage() && !hasExposure) {
            ExposureUtils2.withSpm("tab_", position, UtTracker.INSTANCE.exposure(conditionalTimeExcelLl), "product_detail", "conditionalrefund").args(UtTracker.INSTANCE.commonArgs()).withPage().expose();
            hasExposure = true;
        } else {
            UtTracker.INSTANCE.exposure(conditionalTimeExcelLl).spm("conditionalrefund", "tab_" + position).withPage().args(UtTracker.INSTANCE.commonArgs()).expose();
        }

        // A rule that has only a description is shown as one free-text row under a single-column
        // header instead of time-range rows.
        boolean singleRuleDes = CollectionUtils5.size(performRule.rules) == 0 && !TextUtils.isEmpty(performRule.ruleDesc);

        // Keeps the first child and removes every row after it; with four children it removes
        // three starting at index 1, and with one child it removes none.
        conditionalTimeExcelLl.removeViews(1, conditionalTimeExcelLl.getChildCount() - 1);
        updateConditionalExcelHead(itemView, singleRuleDes);
        if (singleRuleDes) {
            ConditionalTimeExcelItem conditionalTimeExcelItem = new ConditionalTimeExcelItem(mContext);
            conditionalTimeExcelItem.setPioneerTheme(pioneerTheme);
            conditionalTimeExcelItem.setConditionalDes(performRule.ruleDesc);
            conditionalTimeExcelLl.addView(conditionalTimeExcelItem);
        } else {
            for (int i = 0; i < CollectionUtils5.size(performRule.rules); i++) {
                RuleVO ruleVO = performRule.rules.get(i);
                // Marks the final rule so that row can render as the table's last line.
                boolean lastData = i == CollectionUtils5.size(performRule.rules) - 1;
                // Read again for each row and passed to the item together with the rule's start
                // and end times and fee values.
                long serviceTime = TimeSyncer.h.i();
                ConditionalTimeExcelItem conditionalTimeExcelItem = new ConditionalTimeExcelItem(mContext);
                conditionalTimeExcelItem.setPioneerTheme(pioneerTheme);
                conditionalTimeExcelItem.setConditionalRuleData(ruleVO.startTime, ruleVO.endTime, serviceTime, ruleVO.ruleType, ruleVO.ruleFeeBP, lastData);
                conditionalTimeExcelLl.addView(conditionalTimeExcelItem);
            }
        }
    }

    /**
     * Switches the header between one column for a description-only rule and two columns with the
     * end header visible for time-range rows, each with its own background.
     */
    private void updateConditionalExcelHead(View itemView, boolean singleRuleDes) {
        TextView head = itemView.findViewById(R.id.excel_head_first);
        TextView headEnd = itemView.findViewById(R.id.excel_head_end);

        if (singleRuleDes) {
            headEnd.setVisibility(View.GONE);
            head.setText("退票规则");
            head.setBackgroundResource(R.drawable.service_notice_conditional_excel_header_bg_single);
        } else {
            headEnd.setVisibility(View.VISIBLE);
            head.setText("申请退票时间段");
            head.setBackgroundResource(R.drawable.service_notice_conditional_excel_header_bg);
        }
    }

    /**
     * Shows the ticket icon with a placeholder and error image and hides the text tag. The
     * description is rendered as HTML and is also passed as the action label, so a ticket with a
     * jump URL shows its text in the action row instead.
     */
    public void handlerView(TicketNote service, boolean isLast) {
        if (service == null) {
            return;
        }
        mTagIcon.setVisibility(View.VISIBLE);
        ImageLoader2.create().placeholder(R.drawable.home_default_place_round_bg).error(R.drawable.home_default_place_round_bg).load(service.icon).into(mTagIcon);
        mTvTag.setVisibility(View.GONE);

        String desc = service.getContent();
        if (desc == null) {
            desc = "";
        } else {
            // The description is treated as HTML, so plain newlines become <br/> tags to keep
            // their line breaks.
            desc = desc.replaceAll("\n", "<br/>");
        }

        loadTagNameView(service.title, desc, true, isLast);
        loadMoreView(service.getJumpUrl(), desc);
        loadImageView(service.getImgUrl());
    }

    /**
     * An icon URL shows an image tag, and otherwise a font glyph whose glyph and colour depend on
     * isSupport and the theme. renderType 2 then chooses the conditional refund layout, and all
     * other types choose the plain title and description layout.
     */
    public void handlerView(ServiceNote service, boolean isLast) {
        if (service == null) {
            return;
        }
        if (!TextUtils.isEmpty(service.icon)) {
            ImageLoader2.create().load(service.icon).into(mTagIcon);
            mTagIcon.setVisibility(View.VISIBLE);
            mTvTag.setVisibility(View.GONE);
        } else {
            if (service.isSupport()) {
                mTvTag.setText(mContext.getString(R.string.iconfont_chenggong1));
                if (!pioneerTheme) {
                    mTvTag.setTextColor(Color.parseColor("#8C709BFF"));
                } else {
                    mTvTag.setTextColor(Color.parseColor("#171717"));
                }
            } else {
                mTvTag.setText(mContext.getString(R.string.iconfont_tanhao));
                mTvTag.setTextColor(Color.parseColor("#8CFE2757"));
            }
            mTagIcon.setVisibility(View.GONE);
            mTvTag.setVisibility(View.VISIBLE);
        }

        if (service.renderType == 2) {
            loadConditionalView(service.getTagName(), service.tagDescJson);
            // The refund layout sets only the title and notes, so the action row, divider and
            // image are settled here for this row.
            llAction.setVisibility(View.GONE);
            mLineView.setVisibility(isLast ? View.GONE : View.VISIBLE);
            loadImageView(null);
        } else {
            // Hides refund-only views that a previous renderType 2 bind on this recycled holder
            // may have shown.
            itemView.findViewById(R.id.project_service_item_tag_desc_other_tv).setVisibility(View.GONE);
            itemView.findViewById(R.id.project_service_conditional_refund).setVisibility(View.GONE);

            final String desc;
            // Styled text wins when present and is then parsed as HTML; otherwise the plain tag
            // description is shown as is.
            if (!TextUtils.isEmpty(service.tagDescWithStyle)) {
                desc = service.tagDescWithStyle;
            } else {
                desc = service.getTagDesc();
            }
            loadTagNameView(service.getTagName(), desc, !TextUtils.isEmpty(service.tagDescWithStyle), isLast);
            loadActionView(service.getTagType());

            loadImageView(service.imgUrl);
        }

    }

    /**
     * Must be called before handlerView for the action row's visibility to reflect it; the click
     * handler reads the field when tapped.
     */
    public void setCardTypes(ArrayList<IdCardTypes> cardTypes) {
        this.mCardTypes = cardTypes;
    }

    /**
     * Applies only to views bound after the call, because colours and child views read it during
     * handlerView.
     */
    public void setPioneerTheme(boolean pioneerTheme) {
        this.pioneerTheme = pioneerTheme;
    }
}

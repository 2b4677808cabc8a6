/*
 * Builds the discussion block of a film detail list: a header card with a background image, up to
 * five overlapping avatars, a participant count and a rotating guide tip, then one cell per
 * discussion, or else an empty or error panel. onBindViewHolder picks one of three states (local
 * error, empty list, content) and toggles visibility to match. The content path fills the header
 * through setAvatarList and startGuide, and fills the list through setDiscussList. A Handler
 * created with the item cycles through guideTips every guideInterval milliseconds, sharing
 * tipIndex and data with binding. releaseGuide stops the cycle and nulls the handler, so it must
 * come after the last bind or update.
 */
package com.taobao.movie.android.app.ui.filmdiscuss.block;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.core.util.Pools;

import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailDataItem;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.app.ui.filmdiscuss.CommonDiscussCell;
import com.taobao.movie.android.common.orangemodel.FilmDetailPreLoadOrangeMo;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionResult;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;

import java.util.List;

import unnamed.FoldLineListener;

/**
 * The item is also the click listener for the header views and the send button; onClick routes
 * each click by view id.
 */
public class FilmDetailDiscussGuideItem extends FilmDetailDataItem<FilmDetailDiscussGuideItem.ViewHolder, DiscussionResult> implements View.OnClickListener {

    /**
     * Tracking spm passed to every discussion cell and to the exposure and click helpers.
     */
    private String spm;
    /**
     * Focus point (0,0) is the top-left corner, so a cropped header image stays anchored there.
     */
    private PointF focusPoint = new PointF(0f, 0f);
    /**
     * Pool capacity of five matches the cap of five avatars shown by setAvatarList, so one full
     * row can always be recycled.
     */
    private Pools.Pool<MoImageView> avatarPool = new Pools.SimplePool<>(5);
    private int avatarSize;
    private int avatarOverlap;

    /**
     * Only the view is used; position and parent are ignored. The cast requires a MoImageView, and
     * SimplePool.release throws IllegalStateException if that same instance is already pooled.
     */
    public static void releaseAvatarView(FilmDetailDiscussGuideItem item, View view, int position, ViewGroup parent) {
        item.avatarPool.release((MoImageView) view);
    }

    /**
     * Hands the current data to dispatchEvent under a fixed event code; header clicks, tip text
     * clicks and the empty-panel button all route here.
     */
    public void openDiscussZone() {
        dispatchEvent(61446, data, null);
    }

    /**
     * Used only by the reload button on the local-error panel.
     */
    public void reloadDiscuss() {
        dispatchEvent(61464, data, null);
    }

    /**
     * Index of the next guide tip to show; handleMessage wraps it back to 0 when it falls out of
     * range.
     */
    private int tipIndex = 0;
    /**
     * Delay in milliseconds between tip changes, also used for the first tip after startGuide.
     */
    private int guideInterval = 2800;

    /**
     * Each message shows one tip and, if there is more than one tip, queues the next message, so
     * the rotation keeps itself running until releaseGuide removes all messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dropping any other pending message with the same what keeps a single rotation alive
            // when startGuide queues an extra message on a rebind.
            removeMessages(msg.what);
            if (data != null) {
                if (data != null && data.discussionSummary != null) {
                    if (!DataUtil.isListEmpty(data.discussionSummary.guideTips)) {
                        // Resets the index when the tip list shrank between ticks; with three tips
                        // and tipIndex 3, the tip at index 0 is shown next.
                        if (tipIndex >= data.discussionSummary.guideTips.size() || tipIndex < 0) {
                            tipIndex = 0;
                        }
                        String tip = data.discussionSummary.guideTips.get(tipIndex);
                        viewHolder.txtTopic.setText(tip);
                        // With a single tip, it is shown once and nothing is rescheduled, so the
                        // rotation stops.
                        if (data.discussionSummary.guideTips.size() > 1) {
                            handler.sendEmptyMessageDelayed(0, guideInterval);
                        }
                    } else {
                        viewHolder.txtTopic.setText("");
                    }

                }
            }
            // Increments even when no tip was shown. For tips [a, b, c] the ticks show a, b, c,
            // and on reaching 3 the next tick wraps to a.
            tipIndex++;
        }
    };

    /**
     * Finds the discussion with the same id and copies its comment count, favour count and favour
     * flag into data, then rebinds only that cell. It returns early until data has a list and a
     * view holder exists.
     */
    public void updateDiscussItem(DiscussionMo mo) {
        if (data == null || data.discussionList == null) {
            return;
        }
        if (viewHolder == null) {
            return;
        }
        // Posting to the handler runs the update on the handler's looper after the work already
        // queued there.
        handler.post(new Runnable() {

            @Override
            public void run() {
                for (DiscussionMo m : data.discussionList) {
                    if (m.id == mo.id) {
                        // Stops without touching data once the hosting context is no longer alive.
                        if (!UiUtils.isContextAlive(viewHolder.itemView.getContext())) {
                            return;
                        }
                        // The list position doubles as the child index in llContentZone, where
                        // setDiscussList added the cells in list order.
                        int pos = data.discussionList.indexOf(m);
                        data.discussionList.get(pos).commentCount = mo.commentCount;
                        data.discussionList.get(pos).favorCount = mo.favorCount;
                        data.discussionList.get(pos).favor = mo.favor;
                        // When no child exists at that index, data is still updated but the view
                        // only changes on the next full bind.
                        if (viewHolder.llContentZone.getChildCount() >= pos + 1
                                && viewHolder.llContentZone.getChildAt(pos) != null) {
                            CommonDiscussCell cell = (CommonDiscussCell) viewHolder.llContentZone.getChildAt(pos);
                            cell.bindData(data.discussionList.get(pos), listener7, pos, data.discussionList.size(), spm);
                        }
                    }
                }
            }
        });
    }

    public FilmDetailDiscussGuideItem(DiscussionResult data, Context context, FilmDetailPreLoadOrangeMo preLoadOrangeSwitch, String spm) {
        super(data);
        this.spm = spm;
        // Sizes are converted from dp once here; the negative overlap becomes the left margin that
        // slides each avatar after the first over the previous one.
        avatarSize = DisplayUtil.dpToPx(25.0f);
        avatarOverlap = DisplayUtil.dpToPx(-6.0f);
        if (preLoadOrangeSwitch == null || !TextUtils.equals(null, "true") || DataUtil.isArrayEmpty(data.avatars)) {
            return;
        }
        for (int i = 0; i < data.avatars.length; i++) {
            new AsyncLayoutInflater(context).inflate(R.layout.home_film_detail_discuss_acatar, null, new FoldLineListener(this));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // The error state is handled before the isDataChanged check, so it renders on every bind
        // and never calls the super bind.
        if (data.localError == 1) {
            // 本地错误信息
            holder.layoutHeadNow.setVisibility(View.GONE);
            holder.tvCommentCount.setVisibility(View.GONE);
            holder.layoutHeadNow.setVisibility(View.GONE);
            holder.llDiscussTop.setVisibility(View.GONE);
            holder.llContentZone.setVisibility(View.GONE);
            holder.flEmptyZone.setVisibility(View.VISIBLE);
            holder.tvDiscussError.setText(R.string.discuss_load_error);
            holder.txtEmptyToDisscus.setText(R.string.discuss_load_error_reload);
            holder.txtEmptyToDisscus.setOnClickListener(new ViewOnClickListener() {
                @Override
                protected void onClicked(View v) {
                    reloadDiscuss();
                }
            });
            return;
        }

        // Unchanged data skips the rest, so later fields such as the tip rotation are not
        // restarted on a plain rebind.
        if (!isDataChanged(data)) {
            return;
        }
        super.onBindViewHolder(holder);
        holder.layoutHeadNow.setVisibility(View.VISIBLE);
        holder.tvCommentCount.setVisibility(View.VISIBLE);
        holder.layoutHeadNow.setVisibility(View.VISIBLE);
        holder.llDiscussTop.setVisibility(View.VISIBLE);

        holder.tvDiscussError.setText(R.string.no_discuss);
        holder.txtEmptyToDisscus.setText(R.string.see_discuss_zone);
        // Empty-list state: the empty panel and send button show, while the header, count and
        // comment views are hidden; the panel button opens the discussion zone.
        if (DataUtil.isListEmpty(data.discussionList)) {
            holder.txtEmptyToDisscus.setOnClickListener(new ViewOnClickListener() {
                @Override
                protected void onClicked(View v) {
                    openDiscussZone();
                    ((BaseActivity) holder.itemView.getContext()).onUTButtonClick("FilmDetailDiscussAllTapped");
                }
            });
            UiUtils.setViewVisibility(holder.flEmptyZone, View.VISIBLE);
            UiUtils.setViewVisibility(holder.llContentZone, View.GONE);
            holder.tvSendDiscuss.setVisibility(View.VISIBLE);
            holder.tvCommentCount.setVisibility(View.GONE);
            holder.discussNumTxt.setVisibility(View.GONE);
            holder.discussIconFont.setVisibility(View.GONE);
            holder.layoutHeadNow.setVisibility(View.GONE);

            holder.tvDiscussError.setText(R.string.no_discuss);
            holder.txtEmptyToDisscus.setText(R.string.see_discuss_zone);
        } else {

            // The count is the total from data, not the number of cells built below.
            holder.discussNumTxt.setText(data.count + "");
            holder.discussNumTxt.setVisibility(View.VISIBLE);
            holder.discussIconFont.setVisibility(View.VISIBLE);

            UiUtils.setViewVisibility(holder.flEmptyZone, View.GONE);
            UiUtils.setViewVisibility(holder.llContentZone, View.VISIBLE);
            UiUtils.setViewVisibility(holder.tvCommentCount, View.GONE);
            UiUtils.setViewVisibility(holder.layoutHeadNow, View.VISIBLE);
            UiUtils.setViewVisibility(holder.tvSendDiscuss, View.GONE);


            if (data != null) {
                // entryImage takes priority over image; either is used only when it is non-empty.
                if (data.discussionSummary != null && !TextUtils.isEmpty(data.discussionSummary.entryImage)) {
                    holder.igvHeadBak.setUrl(data.discussionSummary.entryImage);
                } else if (data.discussionSummary != null && !TextUtils.isEmpty(data.discussionSummary.image)) {
                    holder.igvHeadBak.setUrl(data.discussionSummary.image);
                }
                // With no image, the URL is cleared so a recycled view shows no stale picture; the
                // focus point is set only when an image was chosen.
                if (data.discussionSummary == null || (TextUtils.isEmpty(data.discussionSummary.entryImage)
                        && TextUtils.isEmpty(data.discussionSummary.image))) {
                    holder.igvHeadBak.setUrl(null);
                } else {
                    holder.igvHeadBak.getHierarchy().setActualImageFocusPoint(focusPoint);
                }
                setAvatarList(holder.layoutAvatar);
                // Participant counts of 20 or less show the generic join text instead of a number.
                if (data.discussionSummary != null && data.discussionSummary.personCount > 20) {
                    String discussCountStr = data.discussionSummary.personCount + "";// 数字转千分位显示
                    // Groups digits by thousands on the reversed string. 1234567 reverses to
                    // 7654321, commas after the third and sixth characters give 765,432,1, and
                    // reversing back gives 1,234,567. No comma is added after the last digit, so
                    // 123456 becomes 123,456.
                    char[] revers = new StringBuffer(discussCountStr).reverse().toString().toCharArray();
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < revers.length; i++) {
                        stringBuffer.append(revers[i]);
                        if ((i + 1) % 3 == 0 && i != 0 && i != revers.length - 1) {
                            stringBuffer.append(",");
                        }
                    }
                    discussCountStr = stringBuffer.reverse().toString();
                    holder.txtDiscusSum.setText(holder.itemView.getContext().getString(R.string.some_one_join_discuss, discussCountStr));
                } else {
                    holder.txtDiscusSum.setText(R.string.join_discuss);
                }

                // Starts the tip rotation, or queues another tick if it is already running.
                startGuide(holder);

            }

            // All three header parts and the count area share onClick, which tells them apart by
            // view id.
            holder.igvHeadBak.setOnClickListener(this);
            holder.layoutAvatar.setOnClickListener(this);
            holder.layoutHeadDiscusSum.setOnClickListener(this);
            holder.discussMoreLayout.setOnClickListener(this);
            setDiscussList(data.discussionList, holder);
        }

        if (holder.tvSendDiscuss != null) {
            holder.tvSendDiscuss.setOnClickListener(this);
        }

        // Exposure tracking runs on both the empty and the content paths, but not on the error
        // path or when data is unchanged.
        FilmDetailUTHelper.exposeDiscussEntranceCard(holder.layoutHeadNow, spm);
        UTFacade.setSpm(holder.tvSendDiscuss, "discuss.add");
        UTFacade.trackExposureLegacy(holder.tvSendDiscuss);

        FilmDetailUTHelper.exposeDiscussAll(holder.discussNumTxt, spm);
    }

    /**
     * Set on the first start; later binds only queue another tick instead of installing the
     * factory again.
     */
    private boolean guideRunning = false;

    private void startGuide(ViewHolder holder) {
        if (guideRunning) {
            handler.sendEmptyMessageDelayed(0, guideInterval);
            return;
        }
        guideRunning = true;
        // ViewSwitcher accepts at most two children and throws if more are added, so the factory
        // is installed only while the switcher is empty.
        if (holder.txtTopic.getChildCount() < 1) {
            holder.txtTopic.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    // 设置要出现的文字的样式
                    TextView text = new TextView(holder.itemView.getContext());
                    text.setGravity(Gravity.LEFT);
                    text.setTextColor(Color.WHITE);
                    text.setMaxLines(1);
                    text.setLines(1);
                    text.setEllipsize(TextUtils.TruncateAt.END);

                    // Clicking the tip text opens the discussion zone and reports area 2, the same
                    // area value used for avatar clicks in onClick.
                    text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDiscussZone();
                            ((BaseActivity) holder.itemView.getContext()).onUTButtonClick("MovieDetailDiscussEntranceCardClick", "area", "2");
                        }
                    });
                    return text;
                }
            });
        }
        // The first tip appears only after one interval, not immediately.
        handler.sendEmptyMessageDelayed(0, guideInterval);
    }

    /**
     * Clears the tip list inside the shared data, removes every pending message and drops the
     * handler. Any later startGuide, updateDiscussItem or rescheduling tick would then have no
     * handler, so this call must come last.
     */
    public void releaseGuide() {
        if (data != null && data.discussionSummary != null && data.discussionSummary.guideTips != null) {
            data.discussionSummary.guideTips.clear();
        }
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_discuss_guide_block;
    }

    @Override
    public void onClick(View v) {
        // Routes by view id: header image, avatars and summary each open the zone with area codes
        // 1, 2 and 3. The count area opens the zone with its own tracking, and the send button
        // dispatches a separate event.
        int i = v.getId();
        if (i == R.id.igvHeadBak) {
            openDiscussZone();
            FilmDetailUTHelper.trackDiscussEntranceCardClick(spm, "1");

        } else if (i == R.id.layoutAvatar) {
            openDiscussZone();
            FilmDetailUTHelper.trackDiscussEntranceCardClick(spm, "2");

        } else if (i == R.id.layoutHeadDiscusSum) {
            openDiscussZone();
            FilmDetailUTHelper.trackDiscussEntranceCardClick(spm, "3");

        } else if (i == R.id.ll_discuss_number) {
            openDiscussZone();
            FilmDetailUTHelper.trackDiscussAllClick(spm);
        } else if (i == R.id.film_detail_block_right_text) {
            dispatchEvent(61445, data, null);
        }

    }

    @Override
    public int getOrder() {
        return BlockOrder.wantOrder;
    }

    /**
     * Resolves every view once per holder and paints the item background white.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        LinearLayout llContentZone;
        View flEmptyZone;
        TextView tvCommentCount;
        TextView tvSendDiscuss;
        TextSwitcher txtTopic;
        TextView txtDiscusSum;
        MoImageView igvHeadBak;
        TextView txtEmptyToDisscus;
        FrameLayout layoutHeadNow;
        View layoutHeadDiscusSum;
        LinearLayout layoutAvatar;
        View llDiscussTop;
        TextView tvDiscussError;
        TextView discussNumTxt;
        IconFontTextView discussIconFont;
        LinearLayout discussMoreLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            llContentZone = (LinearLayout) itemView.findViewById(R.id.film_detail_discuss_container);
            flEmptyZone = itemView.findViewById(R.id.empty_zone);
            tvCommentCount = (TextView) itemView.findViewById(R.id.film_detail_comment_count);
            tvSendDiscuss = (TextView) itemView.findViewById(R.id.film_detail_block_right_text);
            txtTopic = itemView.findViewById(R.id.txtTopic);
            txtDiscusSum = itemView.findViewById(R.id.txtDiscusSum);
            igvHeadBak = itemView.findViewById(R.id.igvHeadBak);
            txtEmptyToDisscus = itemView.findViewById(R.id.txtEmptyToDisscus);
            layoutHeadNow = itemView.findViewById(R.id.layoutHeadNow);
            layoutHeadDiscusSum = itemView.findViewById(R.id.layoutHeadDiscusSum);
            layoutAvatar = itemView.findViewById(R.id.layoutAvatar);
            llDiscussTop = itemView.findViewById(R.id.lv_discuss_top_area);
            tvDiscussError = itemView.findViewById(R.id.tv_discuss_error);

            discussMoreLayout = itemView.findViewById(R.id.ll_discuss_number);
            discussNumTxt = itemView.findViewById(R.id.tv_discuss_number);
            discussIconFont = itemView.findViewById(R.id.discuss_number_iconfont);
            itemView.setBackgroundColor(ResHelper.getColor(R.color.white));
        }
    }

    /**
     * Returns the current avatar views to the pool before removing them, so the loop below reuses
     * them instead of inflating new ones. At most five avatars are shown; eight URLs still give
     * five views.
     */
    private void setAvatarList(LinearLayout avatarContainer) {
        for (int i = 0; i < avatarContainer.getChildCount(); i++) {
            avatarPool.release((MoImageView) avatarContainer.getChildAt(i));
        }
        avatarContainer.removeAllViews();
        if (DataUtil.isArrayEmpty(data.avatars)) {
            return;
        }
        int n = data.avatars.length >= 5 ? 5 : data.avatars.length;
        for (int i = 0; i < n; i++) {
            MoImageView moImageView = avatarPool.acquire();
            if (moImageView == null) {
                // Inflating with the container as root but not attached gives LinearLayout params,
                // which the cast below relies on.
                moImageView = (MoImageView) LayoutInflater.from(avatarContainer.getContext())
                        .inflate(R.layout.home_film_detail_discuss_acatar, avatarContainer, false);

            }
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) moImageView.getLayoutParams();
            // A view without params gets a new square of avatarSize on each side.
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(avatarSize, avatarSize);
            }
            // The first avatar has no margin; each later one gets the negative overlap so they
            // stack leftward.
            if (i == 0) {
                lp.leftMargin = 0;
            } else {
                lp.leftMargin = avatarOverlap;
            }
            moImageView.setUrl(data.avatars[i]);
            avatarContainer.addView(moImageView, lp);
        }
    }

    /**
     * Rebuilds every cell on each bind with fresh CommonDiscussCell views. Null entries are
     * skipped, but the index and total passed to each cell still count them. An exposure event is
     * recorded per cell, including whether the discussion has images.
     */
    private void setDiscussList(List<DiscussionMo> list, ViewHolder holder) {
        holder.llContentZone.removeAllViews();
        int n = list.size();
        for (int i = 0; i < n; i++) {
            DiscussionMo mo = list.get(i);
            if (mo != null) {
                CommonDiscussCell cell = new CommonDiscussCell(holder.itemView.getContext());
                cell.bindData(mo, listener7, i, n, spm);
                holder.llContentZone.addView(cell);
                boolean hasImage = !DataUtil.isListEmpty(mo.imageList);
                FilmDetailUTHelper.exposeDiscussItem(cell, spm, hasImage, mo.id + "", i);
            }
        }
    }

}

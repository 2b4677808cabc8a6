/*
 * Shows a horizontal, bottom-aligned row of tab labels, one inflated child per non-null anchor,
 * and restyles them on selection. setAnchorList stores the anchors (and optionally per-tab
 * tracking beans) and calls commit. commit rebuilds every child in the unselected style, wires
 * clicks to the registered listener and binds tracking through UtTracker. setSelectAnchor then
 * bolds and enlarges the child at a given position and resets the others. Font sizes and colors
 * are read only when children are built or restyled, so set them before setAnchorList.
 */
package cn.ixtanix.commonbusiness.servicenotice;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.ixtanix.commonbusiness.servicenotice.request.DmNoticeTitleBean;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.DensityUtil2;
import unnamed.CollectionUtils5;
import unnamed.UtTracker;

public class DmServiceAndNoticeIndicatorView extends LinearLayout {

    /**
     * Static hook checked at the top of each method: when InstrumentAPI.support accepts the
     * method's string key, the call and its arguments go to surgeon$dispatch, and that result is
     * used instead of the body below.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private List<DmNoticeTitleBean> mAnchorList;

    /**
     * Matched to anchors by list index, not by child position; when shorter than the anchor list,
     * the later tabs get no tracking.
     */
    private List<DmUtBean> mUtBeans;

    private Context mContext;

    private int mSelectedFontColor;

    private int mUnSelectedFontColor;

    /**
     * Sizes are applied with COMPLEX_UNIT_DIP, so they do not follow the user's font scale; they
     * stay 18 and 16 until setAnchorFonSize is called.
     */
    private int mSelectedFontSize = 18;
    private int mUnSelectedFontSize = 16;

    private Paint mPaint = new Paint();

    private OnAnchorItemClickListener mOnAnchorItemClickListener;

    /**
     * Bottom padding of a label, set in initView: paddingBottomBig (5dp) for the selected tab and
     * paddingBottomSmall (6dp) for the others.
     */
    private int paddingBottomBig;
    private int paddingBottomSmall;

    /**
     * Receives the anchor's own index field and name, not the tab's child position.
     */
    public interface OnAnchorItemClickListener {
        void onAnchorItemClick(int index, String name);
    }

    public DmServiceAndNoticeIndicatorView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public DmServiceAndNoticeIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        paddingBottomBig = DensityUtil2.dpToPx(mContext, 5.0F);
        paddingBottomSmall = DensityUtil2.dpToPx(mContext, 6.0F);
        setWillNotDraw(false);
        // Bottom gravity keeps tabs of different text sizes aligned along their bottom edge.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        mPaint.setStrokeWidth(1);
        mPaint.setAntiAlias(true);
    }

    /**
     * Only stores the sizes and returns this for chaining; existing children change on the next
     * commit or setSelectAnchor.
     */
    public DmServiceAndNoticeIndicatorView setAnchorFonSize(int selectSize, int unSelectSize) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (DmServiceAndNoticeIndicatorView) surgeon.surgeon$dispatch("3",
                    new Object[]{this, selectSize, unSelectSize});
        }
        mSelectedFontSize = selectSize;
        mUnSelectedFontSize = unSelectSize;
        return this;
    }

    public DmServiceAndNoticeIndicatorView setAnchorFontColor(int selectColor, int unSelectColor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (DmServiceAndNoticeIndicatorView) surgeon.surgeon$dispatch("2",
                    new Object[]{this, selectColor, unSelectColor});
        }
        mSelectedFontColor = selectColor;
        mUnSelectedFontColor = unSelectColor;
        return this;
    }

    /**
     * mUtBeans is left as it was, so beans from an earlier two-argument call are bound again by
     * position.
     */
    public DmServiceAndNoticeIndicatorView setAnchorList(@Nullable List<DmNoticeTitleBean> anchorList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (DmServiceAndNoticeIndicatorView) surgeon.surgeon$dispatch("5", new Object[]{this, anchorList});
        }
        mAnchorList = anchorList;
        commit();
        setPadding(dip2px(2), 0, dip2px(2), 0);
        return this;
    }

    public DmServiceAndNoticeIndicatorView setAnchorList(@Nullable List<DmNoticeTitleBean> anchorList,List<DmUtBean> utBeans) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (DmServiceAndNoticeIndicatorView) surgeon.surgeon$dispatch("6",
                    new Object[]{this, anchorList, utBeans});
        }
        mAnchorList = anchorList;
        mUtBeans = utBeans;
        commit();
        setPadding(dip2px(2), 0, dip2px(2), 0);
        return this;
    }

    public DmServiceAndNoticeIndicatorView setOnAnchorItemClickListener(@Nullable OnAnchorItemClickListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (DmServiceAndNoticeIndicatorView) surgeon.surgeon$dispatch("4",
                    new Object[]{this, listener});
        }
        mOnAnchorItemClickListener = listener;
        return this;
    }

    /**
     * removeAllViews runs first so a repeat call replaces the tabs rather than appending to them.
     * A null entry is skipped, so after it child positions no longer equal list indexes, which is
     * what setSelectAnchor counts by.
     */
    private void commit() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        removeAllViews();
        int N = CollectionUtils5.size(mAnchorList);
        for (int i = 0; i < N; i++) {
            DmNoticeTitleBean anchor = mAnchorList.get(i);
            if (anchor == null) continue;
            // Inflated with a null parent, so the root's layout_* attributes are not applied and
            // addView gives it LinearLayout's default wrap-content params.
            View view = LayoutInflater.from(mContext).inflate(R.layout.dm_purchase_indicator_item, null);
            final DmNoticeTitleBean finalAnchor = anchor;
            TextView tvName = view.findViewById(R.id.tv_name);
            // An empty or null name keeps the tab's space with INVISIBLE rather than collapsing
            // it.
            if (TextUtils.isEmpty(anchor.name)) {
                tvName.setVisibility(INVISIBLE);
            } else {
                tvName.setVisibility(VISIBLE);
            }
            tvName.setText(anchor.name);
            tvName.setTextColor(mUnSelectedFontColor);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mUnSelectedFontSize);
            view.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon clickSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(clickSurgeon, "1")) {
                        clickSurgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    // finalAnchor is captured per tab, so each click reports that tab's index and
                    // name; nothing happens while no listener is set.
                    if (mOnAnchorItemClickListener != null)
                        mOnAnchorItemClickListener.onAnchorItemClick(finalAnchor.index, finalAnchor.name);
                }
            });
            addView(view);

            // With two anchors and one bean, only the first tab is bound; a null bean entry is
            // skipped.
            if (CollectionUtils5.size(mUtBeans) > i && mUtBeans.get(i) != null){
                DmUtBean bean = mUtBeans.get(i);
                if (ProjectSupportServiceFragment.checkIsNewHomePage()) {
                    UtTracker.instance.bindView(view)
                            .spm(bean.pageName, bean.CPoint,bean.DPoint)
                            .args(bean.args)
                            .newHomePage()
                            .commit();
                }else {
                    UtTracker.instance.bindView(view)
                            .spm(bean.pageName, bean.CPoint,bean.DPoint)
                            .args(bean.args)
                            .commit();
                }
            }
        }
        requestLayout();
    }

    // 高亮指定索引的锚点，其余锚点恢复未选中样式
    public void setSelectAnchor(int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, index});
            return;
        }
        // index is a child position; one outside 0..childCount-1 leaves every tab unselected.
        if (CollectionUtils5.size(mAnchorList) == 0) return;
        for (int cNum = 0; cNum < this.getChildCount(); cNum++) {
            // The cast requires the item layout's root to be a LinearLayout.
            TextView tvName = ((LinearLayout) getChildAt(cNum)).findViewById(R.id.tv_name);
            if (index == cNum) {
                tvName.getPaint().setFakeBoldText(true);
                tvName.setTextColor(mSelectedFontColor);
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mSelectedFontSize);
                // Example: index 1 with three tabs bolds tab 1 at mSelectedFontSize with 5dp
                // bottom padding, and resets tabs 0 and 2 to mUnSelectedFontSize with 6dp.
                tvName.setPadding(tvName.getPaddingLeft(), tvName.getPaddingTop(), tvName.getPaddingRight(), paddingBottomBig);
            } else {
                tvName.getPaint().setFakeBoldText(false);
                tvName.setTextColor(mUnSelectedFontColor);
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mUnSelectedFontSize);
                tvName.setPadding(tvName.getPaddingLeft(), tvName.getPaddingTop(), tvName.getPaddingRight(), paddingBottomSmall);
            }
        }
    }

    private int dip2px(float dpValue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Integer) surgeon.surgeon$dispatch("9", new Object[]{this, dpValue});
        }
        // Rounds to the nearest pixel by adding 0.5 before truncating: 2dp at density 2.75 gives
        // 5.5 + 0.5 = 6.0, so 6px.
        final float scale = this.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

/*
 * Builds a full-screen alert DialogFragment: a dimmed root frame holds a content card with a
 * header (optional top view, title, subtitle), a RecyclerView body of LocalDataItem rows, and a
 * row or column of bottom action buttons. Callers configure it through chained setters before
 * showing. onCreateView then inflates the layout, wires the views in initView, applies defaults in
 * onContentViewCreated, and calls buildUp, which applies window style, card style, buttons and
 * data in that order. The three style setters share a "manual" lock: once a call passes manual
 * true, later calls are ignored, so caller values survive the defaults applied during view
 * creation. Nearly every method first asks InstrumentAPI.support about its string key and, when
 * supported, hands the call to $surgeonFlag.surgeon$dispatch instead of running its own body.
 */
package com.taobao.movie.android.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.MoThemeDialogFragment;
import com.taobao.movie.android.morecyclerview.MoRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.LocalDataItem;
import unnamed.Logger;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.UiUtils;
import unnamed.UtTracker2;

/**
 * Also acts as the click listener for every bottom button it creates, so onClick here only has to
 * read the id stored in each button's tag.
 */
public class MoAlertDialog extends MoThemeDialogFragment implements View.OnClickListener {

    /**
     * Checked through InstrumentAPI.support at the top of each method; a supported key routes the
     * call to surgeon$dispatch, and that call's result is returned in place of the local body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Sizes marked dp are converted to pixels with DensityUtil.dpToPx only when the views are
     * built, so the fields keep dp values until then.
     */
    public static final float DEFAULT_WINDOW_HORIZONTAL_PADDING = 36f;// dp
    /**
     * Parsed with Color.parseColor in initDefaultAttr and passed on as the default window
     * background.
     */
    public static final String DEFAULT_WINDOW_BG_COLOR = "#66000000";

    public static final float DEFAULT_BOTTOM_BTN_HEIGHT = 55f;// dp

    public static final float DEFAULT_TITLE_SIZE = 17f;// dp
    public static final float DEFAULT_SUB_TITLE_SIZE = 12f;// dp
    public static final float DEFAULT_HOR_PADDING = 20f;// dp
    public static final float DEFAULT_TITLE_PADDING_TOP = 21f;// dp
    public static final float DEFAULT_TITLE_SUBTITLE_BOTTOMPADDING = 3f;// dp

    public static final float DEFAULT_ALERT_BG_RADIUS = 9f;// dp
    public static final float DEFAULT_ALERT_MAX_HEIGHT = 450f;// dp

    public static final String FIRST_ACT_BTN_ID = "m_first";
    public static final String SECOND_ACT_BTN_ID = "m_second";
    public static final String THIRD_ACT_BTN_ID = "m_third";

    public static final String TAG = "MoAlertDialog";

    /**
     * Receives the id stored on the clicked button (1, 2 or 3 when set through the first, second
     * or third setters) and whatever object was given to setExtraData.
     */
    public interface OnBottomActionBtnClickListener {
        void onActionBtnClick(int id, Object extra);
    }

    /**
     * Holds one bottom button's look; compareTo orders by ascending id, so styles added as ids 3
     * then 1 are laid out as 1 then 3. The argument is cast directly, so comparing with any other
     * type throws ClassCastException.
     */
    public static class BottomBtnStyle implements Comparable {

        private static transient ISurgeon $surgeonFlag;

        @Override
        public int compareTo(Object o) {

            BottomBtnStyle info = (BottomBtnStyle) o;

            return InstrumentAPI.support($surgeonFlag, "1") ? ((Integer) $surgeonFlag
                    .surgeon$dispatch("1", new Object[]{this, info})).intValue() : id - info.id;
        }

        public int id;
        public String text;
        public int textColor;

        public boolean bold;
        /**
         * A value of 0 or less is replaced by the dialog's button height in onCreatBtnView, and
         * that replacement is written back into this object.
         */
        public float height;// 单位 dp
        /**
         * A value of 0 or less leaves the TextView's default size; textColor 0 likewise leaves its
         * default color.
         */
        public float textSize;// 单位 dp

    }

    /**
     * Rebuilt on every buildUpDialogBottomBtn run; its indices follow the sorted id order, which
     * is what getBottomViewAtPosition indexes into.
     */
    protected List<View> bottomBtnList = new ArrayList<>();

    /**
     * Keeps at most one entry per id, because setActionBtnInfo drops any older entry with the same
     * id before adding.
     */
    protected List<BottomBtnStyle> bottomBtnStyleList = new ArrayList<>();


    private List<? extends LocalDataItem> mBodyDataList;
    protected String mTitleDes;
    protected String mSubTitlDes;
    /**
     * Read only when the root frame is clicked, so changing it after the dialog is shown still
     * takes effect.
     */
    private boolean mCanceledOnTouchOutside = true;
    /**
     * Passed unchanged as the extra argument of every bottom-button callback.
     */
    private Object mExtralData;
    /**
     * Applied to the adapter only in initView, so it must be configured before the view is created
     * to take effect.
     */
    private MoRecyclerViewAdapter.OnItemClickListener mOnItemClickListener;


    //根窗口
    private int mWindowGravity;//Gravity of the dialog in the window
    protected int mWindowBgColor;
    private float mWindowHorizontalPadding;// dp  窗口 和dialog边缘的距离
    /**
     * Once true, setSelfWindowStyle returns immediately, including for the defaults from
     * initDefaultAttr.
     */
    private boolean windowStyleSetManual = false;

    //dialog内容区域
    protected View mDailogRootView;

    /**
     * Full-window frame that paints the dim color and dismisses on click.
     */
    protected FrameLayout mRootView;

    /**
     * The card itself; it receives the background drawable, the gravity and the height cap.
     */
    protected LinearLayout mContentView;

    private LinearLayout mContentHeadContainer;

    private View mContentHeadTopView;
    protected View mContentHeadTitle;
    protected View mContentHeadSubTitle;

    protected RecyclerView mContentBody;
    protected MoRecyclerViewAdapter mAdapter;
    protected LinearLayoutManager mLinearLayoutManager;

    protected View mTopBodyDivider;//头部与内容区分割线，暂不启用
    protected View mBodyBottomDivider;

    protected LinearLayout mContentBottomContainer;


    //dialog 默认属性
    protected Drawable mContentBgDrawable;

    /**
     * Set by setDialogRadius, which setDialogStyle calls with its radius even when the style lock
     * makes it ignore everything else.
     */
    protected float mBgRadius;// dp

    /**
     * A value of 0 leaves the card uncapped, because buildUpDialogStyle only adds its cap when
     * this is above 0.
     */
    protected float mMaxHeight;// dp

    /**
     * Passed as the tag color to fillAsFineText for title and subtitle; 0 there falls back to the
     * primary red color.
     */
    protected int mTagColor;//高亮色彩
    /**
     * Once true, every setDialogStyle overload stops changing the drawable, height cap and tag
     * color.
     */
    private boolean dialogStyleSetManual = false;

    //底部按钮
    protected int mOrientation;
    protected float mBottomBtnHeight;// dp
    /**
     * Set to the number of styles at build time; the divider loop uses it to skip a divider after
     * the last button.
     */
    protected int mBtnNum;

    private boolean mNeedBottomBtnDivider;

    protected OnBottomActionBtnClickListener mOnActionBtnListener;
    /**
     * Same lock as the window style, guarding orientation, button height and divider flag.
     */
    private boolean dialogBottomStyleSetManual = false;

    /**
     * Runs after initView and before buildUp; a subclass override that skips this call leaves
     * every default unset, so window gravity falls to 0 and the color, padding and button height
     * stay 0.
     */
    protected void onContentViewCreated() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // 初始化默认属性
        initDefaultAttr();
    }

    /**
     * 初始化默认属性
     */
    private void initDefaultAttr() {
        // Uses the non-manual setters, so values set earlier with manual false are overwritten
        // here, while those set with manual true are kept. For example, a caller's
        // setSelfWindowStyle(color, gravity, margin) before show is replaced by the dim color,
        // CENTER and 36dp.
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        //设置默认窗口属性
        setSelfWindowStyle(Color.parseColor(DEFAULT_WINDOW_BG_COLOR), Gravity.CENTER, DEFAULT_WINDOW_HORIZONTAL_PADDING);
        //设置默认内容区域属性
        setDialogStyle(Color.WHITE, DEFAULT_ALERT_BG_RADIUS, DEFAULT_ALERT_MAX_HEIGHT, ResourceUtils.getColor(R.color.tpp_primary_red));
        //设置默认底部属性
        setDialogBottomStyle(LinearLayout.HORIZONTAL, DEFAULT_BOTTOM_BTN_HEIGHT, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with a full-screen theme lets the inflated root frame fill the window and
        // paint the dim background itself.
        setStyle(STYLE_NO_FRAME, R.style.fullscreen_dialogfragment_theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (View) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, inflater, container, savedInstanceState});
        }
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        mDailogRootView = inflater.inflate(getLayoutId(), container, false);
        // initView must run first: onContentViewCreated and buildUp both dereference the views it
        // looks up.
        initView(inflater);
        onContentViewCreated();
        buildUp();
        return mDailogRootView;
    }

    private void initView(LayoutInflater inflater) {

        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, inflater});
            return;
        }

        // With no inflated root, every view field stays null and nothing is wired.
        if (mDailogRootView == null) {
            return;
        }

        mRootView = mDailogRootView.findViewById(R.id.mo_alertdialog_rootview);

        // A click that reaches the root frame dismisses only while mCanceledOnTouchOutside is true
        // at that moment.
        mRootView.setOnClickListener(v -> dismissIfCancelable(v));

        mContentView = mDailogRootView.findViewById(R.id.mo_alertdialog_content);


        //		头部
        mContentHeadContainer = mDailogRootView.findViewById(R.id.mo_alertdialog_head_wrapper);

        // Header views are added in the order top view, title, subtitle; any factory may return
        // null to leave that slot out.
        mContentHeadTopView = onCreatHeadTopView(inflater, mContentHeadContainer);
        if (mContentHeadTopView != null) {
            mContentHeadContainer.addView(mContentHeadTopView);
        }

        mContentHeadTitle = onCreatTitleView(inflater, mContentHeadContainer);
        if (mContentHeadTitle != null) {
            mContentHeadContainer.addView(mContentHeadTitle);
        }

        mContentHeadSubTitle = onCreatSubTitleView(inflater, mContentHeadContainer);
        if (mContentHeadSubTitle != null) {
            mContentHeadContainer.addView(mContentHeadSubTitle);
        }

        // body
        mContentBody = mDailogRootView.findViewById(R.id.mo_alertdialog_content_body);

        mBodyBottomDivider = mDailogRootView.findViewById(R.id.mo_alertdialog_body_bottom_divider);

        // 底部行为
        mContentBottomContainer = mDailogRootView.findViewById(R.id.mo_alertdialog_bottom);

        mLinearLayoutManager = new LinearLayoutManager(getContext());

        mAdapter = new MoRecyclerViewAdapter();

        // Set only if already configured; a listener given after this point never reaches this
        // adapter.
        if (mOnItemClickListener != null) {
            mAdapter.setItemClickListener(mOnItemClickListener);
        }

        mContentBody.setLayoutManager(mLinearLayoutManager);
        mContentBody.setAdapter(mAdapter);

        // Delegates each item's offsets to onSetBodyItemOffset with its adapter position and the
        // item count, so subclasses can space rows by position without writing their own
        // decoration.
        mContentBody.addItemDecoration(new RecyclerView.ItemDecoration() {

            private static transient ISurgeon $surgeonFlag;

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, outRect, view, parent, state});
                    return;
                }

                if (mContentBody != null && mAdapter != null) {
                    // getChildAdapterPosition can be RecyclerView.NO_POSITION (-1) for a view
                    // being removed, so overrides should allow a negative position.
                    int position = mContentBody.getChildAdapterPosition(view);
                    int count = mAdapter.getItemCount();

                    onSetBodyItemOffset(outRect, view, position, count);
                } else {
                    // Falls back to the default zero offsets when the body or adapter is not yet
                    // set.
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, c, parent, state});
                    return;
                }
                super.onDraw(c, parent, state);
            }
        });

    }

    /**
     * Default clears all offsets; an override can, for example, add bottom space only when
     * position is below count - 1 to separate rows but not pad the last one.
     */
    protected void onSetBodyItemOffset(@NonNull Rect outRect, @NonNull View view, int position, int count) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, outRect, view, position, count});
            return;
        }
        if (outRect == null) {
            return;
        }
        outRect.set(0, 0, 0, 0);
    }

    /**
     * The returned layout must contain every id that initView looks up, since initView
     * dereferences the results without checks.
     */
    protected int getLayoutId() {
        return InstrumentAPI.support($surgeonFlag, "45") ? ((Integer) $surgeonFlag.surgeon$dispatch("45", new Object[]{this})).intValue() : R.layout.mo_alert_dialog_layout;
    }

    /**
     * Public so it can be run again after changing settings; each run rebuilds the buttons and
     * rebinds the stored texts and data, and also adds one more global layout listener for the
     * height cap.
     */
    public void buildUp() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        buildUpWindowStyle();
        buildUpDialogStyle();
        buildUpDialogBottomBtn();
        // Rebinds the fields set by setTitle, setSubTitle and setBodyDataList, which on their own
        // only store values.
        updateData(mTitleDes, mSubTitlDes, mBodyDataList);
    }

    private void buildUpDialogBottomBtn() {
        if (InstrumentAPI.support($surgeonFlag, "29")) {
            $surgeonFlag.surgeon$dispatch("29", new Object[]{this});
            return;
        }

        // With no button styles the whole bottom strip and its divider are hidden, leaving only
        // header and body.
        if (bottomBtnStyleList == null || bottomBtnStyleList.size() <= 0) {
            mContentBottomContainer.setVisibility(View.GONE);

            mBodyBottomDivider.setVisibility(View.GONE);
            return;
        }

        mContentBottomContainer.setVisibility(View.VISIBLE);

        mBodyBottomDivider.setVisibility(View.VISIBLE);

        // Clearing both the list and the container keeps a repeated build from duplicating
        // buttons.
        bottomBtnList.clear();

        mContentBottomContainer.removeAllViews();

        mContentBottomContainer.setVisibility(View.VISIBLE);

        if (mOrientation == LinearLayout.VERTICAL) {
            mContentBottomContainer.setOrientation(LinearLayout.VERTICAL);
        } else {
            mContentBottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        }

        // Sorting by id makes the on-screen order depend only on ids, not on the order the setters
        // were called.
        Collections.sort(bottomBtnStyleList);

        mBtnNum = bottomBtnStyleList.size();

        for (int i = 0; i < mBtnNum; i++) {
            BottomBtnStyle info = bottomBtnStyleList.get(i);
            View viewInfo = onCreatBtnView(mOrientation, info);
            viewInfo.setOnClickListener(this);
            // The id stored as an Integer tag is what onClick reads back and reports to the
            // listener.
            viewInfo.setTag(Integer.valueOf(info.id));
            bottomBtnList.add(viewInfo);

            mContentBottomContainer.addView(viewInfo);

            // Dividers go only between buttons: three buttons give dividers after the first and
            // second, five children in all.
            if (mNeedBottomBtnDivider && i < mBtnNum - 1) {
                mContentBottomContainer.addView(creatBtnDivider(mOrientation, mBottomBtnHeight));
            }
        }

    }

    /**
     * Builds a 1px separator: in a vertical stack it spans the full width; in a horizontal row it
     * is 1px wide and as tall as the configured button height.
     */
    private View creatBtnDivider(int orientation, float bottomBtnHeight) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (View) $surgeonFlag.surgeon$dispatch("9", new Object[]{this, orientation, Float.valueOf(bottomBtnHeight)});
        }

        View divider = new View(getContext());
        divider.setBackgroundColor(ResourceUtils.getColor(R.color.common_color_1011));

        LinearLayout.LayoutParams layoutParams = null;
        if (orientation == LinearLayout.VERTICAL) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            layoutParams.weight = 0;
        } else {
            layoutParams = new LinearLayout.LayoutParams(1, DensityUtil.dpToPx(bottomBtnHeight));
        }

        divider.setLayoutParams(layoutParams);
        return divider;
    }

    protected View onCreatBtnView(int orientation, BottomBtnStyle info) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (View) $surgeonFlag.surgeon$dispatch("8", new Object[]{this, orientation, info});
        }

        if (info == null) {
            return null;
        }

        // Falls back to the dialog's button height (55dp by default) and stores it in the style,
        // so later builds see the filled value.
        if (info.height <= 0) {
            info.height = mBottomBtnHeight;
        }

        TextView textView = new TextView(getContext());

        if (info.textColor != 0) {
            textView.setTextColor(info.textColor);
        }

        if (!TextUtils.isEmpty(info.text)) {
            textView.setText(info.text);
        }


        if (info.bold) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        if (info.textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, info.textSize);
        }

        LinearLayout.LayoutParams layoutParams = null;
        if (orientation == LinearLayout.VERTICAL) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.dpToPx(info.height));
        } else {
            // Width 0 with weight 1 makes horizontal buttons share the row equally; two buttons
            // each take half, less the 1px dividers.
            layoutParams = new LinearLayout.LayoutParams(0, DensityUtil.dpToPx(info.height));
            layoutParams.weight = 1;
        }

        textView.setGravity(Gravity.CENTER);

        textView.setLayoutParams(layoutParams);

        return textView;
    }

    /**
     * Hook for binding the optional top view; the default body does nothing.
     */
    public void onBindHeadTopView(View view) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            $surgeonFlag.surgeon$dispatch("16", new Object[]{this, view});
        }
    }

    /**
     * Returns null by default, so no top view is added unless a subclass supplies one.
     */
    public View onCreatHeadTopView(LayoutInflater inflater, LinearLayout head) {
        return InstrumentAPI.support($surgeonFlag, "15") ? (View) $surgeonFlag.surgeon$dispatch("15", new Object[]{this, inflater, head}) : null;
    }

    /**
     * Default title is a bold 17dp black centered TextView with 20dp side padding, 21dp above and
     * 3dp below.
     */
    public View onCreatTitleView(LayoutInflater inflater, LinearLayout head) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            return (View) $surgeonFlag.surgeon$dispatch("11", new Object[]{this, inflater, head});
        }


        TextView titleTextView = new TextView(getContext());
        titleTextView.setTypeface(Typeface.DEFAULT_BOLD);

        renderTitleTextStyle(titleTextView, DEFAULT_TITLE_SIZE, Color.BLACK, Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        int top_padding = DensityUtil.dpToPx(DEFAULT_TITLE_PADDING_TOP);
        int bottom_padding = DensityUtil.dpToPx(DEFAULT_TITLE_SUBTITLE_BOTTOMPADDING);
        int left_padding = DensityUtil.dpToPx(DEFAULT_HOR_PADDING);
        int right_padding = DensityUtil.dpToPx(DEFAULT_HOR_PADDING);
        // Padding is set after renderTitleTextStyle because that call resets padding to zero for
        // CENTER gravity, which would otherwise wipe these values.
        titleTextView.setPadding(left_padding, top_padding, right_padding, bottom_padding);

        return titleTextView;
    }

    /**
     * An empty or null title hides the view with GONE; a non-empty one is drawn only when the view
     * is a TextView, so custom non-TextView titles need their own override.
     */
    public void onBindTitleView(View view, String title) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, view, title});
            return;
        }

        if (TextUtils.isEmpty(title)) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            if (view instanceof TextView) {
                // A part ratio of 0 and the dialog's tag color are passed on for both title and
                // subtitle.
                fillAsFineText((TextView) view, title, 0, mTagColor);
            }
        }

    }

    /**
     * Default subtitle is a 12dp black centered TextView with no top padding, 3dp below and 20dp
     * at the sides.
     */
    public View onCreatSubTitleView(LayoutInflater inflater, LinearLayout head) {

        if (InstrumentAPI.support($surgeonFlag, "13")) {
            return (View) $surgeonFlag.surgeon$dispatch("13", new Object[]{this, inflater, head});
        }

        TextView subTitleTextView = new TextView(getContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        int top_padding = 0;
        int bottom_padding = DensityUtil.dpToPx(DEFAULT_TITLE_SUBTITLE_BOTTOMPADDING);
        int left_padding = DensityUtil.dpToPx(DEFAULT_HOR_PADDING);
        int right_padding = DensityUtil.dpToPx(DEFAULT_HOR_PADDING);
        renderTitleTextStyle(subTitleTextView, DEFAULT_SUB_TITLE_SIZE, Color.BLACK, Gravity.CENTER);

        subTitleTextView.setPadding(left_padding, top_padding, right_padding, bottom_padding);

        return subTitleTextView;
    }

    public void onBindSubTitleView(View view, String subTitlDes) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, view, subTitlDes});
            return;
        }
        if (TextUtils.isEmpty(subTitlDes)) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            if (view instanceof TextView) {
                fillAsFineText((TextView) view, subTitlDes, 0, mTagColor);
            }
        }
    }

    /**
     * A color of 0 or a size of 0 or less leaves the view's current value. Gravity 0 means CENTER
     * without touching padding; LEFT also sets a 20dp left padding; any other gravity clears
     * padding to zero.
     */
    protected void renderTitleTextStyle(TextView textView, float textSize, int textColor, int gravity) {
        if (InstrumentAPI.support($surgeonFlag, "39")) {
            $surgeonFlag.surgeon$dispatch("39", new Object[]{this, textView, Float.valueOf(textSize), Integer.valueOf(textColor), Integer.valueOf(gravity)});
            return;
        }

        if (textView == null) {
            return;
        }

        if (textColor != 0) {
            textView.setTextColor(textColor);
        }

        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }

        if (gravity == 0) {
            textView.setGravity(Gravity.CENTER);
        } else {
            if (gravity == Gravity.LEFT) {
                textView.setPadding(DensityUtil.dpToPx(DEFAULT_HOR_PADDING), 0, 0, 0);
            } else {
                textView.setPadding(0, 0, 0, 0);
            }

            textView.setGravity(gravity);
        }
    }

    /**
     * Delegates to UiUtils.setTextWithBoldSpan, replacing a tag color of 0 with the primary red
     * color from resources.
     */
    protected void fillAsFineText(TextView text, String text2, float partRatio, int tagColor) {
        if (InstrumentAPI.support($surgeonFlag, "40")) {
            $surgeonFlag.surgeon$dispatch("40", new Object[]{this, text, text2, Float.valueOf(partRatio), Integer.valueOf(tagColor)});
            return;
        }

        if (text == null) {
            return;
        }
        UiUtils.setTextWithBoldSpan(text, text2, partRatio, tagColor == 0 ? ContextCompat
                .getColor(getContext(), R.color.tpp_primary_red) : tagColor);
    }

    private void buildUpWindowStyle() {
        if (InstrumentAPI.support($surgeonFlag, "26")) {
            $surgeonFlag.surgeon$dispatch("26", new Object[]{this});
            return;
        }

        // A color of 0 leaves whatever background the layout defines on the root frame.
        if (mWindowBgColor != 0) {
            mRootView.setBackgroundColor(mWindowBgColor);
        }

        // The same dp margin goes on both sides; the default 36dp keeps the card 36dp from each
        // window edge.
        mRootView.setPadding(DensityUtil.dpToPx(mWindowHorizontalPadding), 0, DensityUtil
                .dpToPx(mWindowHorizontalPadding), 0);

        ViewGroup.LayoutParams params = mContentView.getLayoutParams();

        // Gravity is applied only when the card's params are FrameLayout params, which holds while
        // its parent in the layout is a FrameLayout.
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = mWindowGravity;
        }

        mContentView.setLayoutParams(params);

    }

    private void buildUpDialogStyle() {
        if (InstrumentAPI.support($surgeonFlag, "21")) {
            $surgeonFlag.surgeon$dispatch("21", new Object[]{this});
            return;
        }

        // A null drawable, as set when the card color is 0, clears the card background.
        mContentView.setBackground(mContentBgDrawable);


        if (mMaxHeight > 0) {
            final int maxHeight = DensityUtil.dpToPx(mMaxHeight);
            // Checked after every layout pass: once the card measures taller than the cap (450dp
            // by default) its height is fixed at the cap, and it stays fixed even if the content
            // later shrinks.
            mContentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (mContentView.getHeight() > maxHeight) {
                    ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                    params.height = maxHeight;
                    mContentView.setLayoutParams(params);
                }
            });
        }
    }

    /**
     * Stores the values so a later buildUp binds the same data, then binds the header. The body is
     * shown and refilled only for a non-empty list; otherwise it is hidden and the adapter keeps
     * its old items.
     */
    private void updateData(String title, String subTitle, List<? extends LocalDataItem> bodyDataList) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, title, subTitle, bodyDataList});
            return;
        }

        mTitleDes = title;
        mSubTitlDes = subTitle;
        mBodyDataList = bodyDataList;

        onBindHeadTopView(mContentHeadTopView);
        onBindTitleView(mContentHeadTitle, title);
        onBindSubTitleView(mContentHeadSubTitle, subTitle);

        if (mBodyDataList != null && mBodyDataList.size() > 0) {
            mContentBody.setVisibility(View.VISIBLE);
            mAdapter.setItems(bodyDataList);
        } else {

            mContentBody.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "46")) {
            $surgeonFlag.surgeon$dispatch("46", new Object[]{this, v});
            return;
        }

        // Only views carrying an Integer tag, that is the bottom buttons, trigger the callback;
        // with no listener a click does nothing.
        Object o = v.getTag();
        if (o instanceof Integer) {
            if (mOnActionBtnListener != null) {
                mOnActionBtnListener.onActionBtnClick((int) o, mExtralData);
            }
        }
    }

    /**
     * @param orientation   底部按钮对齐方式,
     * @param btnHight      按钮高度 单位dp
     * @param needBtnDivide 是否需要中间的分割线
     */
    public MoAlertDialog setDialogBottomStyle(int orientation, float btnHight, boolean needBtnDivide) {
        // Delegates with manual false, so this call is ignored after a manual one and may itself
        // be replaced by the defaults.
        return InstrumentAPI.support($surgeonFlag, "27") ? (MoAlertDialog) $surgeonFlag.surgeon$dispatch("27", new Object[]{this, Integer.valueOf(orientation), Float.valueOf(btnHight), Boolean.valueOf(needBtnDivide)}) : setDialogBottomStyle(orientation, btnHight, needBtnDivide, false);
    }

    /**
     * Once any call has passed manual true, its settings are kept and every later call is ignored,
     * including the defaults from initDefaultAttr.
     */
    public MoAlertDialog setDialogBottomStyle(int orientation, float btnHight, boolean needBtnDivide, boolean manual) {

        if (InstrumentAPI.support($surgeonFlag, "28")) {
            return (MoAlertDialog) $surgeonFlag.surgeon$dispatch("28", new Object[]{this, Integer.valueOf(orientation), Float.valueOf(btnHight), Boolean.valueOf(needBtnDivide), Boolean.valueOf(manual)});
        }
        if (dialogBottomStyleSetManual) {
            return this;
        }
        // Stored before the values so that a manual true call both applies these values and locks
        // them against later calls.
        dialogBottomStyleSetManual = manual;
        mOrientation = orientation;
        mBottomBtnHeight = btnHight;
        mNeedBottomBtnDivider = needBtnDivide;
        return this;
    }

    /**
     * @param color    窗口背景色
     * @param gravity  内容区域垂直方向的位置
     * @param margin   内容区域距离 左边 & 右边边缘的距离
     * @param isManual 是否手动设置了 窗口属性
     */
    public void setSelfWindowStyle(int color, int gravity, float margin, boolean isManual) {

        if (InstrumentAPI.support($surgeonFlag, "24")) {
            $surgeonFlag.surgeon$dispatch("24", new Object[]{this, Integer.valueOf(color), Integer.valueOf(gravity), Float.valueOf(margin), Boolean.valueOf(isManual)});
            return;
        }

        // Once a manual call has been made, every later call is ignored, including the defaults.
        if (windowStyleSetManual) {
            return;
        }

        windowStyleSetManual = isManual;

        // A color of 0 keeps the previous window color rather than clearing it.
        if (color != 0) {
            mWindowBgColor = color;
        }

        mWindowGravity = gravity;

        mWindowHorizontalPadding = margin;

    }

    public void setSelfWindowStyle(int color, int gravity, float margin) {

        if (InstrumentAPI.support($surgeonFlag, "23")) {
            $surgeonFlag.surgeon$dispatch("23", new Object[]{this, Integer.valueOf(color), Integer.valueOf(gravity), Float.valueOf(margin)});
            return;
        }
        setSelfWindowStyle(color, gravity, margin, false);
    }

    /**
     * @param bgColor  dialog背景色
     * @param maxbgRds dialog窗口圆角大小
     * @param maxHigh  dialog最大高度
     */
    public void setDialogStyle(int bgColor, float maxbgRds, float maxHigh, int tagColor, boolean isManual) {

        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this, Integer.valueOf(bgColor), Float.valueOf(maxbgRds), Float.valueOf(maxHigh), Integer.valueOf(tagColor), Boolean.valueOf(isManual)});
            return;
        }

        // The radius is stored even when the lock below makes the rest of the call a no-op.
        setDialogRadius(maxbgRds);

        Drawable drawable = null;

        if (bgColor != 0) {
            // The radius is converted to pixels as a float for the rounded shape; a card color of
            // 0 yields no drawable, which clears the background unless the style is locked.
            drawable = ShapeBuilder.newBuilder().setCornerRadius(DensityUtil.dpToPxFloat(maxbgRds)).setSolidColor(bgColor).build();
        }

        setDialogStyle(drawable, maxHigh, tagColor, isManual);

    }

    public void setDialogStyle(int bgColor, float maxbgRds, float maxHigh, int tagColor) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17", new Object[]{this, Integer.valueOf(bgColor), Float.valueOf(maxbgRds), Float.valueOf(maxHigh), Integer.valueOf(tagColor)});
            return;
        }
        setDialogStyle(bgColor, maxbgRds, maxHigh, tagColor, false);
    }

    public void setDialogRadius(float dpFloat) {
        if (InstrumentAPI.support($surgeonFlag, "22")) {
            $surgeonFlag.surgeon$dispatch("22", new Object[]{this, Float.valueOf(dpFloat)});
            return;
        }
        this.mBgRadius = dpFloat;
    }

    public MoAlertDialog setDialogStyle(Drawable background, float maxHigh, int tagColor) {
        return InstrumentAPI.support($surgeonFlag, "19") ? (MoAlertDialog) $surgeonFlag.surgeon$dispatch("19", new Object[]{this, background, Float.valueOf(maxHigh), Integer.valueOf(tagColor)}) : setDialogStyle(background, maxHigh, tagColor, false);
    }

    public MoAlertDialog setDialogStyle(Drawable background, float maxHigh, int tagColor, boolean isManual) {

        if (InstrumentAPI.support($surgeonFlag, "20")) {
            return (MoAlertDialog) $surgeonFlag.surgeon$dispatch("20", new Object[]{this, background, Float.valueOf(maxHigh), Integer.valueOf(tagColor), Boolean.valueOf(isManual)});
        }

        if (dialogStyleSetManual) {
            return this;
        }

        dialogStyleSetManual = isManual;

        mContentBgDrawable = background;
        // A negative height keeps the previous cap, while 0 replaces it and so removes the cap.
        if (maxHigh >= 0) {
            mMaxHeight = maxHigh;
        }

        // A tag color of 0 keeps the previous one.
        if (tagColor != 0) {
            mTagColor = tagColor;
        }
        return this;
    }

    public void setOnBottomActionBtnClickListener(OnBottomActionBtnClickListener onActionBtnListener) {
        if (InstrumentAPI.support($surgeonFlag, "47")) {
            $surgeonFlag.surgeon$dispatch("47", new Object[]{this, onActionBtnListener});
            return;
        }
        mOnActionBtnListener = onActionBtnListener;
    }

    public MoAlertDialog setActionBtnInfo(int id, String text, int textColor, float textSize, boolean bold, Drawable backColor) {
        if (InstrumentAPI.support($surgeonFlag, "36")) {
            return (MoAlertDialog) $surgeonFlag.surgeon$dispatch("36", new Object[]{this, Integer.valueOf(id), text, Integer.valueOf(textColor), Float.valueOf(textSize), Boolean.valueOf(bold), backColor});
        }

        // Builds a style with no height, so it takes the dialog's button height when the button is
        // created.
        BottomBtnStyle info = new BottomBtnStyle();
        info.text = text;
        info.textColor = textColor;
        info.bold = bold;
        info.textSize = textSize;
        return setActionBtnInfo(id, info);
    }

    public MoAlertDialog setActionBtnInfo(int id, BottomBtnStyle info) {

        if (InstrumentAPI.support($surgeonFlag, "37")) {
            return (MoAlertDialog) $surgeonFlag.surgeon$dispatch("37", new Object[]{this, Integer.valueOf(id), info});
        }
        // A null style is ignored and the list is left unchanged.
        if (info == null) {
            return this;
        }
        info.id = id;
        // Removes any entry with the same id and any null entries before appending, so setting id
        // 2 twice keeps only the latest style; order is restored by the sort at build time.
        Iterator<BottomBtnStyle> iterator = bottomBtnStyleList.iterator();
        while (iterator.hasNext()) {
            BottomBtnStyle next = iterator.next();
            if (next == null || next.id == id) {
                iterator.remove();
            }
        }
        bottomBtnStyleList.add(info);
        return this;
    }

    public MoAlertDialog setFirstActionBtnInfo(String text, int textColor, float textSize, boolean bold, Drawable backColor) {
        // The first, second and third setters map to ids 1, 2 and 3, which sets both their sorted
        // position and the id reported on click.
        return InstrumentAPI.support($surgeonFlag, "31") ? (MoAlertDialog) $surgeonFlag.surgeon$dispatch("31", new Object[]{this, text, Integer.valueOf(textColor), Float.valueOf(textSize), Boolean.valueOf(bold), backColor}) : setActionBtnInfo(1, text, textColor, textSize, bold, backColor);
    }

    public MoAlertDialog setFirstActionBtnInfo(String text, int textColor, float textSize, boolean bold) {
        return InstrumentAPI.support($surgeonFlag, "30") ? (MoAlertDialog) $surgeonFlag.surgeon$dispatch("30", new Object[]{this, text, Integer.valueOf(textColor), Float.valueOf(textSize), Boolean.valueOf(bold)}) : setFirstActionBtnInfo(text, textColor, textSize, bold, null);
    }

    public MoAlertDialog setSecondActionBtnInfo(String text, int textColor, float textSize, boolean bold, Drawable backColor) {
        return InstrumentAPI.support($surgeonFlag, "33") ? (MoAlertDialog) $surgeonFlag.surgeon$dispatch("33", new Object[]{this, text, Integer.valueOf(textColor), Float.valueOf(textSize), Boolean.valueOf(bold), backColor}) : setActionBtnInfo(2, text, textColor, textSize, bold, backColor);
    }

    public MoAlertDialog setSecondActionBtnInfo(String text, int textColor, float textSize, boolean bold) {
        return InstrumentAPI.support($surgeonFlag, "32") ? (MoAlertDialog) $surgeonFlag.surgeon$dispatch("32", new Object[]{this, text, Integer.valueOf(textColor), Float.valueOf(textSize), Boolean.valueOf(bold)}) : setSecondActionBtnInfo(text, textColor, textSize, bold, null);
    }

    public MoAlertDialog setThirdActionBtnInfo(String text, int textColor, float textSize, boolean bold, Drawable backColor) {
        return InstrumentAPI.support($surgeonFlag, "35") ? (MoAlertDialog) $surgeonFlag.surgeon$dispatch("35", new Object[]{this, text, Integer.valueOf(textColor), Float.valueOf(textSize), Boolean.valueOf(bold), backColor}) : setActionBtnInfo(3, text, textColor, textSize, bold, backColor);
    }

    public MoAlertDialog setThirdActionBtnInfo(String text, int textColor, float textSize, boolean bold) {
        return InstrumentAPI.support($surgeonFlag, "34") ? (MoAlertDialog) $surgeonFlag.surgeon$dispatch("34", new Object[]{this, text, Integer.valueOf(textColor), Float.valueOf(textSize), Boolean.valueOf(bold)}) : setThirdActionBtnInfo(text, textColor, textSize, bold, null);
    }

    /**
     * Only stores the text; it is drawn by the next buildUp, which onCreateView runs, so a change
     * after the dialog is shown needs buildUp to appear.
     */
    public MoAlertDialog setTitle(String str) {
        if (InstrumentAPI.support($surgeonFlag, "41")) {
            return (MoAlertDialog) $surgeonFlag.surgeon$dispatch("41", new Object[]{this, str});
        }
        mTitleDes = str;
        return this;
    }

    public MoAlertDialog setSubTitle(String str) {
        if (InstrumentAPI.support($surgeonFlag, "42")) {
            return (MoAlertDialog) $surgeonFlag.surgeon$dispatch("42", new Object[]{this, str});
        }
        mSubTitlDes = str;
        return this;
    }

    /**
     * Stored for the next buildUp; a null or empty list hides the body.
     */
    public MoAlertDialog setBodyDataList(List<? extends LocalDataItem> bodyDataList) {
        if (InstrumentAPI.support($surgeonFlag, "44")) {
            return (MoAlertDialog) $surgeonFlag.surgeon$dispatch("44", new Object[]{this, bodyDataList});
        }
        mBodyDataList = bodyDataList;
        return this;
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        if (InstrumentAPI.support($surgeonFlag, "48")) {
            $surgeonFlag.surgeon$dispatch("48", new Object[]{this, Boolean.valueOf(flag)});
            return;
        }

        mCanceledOnTouchOutside = flag;
    }

    public MoAlertDialog setExtraData(Object extraData) {
        if (InstrumentAPI.support($surgeonFlag, "43")) {
            return (MoAlertDialog) $surgeonFlag.surgeon$dispatch("43", new Object[]{this, extraData});
        }
        mExtralData = extraData;
        return this;
    }

    /**
     * Must be called before the view is created, because initView is the only place that passes it
     * to the adapter.
     */
    public void configBodyItemClickListener(MoRecyclerViewAdapter.OnItemClickListener listener) {
        if (InstrumentAPI.support($surgeonFlag, "25")) {
            $surgeonFlag.surgeon$dispatch("25", new Object[]{this, listener});
            return;
        }
        mOnItemClickListener = listener;
    }

    /**
     * Indexes the buttons in sorted id order; before the first build, or for an index outside the
     * list, returns null.
     */
    public View getBottomViewAtPosition(int index) {
        if (InstrumentAPI.support($surgeonFlag, "38")) {
            return (View) $surgeonFlag.surgeon$dispatch("38", new Object[]{this, Integer.valueOf(index)});
        }

        if (index >= 0 && index < bottomBtnList.size()) {
            return bottomBtnList.get(index);
        }
        return null;
    }

    private void dismissIfCancelable(View v) {
        if (mCanceledOnTouchOutside) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (InstrumentAPI.support($surgeonFlag, "52")) {
            $surgeonFlag.surgeon$dispatch("52", new Object[]{this});
        } else {
            // Dismissing with state loss allowed avoids the IllegalStateException that a plain
            // dismiss throws once the host has saved its state.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Only a FragmentActivity supplies a FragmentManager; any other context is logged by class
     * name and the dialog is not shown.
     */
    public void show(Context context, String tag) {
        if (InstrumentAPI.support($surgeonFlag, "51")) {
            $surgeonFlag.surgeon$dispatch("51", new Object[]{this, context, tag});
        } else if (context instanceof FragmentActivity) {
            show(((FragmentActivity) context).getSupportFragmentManager(), tag);
        } else {
            Logger.e(TAG, "MoAlertDialog need a context from FragmentActivity,but now get the context of " + context.getClass().getSimpleName());
        }
    }

    /**
     * 不管这个MoAlertDialog是不是manager里重复的，直接先remove一次，然后再尝试添加
     */

    @Override
    public void show(FragmentManager manager, String tag) {
        if (InstrumentAPI.support($surgeonFlag, "50")) {
            $surgeonFlag.surgeon$dispatch("50", new Object[]{this, manager, tag});
            return;
        }
        // Removes this instance in its own committed transaction before the normal show, so an
        // instance already held by the manager is taken out before being added again. Any
        // exception, such as one from showing after state is saved, is tracked and logged instead
        // of thrown.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            UtTracker2.trackControl(TAG, "error", e.getMessage());
            Logger.e(TAG, e.getMessage());
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if (InstrumentAPI.support($surgeonFlag, "49")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("49", new Object[]{this, transaction, tag})).intValue();
        }
        // The removal joins the caller's transaction ahead of the add; on an exception the error
        // is tracked and logged and 0 is returned instead of the commit id.
        try {
            transaction.remove(this);
            return super.show(transaction, tag);
        } catch (Exception e) {
            UtTracker2.trackControl(TAG, "error", e.getMessage());
            Logger.e(TAG, e.getMessage());
            return 0;
        }
    }
}

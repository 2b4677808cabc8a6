/*
 * Shows up to two answer options for a review question as clickable items side by side, each with
 * an icon and a text label. bindData clears the old children, inflates one item per option, starts
 * the icon downloads and pre-selects an option by id. A click restyles every item and reports the
 * chosen option to the CineamAppraiseListener. Download results pass through downloadListener and
 * onLoadFail into loadSuccess, which decides whether onMeasure leaves room for icons; a failure
 * hides all icons through setNotNeedLoad. Child index i is read as optionVOList index i
 * throughout.
 */
package com.taobao.movie.android.common.filmreviewdialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.cineamappraise.EvaluateOptionVO;
import com.taobao.movie.android.utils.CDNHelper;

import java.util.List;

import unnamed.DensityUtil4;

public class ShowQuestionView extends FrameLayout implements View.OnClickListener, SimpleDraweeView.LoadFailListener {
    /**
     * When InstrumentAPI.support reports a handler for a method's key, every method below except
     * the constructors passes its arguments to surgeon$dispatch and skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    private CinemaReviewView.CineamAppraiseListener listener;
    private LoadFinishListener loadFinishListener;
    /**
     * Set only when every child's icon bitmap has arrived in this bind; while false, onMeasure
     * gives the text the full item width.
     */
    private boolean loadSuccess;
    /**
     * Number of non-null bitmaps received since the last addOptionViews; compared against
     * getChildCount().
     */
    private int loadSuccessCount;
    /**
     * Gap between neighbouring items, computed in onMeasure: 0 with a single child, otherwise
     * dp2px(39).
     */
    private int midSpacing;
    private List<EvaluateOptionVO> optionVOList;
    private EvaluateOptionVO selectOption;
    /**
     * Left margin before the first item, computed in onMeasure so the row is centred and read back
     * in onLayout.
     */
    private int spacing;
    private int totalWidth = 0;
    /**
     * Common width given to every item: the widest measured child, or less if the minimum margin
     * forces shrinking.
     */
    private int viewMaxWidth = 0;
    /**
     * Counts finished icon downloads; once the count equals the child count it marks the load
     * successful and reports true exactly once per bind.
     */
    private final DownloadImgListener<Bitmap> downloadListener = new DownloadImgListener<Bitmap>() {
        private static transient ISurgeon $surgeonFlag;

        @Override // com.alibaba.pictures.moimage.DownloadImgListener
        public void onDownloaded(@Nullable String str, Bitmap bitmap) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, str, bitmap});
            } else if (ShowQuestionView.this.getContext() == null || ShowQuestionView.this.loadSuccess) {
            } else {
                if (bitmap != null) {
                    ShowQuestionView.this.loadSuccessCount++;
                    if (ShowQuestionView.this.loadSuccessCount == ShowQuestionView.this.getChildCount()) {
                        ShowQuestionView.this.loadSuccess = true;
                        if (ShowQuestionView.this.loadFinishListener != null) {
                            ShowQuestionView.this.loadFinishListener.loadFinish(true);
                        }
                    }
                } else {
                    // A null bitmap is handled as a failure: icons are hidden and false is
                    // reported.
                    ShowQuestionView.this.onLoadFail();
                }
            }
        }

        @Override // com.alibaba.pictures.moimage.DownloadImgListener
        public void onFail(@NonNull MoImageLoadException moImageLoadException, @Nullable String str) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, moImageLoadException, str});
            }
        }
    };

    /**
     * Receives true when all icons loaded, false when one failed.
     */
    public interface LoadFinishListener {
        void loadFinish(boolean z);
    }

    public ShowQuestionView(Context context) {
        super(context);
    }

    private void addOptionViews() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // The counter and loadSuccess restart for each bind.
        this.loadSuccessCount = 0;
        this.loadSuccess = false;
        // At most two options become items, whatever the list size.
        for (int i = 0; i < this.optionVOList.size() && i < 2; i++) {
            EvaluateOptionVO evaluateOptionVO = this.optionVOList.get(i);
            // Inflated with attachToRoot false, then added in list order, so child i always stands
            // for option i.
            FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.oscar_file_comment_evaluate_item, (ViewGroup) this, false);
            frameLayout.setOnClickListener(this);
            ((TextView) frameLayout.findViewById(R.id.comment_evaluate_option_content)).setText(evaluateOptionVO.content);
            SimpleDraweeView simpleDraweeView = frameLayout.findViewById(R.id.comment_evaluate_option_icon);
            simpleDraweeView.setUrl(evaluateOptionVO.icon);
            simpleDraweeView.setLoadFailListener(this);
            addView(frameLayout);
        }
        for (int i2 = 0; i2 < getChildCount(); i2++) {
            // Downloads start only after all items are added, so getChildCount() is final when
            // onDownloaded compares against it.
            loadIcon(((SimpleDraweeView) getChildAt(i2).findViewById(R.id.comment_evaluate_option_icon)).getUrl());
        }
    }

    private void cleanOptions() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        removeAllViews();
        // Clearing the selection here means a rebind with a null id leaves nothing selected.
        this.selectOption = null;
    }

    private void initSelectedOption(Long l) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, l});
        } else if (l == null) {
        } else {
            // Walks the children, not the list, so an id matching a third or later option selects
            // nothing.
            for (int i = 0; i < getChildCount(); i++) {
                View childAt = getChildAt(i);
                EvaluateOptionVO evaluateOptionVO = this.optionVOList.get(i);
                if (l.longValue() == evaluateOptionVO.id) {
                    setStyle(evaluateOptionVO, (ViewGroup) childAt, true);
                    CinemaReviewView.CineamAppraiseListener cineamAppraiseListener = this.listener;
                    if (cineamAppraiseListener != null) {
                        // setStyle has just stored the match in selectOption, so the listener
                        // receives the pre-selected option.
                        cineamAppraiseListener.selectedQuestion(this.selectOption);
                        return;
                    }
                    return;
                }
            }
        }
    }

    private void loadIcon(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, str});
            return;
        }
        // An empty CDN url starts no download, so that icon never adds to loadSuccessCount.
        String defaultImageUrl = CDNHelper.getInstance().getDefaultImageUrl(getContext(), str);
        if (TextUtils.isEmpty(defaultImageUrl)) {
            return;
        }
        MoImageDownloader.getInstance().load(defaultImageUrl).download(this.downloadListener);
    }

    private void setStyle(EvaluateOptionVO evaluateOptionVO, ViewGroup viewGroup, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, evaluateOptionVO, viewGroup, Boolean.valueOf(z)});
            return;
        }
        // A false flag leaves selectOption unchanged; only a selected item overwrites it.
        if (z) {
            this.selectOption = evaluateOptionVO;
        }
        TextView textView = viewGroup.findViewById(R.id.comment_evaluate_option_content);
        textView.setSelected(z);
        textView.setTypeface(z ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Order matters: the listener and list are stored before children are rebuilt, and
     * initSelectedOption runs last because it needs the new children to match the id against.
     */
    public void bindData(List<EvaluateOptionVO> list, CinemaReviewView.CineamAppraiseListener cineamAppraiseListener, Long l) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, list, cineamAppraiseListener, l});
            return;
        }
        this.listener = cineamAppraiseListener;
        this.optionVOList = list;
        cleanOptions();
        if (list != null && list.size() > 0) {
            addOptionViews();
        }
        initSelectedOption(l);
    }

    /**
     * True only for a non-null, non-empty option list from the last bindData.
     */
    public boolean isBindData() {
        ISurgeon surgeon = $surgeonFlag;
        boolean z = true;
        if (InstrumentAPI.support(surgeon, "10")) {
            return ((Boolean) surgeon.surgeon$dispatch("10", new Object[]{this})).booleanValue();
        }
        List<EvaluateOptionVO> list = this.optionVOList;
        if (list == null || list.size() <= 0) {
            z = false;
        }
        return z;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, view});
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // Every item is restyled, so the clicked one becomes bold and selected and all others
            // revert to normal.
            setStyle(this.optionVOList.get(i), (ViewGroup) childAt, childAt == view);
        }
        CinemaReviewView.CineamAppraiseListener cineamAppraiseListener = this.listener;
        if (cineamAppraiseListener != null) {
            cineamAppraiseListener.selectedQuestion(this.selectOption);
        }
    }

    @Override // android.widget.FrameLayout, android.view.ViewGroup, android.view.View
    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, Boolean.valueOf(z), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)});
            return;
        }
        // Items are placed left to right from the centring margin, each viewMaxWidth wide and
        // separated by midSpacing, with their tops at 0.
        int i5 = this.spacing;
        for (int i6 = 0; i6 < getChildCount(); i6++) {
            View childAt = getChildAt(i6);
            childAt.layout(i5, 0, this.viewMaxWidth + i5, childAt.getMeasuredHeight());
            i5 = i5 + this.viewMaxWidth + this.midSpacing;
        }
    }

    @Override // com.taobao.movie.android.commonui.widget.SimpleDraweeView.LoadFailListener
    public void onLoadFail() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
        } else if (getContext() == null) {
        } else {
            // Keeps loadSuccess false so setNotNeedLoad below goes ahead and onMeasure stops
            // reserving icon width.
            this.loadSuccess = false;
            setNotNeedLoad();
            LoadFinishListener loadFinishListener = this.loadFinishListener;
            if (loadFinishListener == null) {
                return;
            }
            loadFinishListener.loadFinish(false);
        }
    }

    @Override // android.widget.FrameLayout, android.view.View
    protected void onMeasure(int i, int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)});
            return;
        }
        // The super call supplies this view's measured width and first child widths; the children
        // are measured again below with exact sizes.
        super.onMeasure(i, i2);
        this.viewMaxWidth = 0;
        for (int i3 = 0; i3 < getChildCount(); i3++) {
            this.viewMaxWidth = Math.max(this.viewMaxWidth, getChildAt(i3).getMeasuredWidth());
        }
        this.midSpacing = getChildCount() == 1 ? 0 : DensityUtil4.dp2px(39.0f);
        int measuredWidth = getChildCount() * this.viewMaxWidth;
        this.totalWidth = measuredWidth;
        int measuredWidth2 = getMeasuredWidth() - measuredWidth;
        // Example, supposing midSpacing is 80: width 600 and two children at most 200 wide give
        // spacing = (600 - 400 - 80) / 2 = 60.
        this.spacing = (measuredWidth2 - ((getChildCount() - 1) * this.midSpacing)) / 2;
        int max = Math.max(this.spacing, DensityUtil4.dp2px(20.0f));
        // Keep a minimum side margin; shrink the items to fit when it is not reached
        if (this.spacing < max) {
            this.spacing = max;
            this.viewMaxWidth = (getMeasuredWidth() - (max * 2)) - ((getChildCount() - 1) * this.midSpacing);
            this.viewMaxWidth /= getChildCount();
        }
        for (int i4 = 0; i4 < getChildCount(); i4++) {
            View childAt = getChildAt(i4);
            // Room for the icon is reserved only after all icons loaded; otherwise the label takes
            // the whole item width.
            int iconWidth = this.loadSuccess ? DensityUtil4.dp2px(15.0f) : 0;
            // Each item is forced to viewMaxWidth by a fixed dp2px(35) height, and its label to
            // dp2px(26) high.
            childAt.measure(View.MeasureSpec.makeMeasureSpec(this.viewMaxWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(DensityUtil4.dp2px(35.0f), View.MeasureSpec.EXACTLY));
            childAt.findViewById(R.id.comment_evaluate_option_content).measure(View.MeasureSpec.makeMeasureSpec(this.viewMaxWidth - iconWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(DensityUtil4.dp2px(26.0f), View.MeasureSpec.EXACTLY));
        }
    }

    public void setLoadFinish(LoadFinishListener loadFinishListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, loadFinishListener});
        } else {
            this.loadFinishListener = loadFinishListener;
        }
    }

    /**
     * Runs only while loadSuccess is false; once all icons have loaded it leaves the items as they
     * are.
     */
    public void setNotNeedLoad() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
        } else if (this.loadSuccess) {
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                ViewGroup viewGroup = (ViewGroup) getChildAt(i);
                SimpleDraweeView simpleDraweeView = viewGroup.findViewById(R.id.comment_evaluate_option_icon);
                simpleDraweeView.setVisibility(View.GONE);
                TextView textView = viewGroup.findViewById(R.id.comment_evaluate_option_content);
                // The left padding takes the right padding value, making the label symmetric once
                // the icon is gone.
                textView.setPadding(textView.getPaddingRight(), 0, textView.getPaddingRight(), 0);
                // Keeps the label at least as wide as its current laid-out width.
                textView.setMinWidth(textView.getWidth());
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.gravity = Gravity.CENTER;
                    layoutParams.leftMargin = 0;
                    textView.setLayoutParams(layoutParams);
                }
                simpleDraweeView.reset();
            }
            // Triggers onMeasure and onLayout again so the labels are resized without icon room.
            requestLayout();
        }
    }

    public ShowQuestionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ShowQuestionView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}

/*
 * Shows the labels passed in by the activity as rows of selectable items, lets the user pick some,
 * and submits the chosen descriptions through the presenter. initViewContent reads the "label_tag"
 * list and uses getLabelCount to decide how many labels go in each of seven rows. It then adds one
 * UserPortraitItem per non-empty row, each with its start index into the shared list. Item events
 * update the submit button's state, and a click on it joins the selected descriptions with commas
 * and calls pushLabel. The presenter's answer arrives through upLoadSuccess or showError, and each
 * of these shows a toast and closes the activity.
 */
package com.taobao.movie.android.app.user.portrait;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.user.portrait.item.UserPortraitItem;
import com.taobao.movie.android.app.user.portrait.model.LabelTagMo;
import com.taobao.movie.android.app.user.portrait.persenter.UserPortraitPresenter;
import com.taobao.movie.android.app.user.portrait.view.IUserPortraitView;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.ToastHelper;
import unnamed.UiUtils;

public class UserPortraitFragment extends LceeLoadingListFragment<UserPortraitPresenter> implements IUserPortraitView {

    // 热修复补丁入口，存在补丁时方法转交给补丁执行
    private static transient ISurgeon $surgeonFlag;

    private TextView mTvSubmit;
    /**
     * Static, so every instance shares it; radomseed sets it to a value from 0 to 4.
     */
    public static int seed = 0;
    private Random random;
    /**
     * Reflects whether any label was selected at the last setSubmitEnable call; the submit click
     * reads this flag instead of rescanning the list.
     */
    private boolean isSelectLabel = false;
    private List<LabelTagMo> labelTags;
    /**
     * Per-row label counts from getLabelCount, one entry for each of the seven rows.
     */
    private List<Integer> labelCount;

    private static final int maxLineNum = 7;

    // 计算每一行展示的标签数量，标签不足时从中间行向上依次减少
    private void getLabelCount(int labelSize) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, labelSize});
            return;
        }
        // The base layout per row is 1,2,3,2,3,2,1, fourteen slots in all. With fourteen or more
        // labels it stays unchanged, so labels past the fourteenth get no row.
        this.labelCount = new ArrayList<Integer>();
        for (int i = 0; i < maxLineNum; i++) {
            int labelCount = 0;
            if (i == 3) {
                labelCount = 2;
            } else {
                labelCount = i < 3 ? i % 3 + 1 : 7 - i;
            }
            this.labelCount.add(labelCount);
        }

        // Thirteen labels empty the top row; twelve empty both the top and the bottom row.
        if (labelSize == 13) {
            this.labelCount.set(0, 0);
            return;
        }

        if (labelSize == 12) {
            this.labelCount.set(0, 0);
            this.labelCount.set(6, 0);
            return;
        }

        if (labelSize < 12) {
            this.labelCount.set(0, 0);
            this.labelCount.set(6, 0);

            // Below twelve, the shortfall is taken from rows 5 up to 1, and each row is emptied
            // before the one above is touched. Example: 8 labels give a shortfall of 4, so row 5
            // loses its 2 and row 4 drops from 3 to 1, leaving 0,2,3,2,1,0,0. Rows 1 to 5 hold 12,
            // so every size from 0 to 11 ends with exactly labelSize slots.
            int reduceNum = 12 - labelSize;
            for (int j = 5; j >= 1; j--) {
                if (reduceNum <= this.labelCount.get(j).intValue()) {
                    this.labelCount.set(j, this.labelCount.get(j).intValue() - reduceNum);
                    break;
                } else {
                    int tempNum = this.labelCount.get(j).intValue();
                    this.labelCount.set(j, 0);
                    reduceNum = reduceNum - tempNum;
                }
            }

        }
    }

    private void setSubmitEnable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        // A null or empty list leaves the alpha and isSelectLabel as they were.
        if (null != labelTags && !labelTags.isEmpty()) {
            boolean isSelected = false;
            for (int i = 0, size = labelTags.size(); i < size; i++) {
                if (labelTags.get(i).isSelect) {
                    isSelected = true;
                    break;
                }
            }

            // The dimmed 0.3 alpha does not disable clicks; the submit handler checks
            // isSelectLabel and shows a notice instead.
            if (isSelected) {
                mTvSubmit.setAlpha(1.0f);
                isSelectLabel = true;
            } else {
                mTvSubmit.setAlpha(0.3f);
                isSelectLabel = false;
            }
        }
    }

    protected RecyclerExtDataItem.OnItemEventListener<LabelTagMo> onLabelItemEventListener = new RecyclerExtDataItem.OnItemEventListener<LabelTagMo>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int eventType, LabelTagMo orderMovie, Object extras) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, eventType, orderMovie, extras});
            }
            // Only event type 139 is acted on, by recomputing the submit state; false is returned
            // for every event.
            switch (eventType) {
                case 139:
                    setSubmitEnable();
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    @Override
    public void showError(int i, int i1, String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, i, i1, s});
            return;
        }
        // Acts only while attached; the error toast is shown and the activity closes, so the
        // picker does not stay open after a failed upload.
        if (UiUtils.isFragmentAttached(this)) {
            ToastHelper.showToast(0, MovieAppInfo.getInstance().getApplication().getString(R.string.user_portrait_label_submit_error), false);
            getActivity().finish();
        }
    }

    @Override
    public void setDataContentView(boolean toLast, Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, toLast, data});
        }
    }

    @Override
    public boolean setDataErrorView(boolean bShowDefaultError, int errorCode, int source, String errorMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this, bShowDefaultError, errorCode, source, errorMsg});
        }
        return false;
    }

    @Override
    public boolean onRefresh(boolean toLast) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this, toLast});
        }
        // Always reports true without starting a load; the refresh layout is disabled in
        // initViewContent.
        return true;
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
        }
    }

    @Override
    public void showProgressDialog(String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, msg});
            return;
        }
        getBaseActivity().showProgressDialog(msg);
    }

    @Override
    public void dismissProgressDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        getBaseActivity().dismissProgressDialog();
    }

    @Override
    public void upLoadSuccess(Boolean res) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, res});
            return;
        }
        // A null or false result counts as failure; in both cases the activity closes after the
        // toast.
        if (UiUtils.isFragmentAttached(this)) {
            if (null != res && res) {
                ToastHelper.showToast(0, MovieAppInfo.getInstance().getApplication().getString(R.string.user_portrait_label_submit_success), false);
            } else {
                ToastHelper.showToast(0, MovieAppInfo.getInstance().getApplication().getString(R.string.user_portrait_label_submit_error), false);
            }

            getActivity().finish();
        }
    }

    @Override
    public UserPortraitPresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (UserPortraitPresenter) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return new UserPortraitPresenter();
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.user_portrait_fragment;
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, rootView, savedInstanceState});
            return;
        }
        super.initViewContent(rootView, savedInstanceState);
        // Pull-to-refresh is turned off; the labels come from the fragment arguments, not from a
        // load.
        refreshLayout.setEnabled(false);

        Bundle args = getArguments();
        mTvSubmit = rootView.findViewById(R.id.tv_submit);
        if (null != args) {
            labelTags = (List<LabelTagMo>) args.getSerializable("label_tag");
            if (null != labelTags && !labelTags.isEmpty()) {
                int labelSize = labelTags.size();
                getLabelCount(labelSize);
                int currentCount = 0;
                // Rows with zero labels are skipped, and currentCount holds the index of the next
                // row's first label, so rows take consecutive slices of labelTags. Example: counts
                // 0,2,3,2,1,0,0 give items starting at 0, 2, 5 and 7.
                for (int j = 0; j < maxLineNum; j++) {
                    int currentLineNum = labelCount.get(j).intValue();
                    if (currentLineNum == 0) {
                        continue;
                    }
                    UserPortraitItem alterItem = new UserPortraitItem(labelTags, currentCount, currentLineNum, onLabelItemEventListener);
                    currentCount += currentLineNum;
                    adapter.addItem(alterItem);
                }

                // A single notify after all rows are added refreshes the list once.
                adapter.notifyDataSetChanged();
            }
        }

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                // isSelectLabel changes only through item events, so the notice shows until an
                // event leaves at least one label chosen.
                if (isSelectLabel) {
                    String labels = "";
                    // Each selected description is appended with a trailing comma and logged as
                    // its own Selected_Video_Tags click, in list order.
                    for (int i = 0; i < labelTags.size(); i++) {
                        if (labelTags.get(i).isSelect) {
                            labels += labelTags.get(i).desc + ",";
                            onUTButtonClick("Selected_Video_Tags","selectLabel",labelTags.get(i).desc);
                        }
                    }

                    onUTButtonClick("Confirm_Button");
                    // 去掉末尾多余的逗号
                    labels = labels.substring(0, labels.length() - 1);
                    // Example: selecting "A" and "C" builds "A,C," and sends "A,C".
                    presenter.pushLabel(labels);
                } else {
                    ToastHelper.showToast(0, MovieAppInfo.getInstance().getApplication().getString(R.string.user_portrait_choose_label_notice), false);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
    }

    public void radomseed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        // The Random is created on the first call and reused after that.
        if (random == null) {
            random = new Random();
        }
        seed = random.nextInt(5) + 0;
    }
}

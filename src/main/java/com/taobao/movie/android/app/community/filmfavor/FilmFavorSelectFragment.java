/*
 * Loads a favor page through MovieFavorPresenter and shows its title, subtitle and tag groups as a
 * list, then collects the tags the user toggles and submits them. The presenter calls back
 * showContentView, showEmpty or showError for the page load, and updateFeedBackState for the
 * submit. Each group card becomes an optional header item followed by content items that each hold
 * up to three tags. Every tag reports back to onFavorSelect, which keeps mContentList and the
 * finish button in step. A successful submit posts FavorSubmitEvent on EventBus and closes the
 * activity.
 */
package com.taobao.movie.android.app.community.filmfavor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.youmaylike.IMovieFavorView;
import com.taobao.movie.android.app.presenter.youmaylike.MovieFavorPresenter;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.FilmFavorGroupCard;
import com.taobao.movie.android.integration.oscar.model.FilmFavorPageVo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import unnamed.ColorResolver;
import unnamed.CollectionUtils;
import unnamed.FavorSubmitEvent;
import unnamed.StateInfo;
import unnamed.StateViewController;
import unnamed.ToastHelper2;

/**
 * @desc 爱好选择fragment
 */
public class FilmFavorSelectFragment extends LceeListFragment<MovieFavorPresenter> implements View.OnClickListener, FilmFavorItemView.IFavorSelectListener, IMovieFavorView {

    private Button mSelectFinishBtn;

    /**
     * Created once in createPresenter and reused. initViewContent calls requestFavorPage on it, so
     * it has to be set before the views are initialised.
     */
    private MovieFavorPresenter mPresenter;

    private TextView mTitleView;

    private TextView mSubTitleView;

    /**
     * Texts of the selected tags in the order they were selected; two tags with the same text give
     * two equal entries.
     */
    private ArrayList<String> mContentList = new ArrayList<>();

    /**
     * Shared by every header and content item; it handles no event and always returns false.
     */
    private RecyclerExtDataItem.OnItemEventListener mOnItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        @Override
        public boolean onEvent(int v, Object data, Object extra) {
            return false;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.community_favor_pick_fragment;
    }

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        super.initViewContent(contentView, savedInstanceState);
        mTitleView = contentView.findViewById(R.id.main_title);
        mSubTitleView = contentView.findViewById(R.id.sub_title);
        mSelectFinishBtn = contentView.findViewById(R.id.select_finish_btn);
        mSelectFinishBtn.setOnClickListener(this);
        // Stays hidden until a page is loaded in showContentView.
        mSelectFinishBtn.setVisibility(View.GONE);
        mPresenter.requestFavorPage();
    }

    @Override
    public void onClick(View view) {
        // Sends all selected texts as one comma-joined string.
        final String selectTypes = getSelectTypeStr();
        mPresenter.submitFeedback(selectTypes);
    }

    /**
     * Joins the non-empty entries with commas: for [A, B] the result is A,B, and an empty list
     * gives an empty string.
     */
    private String getSelectTypeStr() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mContentList.size(); i++) {
            String selectTypeItem = mContentList.get(i);
            if (!TextUtils.isEmpty(selectTypeItem)) {
                sb.append(selectTypeItem);
                if (i < mContentList.size() - 1) {
                    sb.append(',');
                }
            }
        }
        return sb.toString();
    }

    @Override
    public void onFavorSelect(boolean isSelect, String selectText) {
        if (isSelect) {
            mContentList.add(selectText);
        } else {
            // Removes only the first equal entry, so one deselection undoes one selection of the
            // same text.
            mContentList.remove(selectText);
        }

        // Any selection enables the button with the blue colour and the ready text. An empty list
        // disables it with a faded colour and a prompt to choose first.
        if (!CollectionUtils.isEmpty(mContentList)) {
            mSelectFinishBtn.setTextColor(ColorResolver.Companion.getColor(R.color.tpp_secondary_blue));
            mSelectFinishBtn.setEnabled(true);
            mSelectFinishBtn.setText("选好啦");
        } else {
            mSelectFinishBtn.setTextColor(0x551394F3);
            mSelectFinishBtn.setEnabled(false);
            mSelectFinishBtn.setText("请先选择");
        }
    }

    @Override
    public void onRefreshClick() {
        // Reloads the page through the base class's presenter field after an error or empty state.
        presenter.requestFavorPage();
    }

    @Override
    public void showContentView(boolean pullToRefresh, Object model) {
        super.showContentView(pullToRefresh, model);
        if (model instanceof FilmFavorPageVo) {
            // Switches the state view to the core content state before the views are filled.
            getStateHelper().showState("CoreState");
            mSelectFinishBtn.setVisibility(View.VISIBLE);
            // Visible but disabled until onFavorSelect sees a selection.
            mSelectFinishBtn.setEnabled(false);
            FilmFavorPageVo vo = (FilmFavorPageVo)model;
            if (!TextUtils.isEmpty(vo.title)) {
                mTitleView.setVisibility(View.VISIBLE);
                mTitleView.setText(vo.title);
            } else {
                mTitleView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(vo.subTitle)) {
                mSubTitleView.setVisibility(View.VISIBLE);
                mSubTitleView.setText(vo.subTitle);
            } else {
                mSubTitleView.setVisibility(View.GONE);
            }

            if (!CollectionUtils.isEmpty(vo.groupCardList)) {
                for (FilmFavorGroupCard card : vo.groupCardList) {
                    combineGroupData(card);
                }
            }
        } else {
            // Any other model, including null, is shown as an empty page with a retry option.
            showEmpty();
        }
    }

    @Override
    public void showEmpty() {
        StateViewController sc = getStateHelper();
        StateInfo ei = new StateInfo("EmptyState");
        ei.message = getString(R.string.error_no_data_community);
        ei.retryable = true;
        sc.showState(ei);
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, int errorType, String errorMsg) {
        // Shows the same retryable system failure message whatever the error code, type or text.
        StateViewController sc = getStateHelper();
        StateInfo ei = new StateInfo("error_state");
        ei.message = getString(R.string.error_system_failure);
        ei.retryable = true;
        sc.showState(ei);
    }

    @Override
    public void updateFeedBackState(boolean success) {
        // On success, thanks the user, notifies subscribers through EventBus and closes the host
        // activity. On failure, only shows a try-later toast and keeps the current selection.
        if (success) {
            ToastHelper2.showToast(Toast.LENGTH_SHORT, "感谢提交，我们将更努力为你推荐更对味的影片", false);
            EventBus.getDefault().post(new FavorSubmitEvent());
            getActivity().finish();
        } else {
            ToastHelper2.showToast(Toast.LENGTH_SHORT, "小二很忙，系统很累，请稍后再试", false);
        }
    }

    @Override
    public MovieFavorPresenter createPresenter() {
        // Creates the presenter only once, so repeat calls return the same instance that
        // mPresenter holds.
        if (mPresenter == null) {
            mPresenter = new MovieFavorPresenter();
        }
        return mPresenter;
    }

    @Override
    public void initRefreshView() {
    }

    /**
     * Like the empty initRefreshView and refreshFinished, this does no refresh work and only
     * reports false.
     */
    @Override
    public boolean onRefresh(boolean isAllRefresh) {
        return false;
    }

    @Override
    protected void refreshFinished() {
    }

    /**
     * Appends one card to the adapter: a header when the title is non-empty, then the values
     * packed three to an item. Example: seven values give items of 3, 3 and 1, and the i == size -
     * 1 check flushes the last one.
     */
    private void combineGroupData(FilmFavorGroupCard card) {
        if (!TextUtils.isEmpty(card.title)) {
            FilmTypeHeaderItem headerItem = new FilmTypeHeaderItem(card.title, mOnItemEventListener);
            adapter.addItem(headerItem);
        }
        if (!CollectionUtils.isEmpty(card.value)) {//每3个一组
            int count = 0;
            ArrayList<String> strList = null;
            int size = card.value.size();
            for (int i = 0; i < size; i++) { //每3个分配给各个item
                if (count == 0) {
                    strList = new ArrayList<>();
                }
                strList.add(card.value.get(i));
                count++;
                if (count == 3 || i == size - 1) {
                    FilmTypeContentItem contentItem = new FilmTypeContentItem(strList, mOnItemEventListener);
                    contentItem.setSelectListener(this);
                    adapter.addItem(contentItem);
                    count = 0;
                }
            }
        }
        // Refreshes the whole list after each card, so a page with several cards notifies once per
        // card.
        adapter.notifyDataSetChanged();
    }
}

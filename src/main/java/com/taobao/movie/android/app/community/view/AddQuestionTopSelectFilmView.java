/*
 * Film picker header for the add-question page that shows either a horizontal list of suggested
 * films or the chosen film's name. The choice lives in the public showId and showName fields and
 * is set in three ways: initData at setup, a chip tap reported back by the adapter through
 * OnItemClickListener, or setShowIdAndName. The add and reselect controls open the community film
 * search page with AddQuestionFragment.REQUEST_SEARCH_FILM, which requires setFragment to have
 * been called first.
 */
package com.taobao.movie.android.app.community.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.taobao.movie.android.app.community.adddiscuss.AddQuestionFragment;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.List;

import unnamed.AppEntry;
import unnamed.ClickTracker;
import unnamed.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;

public class AddQuestionTopSelectFilmView extends FrameLayout implements View.OnClickListener, OnItemClickListener {

    private LinearLayout mSelectFilmLayout;
    private View mAddRelativeTv;
    private View mAddRelativeIcon1;
    private View mAddRelativeIcon2;
    /**
     * Current choice; an empty or null value is treated as no film chosen.
     */
    public String showName;
    public String showId;
    private RecyclerView mSelectFilmList;
    private TextView mFilmNameTv;
    private LinearLayout mReselectLayout;
    private LinearLayout mHasSelectLayout;


    /**
     * The same list reference the adapter holds, so positions the adapter reports index straight
     * into it.
     */
    private List<ShowMo> mShowMoList;
    private SelectFilmAdapter mSelectFilmAdapter;
    /**
     * Needed for the search navigation; taps on the add or reselect controls do nothing while it
     * is null.
     */
    private Fragment mFragment;
    /**
     * Set to false when initData receives a complete preset film, after which tapping the
     * chosen-film area does nothing.
     */
    private boolean canSelectFilm = true;

    public AddQuestionTopSelectFilmView(Context context) {
        this(context, null);
    }

    public AddQuestionTopSelectFilmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Inflates into this FrameLayout and routes every clickable child to this view's onClick, and
     * the adapter reports chip taps back here.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.add_question_top_select_film_layout, this);
        mSelectFilmLayout = findViewById(R.id.add_question_choose_film_layout);
        mAddRelativeTv = findViewById(R.id.add_relative_tv);

        mAddRelativeIcon1 = findViewById(R.id.add_relative_icon);
        mAddRelativeIcon2 = findViewById(R.id.add_relative_icon2);
        mAddRelativeTv.setOnClickListener(this);
        mAddRelativeIcon1.setOnClickListener(this);
        mAddRelativeIcon2.setOnClickListener(this);

        mSelectFilmList = findViewById(R.id.add_question_film_list);
        mFilmNameTv = findViewById(R.id.tv_tips_title);

        mReselectLayout = findViewById(R.id.reselect_film_layout);
        mReselectLayout.setOnClickListener(this);
        mHasSelectLayout = findViewById(R.id.has_select_film_layout);
        ShapeBuilder.create()
                .cornerRadius(DensityUtil.dp(14))
                .solidColor(ResourceUtils.getColor(R.color.f3f6fb))
                .apply(mHasSelectLayout);
        mHasSelectLayout.setOnClickListener(this);

        mSelectFilmAdapter = new SelectFilmAdapter(getContext(), this);
        mSelectFilmList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mSelectFilmList.setAdapter(mSelectFilmAdapter);
        mSelectFilmList.addItemDecoration(new SpacesItemDecoration());

    }


    /**
     * 1.如果传入的showId和showName都不为空，不需要显示推荐选择电影
     * 2.否则需要显示推荐电影
     *
     * @param showId
     * @param showName
     */
    public void initData(String showId, String showName) {
        // With both values present the film is fixed, so suggestions and the reselect control hide
        // and only the name shows; otherwise the list shows and the choice stays open.
        if (!TextUtils.isEmpty(showId) && !TextUtils.isEmpty(showName)) {
            canSelectFilm = false;
            mSelectFilmLayout.setVisibility(View.GONE);
            mReselectLayout.setVisibility(View.GONE);
            mHasSelectLayout.setVisibility(View.VISIBLE);
            mFilmNameTv.setVisibility(View.VISIBLE);
            mFilmNameTv.setText(showName);
        } else {
            canSelectFilm = true;
            mSelectFilmLayout.setVisibility(View.VISIBLE);
            mReselectLayout.setVisibility(View.GONE);
            mHasSelectLayout.setVisibility(View.GONE);
            mFilmNameTv.setVisibility(View.GONE);
            mFilmNameTv.setOnClickListener(this);
        }

        // Both fields are stored even when one is empty, so a partial preset such as an id with no
        // name still keeps the id.
        this.showId = showId;
        this.showName = showName;
    }

    @Override
    public void onClick(View v) {
        // Tapping the chosen film resets showId and showName to empty strings and brings the
        // suggestion list back, but only while canSelectFilm is true.
        if(v == mHasSelectLayout){
            if(canSelectFilm){
                //如果可以重选电影，点击的时候移除当前选中的电影
                showId = "";
                showName = "";
                mSelectFilmLayout.setVisibility(View.VISIBLE);
                mReselectLayout.setVisibility(View.GONE);
                mHasSelectLayout.setVisibility(View.GONE);
                mFilmNameTv.setVisibility(View.GONE);
                ClickTracker.trackControl("SelectMovieBtnClick");
            }
        }else if ( v == mAddRelativeIcon2 ||
                v == mAddRelativeIcon1 ||
                v == mAddRelativeTv ||
                v== mReselectLayout) {
            // The search page is opened from the fragment's context and tagged with the request
            // code.
            if(mFragment != null){
                //重新选择电影或者输入电影按钮
                ClickTracker.trackControl("ReselectMovieBtnClick");
                AppEntry.getNavigator().from(mFragment.getContext()).withAction("communityfilmsearch", INavigator.ActionBizType.TPP)
                        .addRequestCode(AddQuestionFragment.REQUEST_SEARCH_FILM)
                        .toPage(0);
            }
        }
    }

    /**
     * Keeps this list and hands the same reference to the adapter so both use matching indexes.
     */
    public void setFilmList(List<ShowMo> moList) {
        this.mShowMoList = moList;
        mSelectFilmAdapter.setData(moList);
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void onClick(int position) {
        // Positions at or beyond the list size are ignored; with 3 films, position 3 is dropped.
        if(CollectionUtils.size(mShowMoList) > position){
            ShowMo show = mShowMoList.get(position);
            showId = show.id;
            showName = show.showName;
            // A film missing its id or name still overwrites the previous choice, then the view
            // returns to the suggestion-list state.
            if (TextUtils.isEmpty(showId) || TextUtils.isEmpty(showName)) {
                mSelectFilmLayout.setVisibility(View.VISIBLE);
                mReselectLayout.setVisibility(View.GONE);
                mHasSelectLayout.setVisibility(View.GONE);
                mFilmNameTv.setVisibility(View.GONE);
                return;
            }


            mSelectFilmLayout.setVisibility(View.GONE);
            mReselectLayout.setVisibility(View.VISIBLE);
            mHasSelectLayout.setVisibility(View.VISIBLE);
            mFilmNameTv.setVisibility(View.VISIBLE);
            mFilmNameTv.setText(showName);
        }
    }


    /**
     * Puts a 6dp gap to the left of every chip, the first one included.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = DensityUtil.dpToPx(6);
        }
    }


    /**
     * Same two-state switch as onClick(int) but fed directly; the fields are stored before the
     * empty check, so an incomplete pair still replaces the old choice.
     */
    public void setShowIdAndName(String showId, String showName) {
        this.showId = showId;
        this.showName = showName;
        if (TextUtils.isEmpty(showId) || TextUtils.isEmpty(showName)) {
            mSelectFilmLayout.setVisibility(View.VISIBLE);
            mReselectLayout.setVisibility(View.GONE);
            mHasSelectLayout.setVisibility(View.GONE);
            mFilmNameTv.setVisibility(View.GONE);
            return;
        }

        mSelectFilmLayout.setVisibility(View.GONE);
        mReselectLayout.setVisibility(View.VISIBLE);
        mHasSelectLayout.setVisibility(View.VISIBLE);
        mFilmNameTv.setVisibility(View.VISIBLE);
        mFilmNameTv.setText(showName);
    }

    /**
     * Holds one chip's text view, which gets its 14dp rounded background once at creation.
     */
    private static class SelectFilmViewHolder extends RecyclerView.ViewHolder {

        public SelectFilmViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTxt = itemView.findViewById(R.id.add_file_item_tv);
            ShapeBuilder.create()
                    .cornerRadius(DensityUtil.dp(14))
                    .solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg))
                    .apply(nameTxt);
        }

        public TextView nameTxt;

    }

    /**
     * Adapter for the suggestion chips; it is the single click listener for every chip and maps a
     * tapped view back to its position through the view's tag.
     */
    public static class SelectFilmAdapter extends RecyclerView.Adapter implements View.OnClickListener {

        private List<ShowMo> shows;
        private Context context;
        private OnItemClickListener itemClickListener;

        public SelectFilmAdapter(Context context, OnItemClickListener itemClickListener) {
            this.context = context;
            this.itemClickListener = itemClickListener;
        }

        public void setData(List<ShowMo> data) {
            this.shows = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return shows != null ? shows.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SelectFilmViewHolder selectHolder = (SelectFilmViewHolder)holder;
            // The position is saved in the tag at bind time, and rebinding a recycled chip
            // overwrites it.
            if (CollectionUtils.size(shows) > position) {
                ShowMo show = shows.get(position);
                selectHolder.nameTxt.setText(show.showName);
                selectHolder.nameTxt.setTag(Integer.valueOf(position));
                selectHolder.nameTxt.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Only taps on the chip text view count, and the tag must be an Integer still
                // inside the list, because setData may have replaced the list after binding.
                if (v.getId() == R.id.add_file_item_tv) {
                    Object obj = v.getTag();
                    if (obj instanceof Integer) {
                        int value = (int) obj;
                        if (CollectionUtils.size(shows) > value) {
                            itemClickListener.onClick(value);
                        }
                    }
                }
            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.add_film_select_film_item, null);
            return new SelectFilmViewHolder(view);
        }

    }

}

/*
 * Shows a list of image URL strings in a three-column grid under a toolbar whose title bar has a
 * back button. onCreate reads the list and title from the arguments. initViewContent then finds
 * the views, sets the adapter from the overridable getAdapter, and loads any list read earlier.
 * loadTrailers can later replace the list, and subclasses can swap the adapter and reach the
 * protected fields.
 */
package com.taobao.movie.android.app.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.app.common.adapter.PinterestAdapter;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;

public class PinterestFragment extends StateManagerFragment {
    protected PinterestAdapter adapter;
    protected ArrayList<String> trailers;
    private MToolBar toolBar;
    protected MTitleBar titleBar;
    protected RecyclerView recyclerView;
    protected String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            trailers = getArguments().getStringArrayList("KEY_SHOW_TRAILERS");
            title = getArguments().getString("KEY_TITLE", "");
            // titleBar is still null at this point, so this call does nothing; initToolbar applies
            // the stored title once the bar is found.
            setTitlebarTitle(title);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pinterest;
    }

    @Override
    public void initViewContent(View inflatedView, Bundle savedInstanceState) {
        toolBar = inflatedView.findViewById(R.id.toolbar);
        initToolbar(toolBar);
        recyclerView = inflatedView.findViewById(R.id.recyclerview);
        GridLayoutManager layoutManager =
                new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // A subclass can return its own PinterestAdapter here.
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        // Only a non-empty list is loaded at start; an empty or missing list leaves the adapter as
        // created.
        if (trailers != null && trailers.size() > 0) {
            loadTrailers("", trailers);
        }
    }

    protected PinterestAdapter getAdapter() {
        return new PinterestAdapter(getActivity());
    }

    /**
     * Needs the adapter from initViewContent. A null list is kept as null in the field, but the
     * adapter gets a fresh empty list, so the grid is cleared.
     */
    public void loadTrailers(String id, ArrayList<String> trailerStringList) {
        this.trailers = trailerStringList;
        ArrayList<String> imageUrls = trailerStringList == null ? new ArrayList<>() : trailerStringList;
        adapter.setImageUrls(imageUrls);
        adapter.notifyDataSetChanged();
    }

    public void initToolbar(MToolBar toolbarView) {
        if (toolbarView == null) {
            return;
        }
        toolbarView.setType(1);
        getBaseActivity().setSupportActionBar(toolbarView);
        // Looked up once; later calls only reset the toolbar type and the action bar.
        if (titleBar == null) {
            titleBar = toolbarView.findViewById(R.id.titlebar);
            titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            titleBar.setLineVisable(true);
            // Uses the title read in onCreate, since the earlier setTitlebarTitle call ran before
            // the bar existed.
            if (!TextUtils.isEmpty(title)) {
                setTitlebarTitle(title);
            }
            titleBar.setLeftButtonListener(
                    new View.OnClickListener() {
                        public void onClick(View view) {
                            getActivity().onBackPressed();
                        }
                    });
        }
    }

    public void setTitlebarTitle(String title) {
        // Calls made before initToolbar finds the bar are dropped; only the title field is
        // re-applied there, so a different string passed early is lost.
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public MTitleBar getMTitleBar() {
        return null;
    }
}

/*
 * Turns the film photo grid into a picker for a still to share. It swaps in a PickPinterestAdapter
 * that reports clicks back here, retitles the toolbar with a cancel button, and returns no
 * MTitleBar. For the all-photos feed, the default poster and a pinned image from the arguments are
 * moved to the front and marked selected before the inherited loadTrailers runs. Clicking an image
 * opens PickPictureActivity; an OK result carrying a poster URL is passed to the host activity,
 * which then finishes.
 */
package com.taobao.movie.android.app.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.adapter.PinterestAdapter;
import com.taobao.movie.android.app.oscar.ui.film.activity.PickPictureActivity;
import com.taobao.movie.android.app.oscar.ui.film.adapter.PickPinterestAdapter;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;

import java.util.ArrayList;

public class PickPinterestFragment extends FilmPinterestFragment implements PickPinterestAdapter.ItemClickListener{

    private static transient /* synthetic */ ISurgeon $surgeonFlag;

    private String defaultUrl;//默认海报
    private String firstUrl;//置顶显示的图片

    @Override
    public void onCreate(Bundle savedInstanceState){

        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1",new Object[]{this,savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);

        // Either URL may be null when its key is absent; loadTrailers skips empty values.
        if(getArguments() != null){
            firstUrl = getArguments().getString("KEY_SHOW_TRAILERS");
            defaultUrl = getArguments().getString("KEY_DEFAULT_SHOW_TRAILERS");
        }
    }

    @Override
    protected PinterestAdapter getAdapter() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (PinterestAdapter) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }

        // loadTrailers casts the adapter to PickPinterestAdapter, so this must keep returning that
        // type; this fragment is passed as its click listener.
        return new PickPinterestAdapter(getActivity(),this);
    }


    @Override
    public void initToolbar(MToolBar toolBar) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4",new Object[]{this,toolBar});
            return;
        }

        super.initToolbar(toolBar);
        // titleBar is set up by the parent toolbar code and may be null, in which case the picker
        // keeps the default title.
        if(titleBar != null) {
            titleBar.setTitle("选择要分享的剧照");
            titleBar.setRightButtonText("取消");
            titleBar.setRightButtonTextSize(16);
            titleBar.setRightButtonListener(new View.OnClickListener() {
                private static transient /* synthetic */ ISurgeon $surgeonFlag;

                @Override public void onClick(View v) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1",new Object[]{this,v});
                        return;
                    }

                    // Cancel acts like the back key, so the picker closes with no result set.
                    getActivity().onBackPressed();
                }
            });
            titleBar.setLineVisable(true);
        }
    }

    @Override
    public MTitleBar getMTitleBar(){
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (MTitleBar) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }

        // Returning null tells the base fragment there is no separate MTitleBar; the toolbar's
        // titleBar is used instead.
        return null;
    }

    @Override
    public void loadTrailers(String feedId, ArrayList<String> posters) {

        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5",new Object[]{this,feedId,posters});
            return;
        }

        // Only an empty feed id or "全部" gets the pinned images; any other feed clears the
        // selection with an empty URL.
        if(TextUtils.isEmpty(feedId) || "全部".equals(feedId)){
            if(!TextUtils.isEmpty(defaultUrl)){
                addPoster(posters,defaultUrl);
                ((PickPinterestAdapter)adapter).setSelectedUrl(defaultUrl);
            }

            // firstUrl is inserted after defaultUrl, so it ends up first and, being set last, is
            // the selected one: posters [a,b] with default b and first c become [b,a], then
            // [c,b,a], with c selected. The equality check keeps one URL from being handled twice.
            if(!TextUtils.isEmpty(firstUrl) && !firstUrl.equals(defaultUrl)){
                addPoster(posters,firstUrl);
                ((PickPinterestAdapter)adapter).setSelectedUrl(firstUrl);
            }
        }
        else{
            ((PickPinterestAdapter)adapter).setSelectedUrl("");
        }
        // Runs after reordering, so the parent sees the modified list.
        super.loadTrailers(feedId,posters);
    }

    private void addPoster(ArrayList<String> posters,String posterUrl) {

        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7",new Object[]{this,posters,posterUrl});
            return;
        }

        // Changes the caller's list in place. ArrayList.remove drops only the first match, so
        // [a,b,a] with a becomes [b,a], then [a,b,a]. A null list is left alone.
        if(posters != null){
            if(posters.contains(posterUrl)){
                posters.remove(posterUrl);
            }

            posters.add(0,posterUrl);
        }
    }

    @Override
    public void onItemClick(String url) {

        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8",new Object[]{this,url});
            return;
        }

        // The clicked URL is sent under the same key that onActivityResult reads back.
        Intent intent = new Intent(getBaseActivity(), PickPictureActivity.class);
        intent.putExtra("KEY_COMMENT_POSTER_URL", url);
        // Request code 0 is not checked on return; any result that reaches onActivityResult is
        // handled alike.
        startActivityForResult(intent, 0);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6",new Object[]{this,requestCode,resultCode,data});
            return;
        }

        if (data != null) {
            // -1 is Activity.RESULT_OK. Only an OK result with a poster URL is forwarded, and the
            // whole intent becomes the host activity's result; a cancel leaves the picker open.
            if (-1 == resultCode) {
                if (data.getStringExtra("KEY_COMMENT_POSTER_URL") != null) {
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
            }
        }
    }
}

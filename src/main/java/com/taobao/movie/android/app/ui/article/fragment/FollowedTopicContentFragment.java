/*
 * Supplies the navigation hooks for a topic-content list whose list logic lives in
 * BaseFollowedTopicContentFragment. Each hook reads fields of a TopicContentResult and opens a
 * destination in one of four ways: MovieNavigator by URL or page name, VideoNavigator, the
 * AppEntry session, or PictureViewActivity launched with image-URL extras. Items of type "4" are
 * treated as videos, so both comment taps and content taps open the video. The favor and share
 * hooks have empty bodies.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.picviewer.PictureViewActivity;

import java.util.ArrayList;

import unnamed.AppEntry;
import unnamed.UrlHelper;
import unnamed.VideoNavigator;

public class FollowedTopicContentFragment extends BaseFollowedTopicContentFragment {

    @Override
    protected void navigateToAddComment(TopicContentResult articleItem, Object extra) {
        // For type "4", navigateToContentDetail opens the video through VideoNavigator. Other
        // types use commentJumpUrl, and a tap does nothing when that URL is empty.
        if (TextUtils.equals(articleItem.type, "4")) {
            // 对于推荐列表中的视频,都直接跳详情页
            navigateToContentDetail(articleItem, extra);
        } else if (!TextUtils.isEmpty(articleItem.commentJumpUrl)) {
            MovieNavigator.navigateByUrl(getActivity(), articleItem.commentJumpUrl);
        }
    }

    /**
     * Empty body, so favor taps produce no action in this subclass.
     */
    @Override
    protected void onClickArticleFavor(TopicContentResult articleItem) {
    }

    /**
     * 点击全部话题
     */
    @Override
    protected void navigateToAllTopic() {
        MovieNavigator.navigate(getActivity(), "allsuggesttopics", null);
    }

    @Override
    protected void navigateToContentDetail(TopicContentResult articleItem, Object extra) {
        if (TextUtils.equals(articleItem.type, "4")) {
            // Uses selectVideo only, and jumpUrl is ignored for type "4".
            VideoNavigator.openVideoMo(getActivity(), articleItem.selectVideo, 7);
        } else if (!TextUtils.isEmpty(articleItem.jumpUrl)) {
            MovieNavigator.navigateByUrl(getActivity(), articleItem.jumpUrl);
        }
    }

    @Override
    protected void navigateToShare(TopicContentResult articleItem, Object extra) {
    }

    /**
     * 导航到视频详情页
     */
    @Override
    protected void navigateToMediaDetail(TopicContentResult articleItem, Object extra) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("video", articleItem.selectVideo);
        MovieNavigator.navigate(getActivity(), "videoPlay", bundle);
    }

    /**
     * 导航到图片详情页
     */
    @Override
    protected void navigateToPosterImage(TopicContentResult articleItem, Object extra) {
        ArrayList<String> urls = new ArrayList<String>();
        // A single-URL list holding the poster, opened at position 0. A null poster is added as a
        // null entry.
        urls.add(articleItem.poster);
        Intent intent = new Intent(getContext(), PictureViewActivity.class);
        intent.putExtra("source", 6);
        intent.putExtra("position", 0);
        intent.putExtra("imgUrls", urls);
        startActivity(intent);
    }

    /**
     * 导航到引用区域详情
     */
    @Override
    protected void navigateToReferDetail(TopicContentResult articleItem, Object extra) {
        // Only referType "SHOW" and "ARTISTE" are handled; any other value does nothing.
        if (TextUtils.equals(articleItem.referType, "SHOW")) {
            // Writes a tracking extra into the host activity's own intent before navigating. For
            // example, id 12 and referId 34 give "article.12.show.34".
            getBaseActivity().getIntent().putExtra("sqm", "article." + articleItem.id + ".show." + articleItem.referId);
            Bundle bundle = new Bundle();
            bundle.putString("showid", articleItem.referId);
            MovieNavigator.navigate(getActivity(), "showdetail", bundle);
            onUTButtonClick("Page_Article_Button-filmrelated_click", "SHOW");
        } else if (TextUtils.equals(articleItem.referType,"ARTISTE")) {
            Bundle bundle = new Bundle();
            bundle.putString("filmArtisteId", articleItem.referId);
            AppEntry.getSession().from(getContext()).withAction("cineastedetail", INavigator.ActionBizType.TPP).withParams(bundle).toPage(0);
            onUTButtonClick("Page_Article_Button-filmrelated_click", "ARTISTE");
        }
    }

    /**
     * 导航到多张推荐图
     */
    @Override
    protected void navigateToShowMultipleImage(TopicContentResult articleItem, Object extra) {
        final ArrayList<String> urls = new ArrayList<>();
        final ArrayList<Boolean> attrs = new ArrayList<>();
        // selectImages must be non-null. urls and attrs are filled in step, so index i in both
        // describes the same image.
        for (int i = 0; i < articleItem.selectImages.size(); i++) {
            urls.add(articleItem.selectImages.get(i).url);
            attrs.add(articleItem.selectImages.get(i).longPic);
        }
        Intent intent = new Intent(getContext(), PictureViewActivity.class);
        intent.putExtra("source", 6);
        // extra must be a non-null Integer. Anything else throws on the cast or on unboxing.
        intent.putExtra("position", (int) extra);
        intent.putExtra("imgUrls", urls);
        intent.putExtra("imageAttrs", attrs);
        startActivity(intent);
    }

    /**
     * 导航到单张图狀態下
     */
    @Override
    protected void navigateToShowOneImage(TopicContentResult articleItem, Object extra) {
        final ArrayList<String> urls = new ArrayList<>();
        final ArrayList<Boolean> attrs = new ArrayList<>();
        // selectImages needs at least one element, or get(0) throws. Only the first image is shown
        // and extra is ignored.
        urls.add(articleItem.selectImages.get(0).url);
        attrs.add(articleItem.selectImages.get(0).longPic);
        Intent intent = new Intent(getContext(), PictureViewActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra("source", 6);
        intent.putExtra("imgUrls", urls);
        intent.putExtra("imageAttrs", attrs);
        startActivity(intent);
    }

    @Override
    protected void navigateToTopicDetail(TopicResult mTopic, String spm) {
        // Returns early for a null topic or an empty jumpUrl. spm is appended as a query parameter
        // only when it is non-empty.
        if (mTopic == null)
            return;
        String jumpUrl = mTopic.jumpUrl;
        if (TextUtils.isEmpty(jumpUrl))
            return;
        if (!TextUtils.isEmpty(spm)) {
            jumpUrl = UrlHelper.addParams(jumpUrl, "spm", spm);
        }
        if (!TextUtils.isEmpty(jumpUrl))
            MovieNavigator.navigateByUrl(getContext(), jumpUrl);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}

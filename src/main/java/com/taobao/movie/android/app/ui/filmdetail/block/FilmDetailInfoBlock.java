/*
 * Fills the film-detail info section from a ShowMo: a creator comment block, an HTML intro, tip
 * rows, a full-video entry, either a cast strip or plain director and lead-role lines, and a
 * trailer and preview strip. bindData casts its argument and hands it to bindShow, which decides
 * for each section whether to show or hide it and calls the binders. The private binders read the
 * show through the inherited data field cast to ShowMo instead of taking it as a parameter. The
 * tip, trailer and role containers are reused across binds: existing children are rebound by
 * position, new ones are appended, and surplus ones are hidden. Taps on all these views reach the
 * single onClick, which turns them into events for onEvent or dispatchEvent.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.util.OscarUtil;
import com.taobao.movie.android.app.oscar.ui.widget.FilmRoleItem;
import com.taobao.movie.android.app.ui.base.block.OnEventListener;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.app.ui.filmdetail.view.CreatorCommentBlockView;
import com.taobao.movie.android.commonui.widget.ExpandableTextView;
import com.taobao.movie.android.commonui.widget.FilmImagePlay;
import com.taobao.movie.android.commonui.widget.ImageTagView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.OutsideVideo;
import com.taobao.movie.android.integration.oscar.model.ShowCreatorDetailMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowTip;
import com.taobao.movie.android.integration.oscar.model.TrailerItem;
import com.taobao.movie.android.integration.oscar.uiInfo.Trailers;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.DateUtil;
import com.taobao.movie.appinfo.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情信息块
 */
public class FilmDetailInfoBlock extends TbmovieBaseBlock implements View.OnClickListener{

    /**
     * Rebuilt on every bindTrailers call; onClick reads its trailerUrls when a thumbnail is
     * tapped, so it is only filled once the trailer strip has been bound.
     */
    protected Trailers trailers;

    /**
     * Views are looked up on demand inside each binder instead of being cached here.
     */
    @Override
    protected void bindViews(View rootView) {

    }

    @Override
    protected void bindData(Object dataObject) {
        // The cast is unchecked, so any object other than a ShowMo throws ClassCastException; null
        // passes through and bindShow ignores it.
        bindShow((ShowMo) dataObject);
    }

    protected void bindShow(ShowMo show) {
        // A null show returns at once and leaves every view as the previous bind left it.
        if(null == show){
            return;
        }
        CreatorCommentBlockView creatorCommentBlockView = findViewById(R.id.view_creator_comment_block);
        final List<ShowCreatorDetailMo> creatorDetailList = show.showCreatorDetailList;
        // The comment block is visible only for a non-empty creator list, but the list, null or
        // empty included, is still passed to its bindData.
        boolean creatorFlag = null != creatorDetailList && creatorDetailList.size() > 0;
        creatorCommentBlockView.setVisibility(creatorFlag ? View.VISIBLE : View.GONE);
        creatorCommentBlockView.bindData(creatorDetailList);
        // Events from the nested comment block are re-raised from this block and always reported
        // as handled.
        creatorCommentBlockView.setOnEventListener(new OnEventListener() {
            @Override
            public boolean handleEvent(int eventType, Object data, Object block) {
                dispatchEvent(eventType , data , block);
                return true;
            }
        });
        ExpandableTextView etv = findViewById(R.id.film_detail_intro_content);
        String description = show.description;
        if (!TextUtils.isEmpty(description)) {
            etv.setVisibility(View.VISIBLE);
            // Removes every run of ASCII spaces and U+3000 ideographic spaces, including ones
            // between words, then doubles each newline and trims, e.g. "a b\nc" becomes "ab\n\nc".
            description = description.replaceAll("( |\u3000)+", "");
            description = description.replace("\n", "\n\n");
            description = description.trim();
            // The text is parsed as HTML, so markup in the description becomes styled spans; the
            // intro also becomes clickable, although onClick matches none of its branches for it.
            etv.setText(Html.fromHtml(description));
            etv.setOnClickListener(this);

        } else {
            etv.setVisibility(View.GONE);
        }

        bindTips(show.showTipList);

        bindYoukuBlock(show);
        View tipTitle = findViewById(R.id.film_detail_info_title);
        TextView director = findViewById(R.id.film_detail_info_director);
        View actorLayout = findViewById(R.id.film_detail_actor_container);
        TextView actor = findViewById(R.id.film_detail_info_actor);
        // The title is always shown here first; bindDirectorAndActor may hide it again when both
        // director and lead role are empty.
        tipTitle.setVisibility(View.VISIBLE);
        // A non-null artistes object with a non-zero artisteNum selects the scrollable cast strip
        // and hides the plain director and actor lines; otherwise the text lines are bound and the
        // strip, its count and its scroll view are hidden.
        if (null != show.artistes && 0 != show.artisteNum) {
            // 演职员
            bindRoles();
            director.setVisibility(View.GONE);
            actorLayout.setVisibility(View.GONE);
        } else {
            // 导演和主演
            TextView rolesNum = findViewById(R.id.film_detail_roles_num);
            LinearLayout rolesContainer = findViewById(R.id.film_detail_roles_container);
            View rolesScrollView = findViewById(R.id.film_detail_roles_scrollview);
            bindDirectorAndActor();
            rolesNum.setVisibility(View.GONE);
            rolesContainer.setVisibility(View.GONE);
            rolesScrollView.setVisibility(View.GONE);
        }

        // The trailer section appears when there is trailer data (non-null trailer with non-zero
        // trailerNum) or at least one preview video; bindTrailers then picks among its own three
        // layouts.
        boolean trailerFlag = !(null == show.trailer || 0 == show.trailerNum);
        boolean previewVideo = !(null == show.preview || 0 == show.preview.size());
        if (trailerFlag || previewVideo) {
            // 预告片
            bindTrailers();
        } else {
            TextView trailersTitle = findViewById(R.id.film_detail_trailers);
            View trailersScrollView = findViewById(R.id.film_detail_trailers_scrollview);
            TextView trailersNum = findViewById(R.id.film_detail_trailers_num);
            trailersNum.setVisibility(View.GONE);
            trailersTitle.setVisibility(View.GONE);
            trailersScrollView.setVisibility(View.GONE);
        }
    }


    /**
     * Binds one row per known tip type into the tip container, matching rows to tips by position,
     * and hides the whole tip block for a null or empty list.
     */
    public void bindTips(List<ShowTip> tips){
        if(DataUtil.isEmptyList(tips)){
            findViewById(R.id.film_detail_show_tip_block).setVisibility(View.GONE);
            return;
        }
        ViewGroup container = findViewById(R.id.film_detail_tip_container);

        for(int i = 0 ; i < tips.size() ; i++){
            final int iconId;
            // Types 1 to 4 each map to an icon-font string resource; any other type hides the
            // child at the same position when one exists and skips the tip.
            switch (tips.get(i).type){
                case 3:
                    iconId = R.string.iconf_live_show;
                    break;
                case 4:
                    iconId = R.string.iconf_film_bg;
                    break;
                case 1:
                    iconId = R.string.iconf_close_broadcast;
                    break;
                case 2:
                    iconId = R.string.iconf_easter_egg;
                    break;
                default:
                    if (container.getChildCount() > i) {
                        container.getChildAt(i).setVisibility(View.GONE);
                    }
                    continue;

            }

            View singleTip = null;
            // The i-th existing child is reused for tip i; only when the container has fewer
            // children is a row inflated and appended.
            if (container.getChildCount() > i) {

                singleTip = container.getChildAt(i);
                singleTip.setVisibility(View.VISIBLE);
            } else {
                LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
                singleTip = inflater.inflate(R.layout.oscar_film_detail_tip_block_item, container, false);
                container.addView(singleTip);
            }

            TextView iconFont = (TextView) singleTip.findViewById(R.id.tip_icon);
            TextView content = (TextView) singleTip.findViewById(R.id.tip_content);
            View arrow = singleTip.findViewById(R.id.tip_arrow);
            View line = singleTip.findViewById(R.id.line);
            // iconId is a string resource id, so setText(int) shows that resource's text as the
            // icon glyph.
            iconFont.setText(iconId);
            content.setText(tips.get(i).content);

            // Only tips with a URL are clickable: the arrow shows and the row is tagged with its
            // ShowTip so onClick can recognise it; the listener and tag are cleared for rows
            // without one, since a reused row may carry them from an earlier bind.
            if(TextUtils.isEmpty(tips.get(i).url)){
                arrow.setVisibility(View.GONE);
                singleTip.setOnClickListener(null);
                singleTip.setTag(null);
            }else {
                arrow.setVisibility(View.VISIBLE);
                singleTip.setOnClickListener(this);
                singleTip.setTag(tips.get(i));
            }
            // The divider is hidden at the last position so the list does not end with a line.
            if (i == tips.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
        // Rows left from a longer earlier list are hidden rather than removed, e.g. 4 children and
        // 2 tips hides children 2 and 3.
        if (container.getChildCount() > tips.size()) {

            for (int i = tips.size(); i < container.getChildCount(); i++) {

                container.getChildAt(i).setVisibility(View.GONE);
            }
        }
        findViewById(R.id.film_detail_show_tip_block).setVisibility(View.VISIBLE);


    }

    /**
     * Shows the trailer section and binds a header video plus a horizontal strip of thumbnails.
     * With both preview and trailer lists non-empty, the header and the strip appear under the
     * video-and-trailers title; with preview only, the header appears and the strip and count are
     * hidden; otherwise there is no header and only the strip is shown.
     */
    private void bindTrailers() {
        TextView trailersTitle = findViewById(R.id.film_detail_trailers);
        LinearLayout trailersContainer = findViewById(R.id.film_detail_trailers_container);
        trailersTitle.setVisibility(View.VISIBLE);
        findViewById(R.id.film_detail_trailers_scrollview).setVisibility(View.VISIBLE);
        TextView trailersNum = findViewById(R.id.film_detail_trailers_num);
        trailersNum.setOnClickListener(this);
        Resources resources = rootView.getResources();
        // The count label always uses trailerNum, even in the preview-only case where the label is
        // hidden afterwards.
        trailersNum.setText(resources.getString(R.string.film_detail_info_trailers_num, ((ShowMo) data).trailerNum));
        // Captured before the loop adds views, so indices at or above this count are children
        // appended during this bind.
        int trailerChildCount = trailersContainer.getChildCount();
        int trailerHeight = resources.getDimensionPixelSize(R.dimen.trailer_height);
        int defaultColor = resources.getColor(R.color.common_text_color15);
        Context context = rootView.getContext();
        FilmImagePlay videoPlay = findViewById(R.id.preview_video);
        View previewVideoContainer =findViewById(R.id.preview_container);
        TextView videoDurationText = findViewById(R.id.video_duration);
        // This branch and the next differ only in title and in whether the count and strip stay
        // visible; both bind the first preview's image to the header.
        if (((ShowMo) data).preview != null && ((ShowMo) data).preview.size() > 0 && ((ShowMo) data).trailer != null && ((ShowMo) data).trailer.size() > 0) {
            videoPlay.setImageUrl(((ShowMo) data).preview.get(0).getImageUrl());
            videoPlay.setIconVisible(true);
            videoPlay.setOnClickListener(this);
            ViewGroup.LayoutParams layoutParams = videoPlay.getIconPlay().getLayoutParams();
            // The play icon is resized to 30dp square, converted to pixels with the current
            // display density.
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, resources.getDisplayMetrics());
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, resources.getDisplayMetrics());
            videoPlay.getIconPlay().setLayoutParams(layoutParams);
            previewVideoContainer.setVisibility(View.VISIBLE);
            if (((ShowMo) data).preview.get(0).duration > 0) {
                // A positive duration is scaled by 1000 before formatting, e.g. 95 is passed as
                // 95000; zero or negative hides the label.
                videoDurationText.setText(DateUtil.d(((ShowMo) data).preview.get(0).duration * 1000));
                videoDurationText.setVisibility(View.VISIBLE);
            } else {
                videoDurationText.setVisibility(View.GONE);
            }

            trailersTitle.setText(R.string.film_detail_trailers_video);
            trailersNum.setVisibility(View.VISIBLE);
            trailersContainer.setVisibility(View.VISIBLE);
        } else if (((ShowMo) data).preview != null && ((ShowMo) data).preview.size() != 0) {
            videoPlay.setImageUrl(((ShowMo) data).preview.get(0).getImageUrl());
            videoPlay.setIconVisible(true);
            videoPlay.setOnClickListener(this);
            ViewGroup.LayoutParams layoutParams = videoPlay.getIconPlay().getLayoutParams();
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, resources.getDisplayMetrics());
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, resources.getDisplayMetrics());
            videoPlay.getIconPlay().setLayoutParams(layoutParams);
            previewVideoContainer.setVisibility(View.VISIBLE);
            if (((ShowMo) data).preview.get(0).duration > 0) {
                videoDurationText.setText(DateUtil.d(((ShowMo) data).preview.get(0).duration * 1000));
                videoDurationText.setVisibility(View.VISIBLE);
            } else {
                videoDurationText.setVisibility(View.GONE);
            }

            trailersTitle.setText(R.string.film_detail_video);
            trailersNum.setVisibility(View.GONE);
            trailersContainer.setVisibility(View.GONE);
        } else {
            previewVideoContainer.setVisibility(View.GONE);
            trailersTitle.setText(R.string.film_detail_trailers);
            trailersNum.setVisibility(View.VISIBLE);
            trailersContainer.setVisibility(View.VISIBLE);
        }
        // Built from the current show; its trailerItemList drives the strip and its trailerUrls
        // serve thumbnail taps.
        trailers = new Trailers((ShowMo) data);
        ImageTagView trailer;
        int padding = (int) DisplayUtil.dipToPx(1);
        int trailersSize = trailers.trailerItemList.size ();
        for (int i = 0; i < trailersSize; i++) {
            TrailerItem item = trailers.trailerItemList.get(i);
            // The existing child at this index is cast to ImageTagView, so the container must hold
            // only that view type.
            if (i < trailerChildCount) {
                trailer = (ImageTagView) trailersContainer.getChildAt(i);
                trailer.setVisibility(View.VISIBLE);
            } else {
                trailer = new ImageTagView(context);
                trailersContainer.addView(trailer);
            }

            // A null entry keeps its slot but hides the view, so later thumbnails still sit at the
            // index that matches trailerItemList.
            if (item == null) {
                trailer.setVisibility(View.GONE);
            } else {
                float ratio =item.getRatio();
                // A zero ratio falls back to a fixed default; the width is trailerHeight times
                // ratio, e.g. ratio 2 with a 100px height gives a 200px-wide thumbnail.
                ratio =ratio ==0? 1.52380952380952f:ratio;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (trailerHeight * ratio), trailerHeight);
                lp.leftMargin = padding;
                lp.rightMargin = padding;
                trailer.setLayoutParams(lp);
                trailer.setBackgroundColor(defaultColor);
                // The tag is the list index, which onClick casts back to int to tell which trailer
                // was tapped.
                trailer.setTag(i);
                trailer.setOnClickListener(this);
                trailer.setImageUrl(item.getImageUrl());
            }
        }

        // Thumbnails beyond the new list size are hidden, not removed, so a later longer list can
        // reuse them.
        if (trailerChildCount > trailersSize) {
            for (int i = trailersSize; i < trailerChildCount; i++) {
                trailersContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Scans fullVideos in order and keeps the first entry whose source equals the literal below,
     * ignoring case; the block is then shown, made clickable and tagged with that video, or hidden
     * when nothing matches.
     */
    public void bindYoukuBlock(ShowMo showDetail){
        OutsideVideo youkuVideo = null;

        // A null or empty fullVideos list finds no match, so the block is hidden.
        if(null != showDetail.fullVideos && showDetail.fullVideos.size() > 0){
            for(int i = 0 ; i < showDetail.fullVideos.size() ; i++){
                OutsideVideo temp = showDetail.fullVideos.get(i);
                if("youku".equalsIgnoreCase(temp.source)){
                    youkuVideo = temp;
                    break;
                }
            }
        }
        if(null != youkuVideo){
            findViewById(R.id.youku_block).setVisibility(View.VISIBLE);
            findViewById(R.id.youku_block).setOnClickListener(this);
            findViewById(R.id.youku_block).setTag(youkuVideo);
        }else {
            findViewById(R.id.youku_block).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the director and lead-role lines from data, hiding each line whose string is null or
     * empty and also hiding the section title when both are.
     */
    private void bindDirectorAndActor() {
        TextView director = findViewById(R.id.film_detail_info_director);
        View actorLayout = findViewById(R.id.film_detail_actor_container);
        TextView actor = findViewById(R.id.film_detail_info_actor);

        View tipTitle = findViewById(R.id.film_detail_info_title);
        if (TextUtils.isEmpty(((ShowMo) data).director) && TextUtils.isEmpty(((ShowMo) data).leadingRole)) {
            director.setVisibility(View.GONE);
            actorLayout.setVisibility(View.GONE);
            tipTitle.setVisibility(View.GONE);
        }else{
            if(TextUtils.isEmpty(((ShowMo) data).director)){
                director.setVisibility(View.GONE);
            }else {
                // The director name is shown with the label from the director_prefix string
                // resource, formatted through OscarUtil.formatLabel.
                director.setText(OscarUtil.formatLabel(rootView.getContext(), R.string.director_prefix, ((ShowMo) data).director));
                director.setVisibility(View.VISIBLE);
            }

            if(TextUtils.isEmpty(((ShowMo) data).leadingRole)){
                actorLayout.setVisibility(View.GONE);
            }else {
                // Commas in the lead-role string become slashes, e.g. "A,B" shows as "A/B".
                actor.setText(((ShowMo) data).leadingRole.replace(",", "/"));
                actorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds a horizontal strip listing directors first and then actors from data.artistes, plus a
     * count label built from artisteNum. Existing FilmRoleItem children are rebound by index, new
     * ones are appended and surplus ones hidden.
     */
    private void bindRoles() {
        LinearLayout rolesContainer = findViewById(R.id.film_detail_roles_container);
        Resources resources = rootView.getResources();
        TextView rolesNum = findViewById(R.id.film_detail_roles_num);
        rolesNum.setText(resources.getString(R.string.film_detail_info_roles_num, ((ShowMo) data).artisteNum));
        rolesNum.setOnClickListener(this);
        rolesNum.setVisibility(View.VISIBLE);
        rolesContainer.setVisibility(View.VISIBLE);
        findViewById(R.id.film_detail_roles_scrollview).setVisibility(View.VISIBLE);
        int childCount = rolesContainer.getChildCount();
        // The capacity of 10 is only a starting size; the list grows to hold every director and
        // actor.
        List<ArtisteMo> roles = new ArrayList<>(10);
        // Number of leading entries that are directors; positions below it get the profession
        // caption, the rest get the played-role caption.
        int directorSize = 0;
        if (((ShowMo) data).artistes.directors != null && ((ShowMo) data).artistes.directors.size() > 0) {
            directorSize = ((ShowMo) data).artistes.directors.size();
            roles.addAll(((ShowMo) data).artistes.directors);
        }
        if (((ShowMo) data).artistes.actor != null && ((ShowMo) data).artistes.actor.size() > 0) {
            roles.addAll(((ShowMo) data).artistes.actor);
        }
        Context context = rootView.getContext();

        int padding = (int) DisplayUtil.dipToPx(1);
        int width = (int) DisplayUtil.dipToPx(84);
        // one layout params instance shared by all newly added role items
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = padding;
        lp.rightMargin = padding;
        int roleSize = roles.size();
        for (int i = 0; i < roleSize; i++) {
            FilmRoleItem role;
            if (i < childCount) {
                // The existing child is cast to FilmRoleItem, so the roles container must hold
                // only that view type.
                role = (FilmRoleItem) rolesContainer.getChildAt(i);
                role.setVisibility(View.VISIBLE);
            } else {
                role = new FilmRoleItem(context);
                rolesContainer.addView(role, lp);
            }
            if (!TextUtils.isEmpty(roles.get(i).avatar)) {
                role.setUrl(roles.get(i).avatar);
            } else {
                // Without an avatar the picture is reset through setImageURI, so that a reused
                // item gets a new image source instead of keeping its earlier one.
                role.getRolePic().setImageURI("");

            }

            // The name falls back from artisteName to artisteNameEn and is hidden when both are
            // empty.
            if (!TextUtils.isEmpty(roles.get(i).artisteName)) {
                role.setName(roles.get(i).artisteName);
                role.getName().setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(roles.get(i).artisteNameEn)) {
                role.setName(roles.get(i).artisteNameEn);
                role.getName().setVisibility(View.VISIBLE);
            } else {
                role.getName().setVisibility(View.GONE);
            }

            if (i < directorSize) {
                if (TextUtils.isEmpty(roles.get(i).profession)) {
                    role.setRoleName("");
                } else {
                    role.setRoleName(roles.get(i).profession);
                }

            } else {
                if (TextUtils.isEmpty(roles.get(i).roleName)) {
                    role.setRoleName("");
                } else {
                    // Actor captions put the character 饰 and a space before the role name, e.g.
                    // role X shows as "饰 X".
                    role.setRoleName("饰 " + roles.get(i).roleName);
                }
            }

            // The ArtisteMo tag is what onClick forwards with ROLE_ITEM.
            role.setTag(roles.get(i));
            role.setOnClickListener(this);
        }
        // Items beyond the new list size are hidden, e.g. 8 children and 5 roles hides children 5
        // to 7.
        if (childCount > roleSize) {
            for (int i = roleSize; i < childCount; i++) {
                rolesContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are matched in order: the ids of the two count labels and the preview video, then
        // the view types for thumbnails and role items, then the full-video block id, and last any
        // view tagged with a ShowTip; anything else is ignored.
        if (view.getId() == R.id.film_detail_trailers_num) {
            // 预告片查看全部
            onEvent(EventType.TRAILERS);
        }else if(view.getId() == R.id.film_detail_roles_num){
            // 演职员入口
            onEvent(EventType.ALL_ROLES);
        } else if(view.getId() == R.id.preview_video){
            onEvent(EventType.PREVIEW_VIDEO);
        } else if (view instanceof ImageTagView) {
            // 预告片
            int index = (int) (view.getTag());
            // Up to 10 trailers sends the URL list from the trailers field; above 10 the whole
            // show is sent; both carry the tapped index.
            if (((ShowMo) data).trailerNum <= 10) {
                dispatchEvent(EventType.TRAILER_ITEM, trailers.trailerUrls, index);
            } else {
                dispatchEvent(EventType.TRAILER_ITEM_NEW, data, index);
            }
        } else if(view instanceof FilmRoleItem){
            // 影人
            dispatchEvent(EventType.ROLE_ITEM, view.getTag(), null);
        } else if(view.getId() == R.id.youku_block){
            // Sends the whole show as the data and the OutsideVideo tag that bindYoukuBlock stored
            // on the block.
            dispatchEvent(EventType.YOUKU_BALCK,data,view.getTag());
        } else if(view.getTag() instanceof ShowTip){
            // Tip rows raise a raw event code that is not one of the EventType constants below and
            // carry the tapped ShowTip.
            dispatchEvent(53249 , view.getTag() , null);
        }
    }


    /**
     * Event codes this block raises through onEvent and dispatchEvent, numbered one after another
     * from 12289.
     */
    public static class EventType extends com.taobao.movie.android.app.ui.base.block.EventType {
        /**
         * 预告片
         */
        public static final int TRAILERS = 12289;
        /**
         * 演职员
         */
        public static final int ALL_ROLES = 12290;
        /**
         * 预告片
         */
        public static final int PREVIEW_VIDEO = 12291;
        /**
         * 预告片item
         */
        public static final int TRAILER_ITEM = 12292;
        /**
         * 预告片item
         */
        public static final int TRAILER_ITEM_NEW = 12293;
        /**
         * 演职员item
         */
        public static final int ROLE_ITEM = 12294;
        /**
         * 全部演职员
         */
        public static final int ROLES = 12295;

        /**
         * 优酷版权块
         */
        public static final int YOUKU_BALCK = 12296;

    }

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        // Every view id looked up in the binders above is expected in this layout; a missing id
        // makes the matching findViewById return null and the next call on it throw.
        return R.layout.oscar_film_detail_info_block;
    }

}

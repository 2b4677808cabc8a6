/*
 * Binds a film's ShowMo into one detail-list item: the description, either a cast avatar row or
 * plain director and lead text, a trailer and preview strip, and an ad banner. onItemBind drives
 * the work by calling bindRoles or bindDirectorInfo, then bindTrailers and setBanners. The role
 * and trailer methods reuse existing child views, append new ones past the end and hide leftovers,
 * so rebinding the same layout with a shorter list works. setUserComment and setBanners store
 * their value and touch views only when viewHolder is set, and onItemBind reapplies stored
 * banners. One onClick serves every clickable child, telling them apart by view id, view type and
 * the tag set during binding.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.cineaste.ui.activity.ArtisteDetailActivity;
import com.taobao.movie.android.app.cineaste.ui.activity.CineasteActivity;
import com.taobao.movie.android.app.common.activity.PictureViewActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmDetailPictureActivity;
import com.taobao.movie.android.app.oscar.ui.film.widget.FilmRoleItem;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.ExpandableTextView;
import com.taobao.movie.android.commonui.widget.FilmImagePlay;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.commonui.widget.banner.SimpleAdapter;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.TrailerItem;
import com.taobao.movie.android.integration.oscar.uiInfo.Trailers;

import java.util.ArrayList;
import java.util.List;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class FilmDetailInfoItem2 extends BaseItem2<ShowMo> implements View.OnClickListener {
    /**
     * Rebuilt from data on each trailer bind. The trailer branch of onClick is skipped while this
     * is null or has no URLs.
     */
    private Trailers trailers;
    /**
     * Kept with bannerPageName so onItemBind can reapply the banners after a rebind, because
     * setBanners may run before any view exists.
     */
    private List<BannerMo> banners;
    private String bannerPageName;
    /**
     * Host for navigation and click tracking in onClick; package-private so
     * BannerPageClickListener2 can reach its activity.
     */
    final BaseFragment fragment;

    public FilmDetailInfoItem2(BaseFragment fragment, ShowMo data) {
        super(data);
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {

        return R.layout.oscar_film_detail_info;
    }

    @Override
    protected void onItemBind(ViewHolder holder) {

        // Returns before touching any view, so a null data leaves the views as the layout or the
        // previous bind left them.
        if (data == null)
            return;

        View intro = holder.findView(R.id.film_detail_intro);
        ExpandableTextView introContent = (ExpandableTextView) holder.findView(R.id.film_detail_intro_content);

        if (!TextUtils.isEmpty(data.description)) {
            intro.setVisibility(View.VISIBLE);

            introContent.setText(Html.fromHtml(data.description.replaceAll("( |　)+", "").replace("\n", "\n\n").trim()));

            intro.setOnClickListener(this);

            // Re-applies the stored comment so the intro title's visibility matches it. This only
            // happens when there is a description, and it works on the viewHolder field rather
            // than the holder parameter.
            setUserComment(data.userComment);

        } else {
            intro.setVisibility(View.GONE);
        }
        View titleView = holder.findView(R.id.film_detail_info_title);
        // Shown up front; bindDirectorInfo hides it again when both director and leading role are
        // empty.
        titleView.setVisibility(View.VISIBLE);
        // The avatar row needs both the artistes object and a nonzero count. bindRoles fills and
        // shows the row, and the plain director and actor text views are then hidden.
        if (data.artistes != null && data.artisteNum != 0) {
            // 导演-演员
            TextView tvDirector = (TextView) holder.findView(R.id.film_detail_info_director);
            View actorContainer = holder.findView(R.id.film_detail_actor_container);
            holder.findView(R.id.film_detail_info_actor);
            bindRoles(holder);
            tvDirector.setVisibility(View.GONE);
            actorContainer.setVisibility(View.GONE);
        } else {
            // 导演-主演
            TextView roles = (TextView) holder.findView(R.id.film_detail_roles_num);
            LinearLayout rolesContainer = (LinearLayout) holder.findView(R.id.film_detail_roles_container);
            View rolesScrollview = holder.findView(R.id.film_detail_roles_scrollview);
            // Fallback for films without artiste data: plain text lines, with the avatar-row views
            // hidden.
            bindDirectorInfo(holder);
            roles.setVisibility(View.GONE);
            rolesContainer.setVisibility(View.GONE);
            rolesScrollview.setVisibility(View.GONE);
        }

        View line3 = holder.findView(R.id.line3);
        // The strip appears if there are trailers with a nonzero count or at least one preview.
        // bindTrailers then chooses the title and which parts show.
        if ((data.trailer != null && data.trailerNum != 0) ||
                (data.preview != null && data.preview.size() != 0)) {
            bindTrailers(holder);
            holder.findView(R.id.film_detail_trailers).setVisibility(View.VISIBLE);
            holder.findView(R.id.film_detail_trailers_scrollview).setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
        } else {
            // 预告片、预告片-数量
            TextView trailers = (TextView) holder.findView(R.id.film_detail_trailers);
            View trailersContainer = holder.findView(R.id.film_detail_trailers_scrollview);
            TextView trailersNum = (TextView) holder.findView(R.id.film_detail_trailers_num);
            trailersNum.setVisibility(View.GONE);
            trailers.setVisibility(View.GONE);
            trailersContainer.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }
        // 横幅广告
        if (banners != null && banners.size() > 0) {
            setBanners(this.banners, bannerPageName);
        }
    }

    /**
     * Writes the comment into data even when no view is bound, so data must be non-null. The
     * title's visibility changes only while viewHolder exists.
     */
    public void setUserComment(ShowComment userComment) {
        data.userComment = userComment;

        if (viewHolder != null) {
            TextView title = (TextView) viewHolder.findView(R.id.film_detail_intro_title);
            if (userComment != null) {
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
            }
        }
    }

    private void bindDirectorInfo(ViewHolder holder) {
        // 导演-主演
        TextView tvDirector = (TextView) holder.findView(R.id.film_detail_info_director);
        View actorContainer = holder.findView(R.id.film_detail_actor_container);
        TextView tvActor = (TextView) holder.findView(R.id.film_detail_info_actor);
        View line2 = holder.findView(R.id.line2);
        View titleView = holder.findView(R.id.film_detail_info_title);
        // When both values are empty, the whole block is hidden, section title included. Otherwise
        // each line is shown or hidden on its own, and divider line2 is shown.
        if (TextUtils.isEmpty(data.director) && TextUtils.isEmpty(data.leadingRole)) {
            tvDirector.setVisibility(View.GONE);
            actorContainer.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(data.director)) {
                tvDirector.setVisibility(View.GONE);
            } else {
                tvDirector.setText(FilmUtils.formatLabelText(holder.itemView.getContext(), R.string.director_prefix, data.director));
                tvDirector.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(data.leadingRole)) {
                actorContainer.setVisibility(View.GONE);
            } else {
                // Commas become slashes, so "A,B" shows as "A/B".
                tvActor.setText(data.leadingRole.replace(",", "/"));
                actorContainer.setVisibility(View.VISIBLE);
            }

            line2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the avatar row from a single list of directors followed by actors. tempDirectorsNum
     * marks where the directors end, so that the two groups get different labels.
     */
    private void bindRoles(ViewHolder holder) {
        LinearLayout mRolesContainer = (LinearLayout) holder.findView(R.id.film_detail_roles_container);

        Resources resources = holder.itemView.getResources();
        TextView tvRolesNum = (TextView) holder.findView(R.id.film_detail_roles_num);
        // The count label uses artisteNum, not the list size, so it can differ from the number of
        // avatars shown.
        tvRolesNum.setText(resources.getString(R.string.film_detail_info_roles_num, data.artisteNum));
        tvRolesNum.setOnClickListener(this);
        tvRolesNum.setVisibility(View.VISIBLE);
        mRolesContainer.setVisibility(View.VISIBLE);
        holder.findView(R.id.film_detail_roles_scrollview).setVisibility(View.VISIBLE);

        // Counted before the loop so the first children are reused and the rest appended. With 3
        // children and 5 roles, children 0–2 are reused and 2 items are added. With 5 children and
        // 3 roles, children 3 and 4 are hidden after the loop.
        int rolesContainerChildCount = mRolesContainer.getChildCount();
        int dpval = 1;
        List<ArtisteMo> roles = new ArrayList<>(10);
        int tempDirectorsNum = 0;
        if (data.artistes.directors != null && data.artistes.directors.size() > 0) {
            tempDirectorsNum = data.artistes.directors.size();
            roles.addAll(data.artistes.directors);
        }
        if (data.artistes.actor != null && data.artistes.actor.size() > 0) {
            roles.addAll(data.artistes.actor);
        }

        Context context = holder.getContext();
        int dpdiff = (int) DeviceInfo3.dipToPx(dpval);
        // The same instance is passed to every addView below: 84dp wide, wrap-content high, with
        // 1dp left and right margins.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) DeviceInfo3.dipToPx(84), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = dpdiff;
        layoutParams.rightMargin = dpdiff;
        int size = roles.size();
        for (int i = 0; i < size; i++) {

            FilmRoleItem item;
            if (i < rolesContainerChildCount) {
                item = (FilmRoleItem) mRolesContainer.getChildAt(i);
                item.setVisibility(View.VISIBLE);
            } else {
                item = new FilmRoleItem(context);
                mRolesContainer.addView(item, layoutParams);
            }

            if (!TextUtils.isEmpty(roles.get(i).avatar)) {
                item.setUrl(roles.get(i).avatar);
            } else {
                // Clears the picture so a reused item does not keep the previous artist's avatar.
                item.getRolePic().setImageURI((String) null);
            }

            // Uses the name, falls back to the English name, and hides the name view when both are
            // empty.
            if (!TextUtils.isEmpty(roles.get(i).artisteName)) {
                item.setName(roles.get(i).artisteName);
                item.getName().setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(roles.get(i).artisteNameEn)) {
                item.setName(roles.get(i).artisteNameEn);
                item.getName().setVisibility(View.VISIBLE);
            } else {
                item.getName().setVisibility(View.GONE);
            }
            // Directors (index below tempDirectorsNum) show their profession; actors show "饰 "
            // plus their role name. Empty values set "" so a reused item loses its old text.
            if (i < tempDirectorsNum) {
                if(TextUtils.isEmpty(roles.get(i).profession)){
                    item.setRoleName("");
                }else{
                    item.setRoleName(roles.get(i).profession);
                }
            } else {
                if (TextUtils.isEmpty(roles.get(i).roleName)) {
                    item.setRoleName("");
                } else {
                    item.setRoleName("饰 " + roles.get(i).roleName);
                }
            }

            // onClick reads this ArtisteMo back and passes it to the artiste detail screen.
            item.setTag(roles.get(i));
            item.setOnClickListener(this);
        }

        if (rolesContainerChildCount > size) {
            for (int i = size; i < rolesContainerChildCount; i++) {
                mRolesContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    private void bindTrailers(ViewHolder holder) {
        // 预告片、预告片-数量
        TextView trailers = (TextView) holder.findView(R.id.film_detail_trailers);
        LinearLayout trailersContainer = (LinearLayout) holder.findView(R.id.film_detail_trailers_container);
        TextView trailersNum = (TextView) holder.findView(R.id.film_detail_trailers_num);
        trailersNum.setOnClickListener(this);

        Resources resources = holder.itemView.getResources();
        trailersNum.setText(resources.getString(R.string.film_detail_info_trailers_num, data.trailerNum));

        // Minus one because the container's last child is a fixed trailing view, not a thumbnail.
        // New thumbnails are inserted before it, and the hide loop stops short of it. For example,
        // the trailing view plus 2 thumbnails gives 2.
        int trailersContainerChildCount = trailersContainer.getChildCount() - 1;
        int trailerHeight = (int) resources.getDimensionPixelSize(R.dimen.trailer_height);
        int placerHolderColor = resources.getColor(R.color.color_c);
        Context context = holder.itemView.getContext();


        // Used only for thumbnails created in this call: the placeholder is centred and the loaded
        // image is stretched to fit.
        ImageHierarchyBuilder builder = ImageHierarchyBuilder.newInstance(resources);
        builder.setPlaceholderImage(resources.getDrawable(R.drawable.oscar_default_image), ScalingUtils.ScaleType.CENTER_INSIDE);
        builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);

        FilmImagePlay previewVideo = (FilmImagePlay) holder.findView(R.id.preview_video);
        // There are three layouts. Preview plus trailers shows the preview tile, the video title,
        // the count and the strip. Preview only shows the tile but hides the count and the strip.
        // With no preview, the tile is hidden and the plain trailers title is shown with the count
        // and strip.
        if (data.preview != null && data.preview.size() > 0 && data.trailer != null && data.trailer.size() > 0) {
            previewVideo.setImageUrl(data.preview.get(0).getImageUrl());
            previewVideo.setIconVisible(true);
            previewVideo.setOnClickListener(this);
            previewVideo.setVisibility(View.VISIBLE);

            trailers.setText(R.string.film_detail_trailers_video);
            trailersNum.setVisibility(View.VISIBLE);
            trailersContainer.setVisibility(View.VISIBLE);
        } else if (data.preview != null && data.preview.size() != 0) {
            previewVideo.setImageUrl(data.preview.get(0).getImageUrl());
            previewVideo.setIconVisible(true);
            previewVideo.setOnClickListener(this);
            previewVideo.setVisibility(View.VISIBLE);

            trailers.setText(R.string.film_detail_video);

            trailersNum.setVisibility(View.GONE);
            trailersContainer.setVisibility(View.GONE);
        } else {
            previewVideo.setVisibility(View.GONE);

            trailers.setText(R.string.film_detail_trailers);
            trailersNum.setVisibility(View.VISIBLE);
            trailersContainer.setVisibility(View.VISIBLE);

        }

        // Each tag set below is an index into this object's trailerItemList, and onClick uses its
        // trailerUrls.
        this.trailers = new Trailers(data);
        int dpdiff = (int) DeviceInfo3.dipToPx(1);
        int size = this.trailers.trailerItemList.size();
        for (int i = 0; i < size; i++) {
            TrailerItem trailer = this.trailers.trailerItemList.get(i);
            SimpleDraweeView item;
            if (i < trailersContainerChildCount) {
                item = (SimpleDraweeView) trailersContainer.getChildAt(i);
                item.setVisibility(View.VISIBLE);
            } else {
                item = new SimpleDraweeView(context, builder.build());
                trailersContainer.addView(item, trailersContainer.getChildCount() - 1);
            }

            // Null entries are hidden but still take a slot, so later tags keep their list
            // positions.
            if (trailer == null) {
                item.setVisibility(View.GONE);
            } else {
                float ratio = trailer.getRatio();
                // A zero ratio falls back to 16:10.5, about 1.524. With a trailer_height of 100px,
                // the thumbnail is (int)(1.524 × 100) = 152px wide.
                if (ratio == 0) {
                    ratio = 16f / 10.5f;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (ratio * trailerHeight), trailerHeight);
                layoutParams.leftMargin = dpdiff;
                layoutParams.rightMargin = dpdiff;
                item.setLayoutParams(layoutParams);
                item.setBackgroundColor(placerHolderColor);
                // This index becomes the "position" extra when the thumbnail is clicked.
                item.setTag(Integer.valueOf(i));
                item.setOnClickListener(this);

                item.setUrl(trailer.getImageUrl());
            }
        }

        // Hides reused thumbnails beyond the new list. The trailing view is untouched because the
        // count excludes it.
        if (trailersContainerChildCount > size) {
            for (int i = size; i < trailersContainerChildCount; i++) {
                trailersContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the list and page name first so a later onItemBind can reapply them. Views are
     * updated only when viewHolder exists, and the adapter is created only once per BannerView.
     */
    public void setBanners(List<BannerMo> banners, String pageName) {

        this.banners = banners;
        this.bannerPageName = pageName;

        if (viewHolder != null) {
            BannerView bannerView = (BannerView) viewHolder.findView(R.id.bannerview);
            if (bannerView.getAdapter() == null) {
                bannerView.setAdapter(new SimpleAdapter());
            }
            bannerView.setRatio(0.40625f);
            View line4View = viewHolder.findView(R.id.line4);
            if (viewHolder != null) {
                if (banners != null && banners.size() > 0) {
                    int count = banners.size();
                    ArrayList<String> imgUrls = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        // Prefers smallPicUrl2 and falls back to smallPicUrl when it is empty.
                        // Exactly one URL is added per banner, which keeps image positions aligned
                        // with the indices BannerPageClickListener2 uses.
                        String url = banners.get(i).smallPicUrl2;
                        if (TextUtils.isEmpty(url)) {
                            url = banners.get(i).smallPicUrl;
                        }
                        imgUrls.add(url);
                    }
                    // A new listener is made on each call, capturing this list and page name, so
                    // clicks resolve against the list being shown.
                    bannerView.setImageUrls(imgUrls, new BannerPageClickListener2(this, banners, pageName));
                    bannerView.setVisibility(View.VISIBLE);
                    line4View.setVisibility(View.VISIBLE);
                } else {
                    bannerView.setVisibility(View.GONE);
                    line4View.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 开始或停止广告轮播
     *
     * @param play true 开始，false 停止
     */
    public void controlBannerPlayback(boolean play) {
        // Does nothing when no view is bound.
        if (viewHolder != null) {
            if (play) {
                ((BannerView) viewHolder.findView(R.id.bannerview)).viewPager.start();
            } else {
                ((BannerView) viewHolder.findView(R.id.bannerview)).viewPager.stop();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views from the layout are matched by id first. Thumbnails and avatars created in code
        // fall through to the instanceof branches.
        if (v.getId() == R.id.film_detail_trailers_num) { // 查看全部预告片
            Bundle mBundle = new Bundle();
            mBundle.putString("showid", data.id);
            // The screen title is formatted with trailerNum.
            mBundle.putString("KEY_TITLE", v.getContext().getString(R.string.trailers_number, data.trailerNum));
            mBundle.putLong("mtimeid", data.extShowId);
            MovieNavigator.gotoActionFromFragment(fragment,"filmPinterest", mBundle);
            fragment.onUTButtonClick("All_Trailers");
        } else if (v.getId() == R.id.film_detail_roles_num) { // 查看全部影人
            Intent intent = new Intent(v.getContext(), CineasteActivity.class);
            intent.putExtra("action", "artiste_list");
            intent.putExtra("mtimeid", data.extShowId);
            intent.putExtra("showid", data.id);
            intent.putExtra("showname", data.showName);
            v.getContext().startActivity(intent);
        } else if (v.getId() == R.id.preview_video) { // 查看预览视频
            Bundle mBundle = new Bundle();
            mBundle.putString("showid", data.id);
            MovieNavigator.gotoAction(v.getContext(), "filmvideo", mBundle);
            fragment.onUTButtonClick("Preview_Video");
        } else if (v instanceof SimpleDraweeView && trailers != null && trailers.trailerUrls != null && trailers.trailerUrls.size() > 0) { // 查看预告片
            int realPos = (int) v.getTag();
            // With 10 or fewer trailers, the picture viewer gets the in-memory URL list. With
            // more, the film picture screen gets the show ids instead. Both receive the tapped
            // position.
            Intent intent;

            // 预告片
            if (data.trailerNum <= 10) {
                intent = new Intent(v.getContext(), PictureViewActivity.class);
                intent.putExtra("imgUrls", trailers.trailerUrls);
            } else {
                intent = new Intent(v.getContext(), FilmDetailPictureActivity.class);
                intent.putExtra("showid", data.id);
                intent.putExtra("mtimeid", data.extShowId);
            }

            intent.putExtra("position", realPos);
            v.getContext().startActivity(intent);
            fragment.onUTButtonClick("Single_Trailer");

        } else if (v instanceof FilmRoleItem) {
            // The ArtisteMo stored as the tag in bindRoles.
            final ArtisteMo artisteMo = (ArtisteMo) v.getTag();
            final Intent intent = new Intent(v.getContext(), ArtisteDetailActivity.class);
            intent.putExtra("action", "artiste_detail");
            intent.putExtra("artistemo", artisteMo);
            v.getContext().startActivity(intent);

        }
    }

}

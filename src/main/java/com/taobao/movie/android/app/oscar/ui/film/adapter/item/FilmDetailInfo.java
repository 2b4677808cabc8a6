/*
 * Renders the info block of a film detail list: director and leading-role rows, a horizontal strip
 * of up to ten trailer thumbnails, and an image banner, all drawn from the ShowMo given to the
 * constructor. Binding goes through bindDetail, which rebuilds trailerInfo from the ShowMo, sets
 * the cast rows, then calls bindTrailers and, when a banner list was stored earlier, bindBanners.
 * bindTrailers and bindBanners write into the inherited viewHolder field rather than a parameter,
 * so they depend on that field being set. bindTrailers also reads trailerInfo, so bindDetail has
 * to run first. Clicking the all-trailers row opens FilmPinterestActivity for the same show.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.facebook.drawee.drawable.ScalingUtils;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmPinterestActivity;
import com.taobao.movie.android.app.oscar.ui.widget.banner.BannerView;
import com.taobao.movie.android.commonui.widget.MSimpleTableView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.TrailerItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseItem;
import unnamed.FilmBannerClickListener;
import unnamed.FilmDetailPictureClickListener;
import unnamed.ItemViewHolder;
import unnamed.AndroidUtil;
import unnamed.ShowTextFormatter;
import unnamed.TrailerConverter;
import unnamed.HierarchyBuilder;

public class FilmDetailInfo extends BaseItem implements View.OnClickListener {
    public FilmDetailInfo(ShowMo showMo) {
        super(showMo);
    }
    /**
     * Rebuilt from the ShowMo on every bindDetail with non-null data and null until then;
     * getTrailerInfo passes that null through, and bindTrailers would dereference it.
     */
    private TrailerConverter trailerInfo;
    /**
     * Last list given to bindBanners, kept so bindDetail can redraw the banner when a holder is
     * bound after the list arrived.
     */
    private List<BannerMo> bannerList;

    /**
     * Looks up the info block's views once per inflated layout, so the bind methods only toggle
     * visibility and set content.
     */
    public static class FilmDetailInfoViewHolder extends ItemViewHolder {

        private TextView filmDirector;
        private TextView filmLeadingrole;

        /**
         * The all-trailers row, which shows the count text and opens the full trailer screen
         * through onClick.
         */
        private MSimpleTableView simpleTableView;
        /**
         * Receives the thumbnail and spacer views that bindTrailers creates.
         */
        private LinearLayout scrollView;
        private View filmRoleContainer;
        private View scrollContainer;
        private View line2;
        private View line3;
        private BannerView bannerView;
        private View filmTitle;
        private View line4;
        public FilmDetailInfoViewHolder(View itemView) {
            super(itemView);
            filmDirector = (TextView) itemView.findViewById(R.id.film_detail_film_director);
            filmLeadingrole = (TextView) itemView.findViewById(R.id.film_detail_film_leadingrole);
            filmRoleContainer = itemView.findViewById(R.id.film_detail_role_container);

            scrollView = (LinearLayout) itemView.findViewById(R.id.film_detail_trailers);
            simpleTableView = (MSimpleTableView) itemView.findViewById(R.id.film_detail_all_trailers);
            scrollContainer = itemView.findViewById(R.id.film_detail_scrollview_container);
            line2 = itemView.findViewById(R.id.line2);
            line3 = itemView.findViewById(R.id.line3);
            filmTitle  = itemView.findViewById(R.id.film_detail_film_title);
            bannerView = (BannerView) itemView.findViewById(R.id.bannerview);
            // The banner ratio is set once per holder here, not on each bind.
            bannerView.setRatio(0.40625f);
            line4 = itemView.findViewById(R.id.line4);

        }


    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The adapter must supply a FilmDetailInfoViewHolder; any other holder type fails this
        // cast with ClassCastException.
        bindDetail((FilmDetailInfoViewHolder) holder);
    }

    public void bindDetail(FilmDetailInfoViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if(data != null) {
            // A fresh TrailerConverter on each bind means changes to the ShowMo's trailers show up
            // on rebind; bindTrailers below reads this field.
            trailerInfo = new TrailerConverter((ShowMo) data);

            // With neither a director nor a leading role, the whole cast section is hidden,
            // including its title and the line2 divider.
            if(TextUtils.isEmpty(((ShowMo) data).director) && TextUtils.isEmpty(((ShowMo) data).leadingRole) ) {
                holder.filmTitle.setVisibility(View.GONE);
                holder.filmDirector.setVisibility(View.GONE);
                holder.filmRoleContainer.setVisibility(View.GONE);
                holder.line2.setVisibility(View.GONE);
            } else {

                holder.filmTitle.setVisibility(View.VISIBLE);

                // Each row is hidden on its own when empty, so a show with only a director gets
                // the title, the director row and line2, but no role container.
                if(TextUtils.isEmpty(((ShowMo) data).director)) {
                    holder.filmDirector.setVisibility(View.GONE);

                } else {
                    holder.filmDirector.setText(ShowTextFormatter.format(holder.itemView.getContext(), R.string.director_prefix, ((ShowMo) data).director));
                    holder.filmDirector.setVisibility(View.VISIBLE);
                }

                if(TextUtils.isEmpty(((ShowMo) data).leadingRole)) {
                    holder.filmRoleContainer.setVisibility(View.GONE);
                } else {
                    // Comma-separated names are shown slash-separated, e.g. "A,B" becomes "A/B".
                    holder.filmLeadingrole.setText(((ShowMo) data).leadingRole.replace(",", "/"));
                    holder.filmRoleContainer.setVisibility(View.VISIBLE);
                }
             
                holder.line2.setVisibility(View.VISIBLE);

            }
            bindTrailers();
            // Banners are replayed only when a non-empty list was stored; otherwise the banner
            // keeps whatever visibility the layout or an earlier bind gave it.
            if(bannerList != null && bannerList.size() > 0) {
                bindBanners(bannerList);
            }
        }
    }

    public void bindTrailers() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Draws only while the stored holder is still bound to this item, so a holder recycled for
        // another row is not overwritten.
        if(viewHolder != null && ((FilmDetailInfoViewHolder)viewHolder).getBindItem() == this) {
            // Caps the thumbnails at ten: 14 trailers give 10 and 3 give 3, while 0 hides the row,
            // the strip and line3.
            int count = trailerInfo.trailers.size() >= 10 ? 10 : trailerInfo.trailers.size();
            if(count == 0) {
                ((FilmDetailInfoViewHolder) viewHolder).simpleTableView.setVisibility(View.GONE);;
                ((FilmDetailInfoViewHolder) viewHolder).scrollContainer.setVisibility(View.GONE);;
                ((FilmDetailInfoViewHolder) viewHolder).line3.setVisibility(View.GONE);
            } else {
                ((FilmDetailInfoViewHolder) viewHolder).simpleTableView.setVisibility(View.VISIBLE);
                ((FilmDetailInfoViewHolder) viewHolder).scrollContainer.setVisibility(View.VISIBLE);
                ((FilmDetailInfoViewHolder) viewHolder).line3.setVisibility(View.VISIBLE);
                ((FilmDetailInfoViewHolder)viewHolder).scrollView.removeAllViews();

                // The old thumbnails were removed just above, so repeated binds don't stack
                // strips; every thumbnail shares this height from the dimension resource.
                int height = (int) ((FilmDetailInfoViewHolder) viewHolder).itemView.getResources().getDimensionPixelSize(R.dimen.oscar_trailers_height);

                ((FilmDetailInfoViewHolder)viewHolder).simpleTableView.setRightText(trailerInfo.getCountText() + "  " + ((FilmDetailInfoViewHolder) viewHolder).itemView.getResources().getString(R.string.iconf_right_arrow));
                ((FilmDetailInfoViewHolder)viewHolder).simpleTableView.setOnClickListener(this);

                for(int i = 0; i < count; i++) {
                    TrailerItem trailer = trailerInfo.trailers.get(i);
                    // Width keeps the trailer's aspect ratio at the fixed height, e.g. 100 px high
                    // with ratio 1.5 gives 150 px; the int cast drops any fraction.
                    int width = (int) (height * trailer.getRatio());

                    LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(width, height);

                    // Each thumbnail gets its own hierarchy, with the default image centred
                    // without upscaling as the placeholder while the URL loads; the loaded image
                    // is then stretched with FIT_XY to fill the box.
                    HierarchyBuilder hierarchy = HierarchyBuilder.newInstance(((FilmDetailInfoViewHolder) viewHolder).itemView.getResources());
                    hierarchy.setPlaceholderImage(((FilmDetailInfoViewHolder) viewHolder).itemView.getResources().getDrawable(R.drawable.oscar_default_image), ScalingUtils.ScaleType.CENTER_INSIDE);
                    SimpleDraweeView trailerView = new SimpleDraweeView(((FilmDetailInfoViewHolder) viewHolder).itemView.getContext(), hierarchy.build());
                    trailerView.setLayoutParams(vp);
                    trailerView.setTapRetry(false);
                    trailerView.getHierarchy().setActualScaleType(ScalingUtils.ScaleType.FIT_XY);
                    trailerView.setBackgroundColor(((FilmDetailInfoViewHolder) viewHolder).itemView.getResources().getColor(R.color.color_c));
                    // Each click carries this item and the thumbnail's index i among the first ten
                    // trailers.
                    trailerView.setOnClickListener(new FilmDetailPictureClickListener(this, i));
                    ((FilmDetailInfoViewHolder)viewHolder).scrollView.addView(trailerView);

                    trailerView.setUrl(trailer.getImageUrl());

                    // spacer between trailer thumbnails
                    if(i < count -1) {
                        // Added only between neighbours, so 10 thumbnails get 9 spacers and none
                        // trails the last; each is 2 dp wide and full height.
                        View view = new View(((FilmDetailInfoViewHolder) viewHolder).itemView.getContext());
                        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(AndroidUtil.dipToPx(((FilmDetailInfoViewHolder) viewHolder).itemView.getContext(), 2.0f), ViewGroup.LayoutParams.MATCH_PARENT);
                        view.setLayoutParams(p);
                        ((FilmDetailInfoViewHolder)viewHolder).scrollView.addView(view);
                    }
                }

            }

        }

    }

    public void bindBanners(List<BannerMo> bannerList) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The list is stored before the holder check, so a call that arrives before binding is
        // replayed later by bindDetail.
        this.bannerList = bannerList;
        if(viewHolder != null) {
            // A null or empty list hides the banner along with its line4 divider.
            if(bannerList != null && bannerList.size() > 0) {
                int size = bannerList.size();

                // Builds one URL per banner, in order, so positions match the list handed to
                // FilmBannerClickListener; smallPicUrl is used only when smallPicUrl2 is null or
                // empty.
                ArrayList<String> urls = new ArrayList<>();
                for(int i = 0; i < size; i++) {
                    String smallPicUrl2 = bannerList.get(i).smallPicUrl2;
                    if(TextUtils.isEmpty(smallPicUrl2)) {
                        smallPicUrl2 = bannerList.get(i).smallPicUrl;
                    }
                    urls.add(smallPicUrl2);
                }
                ((FilmDetailInfoViewHolder)viewHolder).bannerView.setImageUrls(urls, new FilmBannerClickListener(this, bannerList));
                ((FilmDetailInfoViewHolder)viewHolder).bannerView.setVisibility(View.VISIBLE);
                ((FilmDetailInfoViewHolder)viewHolder).line4.setVisibility(View.VISIBLE);
            } else {
                ((FilmDetailInfoViewHolder)viewHolder).bannerView.setVisibility(View.GONE);
                ((FilmDetailInfoViewHolder)viewHolder).line4.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_film_detail_info, parent, false);
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Only the all-trailers row is handled; clicks from any other view id are ignored.
        if(v.getId() == R.id.film_detail_all_trailers) {
            Intent intent = new Intent(v.getContext(), FilmPinterestActivity.class);
            // The ShowMo goes under KEY_SHOW_MO; the cast throws ClassCastException if data is not
            // Serializable.
            intent.putExtra("KEY_SHOW_MO",  (Serializable) data);
            v.getContext().startActivity(intent);
        }

    }

    /**
     * Returns null for an item that was never bound with data.
     */
    public static TrailerConverter getTrailerInfo(FilmDetailInfo item) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return item.trailerInfo;
    }

    /**
     * Returns the item's stored holder, which may be null or bound to another item;
     * getItemViewHolder returns the same field.
     */
    public static ItemViewHolder getViewHolder(FilmDetailInfo item) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return item.viewHolder;
    }

    public static ItemViewHolder getItemViewHolder(FilmDetailInfo item) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return item.viewHolder;
    }
}

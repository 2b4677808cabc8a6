/*
 * Binds one long-video card in a RecyclerView list from a SmartVideoMo. It sizes the cover to the
 * screen width, fills film details from the nested show object, and wires taps and analytics. The
 * position given to the constructor is used only to suffix tracking identifiers. Tapping the
 * want-to-see button raises event 61463 to the item's listener and logs a click. Tapping the card
 * opens the long video. Each bind also sends an exposure record.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.DateUtils;

import java.text.DecimalFormat;

import unnamed.ClickCatHelper;
import unnamed.DensityUtil4;
import unnamed.ExposureTagBuilder;
import unnamed.MovieNavigator2;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker;

public class CommunityFilmHallLongVideoItem extends RecyclerExtDataItem {
    /**
     * Read at the start of each method. When a handler is registered for the method's key, the
     * call is forwarded through surgeon$dispatch and the normal body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * List slot supplied by the creator, appended to the wanttosee and movieonline tracking
     * identifiers.
     */
    private int position;
    public CommunityFilmHallLongVideoItem(SmartVideoMo mo, OnItemEventListener eventListener, int position) {
        super(mo, eventListener);
        this.position = position;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.community_filmhall_longvideo_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        viewHolder.filmNameTxt.setText(((SmartVideoMo) data).showName);
        // One decimal place with a leading zero. A score of 8 shows as 8.0, and 7.25 shows as 7.2
        // under DecimalFormat's default HALF_EVEN rounding.
        DecimalFormat df = new DecimalFormat("0.0");

        //点击想看影片
        viewHolder.favorImage.setOnClickListener(v -> {
            dispatchEvent(61463, data);
            // The reported status is the inverse of the current one: a user show status of 0 is
            // sent as "1", and any other value as "0".
            String status = ((SmartVideoMo) data).show.getUserShowStatus()==0?"1":"0";
            ClickCat clickCat = DogCat.INSTANCE.click().setControlName("WantToSeeClick");
            ClickCatHelper.trackWithSuffix(StringBuilderUtil2.createBuilder("wanttosee.dwant_"), position, clickCat).addArgs("show_id" , ((SmartVideoMo) data).show.id,"status",status).send();
        });

        ViewGroup.LayoutParams layoutParams = viewHolder.videoCover.getLayoutParams();
        // The height is 0.56 of the screen width minus 30dp. On a 1080px screen where 30dp is
        // 90px, that gives (1080 - 90) * 0.56 = 554.4, truncated to 554.
        layoutParams.height = (int) ((DensityUtil4.getScreenWidth() - DensityUtil4.dp2px(30.0F)) * 0.56F);
        viewHolder.videoCover.setLayoutParams(layoutParams);
        viewHolder.videoCover.setUrl(((SmartVideoMo) data).coverUrl);
        // Without a show, the score, poster, intro, meta line, prize and want-to-see icon keep
        // whatever a recycled holder showed before.
        if(((SmartVideoMo) data).show != null) {
            if (((SmartVideoMo) data).show.hasScore()) {
                viewHolder.filmNumberTxt.setText(df.format(((SmartVideoMo) data).show.scoreAndFavor.score.score));
            } else {
                // Clears a score left by an earlier binding when this film has none.
                viewHolder.filmNumberTxt.setText("");
            }
            viewHolder.filmPoster.setUrl(((SmartVideoMo) data).show.poster);
            viewHolder.filmIntroTxt.setText(((SmartVideoMo) data).recommendReason);
            // Joins year, country, director and leading roles with slashes, turning commas inside
            // each field into slashes. For example, a year string 2019, country "A,B", director
            // "C" and an empty leadingRole give "2019/A/B/C/", with the trailing slash kept.
            StringBuilder filmMsg = new StringBuilder();
            if(!TextUtils.isEmpty(((SmartVideoMo) data).show.openDay)){
                filmMsg.append(DateUtils.getYearString(((SmartVideoMo) data).show.getOpenDay()) + "/");
            }
            if (!TextUtils.isEmpty(((SmartVideoMo) data).show.country)) {
                filmMsg.append(((SmartVideoMo) data).show.country.replace(",", "/") + "/");
            }
            if (!TextUtils.isEmpty(((SmartVideoMo) data).show.director)) {
                filmMsg.append(((SmartVideoMo) data).show.director.replace(",", "/") + "/");
            }
            if (!TextUtils.isEmpty(((SmartVideoMo) data).show.leadingRole)) {
                filmMsg.append(((SmartVideoMo) data).show.leadingRole.replace(",", "/"));

            }

            // An empty meta line clears the previous text.
            if (!TextUtils.isEmpty(filmMsg)) {
                viewHolder.filmMsgTxt.setText(filmMsg);
            } else {
                viewHolder.filmMsgTxt.setText("");
            }

            viewHolder.filmPrize.setVisibility(TextUtils.isEmpty(((SmartVideoMo) data).show.awardName) ? View.GONE : View.VISIBLE);
            // INVISIBLE rather than GONE keeps the poster's space in the layout when there is no
            // poster URL.
            viewHolder.filmPoster.setVisibility(TextUtils.isEmpty(((SmartVideoMo) data).show.poster) ? View.INVISIBLE : View.VISIBLE);
            viewHolder.filmIntroTxt.setVisibility(TextUtils.isEmpty(((SmartVideoMo) data).recommendReason) ? View.GONE : View.VISIBLE);
            viewHolder.filmPrize.setText(((SmartVideoMo) data).show.awardName);
            // isWant selects the already-wanted icon; otherwise the plain want-to-see icon resets
            // a recycled button.
            if (((SmartVideoMo) data).show.isWant) {
                viewHolder.favorImage.setImageResource(R.drawable.want_see_already);
            } else {
                viewHolder.favorImage.setImageResource(R.drawable.want_see);
            }
        }
        // A card tap opens the long video for this item. It sends a click with source_page "2" and
        // the show id, or null when the item has no show.
        viewHolder.itemView.setOnClickListener(v -> {
            MovieNavigator2.openLongVideo(v.getContext(),(SmartVideoMo) data);
            UtTracker.INSTANCE.newClickCat().setControlName("ArtMovieOnlineClick").setSpm(StringBuilderUtil2.createBuilder("movieonline.ditem_").append(position).toString()).setSpmEnabled(true).addArgs("source_page","2","show_id",((SmartVideoMo) data).show != null ? ((SmartVideoMo) data).show.id : null).send();
        });
        // The exposure send runs on every bind, with the same source_page and show id arguments as
        // the click.
        final ExposureDog log = DogCat.INSTANCE.exposure(viewHolder.itemView).setControlName("ArtMovieOnlineExpose");
        ExposureTagBuilder.appendIndex(StringBuilderUtil2.createBuilder("movieonline.ditem_"), position, log).addArgs("source_page", "2", "show_id", ((SmartVideoMo) data).show != null ? ((SmartVideoMo) data).show.id : null).send();
    }

    /**
     * Holds the card's views, found once from the item layout.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public MoImageView filmPoster;
        public MoImageView videoCover;
        public TextView filmNameTxt;
        public TextView filmIntroTxt;
        public TextView filmNumberTxt;
        public TextView filmMsgTxt;
        public TextView filmPrize;
        public ImageButton favorImage;
        public ViewHolder(View itemView) {
            super(itemView);
            videoCover = itemView.findViewById(R.id.video_cover);
            filmPoster = itemView.findViewById(R.id.film_poster);
            filmNameTxt = itemView.findViewById(R.id.tv_film_name);
            filmIntroTxt = itemView.findViewById(R.id.tv_film_introduce);
            filmNumberTxt = itemView.findViewById(R.id.tv_film_number);
            filmMsgTxt = itemView.findViewById(R.id.tv_film_message);
            filmPrize = itemView.findViewById(R.id.tv_prize);
            favorImage = itemView.findViewById(R.id.btn_want_see);
        }
    }
}

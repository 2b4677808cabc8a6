/*
 * Binds one ShowRecommendItem card, filling its name, recommendation comment, cover image and
 * remark. The card height is set from the screen width. An exposure report is chosen by the
 * recommendation type: 1 for long videos, 2 for promotions. screenWidth and sideOffset are cached
 * on the item and recomputed only when the screen width changes. Clicks go to a
 * TopicVideoItemClickListener that gets this item and the holder.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowRecommendItem;

import unnamed.DensityUtil;
import unnamed.StringBuilderUtil;
import unnamed.UtTracker;
import unnamed.ViewChainHelper;

public class TopicVideoItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Screen width from the last bind; 0 until the first one, so the first bind always fills the
     * cache.
     */
    private int screenWidth;
    /**
     * The 60 dp margin in pixels, subtracted from the screen width to cap the name's width.
     */
    private int sideOffset;

    public TopicVideoItem(ShowRecommendItem showRecommendItem) {
        super(showRecommendItem);
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.topic_video_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (com.taobao.movie.android.app.oscar.ui.smartvideo.item.TopicVideoItem.ViewHolder) holder;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this,vh});
            return;
        }

        if (vh != null) {
            int sW = DensityUtil.getScreenWidth();
            // The values are recomputed only when the width differs, e.g. after rotation. With
            // 1080 px and 60 dp = 180 px, the name is capped at 900 px.
            if (sW != screenWidth) {
                screenWidth = sW;
                sideOffset = (int) DensityUtil.dp2pxFloat(60.0F);
            }

            // Type 2 takes its name from promotion.title. Any other type uses the long video's
            // show name, or "" when longVideo is null; longVideo.show must then not be null.
            if ((((ShowRecommendItem) data).type) == 2) {
                vh.getVideoName().setText(((ShowRecommendItem) data).promotion.title);
            } else {
                vh.getVideoName().setText(((ShowRecommendItem) data).longVideo == null ? "" : ((ShowRecommendItem) data).longVideo.show.showName);
            }
            vh.getVideoName().setMaxWidth(screenWidth - sideOffset);
            vh.getIntroductionTxt().setText(((ShowRecommendItem) data).recommendComment);
            vh.getBgImage().setUrl(((ShowRecommendItem) data).coverUrl);

            // The remark is shown only when longVideo and show exist and remark is not 0, so a
            // remark of 0 leaves the text empty. Any other value is turned into its text form.
            vh.getRemarkTxt().setText(((ShowRecommendItem) data).longVideo != null && ((ShowRecommendItem) data).longVideo.show != null && ((ShowRecommendItem) data).longVideo.show.remark != 0 ? ((ShowRecommendItem) data).longVideo.show.remark + "" : "");
            // 0.563 is close to 9/16, giving a roughly 16:9 card. For 1080 px, 1080 * 0.563 =
            // 608.04, which is cut to 608 px. The params object is changed in place.
            vh.itemView.getLayoutParams().height = (int) (screenWidth * 0.563);

            // Type 1 with a long video reports under a key built from longVideo.id. Type 2 binds a
            // fixed chain, "TopicContentCardShow.1". Other types report nothing.
            switch ((((ShowRecommendItem) data)).type) {
                case 1:
                    if (((ShowRecommendItem) data).longVideo != null) {
                        UtTracker.instance.exposeView(vh.itemView).j("TopicContentCardShow")
                            .y(StringBuilderUtil.createBuilder("TopicContentCardShow.").append(((ShowRecommendItem) data).longVideo.id).toString())
                            .u(
                                "id", ((ShowRecommendItem) data).longVideo.id,
                                "showid", ((ShowRecommendItem) data).longVideo.showId,
                                "showName", ((ShowRecommendItem) data).longVideo.show.showName
                            )
                            .k();
                    }
                    break;
                case 2:
                    ViewChainHelper.bindChain(UtTracker.instance, vh.itemView, "TopicContentCardShow", "TopicContentCardShow.1");
                default:
            }

            // A new listener is set on every bind, so a reused holder always points to the item
            // bound last.
            vh.itemView.setOnClickListener(new TopicVideoItemClickListener(this, vh));
        }
    }


    public static class ViewHolder extends CustomRecyclerViewHolder {

        private SimpleDraweeView bgImage;
        private TextView remarkTxt;
        private TextView videoName;
        private TextView introductionTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.video_background_img);
            remarkTxt = itemView.findViewById(R.id.remark_txt);
            videoName = itemView.findViewById(R.id.video_name);
            introductionTxt = itemView.findViewById(R.id.introduction_txt);
        }

        SimpleDraweeView getBgImage() {
            return bgImage;
        }

        TextView getRemarkTxt() {
            return remarkTxt;
        }

        TextView getVideoName() {
            return videoName;
        }

        TextView getIntroductionTxt() {
            return introductionTxt;
        }
    }

}

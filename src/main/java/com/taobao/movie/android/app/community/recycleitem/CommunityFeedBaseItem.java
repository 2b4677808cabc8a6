/*
 * Abstract base for community feed cards that keeps the card's list position from construction
 * and, on each bind, registers an exposure event for the card view. The event is tagged with that
 * position and the card's type, discuss id and show id. Subclasses supply the layout, the content
 * binding and bindCommentModel.
 */
package com.taobao.movie.android.app.community.recycleitem;

import android.view.View;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.community.CommunityFeedCardModel;
import com.taobao.movie.android.integration.oscar.model.CommunityCommentMainTabModel;

import unnamed.ExposureTagBuilder;
import unnamed.StringBuilderUtil;
import unnamed.UtTracker;

public abstract class CommunityFeedBaseItem<T extends CommunityFeedBaseItem.ViewHolder,D extends CommunityFeedCardModel>
        extends RecyclerExtDataItem<T, D> {
    /**
     * Index supplied at construction and used only in the exposure tag built in onBindViewHolder.
     */
    private int position;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public CommunityFeedBaseItem(D data,int position){
        super(data);
        this.position = position;
    }
    @Override
    public void onBindViewHolder(T holder) {
        ExposureDog dog = DogCat.INSTANCE.exposure(holder.itemView).exposeName("DiscussCardExpose");
        // The tag is the "card.ditem_" prefix plus position, and columnType becomes text by
        // concatenation with an empty string.
        ExposureTagBuilder.appendIndex(StringBuilderUtil.newBuilder("card.ditem_"),position,dog)
                .withParams(new String[]{
                        "type", data.columnType + "",
                        "discuss_id",data.id,
                        "show_id",data.referShowId})
                .expose();
    }

    public abstract void bindCommentModel(CommunityCommentMainTabModel data);
}

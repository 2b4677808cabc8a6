/*
 * Shows a film's directors and actors as a horizontal list of avatar cards inside a film detail
 * block. The constructor may pre-inflate card views asynchronously into a
 * RecyclerView.RecycledViewPool, which onBindViewHolder then attaches to the list so RecyclerView
 * can reuse those cards. On each bind, checkDataChanged hashes the artiste ids so unchanged data
 * is not rebound. Otherwise a fresh ArtisteAdapter receives one list of directors followed by
 * actors. ArtisteViewHolder fills each card and dispatches the clicked ArtisteMo as an event,
 * while the artiste count area sends its own click event.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.PreLoadAdapter;
import com.taobao.movie.android.app.oscar.ui.widget.FilmRoleItemWithRadius;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.common.orangemodel.FilmDetailPreLoadOrangeMo;
import com.taobao.movie.android.commonui.list.CommonViewHolder;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class FilmDetailArtistePictureItem extends FilmDetailDataItem<FilmDetailArtistePictureItem.ViewHolder, ShowMo> implements View.OnClickListener{
    /**
     * Directors followed by actors from the last full bind. It is handed to the adapter by
     * reference, so the early-return check in onBindViewHolder can tell by identity whether a
     * holder already shows it. It is null before the first bind, which makes checkDataChanged
     * report a change.
     */
    ArrayList<ArtisteMo> artistes;
    /**
     * Created lazily by preloadArtisteView when the first pre-inflated card arrives. While it
     * stays null, each list keeps its own pool.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    @Override
    public int getOrder() {
        return BlockOrder.newsOrder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_artiste_picture_block;
    }

    public FilmDetailArtistePictureItem(ShowMo show, Context context, FilmDetailPreLoadOrangeMo orangeMo) {
        super(show);
        if(orangeMo != null && TextUtils.equals(null,"true")){
            // Queues five asynchronous inflations of the card layout. AsyncLayoutInflater delivers
            // each finished view on the main thread to preloadArtisteView.
            for(int i = 0;i<5;i++){
                AsyncLayoutInflater inflater = new AsyncLayoutInflater(context);
                inflater.inflate(R.layout.oscar_film_detail_artiste_viewholder, null, new AsyncLayoutInflater.OnInflateFinishedListener() {
                    @Override
                    public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                        preloadArtisteView(FilmDetailArtistePictureItem.this,view,resid,parent);
                    }
                });
            }
        }
    }

    // Pre-inflated artiste views are put into a shared pool for the horizontal list
    private static void preloadArtisteView(FilmDetailArtistePictureItem item,
                                           View view, int resid, ViewGroup parent) {
        // Gives the pooled view an 80dp width, wrap-content height and a 5dp right margin,
        // matching the fallback width and margin that ArtisteViewHolder.onBind applies.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(DisplayUtil.dpToPx(80),ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DisplayUtil.dpToPx(5);
        view.setLayoutParams(layoutParams);
        // Needs item.new because ArtisteViewHolder is an inner class tied to this block's model
        // and event dispatch.
        ArtisteViewHolder viewHolder = item.new ArtisteViewHolder(view);
        // Type 0 matches the default view type that ArtisteAdapter.getItemViewType returns, so
        // RecyclerView can take these holders from the pool instead of calling onCreateViewHolder.
        PreLoadAdapter.setItemViewType(viewHolder,0);
        if(item.recycledViewPool == null){
            item.recycledViewPool = new RecyclerView.RecycledViewPool();
        }
        item.recycledViewPool.putRecycledView(viewHolder);

    }

    @Override
    public void setModel(ShowMo model) {
        super.setModel(model);
    }

        @Override
    public void onClick(View v) {
        // Fired by the artiste count area registered in onBindViewHolder; it sends event 12290.
        onEvent(12290);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        RecyclerView recyclerView;
        TextView blockTitle;
        LinearLayout artisteMoreLayout;
        TextView artisteNumTxt;
        IconFontTextView artisteIconFont;
        ArtisteAdapter artisteAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.film_detail_artiste_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.HORIZONTAL,false));
            blockTitle = itemView.findViewById(R.id.film_detail_block_title);
            artisteMoreLayout = itemView.findViewById(R.id.ll_artiste_number);
            artisteNumTxt = itemView.findViewById(R.id.tv_artiste_number);
            artisteIconFont = itemView.findViewById(R.id.artiste_number_iconfont);
        }
    }

    /**
     * Hash of the id string from the last call to checkDataChanged that saw a change; starts at 0.
     */
    private int lastHash;

    @Override
    public void onBindViewHolder(final ViewHolder vh) {
        ShowMo show = model;
        // Returns early when the model or its artistes are null, or when the id sequence matches
        // the last bind and this holder already shows it; the count text and list then keep their
        // previous content.
        if (!checkDataChanged(show) && (show == null || show.artistes == null
                || (vh.artisteAdapter != null && vh.artisteAdapter.artistes == artistes))) {
            return;
        }
        super.onBindViewHolder(vh);
        // Shows the total artiste count reported by the model, which can differ from the number of
        // cards in the list.
        vh.artisteNumTxt.setText(""+model.artisteNum);
        vh.artisteMoreLayout.setOnClickListener(this);
        // Builds a new adapter on every full bind, so a reused holder never keeps the previous
        // film's adapter.
        vh.artisteAdapter= new ArtisteAdapter(vh.itemView.getContext(),model);
        vh.recyclerView.setAdapter(vh.artisteAdapter);
        // Attaches the shared pool of pre-inflated cards when one exists. The identity check
        // avoids setting it again on a reused holder.
        if(recycledViewPool != null){
            if(vh.recyclerView.getRecycledViewPool() != recycledViewPool){
                vh.recyclerView.setRecycledViewPool(recycledViewPool);
            }
        }
        // Puts directors first, then actors: with 2 directors and 3 actors, positions 0-1 are
        // directors and 2-4 are actors. ArtisteViewHolder tells the two apart by searching the
        // directors list, not by position.
        artistes = new ArrayList<>(10);
        if (model.artistes.directors != null && model.artistes.directors.size() > 0) { // 导演
            artistes.addAll(model.artistes.directors);
        }
        if (model.artistes.actor != null && model.artistes.actor.size() > 0) { // 主演
            artistes.addAll(model.artistes.actor);
        }
        // The adapter keeps this same list object, which is what the identity check at the top of
        // this method compares against.
        vh.artisteAdapter.setData(artistes);
        vh.artisteAdapter.notifyDataSetChanged();
    }

    // Compares a hash of all artiste ids with the last bound one
    private boolean checkDataChanged(ShowMo model) {
        // With no model or artiste lists there is nothing to compare, so it returns false and
        // leaves lastHash as is.
        if (model == null || model.artistes == null) {
            return false;
        }
        // Joins the ids of directors and then actors with no separator, skipping null entries. For
        // directors [7] and actors [8, 9] the string is 789, and its String.hashCode is compared
        // with lastHash.
        StringBuilder arisiteIds = new StringBuilder("");
        if (!DataUtil.isListEmpty(model.artistes.directors)){
            for(ArtisteMo artisteMo : model.artistes.directors){
                if(artisteMo == null){
                    continue;
                }
                arisiteIds.append(artisteMo.id);
            }
        }
        if (!DataUtil.isListEmpty(model.artistes.actor)){
            for(ArtisteMo artisteMo : model.artistes.actor){
                if(artisteMo == null){
                    continue;
                }
                arisiteIds.append(artisteMo.id);
            }
        }
        int hash = arisiteIds.toString().hashCode();
        // A null artistes field forces a change even when the hash matches, so the first bind
        // always builds the list.
        boolean dataChanged = hash != lastHash || artistes == null;
        // Storing the new hash makes a second call with the same ids return false. Because
        // onBindViewHolder calls this as the left operand of its condition, every bind updates
        // lastHash.
        if(dataChanged){
            lastHash = hash;
        }
        return dataChanged;
    }


    /**
     * Feeds the list built in onBindViewHolder to ArtisteViewHolder cards, holding that list by
     * reference.
     */
    public class ArtisteAdapter extends RecyclerView.Adapter {


        private List<ArtisteMo> artistes;

        private Context context;


        /**
         * The ShowMo argument is not stored; the data arrives later through setData.
         */
        public ArtisteAdapter(Context context,ShowMo item) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // Reports zero for a null or empty list, so an adapter attached before setData shows
            // no cards.
            return !DataUtil.isListEmpty(artistes) ? artistes.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ArtisteViewHolder viewHolder = (ArtisteViewHolder) holder;
            // The cast holds because onCreateViewHolder and the preloaded pool supply only
            // ArtisteViewHolder instances.
            viewHolder.onBind(artistes.get(position), position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ArtisteViewHolder(LayoutInflater.from(context).inflate(R.layout.oscar_film_detail_artiste_viewholder,parent,false));
        }

        public void setData(List<ArtisteMo> artistes) {
            this.artistes = artistes;
        }

    }


    public class ArtisteViewHolder extends CommonViewHolder<ArtisteMo> implements View.OnClickListener {
        /**
         * Right margin in pixels, truncated from 5dp, applied in onBind.
         */
        private int  rightMargin = (int)DisplayUtil.dpToPxFloat(5);

        public ArtisteViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void onClick(View v) {
            // The tag is the ArtisteMo set at the end of onBind; it is sent with event 12294.
            FilmDetailArtistePictureItem.this.dispatchEvent(12294, v.getTag(), null);
        }

        @Override
        public void onBind(ArtisteMo data, int position) {

            // Reports an exposure with the film id, the artiste id and the list position each time
            // a card is bound.
            FilmDetailUTHelper.exposeArtist(itemView,FilmDetailArtistePictureItem.this.model.id,data.id,position);

            FilmRoleItemWithRadius filmRoleItem = (FilmRoleItemWithRadius) findViewById(R.id.film_role_item);
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) filmRoleItem.getLayoutParams();
            // A view without layout params gets an 80dp-wide, wrap-content one.
            if(layoutParams == null){
                layoutParams = new RecyclerView.LayoutParams(DisplayUtil.dpToPx(80),ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Writes the layout params back only when the margin differs, so rebinding a card that
            // already has the right margin requests no new layout.
            if(layoutParams.rightMargin != rightMargin){
                layoutParams.rightMargin = rightMargin;
                filmRoleItem.setLayoutParams(layoutParams);
            }
            if (!TextUtils.isEmpty(data.avatar)) {
                filmRoleItem.setUrl(data.avatar);
            } else {
                // Clears the image when there is no avatar, so a recycled card does not keep the
                // previous artiste's picture.
                filmRoleItem.getRolePic().setImageURI("");
            }
            // Uses artisteName first and falls back to artisteNameEn. With neither, the name view
            // is hidden.
            if (!TextUtils.isEmpty(data.artisteName)) {
                filmRoleItem.setName(data.artisteName);
                filmRoleItem.getName().setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(data.artisteNameEn)) {
                filmRoleItem.setName(data.artisteNameEn);
                filmRoleItem.getName().setVisibility(View.VISIBLE);
            } else {
                filmRoleItem.getName().setVisibility(View.GONE);
            }


            // indexOf relies on ArtisteMo equality. An artiste found in the directors list shows
            // its profession; anyone else shows the role name with a prefix, or an empty role when
            // none is set.
            if (FilmDetailArtistePictureItem.this.model.artistes != null
                    && !DataUtil.isListEmpty(FilmDetailArtistePictureItem.this.model.artistes.directors)
                    && FilmDetailArtistePictureItem.this.model.artistes.directors.indexOf(data) >= 0) {
                // 导演显示职业
                if (TextUtils.isEmpty(data.profession)) {
                    filmRoleItem.setRoleName("");
                } else {
                    filmRoleItem.setRoleName(data.profession);
                }
            } else {
                if (TextUtils.isEmpty(data.roleName)) {
                    filmRoleItem.setRoleName("");
                } else {
                    filmRoleItem.setRoleName("饰 " + data.roleName);
                }

            }
            filmRoleItem.setTag(data);
            filmRoleItem.setOnClickListener(this);
        }
    }
}

/*
 * A film-detail block that shows a horizontal strip of people from a ShowMo, with directors first
 * and then actors, plus a count label. BaseBlock passes data through bindData(Object), which casts
 * it to ShowMo and rebuilds the person list. The inner adapter hands each person to a view holder,
 * which reads the block's data to choose between a profession caption and a role caption. Taps on
 * the count label and on each person cell are reported through onEvent with fixed codes, and a
 * cell tap carries its ArtisteMo.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.widget.FilmRoleItemWithRadius;
import com.taobao.movie.android.commonui.list.CommonViewHolder;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseBlock;
import unnamed.CollectionUtil;
import unnamed.DimenUtil;

public class FilmDetailArtistePictureBlock extends BaseBlock implements View.OnClickListener {
    private TextView artisteNumView;
    private TextView blockTitle;
    private ArtisteAdapter artisteAdapter;
    private RecyclerView artisteList;
    /**
     * Rebuilt on every bind and handed to the adapter by reference through setItems.
     */
    private ArrayList<ArtisteMo> artistes;

    public FilmDetailArtistePictureBlock() {
    }

    @Override
    protected void bindData(Object data) {
        // Assumes the block's data is a ShowMo; any other type fails the cast.
        bindData((ShowMo)data);
    }

    @Override
    protected void initViews(View view) {
        artisteList = (RecyclerView)view.findViewById(R.id.film_detail_artiste_list);
        artisteList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        artisteAdapter = new ArtisteAdapter();
        artisteList.setAdapter(artisteAdapter);

        artisteNumView = (TextView)view.findViewById(R.id.film_detail_artiste_num);
        blockTitle = (TextView)view.findViewById(R.id.film_detail_block_title);
    }

    protected void bindData(ShowMo item) {
        // item and item.artistes must be non-null here; only the two inner lists are checked.
        artisteNumView.setText(blockView.getResources().getString(R.string.film_detail_info_roles_num, item.artisteNum));
        artisteNumView.setOnClickListener(this);
        // A fresh list per bind keeps people from a previous film out of the strip. The 10 is only
        // an initial capacity.
        artistes = new ArrayList<ArtisteMo>(10);
        // Directors are appended before actors, so they lead the strip. For example, 1 director
        // and 3 actors give 4 cells, with the director at position 0.
        if(item.artistes.directors!=null&&item.artistes.directors.size()>0){
            artistes.addAll(item.artistes.directors);
        }
        if(item.artistes.actor!=null&&item.artistes.actor.size()>0){
            artistes.addAll(item.artistes.actor);
        }
        artisteAdapter.setItems(artistes);
        // The whole list was replaced, so a full refresh is used instead of item-level updates.
        artisteAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oscar_film_detail_artiste_picture_block;
    }

    @Override
    public int getBlockType() {
        return 6;
    }


    @Override
    public void onClick(View view) {
        // The block itself listens only on the count label, so every click here comes from that
        // label.
        onEvent(12290);
    }

    /**
     * Single view type adapter over the list set by the block. It holds no copy, so later changes
     * to that list show up on the next refresh.
     */
    public class ArtisteAdapter extends RecyclerView.Adapter {
        private List<ArtisteMo> items;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindArtisteViewHolder((ArtisteViewHolder)holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createArtisteViewHolder(parent, viewType);
        }

        public void setItems(List<ArtisteMo> items) {
            this.items = items;
        }

        public ArtisteViewHolder createArtisteViewHolder(ViewGroup parent, int viewType) {
            return new ArtisteViewHolder(LayoutInflater.from(blockView.getContext()).inflate(R.layout.oscar_film_detail_artiste_viewholder, parent, false));
        }

        public void bindArtisteViewHolder(ArtisteViewHolder holder, int position) {
            holder.onBind(items.get(position));
        }

        @Override
        public int getItemCount() {
            // A null or empty list yields zero cells rather than an exception.
            return CollectionUtil.isEmpty(items)?0:items.size();
        }
    }

    public class ArtisteViewHolder extends CommonViewHolder<ArtisteMo> implements View.OnClickListener {

        public ArtisteViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(ArtisteMo item) {
            FilmRoleItemWithRadius view = (FilmRoleItemWithRadius)this.findViewById(R.id.film_role_item);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
            // The 5 dp right margin is applied on every bind because holders are recycled.
            if(params != null) {
                params.rightMargin = (int)DimenUtil.dp(5.0F);
                view.setLayoutParams(params);
            }
            if(!TextUtils.isEmpty(item.avatar)){
                view.setUrl(item.avatar);
            }else{
                // Clearing the image keeps a recycled cell from showing the previous person's
                // picture when this one has no avatar.
                view.getRolePic().setImageURI("");
            }
            // The name prefers artisteName, falls back to artisteNameEn, and hides the name view
            // when both are empty.
            if(!TextUtils.isEmpty(item.artisteName)) {
                view.setName(item.artisteName);
                view.getName().setVisibility(View.VISIBLE);
            } else if(!TextUtils.isEmpty(item.artisteNameEn)) {
                view.setName(item.artisteNameEn);
                view.getName().setVisibility(View.VISIBLE);
            } else {
                view.getName().setVisibility(View.GONE);
            }
            // directors show their profession, actors show the role they play
            if(((ShowMo)FilmDetailArtistePictureBlock.this.data).artistes!=null&&!CollectionUtil.isEmpty(((ShowMo)FilmDetailArtistePictureBlock.this.data).artistes.directors)&&((ShowMo)FilmDetailArtistePictureBlock.this.data).artistes.directors.indexOf(item)>=0){
                // indexOf relies on equals. A person present in both lists therefore gets the
                // director caption.
                if(TextUtils.isEmpty(item.profession)){
                    view.setRoleName("");
                }else{
                    view.setRoleName(item.profession);
                }
            }else{
                // The actor caption puts a fixed literal before the role name. An empty role name
                // clears the caption, so no stale text remains on a recycled cell.
                if(TextUtils.isEmpty(item.roleName)){
                    view.setRoleName("");
                }else{
                    view.setRoleName("饰 "+item.roleName);
                }
            }
            // The tag carries the bound ArtisteMo, so onClick can report it without tracking
            // adapter positions.
            view.setTag(item);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The payload is the ArtisteMo stored as the tag in onBind.
            FilmDetailArtistePictureBlock.this.onEvent(12294, v.getTag(), null);
        }
    }
}

/*
 * Binds one artiste row in a search result list: the avatar, the highlighted name, an optional
 * second name line and a works line. Each bind reports an exposure through
 * SearchTrackingKt.trackExposureDetailed. A click fires event 0 on the item and reports a click
 * with the same arguments. The tracking fields are fixed in the constructor and read again by the
 * click listener.
 */
package com.taobao.movie.android.app.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;

import unnamed.SearchTrackingKt;
import unnamed.HighlightUtil;

public class SearchResultArtisteItem extends RecyclerExtDataItem
<CustomRecyclerViewHolder, ArtisteMo> {
   private String keyword;
   private String sourceName;
   private int sourceType;
   private int position;
   int index;

   /**
    * sourceName is filled from the key argument; position comes from pos and index from poshows.
    */
   public SearchResultArtisteItem(ArtisteMo artisteMo, String keyword, OnItemEventListener onItemEventListener,
                                  int index, String nodeCn, String sourceModule, String sourceItem, String sourceName, int sourceType, int pos, String key, int poshows) {
       super(artisteMo, onItemEventListener);
       this.keyword = keyword;
       this.sourceType = sourceType;
       this.sourceName = key;
       this.position = pos;
       this.index = poshows;
   }

   @Override
   public int getLayoutId() {
       return R.layout.common_search_result_artiste_item;
   }

   @Override
   public void onBindViewHolder(CustomRecyclerViewHolder holder) {
       ViewHolder vh = (ViewHolder) holder;
       SearchTrackingKt.trackExposureDetailed(vh.itemView, data.id, sourceType, position, index, 3, keyword, null, sourceName);
       // An empty avatar sets an empty URI, so a reused holder drops the image from the previous
       // row.
       if (TextUtils.isEmpty(data.avatar)) {
           vh.avatar.setImageURI("");
       } else {
           vh.avatar.setUrl(data.avatar);
       }
       // When artisteName is empty, artisteNameEn moves into the main name view and the second
       // line is hidden. The second line appears only when both names are present.
       if (TextUtils.isEmpty(data.artisteName)) {
           vh.name.setText(HighlightUtil.highlight(data.artisteNameEn, keyword));
           vh.nameEn.setVisibility(View.GONE);
       } else {
           vh.name.setText(HighlightUtil.highlight(data.artisteName, keyword));
           if (TextUtils.isEmpty(data.artisteNameEn)) {
               vh.nameEn.setVisibility(View.GONE);
           } else {
               vh.nameEn.setText(HighlightUtil.highlight(data.artisteNameEn, keyword));
               vh.nameEn.setVisibility(View.VISIBLE);
           }
       }
       // INVISIBLE rather than GONE keeps the space the works line takes in the layout.
       if (TextUtils.isEmpty(data.works)) {
           vh.roleDes.setVisibility(View.INVISIBLE);
       } else {
           vh.roleDes.setVisibility(View.VISIBLE);
           vh.roleDes.setText(data.works);
       }
       vh.itemView.setOnClickListener(new ArtisteClickListener(this));
   }

   /**
    * Row click: event 0 goes to the list's listener, which opens the artiste page. The click is
    * then tracked with the same arguments as the exposure.
    */
   static class ArtisteClickListener implements View.OnClickListener {
       private final SearchResultArtisteItem item;

       ArtisteClickListener(SearchResultArtisteItem item) {
           this.item = item;
       }

       @Override
       public void onClick(View v) {
           item.onEvent(0);
           SearchTrackingKt.trackClick("SearchResultClick", item.data.id, item.sourceType, item.position, item.index, 3, item.keyword, null, item.sourceName);
       }
   }

   /**
    * The bind casts to this class, so the holder created for common_search_result_artiste_item
    * must be of this type.
    */
   public static class ViewHolder extends CustomRecyclerViewHolder {

       SimpleDraweeView avatar;
       TextView name;
       TextView nameEn;
       TextView roleDes;

       public ViewHolder(View itemView) {
           super(itemView);
           avatar = itemView.findViewById(R.id.avatar);
           name = itemView.findViewById(R.id.role_name);
           nameEn = itemView.findViewById(R.id.role_english_name);
           roleDes = itemView.findViewById(R.id.role_des);

       }
   }
}

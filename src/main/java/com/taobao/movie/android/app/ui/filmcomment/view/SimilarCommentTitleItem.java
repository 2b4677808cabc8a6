/*
 * Recycler list item that shows a fixed similar-comments title row and reports taps on it to a
 * SimilarCommentTitleItemClickListener. getLayoutId supplies the row layout, and the ViewHolder
 * looks up the title text and its container in that layout. onBindViewHolder fills in those views
 * and attaches the tap handler. Each overridden method first lets the $surgeonFlag hook take the
 * call when it supports that method's index.
 */
package com.taobao.movie.android.app.ui.filmcomment.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.member.ui.listener.SimilarCommentTitleItemClickListener;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.CommentTitle;

public class SimilarCommentTitleItem extends RecyclerExtDataItem {
   private static transient ISurgeon $surgeonFlag;
   private SimilarCommentTitleItemClickListener clickListener;

   /**
    * clickListener must be non-null by the time the title row is tapped, because the tap handler
    * calls it without a check.
    */
   public SimilarCommentTitleItem(CommentTitle data, OnItemEventListener itemEventListener,SimilarCommentTitleItemClickListener clickListener) {
      super(data, null);
      this.clickListener=clickListener;
   }

   @Override
   public int getLayoutId() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
         return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
      }
      return R.layout.oscar_film_adapter_the_similar_comment_title;
   }

   /**
    * The holder is cast without a check, so the adapter must build this item's ViewHolder for this
    * layout. The shown text is fixed rather than taken from the CommentTitle data. Each bind sets
    * a new click listener on the title container, replacing the earlier one.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, holder});
         return;
      }
      ((ViewHolder) holder).llTitle.setVisibility(View.VISIBLE);
      ((ViewHolder) holder).title.setText("与我评价相似的朋友");
      ((ViewHolder) holder).llTitle.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            clickListener.onItemClickListener();
         }
      });
   }

   /**
    * Looks up both views once, when the holder is created, so every bind reuses them.
    */
   public static class ViewHolder extends CustomRecyclerViewHolder{

      public TextView title;
      public LinearLayout llTitle;

      public ViewHolder(View itemView) {
         super(itemView);
         title=itemView.findViewById(R.id.tv_similar_comment_title);
         llTitle=itemView.findViewById(R.id.ll_similar_comment_title);
      }
   }
}

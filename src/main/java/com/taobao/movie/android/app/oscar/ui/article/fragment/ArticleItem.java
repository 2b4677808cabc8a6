/*
 * A list row for one ArticleResult in the article list. createView inflates the row layout, and
 * the ViewHolder finds the views and sizes the top image to the screen width. bindView fills each
 * view from the result, hides any view whose source text is empty, and sets a click listener that
 * carries this item, the holder and the result.
 */
package com.taobao.movie.android.app.oscar.ui.article.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import pnf.this_.object.does.not.Exist;

import unnamed.ArticleItemClickListener;
import unnamed.BaseItem;
import unnamed.BaseViewHolder;
import unnamed.DimensionUtils;
import unnamed.UTPageOperations;

public class ArticleItem extends BaseItem {
   /**
    * Null until setFragmentHelper is called; ArticleFragment sets it right after constructing each
    * item.
    */
   public UTPageOperations fragmentHelper;

   @Override
   public void bindView(RecyclerView.ViewHolder holder) {
      Exist.mark(Exist.probe() ? 1 : 0);
      // The holder must be this class's ViewHolder, otherwise the cast throws ClassCastException.
      this.bindView((ViewHolder)holder);
   }

   public ArticleItem(ArticleResult result) {
      super(result);
   }

   public void setFragmentHelper(UTPageOperations fragmentHelper) {
      Exist.mark(Exist.probe() ? 1 : 0);
      this.fragmentHelper = fragmentHelper;
   }

   public void bindView(ViewHolder holder) {
      Exist.mark(Exist.probe() ? 1 : 0);
      ArticleResult result = (ArticleResult)this.getData();
      // Each view is GONE (8) when its field is null or empty and VISIBLE (0) otherwise; the value
      // is still applied in both cases.
      holder.articleImage.setVisibility(TextUtils.isEmpty(result.specialImage)?8:0);
      holder.articleImage.setUrl(result.specialImage);
      // An empty category hides the whole category container, not just the text.
      holder.categoryParent.setVisibility(TextUtils.isEmpty(result.category)?8:0);
      holder.category.setText(result.category);
      holder.title.setVisibility(TextUtils.isEmpty(result.title)?8:0);
      holder.title.setText(result.title);
      holder.body.setVisibility(TextUtils.isEmpty(result.body)?8:0);
      holder.body.setText(result.body);
      holder.mediaImage.setVisibility(TextUtils.isEmpty(result.mediaImage)?8:0);
      holder.mediaImage.setUrl(result.mediaImage);
      holder.mediaName.setVisibility(TextUtils.isEmpty(result.media)?8:0);
      holder.mediaName.setText(result.media);
      // A new listener is set on every bind because holders are recycled across different results.
      holder.itemView.setOnClickListener(new ArticleItemClickListener(this, holder, result));
   }

   @Override
   public View createView(View convertView, ViewGroup parent) {
      Exist.mark(Exist.probe() ? 1 : 0);
      // Passing false for attachToRoot applies the parent's layout params but lets the
      // RecyclerView attach the view itself.
      return LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_article_item, parent, false);
   }

   public static class ViewHolder extends BaseViewHolder {
      public SimpleDraweeView articleImage;
      public TextView category;
      public View categoryParent;
      public TextView title;
      public TextView body;
      public SimpleDraweeView mediaImage;
      public TextView mediaName;

      public ViewHolder(View view) {
         super(view);
         this.articleImage = (SimpleDraweeView)view.findViewById(R.id.article_image);
         this.category = (TextView)view.findViewById(R.id.article_category);
         this.categoryParent = view.findViewById(R.id.category_parent);
         this.title = (TextView)view.findViewById(R.id.article_title);
         this.body = (TextView)view.findViewById(R.id.article_body);
         this.mediaImage = (SimpleDraweeView)view.findViewById(R.id.media_image);
         this.mediaName = (TextView)view.findViewById(R.id.media_name);
         // The article image spans the screen width at a 16:11 ratio.
         DisplayMetrics metrics = DimensionUtils.getDisplayMetrics();
         ViewGroup.LayoutParams layoutParams = this.articleImage.getLayoutParams();
         // Multiplying before dividing keeps precision; for example, a width of 1080 gives 11 *
         // 1080 / 16 = 742 after integer truncation.
         layoutParams.height = 11 * metrics.widthPixels / 16;
         layoutParams.width = metrics.widthPixels;
         this.articleImage.setLayoutParams(layoutParams);
      }
   }
}

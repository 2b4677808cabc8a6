/*
 * A date header row in the article list that holds the Date passed from ArticleFragment. bindView
 * shows the date as month and day, and shows the extra day label only for dates from yesterday.
 */
package com.taobao.movie.android.app.oscar.ui.article.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import pnf.this_.object.does.not.Exist;

import unnamed.BaseItem;
import unnamed.BaseViewHolder;
import unnamed.DateUtils;

public class TimeItem extends BaseItem {
   @Override
   public void bindView(RecyclerView.ViewHolder holder) {
      Exist.mark(Exist.probe() ? 1 : 0);
      // The holder must be this class's ViewHolder, otherwise the cast throws ClassCastException.
      this.bindView((ViewHolder)holder);
   }

   public TimeItem(Date date) {
      super(date);
   }

   public void bindView(ViewHolder holder) {
      Exist.mark(Exist.probe() ? 1 : 0);
      Date date = (Date)this.getData();
      // A new formatter is created on each bind.
      SimpleDateFormat format = DateUtils.newDateFormat("MM月dd日");
      holder.date.setText(format.format(date));
      // The day label only shows for dates between the start of yesterday and the start of today.
      if(date.getTime() < DateUtils.getDateByOffset(0).getTime() && date.getTime() > DateUtils.getDateByOffset(-1).getTime()) {
         holder.day.setVisibility(0);
      } else {
         // 8 is View.GONE, so the hidden label takes no space.
         holder.day.setVisibility(8);
      }

   }

   @Override
   public View createView(View convertView, ViewGroup parent) {
      Exist.mark(Exist.probe() ? 1 : 0);
      return LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_article_time_item, parent, false);
   }

   public static class ViewHolder extends BaseViewHolder {
      public TextView date;
      public TextView day;

      public ViewHolder(View view) {
         super(view);
         this.date = (TextView)view.findViewById(R.id.date);
         this.day = (TextView)view.findViewById(R.id.day);
      }
   }
}

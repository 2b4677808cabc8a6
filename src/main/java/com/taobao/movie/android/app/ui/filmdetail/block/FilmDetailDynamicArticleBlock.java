/*
 * Renders a film's dynamic articles into a LinearLayout. It inflates one FilmDetailArticleItem
 * view per ArticleResult, binds it through an ArticleItem.ViewHolder and hides that row's bottom
 * line. A "more" counter appears when the total count exceeds the number of articles supplied.
 * DataHolder carries the list and the total from the host. Item events are mapped to block event
 * codes, with "DYNAMIC" as the data for types 4 and 3. A click on the counter sends its own code.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.commonui.item.article.ArticleItem;
import com.taobao.movie.android.commonui.item.article.FilmDetailArticleItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.appinfo.util.DataUtil;

import java.util.List;

/**
 * 动态block
 */
public class FilmDetailDynamicArticleBlock extends TbmovieBaseBlock implements View.OnClickListener{

    @Override protected void bindData(Object data) {
        bindDynamicArticles((DataHolder) data);
    }

    @Override protected void initView(View view) {
        //do nothing
    }

    protected void bindDynamicArticles(DataHolder dynamicArticleResult) {
        // A null holder or an empty list returns early, so the rows and counter from the previous
        // bind stay on screen.
        if(dynamicArticleResult==null || DataUtil.isEmpty(dynamicArticleResult.articles)) {
            return;
        }
        LinearLayout dynamicArticleContainer=(LinearLayout)findView(R.id.film_detail_article_container);
        // Clearing first stops repeated binds from adding duplicate rows.
        dynamicArticleContainer.removeAllViews();
        int size=dynamicArticleResult.articles.size();
        ArticleResult articleResult;
        FilmDetailArticleItem dynamicArticleItem;
        View convertView;
        for(int i=0;i<size;i++) {
            articleResult=dynamicArticleResult.articles.get(i);
            // The flag is written onto the caller's ArticleResult, so the change stays on that
            // object after binding.
            articleResult.hideHeader=true;
            dynamicArticleItem=new FilmDetailArticleItem(articleResult,itemEventListener);
            convertView= LayoutInflater.from(rootView.getContext()).inflate(dynamicArticleItem.getLayoutId(),dynamicArticleContainer,false);
            // The row is bound through an ArticleItem.ViewHolder built on the inflated view, so
            // that layout must hold the views the holder looks up.
            ArticleItem.ViewHolder viewHolder=new ArticleItem.ViewHolder(convertView);
            dynamicArticleItem.bindViewHolder(viewHolder);
            // The bottom line is hidden after bindViewHolder and before the view is attached, so
            // every stacked row appears without it.
            convertView.findViewById(R.id.item_bottom_line).setVisibility(View.GONE);
            dynamicArticleContainer.addView(convertView);
        }

        TextView dynamicNumView=(TextView)findView(R.id.film_detail_article_num);
        // Example: a totalCount of 20 with 5 articles shows the film_detail_article_num text
        // formatted with 20. A totalCount of 5 with 5 articles hides the counter.
        if(dynamicArticleResult.totalCount>dynamicArticleResult.articles.size()) {
            String dynamicArticleText= rootView.getContext().getString(R.string.film_detail_article_num, dynamicArticleResult.totalCount);
            dynamicNumView.setText(dynamicArticleText);
            dynamicNumView.setOnClickListener(this);
            dynamicNumView.setVisibility(View.VISIBLE);
        } else {
            dynamicNumView.setVisibility(View.GONE);
        }
    }

    // Forwards the article item events to the block, tagged as dynamic articles
    private RecyclerExtDataItem.OnItemEventListener itemEventListener=new RecyclerExtDataItem.OnItemEventListener() {
        @Override
        public boolean onEvent(int eventType,Object item,Object eventData) {
            // Every branch ignores sendEvent's result, and the listener returns true for all event
            // types. Types not listed are swallowed without sending anything.
            if(eventType== 0) {
                sendEvent(28673,item,eventData);
            }else if(eventType== 4) {
                sendEvent(28675, item, "DYNAMIC");
            } else if (eventType == 3) {
                sendEvent(28676, item, "DYNAMIC");
            }
            return true;
        }
    };



    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_dynamic_article_block;
    }

    @Override
    public int getBlockType() {
        return 16;
    }

    @Override
    public void onClick(View v) {
        // The counter's tag is cast to ArticleResult and passed as the item of event 28674, with
        // no data.
        if(v.getId()==R.id.film_detail_article_num) {
            sendEvent(28674,(ArticleResult) v.getTag(),null);
        }
    }

    public static class DataHolder {

        private List<ArticleResult> articles;

        private int totalCount;

        public DataHolder(List<ArticleResult> articles,int totalCount) {
            this.articles=articles;
            this.totalCount=totalCount;
        }
    }

}

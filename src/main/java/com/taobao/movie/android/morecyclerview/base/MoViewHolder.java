/*
 * Base RecyclerView holder that keeps the latest item model and hands it to subclass binding code.
 * The constructor calls initView once with the item view, so subclasses look up their child views
 * there. Each later updateData call stores a non-null model and then calls bindData with that
 * model and the adapter position. getItemData returns the model from the last accepted update, or
 * null before the first one.
 */
package com.taobao.movie.android.morecyclerview.base;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.LogUtil;

public abstract class MoViewHolder<Model extends ItemModel> extends RecyclerView.ViewHolder {
    public static transient volatile IpChange $ipChange;
    private static final String TAG = "MoViewHolder";
    public static final int layoutId = R.layout.oscar_topic_item_article;
    private Model itemData;
    private Class<Model> modelClass;

    public MoViewHolder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }

    public abstract void initView(View root);

    public abstract void bindData(Model itemData, int position);

    public void updateData(Model itemData, int position) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("updateData.(Lcom/taobao/movie/android/morecyclerview/base/a;I)V", new Object[]{this, itemData, new Integer(position)});
        } else {
            // A null model is logged, reported as a user-track event and dropped, so the stored
            // model and the bound views stay as they were.
            if (itemData == null) {
                LogUtil.error(TAG, "itemData==null,please check!");
                UTFacade.commitEvent("adapter_update_data", "error", "itemData == null");
                return;
            }
            // The field is set before bindData runs, so getItemData already returns the new model
            // from inside bindData.
            this.itemData = itemData;
            bindData(this.itemData, position);
        }
    }

    public Model getItemData() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            return (Model) ipChange.ipc$dispatch("getItemData.()Lcom/taobao/movie/android/morecyclerview/base/a;", new Object[]{this});
        }
        return itemData;
    }
}

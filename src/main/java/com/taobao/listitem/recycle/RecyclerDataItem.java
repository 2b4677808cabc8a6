/*
 * Pairs one data object with a RecyclerView view holder. The adapter attaches the item with
 * setAdapter2, creates its row with getView, and binds it through loadData, which records the
 * holder and a hash of the data. Data changes go through setData2 or its alias names, which mark
 * the item dirty. remove then asks the adapter to update the row, so the next loadData rebinds
 * instead of skipping.
 */
package com.taobao.listitem.recycle;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract  class RecyclerDataItem<T extends CustomRecyclerViewHolder,D> implements RecycleItem<T> {
   public D data;
   protected CustomRecyclerAdapter adapter;
   @Deprecated
   protected T boundHolder;
   @Deprecated
   protected boolean dirty=false;

   protected boolean fullSpanType = false;

   public RecyclerDataItem(D data){
      this.data= data;
   }

   public D getData() {
      return data;
   }

   /**
    * Returns the base context when the view's context is a MutableContextWrapper, otherwise the
    * view's own context; a null view gives null.
    */
   public Context getContext2(View targetView){
      if(targetView==null) return null;
      if(targetView.getContext() instanceof MutableContextWrapper){
         return ((MutableContextWrapper)targetView.getContext()).getBaseContext();
      }else{
         return targetView.getContext();
      }
   }

   @Nullable
   public T getViewHolder(){
      try{
         // Looks up the holder now showing this item's adapter position; any failure, such as no
         // adapter being set yet, gives null.
         return  (T)adapter.getRecyclerView().findViewHolderForAdapterPosition(adapter.indexOfRecycleItem(this));
      }catch (Throwable e){
         return null;
      }
     }

   /**
    *[线程不安全]
    * 非线程安全、弱一致性读
    */
   @Deprecated
   @Nullable
   public T getBoundHolder() {
      // Gives the last bound holder only while the hash recorded at bind time matches this item's
      // data, so a holder since bound to data with another hash yields null; with null data the
      // holder is returned unchecked.
      if(boundHolder!=null && (data==null || data.hashCode()==boundHolder.dataHash) ){
         return boundHolder;
      }else{
         return null;
      }
   }

   /**
    * 是否绑定在列表上
    */
   public boolean isAttached() {
      return adapter!=null;
   }

   @Override
   public View getView(View targetView, ViewGroup parentView) {
      // A layout id other than -1 is inflated without attaching to the parent; otherwise
      // createView2 must return a view or this throws. Under a MutableContextWrapper the inflater
      // is cloned into that context.
      if(getLayoutId()!=-1){
         if(parentView.getContext() instanceof MutableContextWrapper){
            return LayoutInflater.from(parentView.getContext()).cloneInContext(parentView.getContext()).inflate(getLayoutId(),parentView,false);
         }else{
            return LayoutInflater.from(parentView.getContext()).inflate(getLayoutId(),parentView,false);
         }
      }else{
         if(createView2(parentView)!=null){
            return  createView2(parentView);
         }else{
            throw new RuntimeException("RecyclerDataItem getView() is Null");
         }
      }
   }

   /**
     * 新数据加载
     */
    @Override
    public void loadData(T holder) {
        if (holder == null) return;
        //整行条目在瀑布流中占满所有列
        if (fullSpanType && holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
        System.currentTimeMillis();
        //已绑定到同一holder且数据未变脏时跳过
        if(this==holder.getBindItem() && boundHolder ==holder && !dirty){
            return;
        }
        holder.bindItem(this);
        //记录绑定的holder
        boundHolder = holder;
        //额外绑定了数据，去除脏数据的可能，防止删除的数据被误获取
        if(data!=null){
            boundHolder.dataHash = data.hashCode();
        }
        onBindViewHolder(holder);
    }

   public void remove() {
      // Marks the item dirty and asks the adapter to update it, so the next loadData rebinds
      // rather than skipping; does nothing while the item is not attached.
      if(adapter!=null){
         setDirty(true);
         adapter.notifyItemUpdated(this);
      }
   }

   public void setAdapter2(CustomRecyclerAdapter adapter) {
      this.adapter = adapter;
   }

   /** Whether the row takes the full width of a staggered grid. */
   public void setFullSpanType(boolean fullSpanType) {
      this.fullSpanType = fullSpanType;
   }

   public void setDirty(boolean isOrNot){
      this.dirty = isOrNot;
   }

   /**
    * 设置新数据并标记为脏
    */
   public void setData2(D data){
      this.data = data;
      setDirty(true);
   }

   public int getLayoutId() {
      return -1;
   }


   public View createView2(ViewGroup viewGroup){
      return  null;
   }

   // The same calls under the names the list items use.
   public void refreshItem() {
      remove();
   }

   public void notifyChanged() {
      remove();
   }

   public void setNeedsRebind(boolean isOrNot) {
      setDirty(isOrNot);
   }

   public void setData(D data) {
      setData2(data);
   }

   /** New data for an item already in the list: kept and the row bound again. */
   public void updateData(D data) {
      setData2(data);
      refreshItem();
   }

   @Nullable
   public T getRecycleViewHolder() {
      return getViewHolder();
   }

   /**
    * This item's place among the adapter's items of its own class, counting from 1 (the index the
    * trackers send); 0 while the item is in no adapter.
    */
   public int getIndexOfType() {
      if (adapter == null) {
         return 0;
      }
      // Example: if the items of this class are [a, b, this], indexOf gives 2 and the method
      // returns 3.
      return adapter.getItemsOfType(getClass()).indexOf(this) + 1;
   }
}

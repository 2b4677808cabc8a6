/*
 * Backs a RecyclerView adapter with an AsyncListDiffer: item count and item data are read from the
 * differ's current list, and submitList hands new lists to the differ, which reports changes back
 * to this adapter through AdapterListUpdateCallback. A separate submitedList keeps the last list
 * passed in, so appendList extends what was submitted rather than the differ's current list.
 */
package com.taobao.movie.android.arch.recyclerview

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil

abstract class BaseListAdapter @JvmOverloads constructor(
    diffCallback: DiffUtil.ItemCallback<RecyclerItem> = RecyclerItem.DiffCallback())
    : BaseAdapter() {
    private val mDiffer: AsyncListDiffer<RecyclerItem> = AsyncListDiffer(AdapterListUpdateCallback(this), diffCallback)

    fun getCurrentList(): List<RecyclerItem> = mDiffer.currentList

    /**
     * Holds the caller's last submitted list; a null submission resets it to empty.
     */
    private var submitedList: List<RecyclerItem> = emptyList()

    /**
     * current submited list
     */
    fun getSubmitedList() = submitedList

    /**
     * set submited list
     */
    fun setSubmitedList(submitedList: List<RecyclerItem>){
        this.submitedList = submitedList
    }

    /**
     * get item count
     */
    override fun getItemCount(): Int = mDiffer.currentList.size

    /**
     * get item data
     */
    override fun getItemData(position: Int): RecyclerItem = mDiffer.currentList[position]


    /**
     * copy current list
     */
    fun copyCurrentList(): MutableList<RecyclerItem> {
        // Returns a separate mutable list, so callers can edit it and resubmit without touching
        // the differ's list.
        val list = mutableListOf<RecyclerItem>()
        list.addAll(getCurrentList())
        return list
    }

    /**
     * set differ latch callback
     */
    fun setDifferLatchListener(callback: AsyncListDiffer.OnLatchListCallback<RecyclerItem>) {
        mDiffer.latchCallback = callback
    }

    fun submitList(list: List<RecyclerItem>?) {
        submitList(list, false)
    }

    /**
     * submit list
     */
    fun submitList(list: List<RecyclerItem>?, needSameItemInvalidate: Boolean) {
        // Stays the caller's own list unless cloning is requested; a null list reaches the differ
        // unchanged.
        var resList: List<RecyclerItem>? = list
        if(list != null) {
            submitedList = list
            if (needSameItemInvalidate) {
                // Copies first so the caller's list is left alone; for example, [a, b] with
                // b.isUpdate becomes [a, clone of b], while submitedList still holds the original
                // b.
                resList = list.toMutableList()
                //need clone list, empty diffresult don't notify same itme
                resList.forEachIndexed { index, recyclerItem ->
                    if (recyclerItem.isUpdate) {
                        val cloneObj = recyclerItem.clone()
                        resList[index] = cloneObj
                    }
                }
            }
        }else{
            submitedList = emptyList()
        }
        mDiffer.submitList(resList)
    }

    fun appendList(list: List<RecyclerItem>) {
        val newList = mutableListOf<RecyclerItem>()
        // Starts from submitedList, so submitting 20 items and then appending 10 submits a list of
        // 30.
        newList.addAll(submitedList)
        newList.addAll(list)
        submitList(newList, false)
    }

}

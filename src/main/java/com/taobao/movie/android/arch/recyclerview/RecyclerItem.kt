/*
 * Wraps one list row: a string id, a payload of any type, a view type, an optional tag and Bundle,
 * and two version counters. clone() copies the item and raises the copy's startVersion, update()
 * raises currentVersion, and isUpdate reports whether the two differ. equals and hashCode cover
 * id, data, type, tag and both versions, so a copy or an updated item compares as different even
 * when its payload is the same object. The nested DiffCallback matches rows by id and compares
 * contents with that equals. Most members first offer the call to surgeonFlag through
 * InstrumentAPI.support.
 */
package com.taobao.movie.android.arch.recyclerview

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

/**
 * data is the only private field and is read back only through getData(). type defaults to -1.
 */
class RecyclerItem @JvmOverloads constructor(
      id: String,
      private var data: Any,
      type: Int = -1,
      tag: Any? = null,
      params: Bundle? = null) : Cloneable {

    val id: String = id
        get() {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String
            }
            return field
        }

    val type: Int = type
        get() {
            if (InstrumentAPI.support(surgeonFlag, "2")) {
                return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as Int
            }
            return field
        }

    var tag: Any? = tag
        get() {
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                return surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this))
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "4")) {
                surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    var params: Bundle? = params
        get() {
            if (InstrumentAPI.support(surgeonFlag, "5")) {
                return surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as Bundle?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "6")) {
                surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    /**
     * Starts at 0; clone() raises it on the copy, and its setter is public.
     */
    var startVersion = 0
        get() {
            if (InstrumentAPI.support(surgeonFlag, "7")) {
                return surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any?>(this)) as Int
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "8")) {
                surgeonFlag!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    /**
     * Initialised from startVersion at construction, so both counters begin equal and isUpdate
     * starts false.
     */
    var currentVersion = startVersion
        get() {
            if (InstrumentAPI.support(surgeonFlag, "9")) {
                return surgeonFlag!!.`surgeon$dispatch`("9", arrayOf<Any?>(this)) as Int
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "10")) {
                surgeonFlag!!.`surgeon$dispatch`("10", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    /**
     * Raising currentVersion makes isUpdate true and changes equals and hashCode.
     * areContentsTheSame then returns false against an item that still holds the previous version.
     */
    fun update() {
        if (InstrumentAPI.support(surgeonFlag, "11")) {
            surgeonFlag!!.`surgeon$dispatch`("11", arrayOf<Any?>(this))
        } else {
            currentVersion++
        }
    }

    val isUpdate: Boolean
        get() = if (InstrumentAPI.support(surgeonFlag, "12")) {
            surgeonFlag!!.`surgeon$dispatch`("12", arrayOf<Any?>(this)) as Boolean
        } else currentVersion != startVersion

    fun getItemViewType(): Int {
        return if (InstrumentAPI.support(surgeonFlag, "13")) {
            surgeonFlag!!.`surgeon$dispatch`("13", arrayOf<Any?>(this)) as Int
        } else type
    }

    /**
     * Unchecked cast: a wrong T is not caught here, and the ClassCastException appears where the
     * caller uses the value.
     */
    fun <T : Any> getData(): T {
        if (InstrumentAPI.support(surgeonFlag, "14")) {
            return surgeonFlag!!.`surgeon$dispatch`("14", arrayOf<Any?>(this)) as T
        }
        return data as T
    }

    /**
     * Combines the same six fields as equals using the 31 multiplier, so equal items get equal
     * hashes. A null tag contributes 0.
     */
    override fun hashCode(): Int {
        return if (InstrumentAPI.support(surgeonFlag, "16")) {
            surgeonFlag!!.`surgeon$dispatch`("16", arrayOf<Any?>(this)) as Int
        } else {
            var result = id.hashCode()
            result = 31 * result + data.hashCode()
            result = 31 * result + type
            result = 31 * result + if (null == tag) 0 else tag.hashCode()
            result = 31 * result + startVersion
            result = 31 * result + currentVersion
            result
        }
    }

    /**
     * Demands exactly the RecyclerItem class. Because the class is final, this matches an is
     * check. data and tag are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (InstrumentAPI.support(surgeonFlag, "15")) {
            surgeonFlag!!.`surgeon$dispatch`("15", arrayOf<Any?>(this, other)) as Boolean
        } else {
            if (this === other) return true
            if (RecyclerItem::class.java != other?.javaClass) return false
            other as RecyclerItem
            if (id != other.id) return false
            if (data != other.data) return false
            if (type != other.type) return false
            if (tag != other.tag) return false
            if (startVersion != other.startVersion) return false
            return if (currentVersion != other.currentVersion) false else true
        }
    }

    /**
     * super.clone() gives a shallow copy that shares data, tag and params with the original.
     * Raising the copy's startVersion makes it unequal to the source. Example: a source with
     * versions 0/0 yields a copy with 1/0, whose isUpdate is true.
     */
    public override fun clone(): RecyclerItem {
        return if (InstrumentAPI.support(surgeonFlag, "17")) {
            surgeonFlag!!.`surgeon$dispatch`("17", arrayOf<Any?>(this)) as RecyclerItem
        } else {
            val item = super.clone() as RecyclerItem
            ++item.startVersion
            return item
        }
    }

    /**
     * Rows with the same id count as the same row. Contents are compared with RecyclerItem.equals,
     * so a clone or an item after update() counts as changed.
     */
    class DiffCallback : DiffUtil.ItemCallback<RecyclerItem>() {
        override fun areItemsTheSame(
              oldItem: RecyclerItem,
              newItem: RecyclerItem): Boolean {
            return if (InstrumentAPI.support(surgeonFlag, "1")) {
                surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, oldItem, newItem)) as Boolean
            } else oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
              oldItem: RecyclerItem,
              newItem: RecyclerItem): Boolean {
            return if (InstrumentAPI.support(surgeonFlag, "2")) {
                surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, oldItem, newItem)) as Boolean
            } else oldItem == newItem
        }

        /**
         * Passes the whole new item as the change payload, so a partial bind receives the fresh
         * RecyclerItem itself.
         */
        override fun getChangePayload(
              oldItem: RecyclerItem,
              newItem: RecyclerItem): Any? {
            return if (InstrumentAPI.support(surgeonFlag, "3")) {
                surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, oldItem, newItem))
            } else newItem
        }

        companion object {
            @Transient
            private var surgeonFlag: ISurgeon? = null
        }
    }

    /**
     * Separate from the flag in DiffCallback's companion, and shared by every RecyclerItem.
     */
    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}

/*
 * Keeps one selection flag and a list of StateUIConsumer listeners. doSetSelected stores the flag
 * and, when withStatistic is true, calls stateUpdate on each consumer in the order they were
 * added, while setSelect only stores it. Subclasses supply the highlight-background flag and the
 * city list.
 */
package com.alibaba.pictures.bricks.component.discover

import android.view.View
import com.alibaba.pictures.bricks.component.discover.bean.WishCityStation

abstract class StateOfProvider {

    private var select: Boolean = false

    private val consumers = arrayListOf<StateUIConsumer>()

    fun addConsumer(consumer: StateUIConsumer) {
        // A consumer added twice is kept once, so it gets one stateUpdate per change.
        if (consumers.contains(consumer)) {
            return;
        }
        consumers.add(consumer)
    }

    /**
     * @param withStatistic 为true时把状态变化通知给所有consumer
     */
    fun doSetSelected(selected: Boolean, animated: Boolean, withStatistic: Boolean = true, v: View? = null) {
        // The flag is set before consumers are called, so a consumer that reads getSelect sees the
        // new value.
        select = selected
        if (withStatistic)
            consumers.forEach { consumer ->
                consumer.stateUpdate(this, selected, animated, v)
            }
    }

    fun getSelect(): Boolean {
        return select;
    }

    fun setSelect(select: Boolean) {
        this.select = select;
    }

    fun isSelectedState(): Boolean {
        return select
    }

    fun removeConsumer(consumer: StateUIConsumer) {
        consumers.remove(consumer);
    }

    /**
     * 是否有高亮背景
     */
    abstract fun isShowHighLightBg(): Boolean

    abstract fun getCityList(): ArrayList<WishCityStation>?
}

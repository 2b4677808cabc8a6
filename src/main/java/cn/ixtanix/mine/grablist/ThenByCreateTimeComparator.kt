/*
 * Breaks ties of the wrapped comparator by sortedCreateTime descending, comparing b before a;
 * elements must be ReservationBean instances.
 */
package cn.ixtanix.mine.grablist

import com.alibaba.pictures.bricks.component.reservation.ReservationBean

import java.util.Comparator

class ThenByCreateTimeComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val result = comparator.compare(a, b)
        return if (result != 0) result else compareValues((b as ReservationBean).sortedCreateTime(), (a as ReservationBean).sortedCreateTime())
    }
}

/*
 * Orders reservations by sortedTime() ascending; every compared element must be a ReservationBean,
 * or the cast throws.
 */
package cn.ixtanix.mine.grablist

import com.alibaba.pictures.bricks.component.reservation.ReservationBean

import java.util.Comparator

class ByTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) :Int = compareValues((o1 as ReservationBean).sortedTime(), (o2 as ReservationBean).sortedTime())
}

/*
 * Supplies fastjson the generic map type so values parse as ReservationBean.
 */
package unnamed

import com.alibaba.fastjson.TypeReference
import com.alibaba.pictures.bricks.component.reservation.ReservationBean

internal class ReservationMapType : TypeReference<HashMap<String, ReservationBean>>()

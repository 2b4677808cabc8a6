/*
 * Receives the occupant of a tapped seat, or a purchase-limit notice.
 */
package com.taobao.movie.seat;

import unnamed.PrefixedText;

public interface UserClickListener {
    void onUserClick(PrefixedText user, String name);

    void onUserMaxCanBuy();
}

package com.taobao.movie.seat;

public final class R {
    public static final class drawable {
        public static final int seat_lover_empty = 2130838370;
        public static final int seat_lover_selected = 2130838371;
        public static final int seat_lover_sold = 2130838372;
        public static final int seat_sale = 2130838373;
        public static final int seat_selected = 2130838374;
        public static final int seat_sold = 2130838375;
    }
}

package com.taobao.movie.seat;

public final class R {
    public static final class drawable {
        public static final int cinema_screen = 2130837824;
        public static final int seat_lover_empty = 2130838404;
        public static final int seat_lover_selected = 2130838405;
        public static final int seat_lover_sold = 2130838406;
        public static final int seat_sale = 2130838407;
        public static final int seat_selected = 2130838408;
        public static final int seat_sold = 2130838409;
    }
}

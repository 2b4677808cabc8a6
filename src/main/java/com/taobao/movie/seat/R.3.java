package com.taobao.movie.seat;

public final class R {
	public static final class drawable {
		/** drawable id */
		public static final int boy_border = 0x7f020132;
		/** drawable id */
		public static final int boy_header = 0x7f020133;
		/** drawable id */
		public static final int cinema_screen = 0x7f020159;
		/** drawable id */
		public static final int girl_border = 0x7f02020f;
		/** drawable id */
		public static final int girl_header = 0x7f020210;
		/** drawable id */
		public static final int logo = 0x7f020305;
		/** drawable id */
		public static final int seat_1 = 0x7f020463;
		/** drawable id */
		public static final int seat_10 = 0x7f020464;
		/** drawable id */
		public static final int seat_2 = 0x7f020465;
		/** drawable id */
		public static final int seat_3 = 0x7f020466;
		/** drawable id */
		public static final int seat_4 = 0x7f020467;
		/** drawable id */
		public static final int seat_5 = 0x7f020468;
		/** drawable id */
		public static final int seat_6 = 0x7f020469;
		/** drawable id */
		public static final int seat_7 = 0x7f02046a;
		/** drawable id */
		public static final int seat_8 = 0x7f02046b;
		/** drawable id */
		public static final int seat_9 = 0x7f02046c;
		/** drawable id */
		public static final int seat_lover_1 = 0x7f02046e;
		/** drawable id */
		public static final int seat_lover_10 = 0x7f02046f;
		/** drawable id */
		public static final int seat_lover_2 = 0x7f020470;
		/** drawable id */
		public static final int seat_lover_3 = 0x7f020471;
		/** drawable id */
		public static final int seat_lover_4 = 0x7f020472;
		/** drawable id */
		public static final int seat_lover_5 = 0x7f020473;
		/** drawable id */
		public static final int seat_lover_6 = 0x7f020474;
		/** drawable id */
		public static final int seat_lover_7 = 0x7f020475;
		/** drawable id */
		public static final int seat_lover_8 = 0x7f020476;
		/** drawable id */
		public static final int seat_lover_9 = 0x7f020477;
		/** drawable id */
		public static final int seat_lover_empty = 0x7f020478;
		/** drawable id */
		public static final int seat_lover_selected = 0x7f020479;
		/** drawable id */
		public static final int seat_lover_sold = 0x7f02047a;
		/** drawable id */
		public static final int seat_sale = 0x7f02047b;
		/** drawable id */
		public static final int seat_selected = 0x7f02047c;
		/** drawable id */
		public static final int seat_sold = 0x7f02047d;
		/** drawable id */
		public static final int single_lover_sold = 0x7f02049f;
		/** drawable id */
		public static final int sold_header = 0x7f0204ae;
		/** drawable id */
		public static final int unknown_border = 0x7f020547;

	}

}

/*
 * Enumerations for room protocol fields, each pairing a constant with an integer. toString gives
 * the lower-case name and fromCanonicalForm maps text back by upper-casing it, so the two
 * round-trip for all-caps constants. fromVal maps integers back and falls back to UNKNOWN.
 */
package com.alipay.mobile.artvccore.biz.protocol.enums;

/**
 * 房间相关枚举类
 * 
 *
 */
public interface RoomEnums {

	/** 房间返回码 */
	enum ZrtcResultCode {

		/**
		 * Zero is success; each failure has its own negative code.
		 */
		USER_NOT_LOGIN  (-1),
		REQ_PARAM_ILLEGAL(-2),
		ROOM_NOT_FOUND(-3),
		ROOM_USER_NOT_FOUND(-4),
		SUCCESS(0),;

		// 返回码
		private int retCode;

		private ZrtcResultCode(int retCode) {
			this.retCode = retCode;
		}

		/**
		 * "room_not_found" gives ROOM_NOT_FOUND, an unknown name throws IllegalArgumentException,
		 * and null text throws NullPointerException.
		 */
		public static ZrtcResultCode fromCanonicalForm(String text) {
			return valueOf(ZrtcResultCode.class, text.toUpperCase());
		}

		@Override
		public String toString() {
			return name().toLowerCase();
		}

		public int getRetCode() {
			return retCode;
		}
	}

	/** app在前台or后台  1-后台 0-前台 2-离线*/
	enum AppPresent{
		FRONT_GROUND(0),
		BACK_GROUND(1),
		OFF_LINE(2);

		private int val;

		AppPresent(int val) {
			this.val = val;
		}

		public int getVal() {
			return val;
		}

		public static AppPresent fromCanonicalForm(String text) {
			return valueOf(AppPresent.class, text.toUpperCase());
		}

		@Override
		public String toString() {
			return name().toLowerCase();
		}

	}

	/** 房间通话类型 1-两人聊天 2-多人聊天 */
	enum CallType {

		DoubleType(1),
		MultiType(2),
		UNKNOWN(-1),;

		private int val;

		private CallType(int val) {
			this.val = val;
		}

		static public CallType fromCanonicalForm(String text) {
			// DoubleType and MultiType are mixed case, so upper-casing alone would miss them; this
			// loop matches "doubletype" or "DOUBLETYPE" to DoubleType, and only text matching no
			// constant reaches valueOf, which then throws.
			for (CallType t : CallType.values()) {
				if (t.name().equalsIgnoreCase(text)) {
					return t;
				}
			}
			return valueOf(CallType.class, text.toUpperCase());
		}

		/**
		 * Null or an unmatched value yields UNKNOWN instead of throwing, so fromVal(3) gives
		 * UNKNOWN.
		 */
		static public CallType fromVal(Integer val) {
			if (val != null) {
				for (CallType t : CallType.values()) {
					if (t.val == val.intValue()) {
						return t;
					}
				}
				return UNKNOWN;
			}
			return UNKNOWN;
		}

		public int getVal() {
			return val;
		}

		@Override
		public String toString() {
			return name().toLowerCase();
		}
	}


	/** 房间内媒体类型 */
	enum MediaType {

		ONLY_VOICE(1),
		VIDEO(2),
		UNKNOWN(-1);

		private int val;

		private MediaType(int val) {
			this.val = val;
		}

		static public MediaType fromCanonicalForm(String text) {
			return valueOf(MediaType.class, text.toUpperCase());
		}

		static public MediaType fromVal(Integer val) {
			if (val != null) {
				for (MediaType t : MediaType.values()) {
					if (t.val == val.intValue()) {
						return t;
					}
				}
				return UNKNOWN;
			}
			return UNKNOWN;
		}

		public int getVal() {
			return val;
		}

		@Override
		public String toString() {
			return name().toLowerCase();
		}

	}

	/** 回复类型 */
	enum ReplyType {

		ACCEPT(1),
		REFUSE(2),
		/**
		 * 127 is UNKNOWN's own value, so fromVal(127) also returns UNKNOWN, through the loop.
		 */
		UNKNOWN(127);

		private int val;

		private ReplyType(int val) {
			this.val = val;
		}

		static public ReplyType fromCanonicalForm(String text) {
			return valueOf(ReplyType.class, text.toUpperCase());
		}

		static public ReplyType fromVal(Integer val) {
			if (val != null) {
				for (ReplyType t : ReplyType.values()) {
					if (t.val == val.intValue()) {
						return t;
					}
				}
				return UNKNOWN;
			}
			return UNKNOWN;
		}

		public int getVal() {
			return val;
		}

		@Override
		public String toString() {
			return name().toLowerCase();
		}

	}



}

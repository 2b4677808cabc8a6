package com.taobao.networkdiagnosis;

public final class R {
    public static final class id {
        public static final int nd_close_button_in_result = 2131367170;
        public static final int nd_close_button_in_check = 2131367169;
        public static final int btn_internal_detect = 2131362921;
        public static final int btn_result = 2131362936;
        public static final int btn_start = 2131362943;
    }
}

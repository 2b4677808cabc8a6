package com.alipay.mobile.aompfilemanager;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class dimen {
        public static final int image_icon_size = 2131222544;
    }
    public static final class drawable {
        public static final int common_icon = 2131288097;
    }
    public static final class id {
        public static final int close_button = 2131363331;
        public static final int confirm_button = 2131363630;
        public static final int des_file_area = 2131419434;
        public static final int des_file_name = 2131419435;
        public static final int directory_text_view = 2131419436;
        public static final int empty_view = 2131364153;
        public static final int files_recycler_view = 2131419437;
        public static final int image_thumb = 2131419438;
        public static final int title_view = 2131419439;
    }
    public static final class layout {
        public static final int activity_file_picker_main = 2131616099;
    }
    public static final class string {
        public static final int choose_file = 2131943456;
        public static final int choose_folder = 2131943457;
        public static final int storage_read_permission_closed = 2131943458;
        public static final int storage_read_permission_deny = 2131943459;
        public static final int storage_write_permission_closed = 2131943460;
        public static final int storage_write_permission_deny = 2131943461;
    }
}

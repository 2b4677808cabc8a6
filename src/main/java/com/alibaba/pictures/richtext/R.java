package com.alibaba.pictures.richtext;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class drawable {
        public static final int rich_sdk_project_default_image_bg = 2131288096;
    }
    public static final class id {
        public static final int id_new_project_item_image = 2131365547;
        public static final int id_rich_project_item_shape_title = 2131419423;
        public static final int rich_new_project_item_expand_fold_mask = 2131419424;
        public static final int rich_new_project_item_text = 2131419425;
        public static final int rich_project_item_expand_fold_action = 2131419426;
        public static final int rich_project_item_hw_ratio_layout = 2131419427;
        public static final int rich_project_item_image_bottom = 2131419428;
        public static final int rich_project_item_image_top = 2131419429;
    }
    public static final class layout {
        public static final int rich_sdk_new_project_item_image = 2131615976;
        public static final int rich_sdk_new_project_item_text = 2131615977;
        public static final int rich_sdk_project_item_shape_title = 2131615978;
        public static final int rick_sdk_new_project_item_expand_fold_action = 2131615979;
    }
}

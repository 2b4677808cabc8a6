package com.taobao.movie.android.net;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int view_tree_view_model_store_owner = 2131371533;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886376;

        private string() {
        }
    }
}

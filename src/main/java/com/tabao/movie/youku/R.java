package com.tabao.movie.youku;

/**
 * The resource ids that the player sample screen uses (none was shipped with it); the app's table
 * has none of these names, so each has a fresh number of that table.
 */
public final class R {
    public static final class id {
        public static final int dlna_button = 2131421632;
        public static final int full_screen_player_view_container = 2131421633;
        public static final int move = 2131421634;
        public static final int pause_button = 2131421635;
        public static final int play_button2 = 2131421636;
        public static final int replay_button = 2131421637;
        public static final int small_screen_player_view_container = 2131421638;
        public static final int small_screen_player_view_container2 = 2131421639;
        public static final int start_button = 2131421640;
    }
    public static final class layout {
        public static final int activity_test2 = 2131618240;
    }
}

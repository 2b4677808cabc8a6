package ntk.cellular;

public final class R {

    public static final class string {
        public static final int app_name = com.youku.player.fat.R.string.app_name;
    }

}

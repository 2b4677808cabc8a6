package mtopsdk.extra;

public final class R {
    public static final class color {
        public static final int mtopsdk_checkcode_backgroud_Color = 2131558646;
        public static final int mtopsdk_checkcode_button_text_Color = 2131558647;
        public static final int mtopsdk_checkcode_edit_text_Color = 2131558648;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130838030;
        public static final int mtopsdk_checkcode_button_normal = 2130838216;
        public static final int mtopsdk_checkcode_logo = 2130838217;
    }

    public static final class id {
        public static final int mtopsdk_change_checkcode_btn = 2131624848;
        public static final int mtopsdk_checkcode_imageview = 2131624847;
        public static final int mtopsdk_checkcode_input_edittxt = 2131624849;
        public static final int mtopsdk_checkcode_logo_imageview = 2131624846;
        public static final int mtopsdk_confirm_checkcode_btn = 2131624850;
    }

    public static final class layout {
        public static final int mtopsdk_checkcode_validate = 2130903317;
    }

    public static final class string {
        public static final int mtopsdkChangeCheckCode = 2131165875;
        public static final int mtopsdkCheckCodeInputContentBlank = 2131165876;
        public static final int mtopsdkCheckCodeValidateFail = 2131165877;
        public static final int mtopsdkCheckCodeValidateSuccess = 2131165878;
        public static final int mtopsdkConfirmCheckCode = 2131165879;
    }

    public static final class style {
        public static final int mtopsdk_checkcode_bg = 2131362294;
        public static final int mtopsdk_checkcode_button_style = 2131362295;
        public static final int mtopsdk_checkcode_mainButtonStyle = 2131362296;
    }
}

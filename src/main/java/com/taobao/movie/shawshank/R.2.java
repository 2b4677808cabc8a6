package com.taobao.movie.shawshank;

public final class R {

    public static final class style {
        public static final int mtopsdk_checkcode_bg = 2131362298;
        public static final int mtopsdk_checkcode_button_style = 2131362299;
        public static final int mtopsdk_checkcode_mainButtonStyle = 2131362300;
    }

    public static final class string {
        public static final int app_name = 2131165496;
        public static final int mtopsdkChangeCheckCode = 2131165882;
        public static final int mtopsdkCheckCodeInputContentBlank = 2131165883;
        public static final int mtopsdkCheckCodeValidateFail = 2131165884;
        public static final int mtopsdkCheckCodeValidateSuccess = 2131165885;
        public static final int mtopsdkConfirmCheckCode = 2131165886;
    }

    public static final class layout {
        public static final int mtopsdk_checkcode_validate = 2130903325;
    }

    public static final class id {
        public static final int mtopsdk_change_checkcode_btn = 2131624870;
        public static final int mtopsdk_checkcode_imageview = 2131624869;
        public static final int mtopsdk_checkcode_input_edittxt = 2131624871;
        public static final int mtopsdk_checkcode_logo_imageview = 2131624868;
        public static final int mtopsdk_confirm_checkcode_btn = 2131624872;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130838058;
        public static final int mtopsdk_checkcode_button_normal = 2130838248;
        public static final int mtopsdk_checkcode_logo = 2130838249;
    }

    public static final class color {
        public static final int mtopsdk_checkcode_backgroud_Color = 2131558659;
        public static final int mtopsdk_checkcode_button_text_Color = 2131558660;
        public static final int mtopsdk_checkcode_edit_text_Color = 2131558661;
    }
}

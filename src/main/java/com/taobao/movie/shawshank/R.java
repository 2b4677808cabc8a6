package com.taobao.movie.shawshank;

public final class R {
    public static final class color {
        public static final int mtopsdk_checkcode_backgroud_Color=2131558671;
        public static final int mtopsdk_checkcode_button_text_Color=2131558672;
        public static final int mtopsdk_checkcode_edit_text_Color=2131558673;
    }
    public static final class drawable {
        public static final int ic_launcher=2130838064;
        public static final int mtopsdk_checkcode_button_normal=2130838265;
        public static final int mtopsdk_checkcode_logo=2130838266;
    }
    public static final class id {
        public static final int mtopsdk_change_checkcode_btn=2131624995;
        public static final int mtopsdk_checkcode_imageview=2131624994;
        public static final int mtopsdk_checkcode_input_edittxt=2131624996;
        public static final int mtopsdk_checkcode_logo_imageview=2131624993;
        public static final int mtopsdk_confirm_checkcode_btn=2131624997;
    }
    public static final class layout {
        public static final int mtopsdk_checkcode_validate=2130903358;
    }
    public static final class string {
        public static final int app_name=2131165531;
        public static final int mtopsdkChangeCheckCode=2131165990;
        public static final int mtopsdkCheckCodeInputContentBlank=com.taobao.movie.android.R.string.mtopsdkCheckCodeInputContentBlank;
        public static final int mtopsdkCheckCodeValidateFail=com.taobao.movie.android.R.string.mtopsdkCheckCodeValidateFail;
        public static final int mtopsdkCheckCodeValidateSuccess=com.taobao.movie.android.R.string.mtopsdkCheckCodeValidateSuccess;
        public static final int mtopsdkConfirmCheckCode=2131165994;
    }
    public static final class style {
        public static final int mtopsdk_checkcode_bg=2131296760;
        public static final int mtopsdk_checkcode_button_style=2131296761;
        public static final int mtopsdk_checkcode_mainButtonStyle=2131296762;
    }
}

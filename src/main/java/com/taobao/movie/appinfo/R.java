package com.taobao.movie.appinfo;

public final class R {
    public static final class style {
        public static final int mtopsdk_checkcode_bg=0x7f0901f8;
        public static final int mtopsdk_checkcode_button_style=0x7f0901f9;
        public static final int mtopsdk_checkcode_mainButtonStyle=0x7f0901fa;
    }
    public static final class string {
        public static final int app_name=0x7f07015b;
        public static final int mtopsdkChangeCheckCode=0x7f070326;
        public static final int mtopsdkCheckCodeInputContentBlank=0x7f070327;
        public static final int mtopsdkCheckCodeValidateFail=0x7f070328;
        public static final int mtopsdkCheckCodeValidateSuccess=0x7f070329;
        public static final int mtopsdkConfirmCheckCode=0x7f07032a;
    }
    public static final class layout {
        public static final int mtopsdk_checkcode_validate=0x7f03013e;
    }
    public static final class id {
        public static final int mtopsdk_change_checkcode_btn=0x7f0e0423;
        public static final int mtopsdk_checkcode_imageview=0x7f0e0422;
        public static final int mtopsdk_checkcode_input_edittxt=0x7f0e0424;
        public static final int mtopsdk_checkcode_logo_imageview=0x7f0e0421;
        public static final int mtopsdk_confirm_checkcode_btn=0x7f0e0425;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020230;
        public static final int mtopsdk_checkcode_button_normal=0x7f0202f9;
        public static final int mtopsdk_checkcode_logo=0x7f0202fa;
    }
    public static final class color {
        public static final int mtopsdk_checkcode_backgroud_Color=0x7f0d010f;
        public static final int mtopsdk_checkcode_button_text_Color=0x7f0d0110;
        public static final int mtopsdk_checkcode_edit_text_Color=0x7f0d0111;
    }
}

package mtopsdk.extra;

public final class R {

    public final static class color{
        public final static int mtopsdk_checkcode_backgroud_Color = 0x7f0d0103;
        public final static int mtopsdk_checkcode_button_text_Color = 0x7f0d0104;
        public final static int mtopsdk_checkcode_edit_text_Color = 0x7f0d0105;
    }

    public final static class drawable{
        public final static int ic_launcher = 0x7f02022a;
        public final static int mtopsdk_checkcode_button_normal = 0x7f0202e8;
        public final static int mtopsdk_checkcode_logo = 0x7f0202e9;
    }

    public final static class id{
        public final static int mtopsdk_change_checkcode_btn = com.taobao.movie.android.R.id.mtopsdk_change_checkcode_btn;
        public final static int mtopsdk_checkcode_imageview = com.taobao.movie.android.R.id.mtopsdk_checkcode_imageview;
        public final static int mtopsdk_checkcode_input_edittxt = com.taobao.movie.android.R.id.mtopsdk_checkcode_input_edittxt;
        public final static int mtopsdk_confirm_checkcode_btn = com.taobao.movie.android.R.id.mtopsdk_confirm_checkcode_btn;
        public final static int mtopsdk_checkcode_logo_imageview = 0x7f0e03a4;
    }

    public final static class layout{
        public final static int mtopsdk_checkcode_validate = com.taobao.movie.android.R.layout.mtopsdk_checkcode_validate;
    }

    public final static class string{
        public final static int mtopsdkCheckCodeInputContentBlank = com.taobao.movie.android.R.string.mtopsdkCheckCodeInputContentBlank;
        public final static int mtopsdkCheckCodeValidateFail = com.taobao.movie.android.R.string.mtopsdkCheckCodeValidateFail;
        public final static int mtopsdkCheckCodeValidateSuccess = com.taobao.movie.android.R.string.mtopsdkCheckCodeValidateSuccess;
        public final static int mtopsdkChangeCheckCode = 0x7f0702ba;
        public final static int mtopsdkConfirmCheckCode = 0x7f0702be;
    }

    public final static class style{
        public final static int mtopsdk_checkcode_button_style = 0x7f0a01fb;
        public final static int mtopsdk_checkcode_bg = 0x7f0a01fa;
        public final static int mtopsdk_checkcode_mainButtonStyle = 0x7f0a01fc;
    }
}

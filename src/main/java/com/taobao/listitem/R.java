package com.taobao.listitem;

/**
 * 资源浏览类
 * Listitem Module
 */
public final class R {

    public static final class string {
        public static final int packageTime = 0x7f070000;
        public static final int ttid = 0x7f070001;
        public static final int show_id_key = 0x7f070002;
        public static final int ext_ver = 0x7f070003;
        public static final int app_name = 0x7f070004;
        public static final int network_error = 0x7f070005;
        public static final int network_error_check_network = 0x7f070006;
        public static final int network_error_wait_retry = 0x7f070007;
        public static final int server_error_wait_retry = 0x7f070008;
        public static final int network_error_interupted = 0x7f070009;
        public static final int network_error_ssl_error = 0x7f07000a;
        public static final int businessStop = 0x7f070011;

        public static final int retry = 0x7f070010;
        public static final int commit = 0x7f07000c;
        public static final int confirm = 0x7f07000f;
        public static final int cancel = 0x7f07000e;
		public static final int error_commit= 0x7f07000b;
        public static final int login_fail = 0x7f07000d;
        public static final int network_error_retry = 0x7f070012;
        public static final int network_slow = 0x7f070013;
    }

    public static final class integer {

        public static final int max_text_num = 0x7f080000;

    }

    /** 图片 */
    public static final class drawable {
        public static final int movie_icon = 0x7f02024d;
    }


    /** 公用变量 */
    public static final class bool {
        public static final int env_switch = 0x7f090000;

    }


    /** 扩展属性 */
    public static final class attr {
        public static final int backgroundImage = 0x7f0100f1;
        public static final int placeholderImage = 0x7f0100e7;

        public static final int overlayImage = 0x7f0100f2;
        public static final int retryImageScaleType = 0x7f0100ea;
        public static final int fadeDuration = 0x7f0100e5;
        public static final int retryImage = 0x7f0100e9;
        public static final int placeholderImageScaleType = 0x7f0100e8;
        public static final int actualImageScaleType = 0x7f0100f0;

        public static final int viewAspectRatio = 0x7f0100e6;

        public static final int pressedStateOverlayImage = 0x7f0100f3;

        public static final int roundedCornerRadius = 0x7f0100f5;

        public static final int failureImage = 0x7f0100eb;
        public static final int roundBottomRight = 0x7f0100f8;
        public static final int progressBarImageScaleType = 0x7f0100ee;
        public static final int progressBarImage = 0x7f0100ed;
        public static final int roundAsCircle = 0x7f0100f4;
        public static final int failureImageScaleType = 0x7f0100ec;
        public static final int roundTopLeft = 0x7f0100f6;
        public static final int roundTopRight = 0x7f0100f7;

        public static final int roundBottomLeft = 0x7f0100f9;
        public static final int roundingBorderWidth = 0x7f0100fb;
        public static final int roundingBorderColor = 0x7f0100fc;
        public static final int progressBarAutoRotateInterval = 0x7f0100ef;

        public static final int roundWithOverlayColor = 0x7f0100fa;

    }


    public static final class styleable {
        
        public static final int[] GenericDraweeView = {
                    0x7f0100e5, 0x7f0100e6, 0x7f0100e7, 0x7f0100e8,
                    0x7f0100e9, 0x7f0100ea, 0x7f0100eb, 0x7f0100ec,
                    0x7f0100ed, 0x7f0100ee, 0x7f0100ef, 0x7f0100f0,
                    0x7f0100f1, 0x7f0100f2, 0x7f0100f3, 0x7f0100f4,
                    0x7f0100f5, 0x7f0100f6, 0x7f0100f7, 0x7f0100f8,
                    0x7f0100f9, 0x7f0100fa, 0x7f0100fb, 0x7f0100fc
            };
        
        public static final int GenericDraweeView_actualImageScaleType = 11;
        public static final int GenericDraweeView_backgroundImage = 12;
        public static final int GenericDraweeView_fadeDuration = 0;
        public static final int GenericDraweeView_failureImage = 6;
        public static final int GenericDraweeView_failureImageScaleType = 7;
        public static final int GenericDraweeView_overlayImage = 13;
        public static final int GenericDraweeView_placeholderImage = 2;
        public static final int GenericDraweeView_placeholderImageScaleType = 3;
        public static final int GenericDraweeView_pressedStateOverlayImage = 14;
        public static final int GenericDraweeView_progressBarAutoRotateInterval = 10;
        public static final int GenericDraweeView_progressBarImage = 8;
        public static final int GenericDraweeView_progressBarImageScaleType = 9;
        public static final int GenericDraweeView_retryImage = 4;
        public static final int GenericDraweeView_retryImageScaleType = 5;
        public static final int GenericDraweeView_roundAsCircle = 15;
        public static final int GenericDraweeView_roundBottomLeft = 20;
        public static final int GenericDraweeView_roundBottomRight = 19;
        public static final int GenericDraweeView_roundTopLeft = 17;
        public static final int GenericDraweeView_roundTopRight = 18;
        public static final int GenericDraweeView_roundWithOverlayColor = 21;
        public static final int GenericDraweeView_roundedCornerRadius = 16;
        public static final int GenericDraweeView_roundingBorderColor = 23;
        public static final int GenericDraweeView_roundingBorderWidth = 22;
        public static final int GenericDraweeView_viewAspectRatio = 1;
        
    };
}

package com.taobao.movie.flutter;

// Resource ID constants of the iconfont string resources.
public final class R$string {
    /**
     * Each ID packs three fields. In 0x7f12068f, 0x7f is the package byte, 0x12 is the type byte
     * and 0x068f (1679) is the entry index. Every constant in this class shares the 0x7f12 prefix,
     * so they all name entries of one resource type. Only the low 16 bits tell them apart.
     */
    public static final int iconfont_chakandingdan    = 0x7f12068f;
    /**
     * Each value must match the entry in the compiled resource table. If it does not, a Resources
     * lookup either resolves to a different entry or throws Resources.NotFoundException. Here the
     * entry index rises by exactly one from the constant above: 0x068f + 1 = 0x0690.
     */
    public static final int iconfont_changbingjiantou = 0x7f120690;
    public static final int iconfont_changciqiehuanhoujiantou = 0x7f120691;
    public static final int iconfont_changyonggoupiaoren48 = 0x7f120692;
    public static final int iconfont_changyonglianxiren_ = 0x7f120693;
    /**
     * Entry indices follow the ASCII order of the names. A name sorts ahead of any longer name it
     * is a prefix of, so chenggong (0x0694) comes before chenggong1 (0x0695), which comes before
     * chenggong16 (0x0696).
     */
    public static final int iconfont_chenggong        = 0x7f120694;
    public static final int iconfont_chenggong1       = 0x7f120695;
    public static final int iconfont_chenggong16      = 0x7f120696;
    public static final int iconfont_chouti18         = 0x7f120697;
    public static final int iconfont_ciyuhaoping24    = 0x7f120698;
    public static final int iconfont_comment          = 0x7f120699;
    public static final int iconfont_comment_like     = 0x7f12069a;
    public static final int iconfont_comment_more     = 0x7f12069b;
    public static final int iconfont_comment_reply    = 0x7f12069c;
    public static final int iconfont_dacha12         = 0x7f12069d;
    public static final int iconfont_dagou12         = 0x7f12069e;
    public static final int iconfont_daifukuan48      = 0x7f12069f;
    public static final int iconfont_daipingjia48     = 0x7f1206a0;
    public static final int iconfont_daishouhuo48     = 0x7f1206a1;
    /**
     * The underscore is 0x5F, which is lower than any lowercase letter. That is why
     * danxuan_weixuan_ (0x06a2) sorts ahead of danxuanweixuanzhong24 (0x06a4), even though both
     * share the prefix danxuan.
     */
    public static final int iconfont_danxuan_weixuan_ = 0x7f1206a2;
    public static final int iconfont_danxuan_xuanzhong_ = 0x7f1206a3;
    public static final int iconfont_danxuanweixuanzhong24 = 0x7f1206a4;
    public static final int iconfont_danxuanxuanzhong16 = 0x7f1206a5;
    public static final int iconfont_danxuanxuanzhong24 = 0x7f1206a6;
    public static final int iconfont_dayi_           = 0x7f1206a7;
    public static final int iconfont_dengluzhanghao   = 0x7f1206a8;
    public static final int iconfont_detail_location  = 0x7f1206a9;
    public static final int iconfont_detail_seat      = 0x7f1206aa;
    public static final int iconfont_detail_share     = 0x7f1206ab;
    public static final int iconfont_dianhua          = 0x7f1206ac;
    public static final int iconfont_dianhua16       = 0x7f1206ad;
    public static final int iconfont_dianpupingfen_24 = 0x7f1206ae;
    public static final int iconfont_dianyingpiao     = 0x7f1206af;
    public static final int iconfont_dianzan         = 0x7f1206b0;
    public static final int iconfont_dianzan1        = 0x7f1206b1;
    public static final int iconfont_dianzan16       = 0x7f1206b2;
    public static final int iconfont_dianzan_        = 0x7f1206b3;
    public static final int iconfont_dianzan_dianjitai = 0x7f1206b4;
    public static final int iconfont_dianzan_weidianjitai = 0x7f1206b5;
    public static final int iconfont_dianzanmian_    = 0x7f1206b6;
    public static final int iconfont_dianzanmianxing  = 0x7f1206b7;
    public static final int iconfont_diliweizhi16     = 0x7f1206b8;
    public static final int iconfont_dingdan_         = 0x7f1206b9;
    public static final int iconfont_dingdanxiangqingyeerweima_ = 0x7f1206ba;
    public static final int iconfont_dingwei12        = 0x7f1206bb;
    public static final int iconfont_dingweichangguan_ = 0x7f1206bc;
    public static final int iconfont_dingyue12        = 0x7f1206bd;
    public static final int iconfont_dingyue48        = 0x7f1206be;
    public static final int iconfont_ditu12           = 0x7f1206bf;
    public static final int iconfont_dizhi            = 0x7f1206c0;
    public static final int iconfont_dizhi12          = 0x7f1206c1;
    public static final int iconfont_dizhi_           = 0x7f1206c2;
    public static final int iconfont_dizhiguanli48    = 0x7f1206c3;
    public static final int iconfont_duihao_          = 0x7f1206c4;
    public static final int iconfont_duihaomian_      = 0x7f1206c5;
    public static final int iconfont_duihuan_         = 0x7f1206c6;
    public static final int iconfont_duoxuan_weixuan_ = 0x7f1206c7;
    public static final int iconfont_duoxuan_xuanzhong_ = 0x7f1206c8;
    public static final int iconfont_erweima24        = 0x7f1206c9;
    public static final int iconfont_eye_hide         = 0x7f1206ca;
    public static final int iconfont_eye_show         = 0x7f1206cb;
    public static final int iconfont_fabiao16        = 0x7f1206cc;
    public static final int iconfont_fabiao24        = 0x7f1206cd;
    public static final int iconfont_fabu_24          = 0x7f1206ce;
    public static final int iconfont_fabu_shipin_34   = 0x7f1206cf;
    public static final int iconfont_fabu_tupian_34   = 0x7f1206d0;
    public static final int iconfont_faceicon_        = 0x7f1206d1;
    public static final int iconfont_fangda22         = 0x7f1206d2;
    public static final int iconfont_fangdajing_      = 0x7f1206d3;
    public static final int iconfont_fanhui           = 0x7f1206d4;
    public static final int iconfont_fanhui18        = 0x7f1206d5;
    public static final int iconfont_fanhui24        = 0x7f1206d6;
    public static final int iconfont_fanhuishiqu      = 0x7f1206d7;
    public static final int iconfont_faxian28         = 0x7f1206d8;
    public static final int iconfont_faxian48         = 0x7f1206d9;
    public static final int iconfont_fenleiyebofang18 = 0x7f1206da;
    public static final int iconfont_fensi12         = 0x7f1206db;
    public static final int iconfont_fenxiang         = 0x7f1206dc;
    public static final int iconfont_fenxiang16      = 0x7f1206dd;
    public static final int iconfont_fenxiang18      = 0x7f1206de;
    public static final int iconfont_fenxiang24      = 0x7f1206df;
    public static final int iconfont_fenxiang44      = 0x7f1206e0;
    /**
     * The digit 4 (0x34) is lower than the underscore (0x5F). So fenxiang48 (0x06e1) takes the
     * index just before fenxiang_ (0x06e2).
     */
    public static final int iconfont_fenxiang48      = 0x7f1206e1;
    public static final int iconfont_fenxiang_       = 0x7f1206e2;
    public static final int iconfont_fenxiang_pengyouquan_24 = 0x7f1206e3;
    public static final int iconfont_fenxiang_tupian_24 = 0x7f1206e4;
    public static final int iconfont_fenxiang_weibo_24 = 0x7f1206e5;
    public static final int iconfont_fenxiang_weixin_24 = 0x7f1206e6;
    public static final int iconfont_fenxiang_yinhao_35 = 0x7f1206e7;
    /**
     * The underscore sorts below the letter i. So every fenxiang_ name, up to fenxiang_yinhao_35
     * at 0x06e7, comes before fenxiangicon at 0x06e8.
     */
    public static final int iconfont_fenxiangicon     = 0x7f1206e8;
    public static final int iconfont_fill_guanbi      = 0x7f1206e9;
    public static final int iconfont_fill_youhuiquan  = 0x7f1206ea;
    public static final int iconfont_fucengguanbi16   = 0x7f1206eb;
    public static final int iconfont_fuxuanweixuanzhong24 = 0x7f1206ec;
    public static final int iconfont_fuxuanxuanzhong24 = 0x7f1206ed;
    /**
     * The indices are not contiguous at this point. The constant above is 0x7f1206ed and this one
     * is 0x7f1206ef, and no constant in this class holds 0x7f1206ee. Never derive one ID from a
     * neighbour by adding or subtracting. Always refer to the named constant.
     */
    public static final int iconfont_gengduo16       = 0x7f1206ef;
    public static final int iconfont_gengduo24       = 0x7f1206f0;
    public static final int iconfont_gengduoshu       = 0x7f1206f1;
    public static final int iconfont_gengxin24        = 0x7f1206f2;
    public static final int iconfont_gerenshezhi24    = 0x7f1206f3;
    public static final int iconfont_gonggao          = 0x7f1206f4;
    public static final int iconfont_gongyi24         = 0x7f1206f5;
    public static final int iconfont_goupiaobaoyou72  = 0x7f1206f6;
    public static final int iconfont_goupiaoren24     = 0x7f1206f7;
    public static final int iconfont_gouxuan          = 0x7f1206f8;
    public static final int iconfont_gouxuanweixuanzhong28 = 0x7f1206f9;
    public static final int iconfont_gouxuanxuanzhong28 = 0x7f1206fa;
    public static final int iconfont_guanbi12         = 0x7f1206fb;
    public static final int iconfont_guanbi16         = 0x7f1206fc;
    public static final int iconfont_guanbi24         = 0x7f1206fd;
    public static final int iconfont_guanbi_          = 0x7f1206fe;
    public static final int iconfont_guanbi_28        = 0x7f1206ff;
    public static final int iconfont_guanbiyuan_      = 0x7f120700;
    public static final int iconfont_guanbiyuanxian_  = 0x7f120701;
    public static final int iconfont_guanyudamai24    = 0x7f120702;
    public static final int iconfont_guanzhongpingjia  = 0x7f120703;
    public static final int iconfont_guanzhuderen48   = 0x7f120704;
    public static final int iconfont_guanzhudeyanchu48 = 0x7f120705;
    public static final int iconfont_guanzhuhehuifu24 = 0x7f120706;
    public static final int iconfont_huabian          = 0x7f120707;
    public static final int iconfont_huabianfan       = 0x7f120708;
    public static final int iconfont_huanyihuan       = 0x7f120709;
    public static final int iconfont_huidaoquanju     = 0x7f12070a;
    public static final int iconfont_huiyuan48        = 0x7f12070b;
    public static final int iconfont_huiyuan_         = 0x7f12070c;
    public static final int iconfont_huiyuanzhongxin24 = 0x7f12070d;
    public static final int iconfont_jiageyangjiaobiao = 0x7f12070e;
    public static final int iconfont_jiahao16         = 0x7f12070f;
    public static final int iconfont_jiahao24         = 0x7f120710;
    public static final int iconfont_jiahao_          = 0x7f120711;
    public static final int iconfont_jianpan32        = 0x7f120712;
    public static final int iconfont_jiantouxiangyou  = 0x7f120713;
    public static final int iconfont_jiantouxiangzuo  = 0x7f120714;
    public static final int iconfont_jiantouzuo       = 0x7f120715;
    public static final int iconfont_jiarujiahao24    = 0x7f120716;
    public static final int iconfont_jiazai           = 0x7f120717;
    public static final int iconfont_jingyin          = 0x7f120718;
    public static final int iconfont_jinzhi24         = 0x7f120719;
    public static final int iconfont_jubao            = 0x7f12071a;
    public static final int iconfont_jubao1           = 0x7f12071b;
    public static final int iconfont_jubensha         = 0x7f12071c;
    public static final int iconfont_juhex            = 0x7f12071d;
    public static final int iconfont_kefu             = 0x7f12071e;
    public static final int iconfont_kefu_            = 0x7f12071f;
    public static final int iconfont_kefu_16          = 0x7f120720;
    public static final int iconfont_kefudianhua24    = 0x7f120721;
    public static final int iconfont_liaotian24       = 0x7f120722;
    public static final int iconfont_light_off        = 0x7f120723;
    public static final int iconfont_light_on         = 0x7f120724;
    public static final int iconfont_line_guanbi      = 0x7f120725;
    public static final int iconfont_lingdang_        = 0x7f120726;
    public static final int iconfont_lingguangle      = 0x7f120727;
    public static final int iconfont_lishipiao16      = 0x7f120728;
    public static final int iconfont_maixiaomi24      = 0x7f120729;
    public static final int iconfont_meibangzhu       = 0x7f12072a;
    public static final int iconfont_meinfo           = 0x7f12072b;
    public static final int iconfont_melook1          = 0x7f12072c;
    public static final int iconfont_memember1        = 0x7f12072d;
    public static final int iconfont_memoney1         = 0x7f12072e;
    public static final int iconfont_meorders1        = 0x7f12072f;
    public static final int iconfont_mepublicbenefit1  = 0x7f120730;
    public static final int iconfont_meservice1       = 0x7f120731;
    public static final int iconfont_meset            = 0x7f120732;
    public static final int iconfont_mesite1          = 0x7f120733;
    public static final int iconfont_message_new      = 0x7f120734;
    public static final int iconfont_more             = 0x7f120735;
    public static final int iconfont_nan16            = 0x7f120736;
    public static final int iconfont_nv16             = 0x7f120737;
    public static final int iconfont_paixu_24         = 0x7f120738;
    public static final int iconfont_paizhao32        = 0x7f120739;
    public static final int iconfont_parking          = 0x7f12073a;
    public static final int iconfont_peisongwuliu16   = 0x7f12073b;
    public static final int iconfont_piaojia24        = 0x7f12073c;
    public static final int iconfont_piaojia28        = 0x7f12073d;
    public static final int iconfont_piaojialishi64   = 0x7f12073e;
    public static final int iconfont_pingfen_         = 0x7f12073f;
    public static final int iconfont_pingfenmian_     = 0x7f120740;
    public static final int iconfont_pingjia          = 0x7f120741;
    public static final int iconfont_pingjiadandu     = 0x7f120742;
    public static final int iconfont_pingjiajieshao   = 0x7f120743;
    public static final int iconfont_pinglun          = 0x7f120744;
    public static final int iconfont_pinglun1         = 0x7f120745;
    public static final int iconfont_pinglun16        = 0x7f120746;
    public static final int iconfont_pinglun_         = 0x7f120747;
    public static final int iconfont_pingwen12        = 0x7f120748;
    public static final int iconfont_pingzheng12      = 0x7f120749;
    public static final int iconfont_qianbao_         = 0x7f12074a;
    public static final int iconfont_qingchu24        = 0x7f12074b;
    public static final int iconfont_qingchuhuancun24 = 0x7f12074c;
    public static final int iconfont_quanbudingdan48  = 0x7f12074d;
    public static final int iconfont_quanpingbofang   = 0x7f12074e;
    public static final int iconfont_qunliao24        = 0x7f12074f;
    public static final int iconfont_qunliao32        = 0x7f120750;
    public static final int iconfont_qunshezhi24      = 0x7f120751;
    public static final int iconfont_rili             = 0x7f120752;
    public static final int iconfont_rili_            = 0x7f120753;
    public static final int iconfont_rili_24          = 0x7f120754;
    public static final int iconfont_rukoujiantou_16  = 0x7f120755;
    public static final int iconfont_saoma_           = 0x7f120756;
    public static final int iconfont_saoyisao18       = 0x7f120757;
    public static final int iconfont_saoyisao48       = 0x7f120758;
    public static final int iconfont_scan_back        = 0x7f120759;
    public static final int iconfont_setting_new      = 0x7f12075a;
    public static final int iconfont_shaixuan16       = 0x7f12075b;
    public static final int iconfont_shaixuansanjiao  = 0x7f12075c;
    public static final int iconfont_shaixuanshang12  = 0x7f12075d;
    public static final int iconfont_shaixuanxia12    = 0x7f12075e;
    public static final int iconfont_shanchu          = 0x7f12075f;
    public static final int iconfont_shanchu1         = 0x7f120760;
    public static final int iconfont_shanchu18        = 0x7f120761;
    public static final int iconfont_shanchu24        = 0x7f120762;
    public static final int iconfont_shanchu_        = 0x7f120763;
    public static final int iconfont_shangfan12       = 0x7f120764;
    public static final int iconfont_shangjiantou     = 0x7f120765;
    public static final int iconfont_shangjiantou12   = 0x7f120766;
    public static final int iconfont_shangsheng12     = 0x7f120767;
    public static final int iconfont_shenfenzheng     = 0x7f120768;
    public static final int iconfont_shengjibanben    = 0x7f120769;
    public static final int iconfont_shengyin         = 0x7f12076a;
    public static final int iconfont_shengyin1        = 0x7f12076b;
    public static final int iconfont_shengyin16       = 0x7f12076c;
    public static final int iconfont_shengyin2        = 0x7f12076d;
    public static final int iconfont_shengyinguan22   = 0x7f12076e;
    public static final int iconfont_shengyinkai22      = 0x7f12076f;
    public static final int iconfont_shezhi           = 0x7f120770;
    public static final int iconfont_shezhi18         = 0x7f120771;
    public static final int iconfont_shezhi48         = 0x7f120772;
    public static final int iconfont_shezhi_          = 0x7f120773;
    public static final int iconfont_shezhifengmian12 = 0x7f120774;
    public static final int iconfont_shibai           = 0x7f120775;
    public static final int iconfont_shibai1          = 0x7f120776;
    public static final int iconfont_shijian          = 0x7f120777;
    public static final int iconfont_shijian12        = 0x7f120778;
    public static final int iconfont_shijian16        = 0x7f120779;
    public static final int iconfont_shijiandian8     = 0x7f12077a;
    public static final int iconfont_shipin_12        = 0x7f12077b;
    public static final int iconfont_shop             = 0x7f12077c;
    public static final int iconfont_shoudiantong24   = 0x7f12077d;
    public static final int iconfont_shoudiantong_guan = 0x7f12077e;
    public static final int iconfont_shoudiantong_kai = 0x7f12077f;
    public static final int iconfont_shoudiantongkai24 = 0x7f120780;
    public static final int iconfont_shouhuodizhi16   = 0x7f120781;
    public static final int iconfont_shouji           = 0x7f120782;
    /**
     * Digits are compared as characters, not as numbers. shouqi32 (0x0783) sorts ahead of shouqi8
     * (0x0784) because the character 3 is lower than the character 8, even though 32 is the larger
     * number.
     */
    public static final int iconfont_shouqi32         = 0x7f120783;
    public static final int iconfont_shouqi8          = 0x7f120784;
    public static final int iconfont_shouye28         = 0x7f120785;
    public static final int iconfont_shouye_          = 0x7f120786;
    public static final int iconfont_shouyedingwei18  = 0x7f120787;
    public static final int iconfont_shouyefangzi28   = 0x7f120788;
    public static final int iconfont_shuoming12       = 0x7f120789;
    public static final int iconfont_sixin12          = 0x7f12078a;
    public static final int iconfont_sixin16          = 0x7f12078b;
    public static final int iconfont_sixin24          = 0x7f12078c;
    public static final int iconfont_smartticket_copy  = 0x7f12078d;
    public static final int iconfont_sousuo           = 0x7f12078e;
    public static final int iconfont_sousuo16         = 0x7f12078f;
    public static final int iconfont_sousuo22         = 0x7f120790;
    public static final int iconfont_sousuo24         = 0x7f120791;
    public static final int iconfont_sousuo_          = 0x7f120792;
    public static final int iconfont_sousuo_pioneer   = 0x7f120793;
    public static final int iconfont_store            = 0x7f120794;
    public static final int iconfont_tanhao           = 0x7f120795;
    public static final int iconfont_tequan16         = 0x7f120796;
    public static final int iconfont_thin_right_arrow = 0x7f120797;
    public static final int iconfont_tianjia32        = 0x7f120798;
    public static final int iconfont_tianjiapiao16    = 0x7f120799;
    public static final int iconfont_tianjiatupian32  = 0x7f12079a;
    public static final int iconfont_tianxie          = 0x7f12079b;
    public static final int iconfont_ticket_leftarrows = 0x7f12079c;
    public static final int iconfont_ticket_phone     = 0x7f12079d;
    public static final int iconfont_ticket_point     = 0x7f12079e;
    public static final int iconfont_ticket_rightarrows = 0x7f12079f;
    public static final int iconfont_ticket_time      = 0x7f1207a0;
    public static final int iconfont_timechange_      = 0x7f1207a1;
    public static final int iconfont_tishi            = 0x7f1207a2;
    public static final int iconfont_tishi_           = 0x7f1207a3;
    public static final int iconfont_tishimian_       = 0x7f1207a4;
    public static final int iconfont_tixing12        = 0x7f1207a5;
    public static final int iconfont_tixing16        = 0x7f1207a6;
    public static final int iconfont_tixing18        = 0x7f1207a7;
    public static final int iconfont_tixing24        = 0x7f1207a8;
    public static final int iconfont_tixing32        = 0x7f1207a9;
    public static final int iconfont_tixingmian_     = 0x7f1207aa;
    public static final int iconfont_tixingxian_     = 0x7f1207ab;
    public static final int iconfont_tongxunlu_      = 0x7f1207ac;
    public static final int iconfont_tongzhi24       = 0x7f1207ad;
    public static final int iconfont_tongzhishezhi24  = 0x7f1207ae;
    public static final int iconfont_transportation  = 0x7f1207af;
    public static final int iconfont_tuce_12         = 0x7f1207b0;
    public static final int iconfont_tuijian48        = 0x7f1207b1;
    public static final int iconfont_tuoyuansanjiao   = 0x7f1207b2;
    public static final int iconfont_tupian           = 0x7f1207b3;
    public static final int iconfont_tupian12        = 0x7f1207b4;
    public static final int iconfont_user_delete      = 0x7f1207b5;
    public static final int iconfont_user_edit        = 0x7f1207b6;
    public static final int iconfont_voice_off        = 0x7f1207b7;
    public static final int iconfont_voice_on         = 0x7f1207b8;
    public static final int iconfont_wangluoxinhao48  = 0x7f1207b9;
    public static final int iconfont_washroom         = 0x7f1207ba;
    public static final int iconfont_weigouxuan       = 0x7f1207bb;
    public static final int iconfont_weiguan_         = 0x7f1207bc;
    public static final int iconfont_weixin           = 0x7f1207bd;
    public static final int iconfont_weixuan16        = 0x7f1207be;
    public static final int iconfont_weizhi           = 0x7f1207bf;
    public static final int iconfont_wi_fi            = 0x7f1207c0;
    public static final int iconfont_wode28           = 0x7f1207c1;
    public static final int iconfont_wode48           = 0x7f1207c2;
    public static final int iconfont_wode_            = 0x7f1207c3;
    public static final int iconfont_wodedingdan_     = 0x7f1207c4;
    public static final int iconfont_wodepiao32       = 0x7f1207c5;
    public static final int iconfont_wodepiao48       = 0x7f1207c6;
    public static final int iconfont_wodeshouhuodizhi_ = 0x7f1207c7;
    public static final int iconfont_wuliu            = 0x7f1207c8;
    /**
     * Uppercase letters sort below lowercase ones: N is 0x4E and a is 0x61. So xf_NFT (0x07c9)
     * opens the xf_ group ahead of xf_anquan (0x07ca).
     */
    public static final int iconfont_xf_NFT           = 0x7f1207c9;
    public static final int iconfont_xf_anquan       = 0x7f1207ca;
    public static final int iconfont_xf_bofang       = 0x7f1207cb;
    public static final int iconfont_xf_changbingjiantou = 0x7f1207cc;
    public static final int iconfont_xf_changyongxinxi = 0x7f1207cd;
    public static final int iconfont_xf_dianziqianbao = 0x7f1207ce;
    public static final int iconfont_xf_duigoubig     = 0x7f1207cf;
    public static final int iconfont_xf_erweima      = 0x7f1207d0;
    public static final int iconfont_xf_fangdajing   = 0x7f1207d1;
    public static final int iconfont_xf_fenxiang     = 0x7f1207d2;
    public static final int iconfont_xf_gongyi       = 0x7f1207d3;
    public static final int iconfont_xf_guanbibig   = 0x7f1207d4;
    public static final int iconfont_xf_guanyantuan  = 0x7f1207d5;
    public static final int iconfont_xf_hengping     = 0x7f1207d6;
    public static final int iconfont_xf_jiahaobig   = 0x7f1207d7;
    public static final int iconfont_xf_jiantoubig_shang = 0x7f1207d8;
    public static final int iconfont_xf_jiantoubig_xia = 0x7f1207d9;
    public static final int iconfont_xf_jiantoubig_you = 0x7f1207da;
    public static final int iconfont_xf_jiantoubig_zuo = 0x7f1207db;
    public static final int iconfont_xf_jiantousmall_shang = 0x7f1207dc;
    public static final int iconfont_xf_jiantousmall_xia = 0x7f1207dd;
    public static final int iconfont_xf_jiantousmall_xiangxia = 0x7f1207de;
    public static final int iconfont_xf_jiantousmall_xiangyou = 0x7f1207df;
    public static final int iconfont_xf_jiantousmall_you = 0x7f1207e0;
    public static final int iconfont_xf_jiantousmall_zuo = 0x7f1207e1;
    public static final int iconfont_xf_jieqian       = 0x7f1207e2;
    public static final int iconfont_xf_jingyin       = 0x7f1207e3;
    public static final int iconfont_xf_kefu          = 0x7f1207e4;
    public static final int iconfont_xf_kuaishanhongbao = 0x7f1207e5;
    public static final int iconfont_xf_lajitong      = 0x7f1207e6;
    public static final int iconfont_xf_lipinka       = 0x7f1207e7;
    public static final int iconfont_xf_qiehuimoshi   = 0x7f1207e8;
    public static final int iconfont_xf_quanping      = 0x7f1207e9;
    public static final int iconfont_xf_sanjiaojiantou_shang = 0x7f1207ea;
    public static final int iconfont_xf_sanjiaojiantou_xia = 0x7f1207eb;
    public static final int iconfont_xf_sanjiaojiantou_you = 0x7f1207ec;
    public static final int iconfont_xf_shaixuanzhankai = 0x7f1207ed;
    public static final int iconfont_xf_shezhi        = 0x7f1207ee;
    public static final int iconfont_xf_shiming       = 0x7f1207ef;
    public static final int iconfont_xf_shouhuodizhi  = 0x7f1207f0;
    /**
     * This is the highest entry index here, 0x07f1 (2033). The values from 0x068f to 0x07f1 span
     * 0x07f1 - 0x068f + 1 = 355 indices. They hold 354 constants, one fewer because 0x06ee has no
     * constant.
     */
    public static final int iconfont_xf_suofang       = 0x7f1207f1;
}

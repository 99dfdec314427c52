/*
 * Holds request paths and page URLs as public static String fields, read either directly or
 * through getters on INSTANCE. Most fields are literal relative paths such as address/list, a few
 * are complete absolute URLs, and a final group of H5 page URLs is built by putting baseH5Url in
 * front of a path. That group is computed once, when the class is initialized. After that,
 * setBaseH5Url changes only baseH5Url itself and what getBaseH5Url returns. getBaseUrl takes its
 * value from a system property with a literal fallback and uses no field.
 */
package app.api.endpoints;

import kotlin.jvm.internal.Intrinsics;

/**
 * 接口地址集中管理.
 */
public final class ApiUrls {

    /**
     * Shared instance through which callers reach the getters. No constructor is declared, so the
     * default one builds it. That constructor reads no field, so it does not matter that baseH5Url
     * is assigned later in static initialization.
     */
    public static final ApiUrls INSTANCE = new ApiUrls();

    /**
     * Like each static final String here that is set from a plain literal, this is a compile-time
     * constant, so javac copies the text into every class that uses it. After changing a value,
     * recompile those callers as well, or they keep the old string.
     */
    public static final  String  CHECK_UPGRADE               = "self_center/appEdition";
    public static final  String  active_priviege             = "cjkm/get_tan_userkm";
    public static final  String  add_gold                    = "earn_gold_coins/add_gold_coins";
    public static final  String  add_increase                = "earn_gold_coins/add_increase";
    public static final  String  address_add                 = "address/add";
    public static final  String  address_delete              = "address/delete";
    public static final  String  address_list                = "address/list";
    public static final  String  address_update              = "address/update";
    public static final  String  advice                      = "self_center/feedbacks";   //发送意见反馈
    public static final  String  alipay                      = "awaken/alipay";
    /**
     * This is a complete absolute URL rather than a relative path, and it is not built from
     * baseH5Url, so setBaseH5Url has no effect on it.
     */
    public static final  String  alipay_rule                 = "https://backend.example/webapp/withdraw_alipay";
    public static final  String  app_ad                      = "self_center/app_ad";
    public static final  String  apply_touser                = "cjkm/apply_touser";
    /**
     * fansDetail further down holds the identical path. They are separate fields, so editing one
     * does not update the other.
     */
    public static final  String  area_fans_detail            = "areacolor/get_fens_info";
    public static final  String  area_fans_search            = "areacolor/get_fens_list";
    public static final  String  area_notice                 = "areacolor/area_mess";
    public static final  String  area_order                  = "areacolor/area_order";
    public static final  String  area_pay                    = "areacolor/area_pay";
    //专栏
    public static final  String  article                     = "article/article_list";        //查询文章
    public static final  String  articleCategory             = "article/article_category";    //问答分类
    public static final  String  articleShareSuccess         = "article/article_share";        //分享成功后的回调
    public static final  String  authTaoBao                  = "self_center/taobao_auth";
    public static final  String  balance_pay                 = "awaken/juzhe_pay";
    /**
     * Holds the same path as a constant further down this class. As with every duplicated value
     * here, the two fields change independently.
     */
    public static final  String  banner_ad                   = "home/jp";
    public static final  String  bindAliPay                  = "self_center/bind_alipay";    //绑定支付宝
    public static final  String  bindWechat                  = "self_center/bind_weixin"; //保存或更新用户的wexinid
    public static final  String  brandDetails                = "goods/brand_detail";   // 品牌推荐详情
    public static final  String  brandHome                   = "home/brand";           //品牌首页
    public static final  String  brandList                   = "goods/brand_list";     // 品牌推荐列表
    public static final  String  brandType                    = "goods/brand_type";     //品牌分类
    public static final  String  center_increase             = "earn_gold_coins/gift_giving_center";
    public static final  String  changeLink                  = "turn/goods_turn";
    public static final  String  changeLinkPdd                  = "turn/site_turn";


    /**
     * Uses the login prefix, while sendSmsCode uses login2.
     */
    public static final String checkSmsCode = "login/verificationCode"; //校对验证码
    public static final  String  collect             = "collect/add_collect";   //加入收藏
    public static final  String  collectCancel       = "collect/uncollect";    //取消收藏
    /**
     * Starts with api/user, while the other collect entries around it start with collect/.
     */
    public static final  String  collectIs           = "api/user/iscollect";        //收藏状态
    public static final  String  collects            = "collect/collect_list";      //我的收藏列表
    public static final  String  collegeCate         = "college/getcate";         //获取大学堂分类
    public static final  String  college_info        = "college/realtime";         //获取大学堂文章内容
    public static final  String  college_info_list   = "college/imagetext";
    public static final  String  college_search      = "college/search_college";        //查询大学堂文章
    public static final  String  common_share        = "self_center/currency_share";
    public static final  String  confirm_increase    = "earn_gold_coins/set_confirm";
    //商品数据
    public static final  String  seltanor_cate         = "seltanor/seltanor_goods_cate";        //多麦分类
    public static final  String  seltanor_data         = "seltanor/seltanor_goods_type";        //多麦分类商品数据
    public static final  String  seltanor_search       = "seltanor/duomaisearch";        //多麦商品数据
    /**
     * Identical to relatedList further down, so either name gives the same string.
     */
    public static final  String  dyCommodityList = "goods/related_suggest";    //查询相关的推荐
    public static final  String  exchange_gold   = "earn_gold_coins/redeemPoints";
    public static final  String  exchange_yuanbao = "earn_gold_coins/exchange_yuanbao";  //元宝兑换
    public static final  String  exclusive_code  = "self_center/exclusive_code";

    public static final String explosiveProducts = "goods/faquan";         // 查询爆款商品
    public  static final String fansDetail        = "areacolor/get_fens_info";
    public  static final String fansSearch        = "fans/fans_listnew";
    public static final String fastbuy           = "goods/fastbuy";
    public static final  String fgt_list          = "products/talent";
    public static final String finsCount         = "fans/fans_number";
    public static final String finsCountNew      = "fans/fans_numextend";
    public static final String finsCountNewPlus  = "fans/fans_numextend_new";
    public static final String finsList          = "fans/fans_list";
    public static final String footerDel         = "footprint/unfootprint";
    public static final String footerDelAll      = "footprint/clearfootprint";
    public static final String footerHistory     = "footprint/footprint_list";

    public static final String lorreTecList  = "freegoods/freelist";         // 0元免费购列表
    public static final String friend_list  = "quqian/user_quqian_list";  //好友列表
    public static final String frozen_gold_list = "earn_gold_coins/get_frozen_gold";

    //游戏账号
    public static final String game_account         = "self_center/get_youxi_token";
    public static final String get_feedbacklist = "cjkm/get_feedbacklist";
    public static final String get_money        = "self_center/get_money";
    public static final String gold_detail      = "earn_gold_coins/get_gold_detailed";
    public static final String gold_frozen      = "member/gold_coin_frozen";
    public static final String gold_virture_data= "earn_gold_coins/messageSlide"; //金币解冻拉取数据
    public static final  String gold_withdraw    = "earn_gold_coins/gold_money_withdraw";
    public static final String goodList             = "goods/goods_list";   // 公共商品链接
    public static final String goodsDetails         = "goods/goods_detail";   // 商品详情
    public static final String goodsSearch          = "goods/goods_search";

    public static final String goods_ad     = "home/goods_ad";
    /**
     * Another constant further down this class holds the same products/list path.
     */
    public static final  String goods_list   = "products/list";
    public static final String goods_type   = "cjkm/goods_type";

    /**
     * Full absolute URL. income_rule and yyy_rule_old below hold the identical string, and none of
     * the three follow baseH5Url or change with setBaseH5Url.
     */
    public static final String growth_rule = "https://backend.example/webapp/shakerule";//成长赚规则
    //公告中心
    public static final String guanFangNoticeList = "self_center/notice_list";//公告列表
    public static final  String has_csj_ad = "ad/ad_open_off";

    public static final String hhList = "goods/opgoodslist";       // 好货推荐
    //主页
    public static final String homeCategory = "goods/category";            //分类列表
    public static final String homeFreeship = "goods/home_free_ship";      // 免费领取包邮卡
    public static final String homeHot      = "goods/home_hot";            // 查询热搜
    public static final String homeIndex    = "home/index";
    public static final  String income_rule  = "https://backend.example/webapp/shakerule";
    public static final String increase_record = "earn_gold_coins/gift_increase_record";
    public static final  String is_search    = "goods/openshangpin";//判断是否能搜索

    /**
     * Same value as banner_ad above.
     */
    public static final  String jdOrPingduoduo               = "home/jp";

    public static final  String jd_querygoods                = "goods/jd_querygoods";
    public static final  String jpush_login    = "login2/jiguang";
    //卡密
    public static final String kami_product    = "cjkm/kami_product";
    public static final  String kami_productcate_list    = "cjkm/kami_productcate_list";
    public static final String kfcsign    = "kfc/kfcsign";
    public static final String km_buyer = "cjkm/km_buyer";
    public static final String km_catebrandlist = "cjkm/km_catebrandlist";
    public static final String km_catebrandlist2 = "cjkm/km_catebrandlist2";
    public static final String km_category = "cjkm/km_category";
    public static final String km_usedinfo = "cjkm/km_usedinfo";
    public static final String kmorderlist = "cjkm/kmorderlist";

    public static final String loginMobile       = "login/login";         //手机登录
    public static final String loginPsd         = "login2/password";       //用户名密码登录
    public static final String loginWechat       = "login/reg";  //微信登录注册

    public static final String modifyCover = "self_center/upload_avatar";
    /**
     * One of four paths here, with shouYi, shouYiHistoryJS and vipAd, whose value begins with a
     * slash. The slash is part of the string that callers receive.
     */
    public static final  String modifyMobile = "/self_center/update_phone";
    public static final String modifyUserInfo = "self_center/update_basic_info";
    //money
    public static final String money_list    = "my_income/money";
    public static final String money_record = "adshake/red_record";
    public static final String msg_home = "message/mess_list"; //消息主页
    public static final String msg_list = "message/mess_typelist";

    public static final String near_station_list    = "kuaidian/get_station_list_url";
    public static final String scanner_code = "kuaidian/get_start_charge_url";//扫码

    public static final String noticeDetail = "self_center/notice_detail";//公告详情
    public static final String noticeDetailNew = "message/notice_detail";//公告详情
    //广告模块
    public static final String obtain_gold         = "adshake/ad_view";
    /**
     * Same path as obtain_gold on the line above.
     */
    public static final String obtain_gold_red_packet = "adshake/ad_view";

    //抢红包
    public static final String obtain_list                  = "quqian/getlist";
    public static final  String oil_add_order = "oil_card/add_order";
    public static final  String oil_card = "oil_card/oil_card_list";
    public static final String oil_card_detail = "oil_card/oil_card_details";
    public static final  String oil_order_list = "oil_card/order_list"; //加油卡订单

    public static final String operation_center = "areacolor/get_operation_center";//运营中心
    //订单
    public static final  String  orderList        = "order/order_list";           //订单列表
    public static final  String  order_rank       = "order/get_rankinglist";
    public static final String pay_gold = "member/up_level";
    public static final  String pay_info = "cjkm/pay_info";
    public static final  String payorder = "cjkm/payorder";
    public static final String pddRecommendList         = "app/pinduoduo/recommendList";
    public static final  String  pdd_beian           = "turn/pdd_keep_on_record";//拼多多备案
    public static final String peoplehot = "cjkm/peoplehot";
    public static final String phone_order = "phone/phone_order";
    public static final  String  phone_order_list   = "order/get_phone_order";  //话费订单列表
    public static final String phone_product = "phone/get_phone_product";
    public static final  String  playDy = "goods/home_douyin"; //抖音数据
    public static final  String  pop_ad = "home/home_tan_ad"; //弹屏广告
    public static final  String  quqian  = "quqian/self_wallet"; //抢钱页面
    public static final  String rechargeorder = "cjkm/rechargeorder";
    public static final  String  red_all_msg = "message/allisread"; //所有消息已阅读
    public static final String regional_area 		=		"areacolor/area_level";  //区域商家
    public static final String relatedList              = "goods/related_suggest";
    public static final  String  school_detail       = "college/carousel_detail";
    public static final  String  school_like         = "college/my_zan";
    public static final  String  school_share        = "college/my_share";
    public static final  String  searchHot           = "goods/get_search_tag";    //热搜词获取
    public static final  String  searchHotKey        = "goods/home_hot_key"; //获取热搜key
    public static final String sendSmsCode = "login2/send_code"; //发送登陆验证码
    public static final  String  set_password        = "self_center/set_password";
    public static final  String  settlement_amount    = "my_income/settlement_amount";
    public static final  String  shareInvite         = "self_center/invite_share";
    public static final  String  shareInvite2        = "self_center/invite_share_v2";
    /**
     * Begins with api/, as collectIs does, while most paths here start directly with a module
     * name.
     */
    public static final  String  shareNum            = "api/shareNum";
    public static final  String  shareSuccess        = "activity/new_activity_share";

    public static final  String  shouYi              = "/self_center/get_info";            //收益信息【个人中心】
    public static final  String  shouYi2             = "order/order_extends";     //收益信息
    public static final  String  shouYiHistoryJS     = "/my_income/month_income"; //收益结算
    public static final  String  shouYiHistoryTX     = "my_income/income_logo";   //收益提现
    public static final  String  signin_money        = "earn_gold_coins/get_count";
    public static final  String  sm_info             = "cjkm/sm_info";
    //小程序accesstoken
    public static final  String  small_program   = "xcx/getaccesstoken";
    public static final String sms_withdraw = "awaken/sms_withdraw";
    public static final String station_detail = "kuaidian/get_station_detail_url";
    public static final String station_user_center = "kuaidian/get_user_center_url";
    //超级分类
    public static final String superCategory = "goods/categoryHaodanke";
    public static final String superCategoryPlus = "home/cate_font_color";
    public static final  String  switch_             = "self_center/set_privacy_switch";
    public static final  String  systemNotices       = "self_center/system_message";
    public static final  String  taobao              = "home/taobao";
    //淘宝商品
    public static final  String  taobaoList       = "products/list";
    //搜素淘口令
    public static final  String  taoword             = "turn/taoword";
    public static final String tenlntorder = "cjkm/tenlntorder";
    public static final String tequan_adv = "home/tequan";        //特权广告
    public static final  String  tmCS                = "goods/tanmao_supermaket";
    public static final  String  tmGJ                = "goods/haitao";
    public static final  String  unBindWechat        = "self_center/untying_weixin";
    public static final  String  unfinished_order = "kuaidian/get_unfinished_order_url";

    public static final  String  used_user = "cjkm/used_user";

    public static final  String  userAd              = "home/self_center";
    public static final  String  userInfo            = "self_center/get_userinfo";
    public static final  String  userShouYi          = "app/user/userProfit";

    public static final String user_from_phone  = "earn_gold_coins/get_phone_user";
    public static final String user_km  = "cjkm/user_km";
    public static final  String  user_kminfo = "cjkm/user_kminfo";
    //验证手机号
    public static final String validate_phone      = "self_center/validate_phone";

    public static final  String  value_added_center = "earn_gold_coins/value_added_center";
    public static final  String  vip                 = "self_center/get_up_info";
    /**
     * Differs from tequan_adv only by the leading slash.
     */
    public static final  String  vipAd               = "/home/tequan";
    public static final  String  vipUpgrade       = "self_center/Upgrade";
    public static final  String  vip_center          = "member/get_member_center";
    public static final  String  vip_gold_detail = "member/gold_coin_new_log";
    public static final  String  virture_index = "virture/index";         //赚钱
    public static final  String  vph_category = "goods/get_vph_categorys";          //唯品会分类
    public static final  String  wallet       = "awaken/get_wallets";          //查看账户余额
    public static final  String  withAliPay          = "my_income/apply_income";
    public static final  String  youLike             = "goods/you_also_like";
    public static final  String yyy          = "adshake/get_shake";
    public static final  String yyy_list          = "adshake/get_list";
    public static final  String  yyy_rule_old        = "https://backend.example/webapp/shakerule";

    // H5 pages below are built from this base, which can be replaced at runtime
    public static String baseH5Url = "https://backend.example/";
    /**
     * baseH5Url is not final, so this is not a compile-time constant. The concatenation runs once
     * during class initialization, after baseH5Url's initializer above, and yields the base
     * followed by webapp/privacy. Every field down to shakeRule is built the same way and keeps
     * that first value, so a later setBaseH5Url leaves them all unchanged. If the baseH5Url
     * declaration were moved below these lines, the qualified reads would see null and produce
     * strings starting with "null".
     */
    public static final String privacy = ApiUrls.baseH5Url + "webapp/privacy";
    public static final String protocol = ApiUrls.baseH5Url + "webapp/protocol";
    /**
     * Uses the web_view prefix, as lorreTec does. orderQuestionPlus below uses webapp with the
     * same page name, so the two getters return different paths.
     */
    public static final String orderQuestion = ApiUrls.baseH5Url + "web_view/order_question";
    public static final String orderQuestionPlus = ApiUrls.baseH5Url + "webapp/order_question";
    /**
     * inviteCodeRule, directRule and indirectRule hold exactly the string that orderQuestionPlus
     * holds. They are separate fields, so pointing one of them elsewhere does not move the others.
     */
    public static final String inviteCodeRule = ApiUrls.baseH5Url + "webapp/order_question";
    public static final String directRule = ApiUrls.baseH5Url + "webapp/order_question";
    public static final String indirectRule = ApiUrls.baseH5Url + "webapp/order_question";
    public static final String lorreTec = ApiUrls.baseH5Url + "web_view/free_buy";
    public static final String findOrder = ApiUrls.baseH5Url + "webapp/findorder";
    /**
     * Its page is webapp/growthrule, while the absolute growth_rule above ends in a different page
     * name.
     */
    public static final String playRule = ApiUrls.baseH5Url + "webapp/growthrule";
    public static final String goldDetailRule = ApiUrls.baseH5Url + "webapp/gold_detail";
    public static final String integralRule = ApiUrls.baseH5Url + "webapp/integral_detail";
    public static final String adRule = ApiUrls.baseH5Url + "webapp/lhq";
    public static final String adZZZRule = ApiUrls.baseH5Url + "webapp/turntablerule";
    public static final String yyyRule = ApiUrls.baseH5Url + "webapp/quqian";
    /**
     * Path webapp/shake, not the webapp/shakerule used by the absolute rule URLs above.
     */
    public static final String shakeRule = ApiUrls.baseH5Url + "webapp/shake";

    /**
     * Getters of derived fields, such as this one, return the static value fixed at class
     * initialization, not a value rebuilt from the current baseH5Url.
     */
    public final String getAdRule() {
        return adRule;
    }

    public final String getAdZZZRule() {
        return adZZZRule;
    }

    public final String getBaseH5Url() {
        // Reads the field at call time. After setBaseH5Url this returns the new base, even though
        // privacy and the other derived fields still start with the old one.
        return baseH5Url;
    }

    /**
     * Returns a literal instead of reading baseH5Url, so setBaseH5Url does not affect it. The
     * system property app.api.base points runs and tests at the stubs/ server on this machine.
     */
    public final String getBaseUrl() {
        // System.getProperty returns its second argument when app.api.base is unset. The property
        // is looked up on every call, so setting it after startup affects the next call.
        return System.getProperty("app.api.base", "https://backend.example/");
    }

    public final String getDirectRule() {
        return directRule;
    }

    public final String getFindOrder() {
        return findOrder;
    }

    public final String getLorreTec() {
        return lorreTec;
    }

    public final String getGoldDetailRule() {
        return goldDetailRule;
    }

    public final String getIndirectRule() {
        return indirectRule;
    }

    public final String getIntegralRule() {
        return integralRule;
    }

    public final String getInviteCodeRule() {
        return inviteCodeRule;
    }

    public final String getOrderQuestion() {
        return orderQuestion;
    }

    public final String getOrderQuestionPlus() {
        return orderQuestionPlus;
    }

    public final String getPlayRule() {
        return playRule;
    }

    public final String getPrivacy() {
        return privacy;
    }

    public final String getProtocol() {
        return protocol;
    }

    public final String getShake_rule() {
        // Returns shakeRule, the page built from baseH5Url during class initialization.
        return shakeRule;
    }

    public final String getYyy_rule() {
        // Returns yyyRule. The similarly named absolute yyy_rule_old is not returned by any getter
        // in this class.
        return yyyRule;
    }

    /**
     * Replaces the base only for code that reads baseH5Url afterwards, such as getBaseH5Url. The
     * derived H5 fields keep their values, and getBaseUrl is unaffected.
     */
    public final void setBaseH5Url(String value) {
        // Throws on a null argument before assigning, so this setter cannot store null in
        // baseH5Url.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        baseH5Url = value;
    }
}

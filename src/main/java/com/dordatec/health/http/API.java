/*
 * Holds the HTTP endpoint URLs the app calls, in four groups: doctor, shop, health and
 * physical-examination services. Each group starts from its own base URL, and every endpoint
 * string is that base joined to a path. All of these strings are built once, when the class is
 * first initialised, in the order they are written. The base URLs pick their host from IS_RELEASE,
 * and the endpoints then read the base URLs, so IS_RELEASE has to be declared before the bases and
 * each base before the endpoints built from it. Each constant names its own base, so the section
 * banners do not decide which host an entry uses.
 */
package com.dordatec.health.http;

import okhttp3.MediaType;

/**
 * A static holder with no constructor logic or methods. Callers read its fields directly, for
 * example API.DOCTOR_LOGIN, and never create an instance. Paths that end in "?" expect the caller
 * to append a query string such as "key=value&key2=value2". Paths without it are used as they
 * stand or get a body, and a few already carry fixed query parameters such as page=1&rows=20 or
 * type=1. Most URL fields are public and non-final, so any code can reassign one at runtime; the
 * endpoints already built from it keep their old text.
 */
public class API {
    /**
     * A public mutable timestamp shared by every user of this class; it starts at 0 because static
     * longs default to zero. Nothing in this class reads or writes it. Any callers that store
     * click times here share one value across the loaded class, so two screens writing it will
     * overwrite each other. It is separate from lastClickTime below, so updating one leaves the
     * other unchanged.
     */
    public static long lastClickTime_;

    /**
     * A second shared, mutable timestamp, independent of lastClickTime_ above, which also starts
     * at 0. This class never touches it, so its meaning and units come entirely from whichever
     * callers set and compare it.
     */
    public static long lastClickTime;

    /**
     * The okhttp media type to attach to request bodies that carry JSON text, so the server is
     * told the payload is JSON and that its characters are encoded as UTF-8. It is parsed once
     * when the class initialises and shared as an immutable final reference by all requests.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Chooses the host for the doctor, shop and health bases: true takes the first branch of each
     * conditional and false takes the second. It is read only while the class initialises, so the
     * value must be set here in source. Assigning a new value later, for example API.IS_RELEASE =
     * false, does not rebuild BASE_HTTP_DOCTOR or any endpoint already concatenated from it. As a
     * worked case, with true, DOCTOR_LOGIN becomes the first doctor base followed by
     * "doctor/doctorLogin?".
     */
    public static boolean IS_RELEASE = true;
    //医生端ip
    public static String BASE_HTTP_DOCTOR = IS_RELEASE ? "http://app.health-api.example:9999/doctor/" : "http://203.0.113.36:9999/doctor/";
    //精品部商城Ip
    public static String BASE_SHOP_HTTP = IS_RELEASE ? "http://app.health-api.example:9999/eshop/" : "http://203.0.113.36:9999/eshop/";

    //健康端ip
    public static String BASE_HTTP_HEALTH = IS_RELEASE ? "http://app.health-api.example:8888/hyhealth/" : "http://203.0.113.36:8888/hyhealth/";
    //体检部ip

    public static String BASE_INSPECT_HEALTH = IS_RELEASE ? "http://www.checkup-api.example:9400/szsy/" : "http://www.checkup-api.example:9400/szsy/";


    /**
     * 体检部息肉API数据
     */
    public static String UserSync = "http://sync.checkup-center.example:13501/api/UserSync";

    /**
     * 登录
     */
    public static String DOCTOR_LOGIN = BASE_HTTP_DOCTOR + "doctor/doctorLogin?";
    /**
     * 获取融云token
     */
    public static String GET_RONG_TOOKEN = BASE_HTTP_DOCTOR + "rong/getRongTooken?";
    /**
     * 获取融云用户信息
     */
    public static String GET_USER_INFO = BASE_HTTP_DOCTOR + "patient/selectPatientNameAndHeadPic?";
    /**
     * 获取融云用户信息
     */
    public static String GET_USER_INFO2 = BASE_HTTP_DOCTOR + "patient/getPatientDetails?";
    /**
     * 查看是否可以注册
     */
    public static String GET_IS_REGISTER = BASE_HTTP_DOCTOR + "doctorRegister/verifyPhoneExist";
    /**
     * 发送验证码
     */
    public static String POST_SEND_CODE = BASE_HTTP_DOCTOR + "doctorRegister/sendPhoneCode";
    /**
     * 验证验证码
     */
    public static String GET_IF_CODE = BASE_HTTP_DOCTOR + "doctorRegister/verifyCode?";
    /**
     * 获取职位
     */
    public static String GET_DOCTOR_TITLE = BASE_HTTP_DOCTOR + "doctorRegister/selectPositionMsg";
    /**
     * 获取医生详情
     */
    public static String GET_DOCTOR_Detail = BASE_HTTP_DOCTOR + "doctorMange/selectDoctorDetails";
    /**
     * 获取正在咨询的人
     */
    public static String GET_DOCTOR_List = BASE_HTTP_DOCTOR + "inquiry/inquiryJudge";
    /**
     * 获取医院
     */
    public static String GET_HOSPITAL_LIST = BASE_HTTP_DOCTOR + "doctorRegister/selectHospitalMsg";
    /**
     * 获取部门
     */
    public static String GET_DEPARTMENT = BASE_HTTP_DOCTOR + "doctorRegister/selectDeprecatedMsg?";
    /**
     * 上传证明图片
     */
    public static String POST_DOCTOR_IMAGE = BASE_HTTP_DOCTOR + "doctorRegister/uploadCerFile";


    /**
     * 注册
     */
    public static String POST_DOCTOR_REGISTER = BASE_HTTP_DOCTOR + "doctorRegister/doctorRegister";

    /**
     * app版本升级
     */
    public static String APP_UP_DATE = BASE_HTTP_DOCTOR + "appVersion/selectNewVersion?";

    /**
     * 获取患者信息
     */
    public static String GET_SELPATIENTMSG = BASE_HTTP_DOCTOR + "patient/selPatientMsg?";

    /**
     * 获取个人信息
     */
    public static String GET_MY_SELPATIENTMSG = BASE_HTTP_DOCTOR + "patient/selectMyDetails?";
    /**
     * 关注
     */
    public static String GET_DOCTOR_FOLLOW = BASE_HTTP_DOCTOR + "patient/attentionUser?";

    /**
     * 添加备注
     */
    public static String POST_ADD_REMARKS = BASE_HTTP_DOCTOR + "patient/changeUserRemark";

    /**
     * 获取处方
     */
    public static String GET_PRESCRIPTION_DATA = BASE_HTTP_DOCTOR + "prescription/selectPrescription?";

    /**
     * 添加处方
     */
    public static String POST_ADD_PRESCRIPTION = BASE_HTTP_DOCTOR + "prescription/insertPrescription";
    /**
     * 删除处方
     */
    public static String DELETE_PRESCRIPTION = BASE_HTTP_DOCTOR + "prescription/deletePrescription?";

    /**
     * 上传医生头像
     */
    public static String POST_UP_DOCTOR_HEADPIC = BASE_HTTP_DOCTOR + "doctorRegister/uploadImgPhoto";

    /**
     * 上传图片
     */
    public static String POST_UP_IMAGES = BASE_HTTP_DOCTOR + "description/uploadDescriptImg";

    /**
     * 获取诊断中的照片
     */
    public static String GET_DESCRIPTION_LIST = BASE_HTTP_DOCTOR + "description/selectDescriptionlist?";
    /**
     * 添加描述
     */
    public static String POST_ADD_DESCRIPTION = BASE_HTTP_DOCTOR + "description/insertDescription";


    /**
     * 删除描述
     */
    public static String GET_DELETE_DESCRIPTION = BASE_HTTP_DOCTOR + "description/deleteDescription";

    /**
     * 获取在用药列表
     */
    public static String GET_MEDICNE_LIST = BASE_HTTP_DOCTOR + "medicine/getUserMedicineList?";

    /**
     * 获取血压
     */
    public static String GET_USER_BIOOD_PRESSURE_INFO = BASE_HTTP_DOCTOR + "bloodPressure/getBloodPressureLineData?";

    /**
     * 获取血压记录
     */
    public static String GET_USER_BIOOD_PRESSURE_RECORD = BASE_HTTP_DOCTOR + "bloodPressure/getBloodPressureList?";

    /**
     * 发布文章
     */
    public static String POST_RELEASE_ARTICLE = BASE_HTTP_DOCTOR + "doctorMange/publishDoctorArticle";
    /**
     * 发布年华文章列表
     */
    public static String GET_RELEASE_LIST = BASE_HTTP_DOCTOR + "doctorMange/selectDoctorArticle?";
    /**
     * 发布年华文章详情
     */
    public static String GET_RELEASE_INFO = BASE_HTTP_DOCTOR + "doctorMange/selectArticlePar?";
    /**
     * 获取医生积分
     */
    public static String GET_INTEGRAL_INFO = BASE_HTTP_DOCTOR + "integral/selectDoctorIntegral?";
    /**
     * 获取医生积分列表
     */
    public static String GET_INTEGRAL_LIST = BASE_HTTP_DOCTOR + "integral/selectIntegralList?";

    /**
     * 获取首页轮播图
     */
    public static String GET_HOME_PAGE_BANNER = BASE_HTTP_DOCTOR + "homePage/getAppCarousel";
    /**
     * 获取工作设置
     */
    public static String GET_DOCTOR_WORK_SETTINGS = BASE_HTTP_DOCTOR + "doctorMange/selectDoctorJob?";
    /**
     * 修改医生的工作设置
     */
    public static String POST_DOCTOR_EDIT_WORKEING = BASE_HTTP_DOCTOR + "doctorMange/updateDoctorJob";
    /**
     * 修改密码
     */
    public static String POST_CHANGE_PASSWORD = BASE_HTTP_DOCTOR + "doctorMange/changePwd";
    /**
     * 忘记密码的修改
     */
    public static String POST_FORGET_PASSWORD = BASE_HTTP_DOCTOR + "doctor/forgetPassword";

    /**
     * 获取首页统计
     */
    public static String GET_STATISICS = BASE_HTTP_DOCTOR + "statistics/selectStatistics?";
    /**
     * 获取诊疗券数据
     */
    public static String GET_CARD_TICKET_DATA = BASE_HTTP_DOCTOR + "discounCoupon/selectDiscounCoupon1ByUser?";
    /**
     * 获取首页诊疗券数据
     */
    public static String GET_HOME_PAGE_IS_CARD_TICKET = BASE_HTTP_DOCTOR + "discounCoupon/selectDiscounCoupon?";
    /**
     * 添加诊疗券数据
     */
    public static String POST_CARD_TICKET = BASE_HTTP_DOCTOR + "discounCoupon/addDiscounCouponByUserTwo";

    /**
     * 添加医生地址
     */
    public static String POST_UP_DOCTOR_LOCATION = BASE_HTTP_DOCTOR + "map/setPosition";

    /**
     * 每天上报
     */
    public static String GET_APP_TODAY = BASE_HTTP_DOCTOR + "patient/addUserActive";

    /**
     * 获取医生列表
     */
    public static String GET_DOCTOR_LIST = BASE_HTTP_DOCTOR + "doctorMange/selectAllDoctorMsg?";

    /**
     * 获取明医堂
     */
    public static String GET_FAMOUS_DOCTOR_LIST = BASE_HTTP_DOCTOR + "doctorMange/selectFamousDoctors?";

    /**
     * 获取用户的档案数据
     */
    public static String GET_USER_ARCHIVES_DATA = BASE_HTTP_DOCTOR + "patient/getPatientDetails?";

    /**
     * 获取处方信息
     */
    public static String GET_PRESCRIPTION_INFO = BASE_HTTP_DOCTOR + "prescription/getPrescriptionBypNumber?";
    //************************************************************************************************************
    //************************************************************************************************************
    //----------------------------------------精品部接口--------------------------------------------------------
    //************************************************************************************************************
    //************************************************************************************************************

    /**
     * 获取商城轮播图
     */
    public static String GET_SHOP_BANNER_IMAGES = BASE_HTTP_DOCTOR + "homePage/getCarousel";

    /**
     * 获取分类数据
     */
    public static String GET_SHOP_TYPE_DATA = BASE_HTTP_DOCTOR + "homePage/getClassMsg";

    /**
     * 获取精品推荐
     */
    public static String GET_SHOP_RECOMMEND = BASE_HTTP_DOCTOR + "homePage/recommendShop?page=1&rows=20";

    /**
     * 获取商品列表数据
     */
    public static String GET_SHOP_LIST = BASE_HTTP_DOCTOR + "classify/getClassifyShop?";
    //****************************************************************
    //---支付----
    /**
     * 支付宝支付信息
     */
    public static String GET_PAY_ORDER_INFO_ALI = BASE_HTTP_DOCTOR + "apppay/alipay";
    /**
     * 微信支付信息
     */
    public static String GET_PAY_ORDER_INFO_WECHAT = BASE_HTTP_DOCTOR + "apppay/weChatPay";
    //-----------------------------
    /**
     * 商品详情轮播图
     */
    public static String GET_SHOP_INFO_BANNER = BASE_SHOP_HTTP + "shop/getImageInfoByProID?";

    /**
     * 获取秒杀时间
     */
    public static String GET_SHOP_SECKILL = BASE_SHOP_HTTP + "seckill/getSeckillTime";

    /**
     * 获取购物车数量
     */
    public static String GET_SHOP_NUM = BASE_SHOP_HTTP + "shop/getCartNum?";

    /**
     * 获取秒杀列表
     */
    public static String GET_SHOP_SECKILL_LIST = BASE_SHOP_HTTP + "seckill/getSeckillShopList";

    /**
     * 获取商品详情
     */
    public static String GET_SHOP_INFO = BASE_SHOP_HTTP + "shop/getProInfoByProID?";

    /**
     * 立即购买
     */
    public static String GET_SHOP_Purchase = BASE_SHOP_HTTP + "shop/nowPurchase?";


    /**
     * 获取规格
     */
    public static String GET_SHOP_SPECIFICATIONS = BASE_SHOP_HTTP + "shop/getSpecInfoByProIDTwo?";

    /**
     * 获取参数
     */
    public static String GET_SHOP_PARAMS = BASE_SHOP_HTTP + "shop/getParamInfoByProID?";

    /**
     * 添加订单
     */
    public static String POST_SHOP_INSTERT_ORDER = BASE_SHOP_HTTP + "shop/insertOrderTwo";

    /**
     * 获取订单详情
     */
    public static String GET_SHOP_ORDER_INFO = BASE_SHOP_HTTP + "shop/getOrderInfoById?";

    /**
     * 获取收货地址
     */
    public static String GET_SHOP_ADDRESS = BASE_SHOP_HTTP + "shop/getAddressBymemberID?";
    /**
     * 添加收货地址
     */
    public static String POST_SHOP_ADD_ADDRESS = BASE_SHOP_HTTP + "shop/insertAddress";

    /**
     * 修改收货地址
     */
    public static String POST_SHOP_EDIT_ADDRESS = BASE_SHOP_HTTP + "shop/editAddress";
    /**
     * 删除收货地址
     */
    public static String POST_SHOP_DELETE_ADDRESS = BASE_SHOP_HTTP + "shop/delAddressByID";

    /**
     * 设置默认地址
     */
    public static String POST_SHOP_SET_DEFAULT_ADDRESS = BASE_SHOP_HTTP + "shop/editDefultAddress";
    /**
     * 获取省
     */
    public static String GET_ADDRESS_PROVINCE = BASE_SHOP_HTTP + "shop/province";
    /**
     * 获取市
     */
    public static String GET_ADDRESS_CITY = BASE_SHOP_HTTP + "shop/city?";
    /**
     * 获取区
     */
    public static String GET_ADDRESS_AREA = BASE_SHOP_HTTP + "shop/area?";
    /**
     * 搜索商品
     */
    public static String GET_SHOP_SEARCH = BASE_SHOP_HTTP + "shop/getSearchShop?";
    /**
     * 获取热门商品
     */
    public static String GET_SHOP_SEARCH_HOT = BASE_SHOP_HTTP + "catch/getHotShopList";
    /**
     * 添加购物车
     */
    public static String POST_SHOP_TO_CART = BASE_SHOP_HTTP + "shop/addCartTwo";

    /**
     * 获取购物车数据
     */
    public static String GET_SHOP_CART = BASE_SHOP_HTTP + "shop/getCartItemsTwo?";

    /**
     * 编辑购物车
     */
    public static String GET_SHOP_EDIT_CART = BASE_SHOP_HTTP + "shop/editCart?";

    /**
     * 删除购物车数据
     */
    public static String DELETE_SHOP_CART = BASE_SHOP_HTTP + "shop/delCart?";

    /**
     * 获取购物车结算
     */
    public static String GET_SHOP_CART_SETTLEMENT = BASE_SHOP_HTTP + "shop/settleAccounts?cartItems=1825&isCheckAll=0";
    /**
     * 获取积分商品列表
     */
    public static String GET_INTEGRAL_SHOP_LIST = BASE_SHOP_HTTP + "integral/getIntegralPageList?";
    /**
     * 是否能兑换
     */
    public static String GET_IS_EXCHANGE = BASE_SHOP_HTTP + "integral/verifyIntegral?";
    /**
     * 获取积分商品详情
     */
    public static String GET_INTEGRAL_SHOP_INFO = BASE_SHOP_HTTP + "integral/getIntegralById?";
    /**
     * 获取代金券
     */
    public static String GET_SHOP_CARD_TICKET = BASE_HTTP_DOCTOR + "discounCoupon/selectUsableDiscounCoupon";
    /**
     * 获取订单列表
     */
    public static String GET_SHOP_ORDER_LIST = BASE_SHOP_HTTP + "shop/getOrderList";
    /**
     * 确认收货
     */
    public static String GET_SHOP_ORDER_Receiving = BASE_SHOP_HTTP + "shop/memberShipSuccess";
    /**
     * 订单详情
     */
    public static String GET_SHOP_ORDER_DETAIL = BASE_SHOP_HTTP + "shop/getOrder";
    /**
     * 评价商品
     */
    public static String GET_SHOP_ORDER_EVALUATE = BASE_SHOP_HTTP + "appraise/addAppraise";
    /**
     * 取消订单
     */
    public static String GET_SHOP_ORDER_CANCEL = BASE_SHOP_HTTP + "shop/cancelOrder";


    //************************************************************************************************************
    //************************************************************************************************************
    //----------------------------------------健康端接口--------------------------------------------------------
    //************************************************************************************************************
    //************************************************************************************************************

    /**
     * 获取首页轮播图
     */
    public static String GET_IMAGE = BASE_HTTP_HEALTH + "init/getBanner?type=1";

    /**
     * 获取资信列表
     */
    public static String GET_ARTICLE_LIST = BASE_HTTP_HEALTH + "article/getArticleList.do";
    /**
     * 获取我的收藏视频列表
     */
    public static String GET_MYVIDEO_LIST = BASE_HTTP_HEALTH + "user/getMyCollectArticles?";
    /**
     * 获取推荐视频列表
     */
    public static String GET_VIDEO_LIST = BASE_HTTP_HEALTH + "classVideo/getClassVideoList.do";
    /**
     * 获取视频举报列表
     */
    public static final String GET_CLASS_VIDEO_REPORT_LIST = BASE_HTTP_HEALTH + "classVideo/getClassVideoReportList.do";
    /**
     * 添加举报的原因
     */
    public static final String ADD_CLASS_VIDEO_REPORT = BASE_HTTP_HEALTH + "classVideo/addClassVideoReport.do";
    /**
     * 点赞视频
     */
    public static String GET_DO_LIKE_VIDEO = BASE_HTTP_HEALTH + "classVideo/doLikeVideo?";
    /**
     * 取消点赞数
     */
    public static String GET_CANCEL_LIKE_VIDEO = BASE_HTTP_HEALTH + "classVideo/cancelVideoLike?";

    /**
     * 收藏视频
     */
    public static String GET_VIDEO_COLLECT = BASE_HTTP_HEALTH + "classVideo/collectVideo?";
    /**
     * 资信收藏
     */
    public static final String COLLECT_INFORMATION = BASE_HTTP_HEALTH + "article/doCollect.do";
    /**
     * 取消资信收藏
     */
    public static final String CANCEL_COLLECT_INFORMATION = BASE_HTTP_HEALTH + "article/cancelCollect.do";
    /**
     * 关注医生
     */
    public static final String GET_ADD_DOCTOR = BASE_HTTP_HEALTH + "user/addAttentionDoctor?";

    /**
     * 取消关注医生
     */
    public static final String GET_ADD_DOCTOR_CANCLE = BASE_HTTP_HEALTH + "user/delAttentionDoctor?";

    /**
     * 关注医生列表
     */
    public static final String GET_DOCTOR_FOLLOW_LIST = BASE_HTTP_HEALTH + "user/findAttentionDoctor?";
    /**
     * 添加血糖
     */
    public static String POST_ADD_USER_BLOODSUGAR = BASE_HTTP_HEALTH + "user/addtUserBloodSugar?";
    /**
     * 获取血糖
     */
    public static String GET_USER_BLOODSUGAR = BASE_HTTP_HEALTH + "user/getUserBloodSugar";
    /**
     * 获取血糖曲线
     */
    public static String GET_USER_BLOODSUGAR_LINE = BASE_HTTP_HEALTH + "user/getUserBloodSugarLine";

    /**
     * 添加心电记录
     */
    public static final String POST_ADD_ECG_RECORD = BASE_HTTP_HEALTH + "common/zipFileUpload";

    /**
     * 获取心电图记录
     */
    public static final String GET_ECG_REXORD_DATA = BASE_HTTP_HEALTH + "user/getUserEcgList?";

    /**
     * 获取心电图记录pdf
     */
    public static final String GET_ECG_REXORD_PDF = "http://app.health-api.example:7777/doctorMange/ecg/getAvatarPdf?";

    /**
     * 手机号登录
     */
    public static String POST_LOGIN_PHONE_CODE = BASE_HTTP_HEALTH + "user/newLogin";
    /**
     * 微信登录
     */
    public static String POST_LOGIN_WX = BASE_HTTP_HEALTH + "user/wxLogin";
    /**
     * 查看OPENID是否注册过
     */
    public static String POST_LOGIN_CHECK_WX = BASE_HTTP_HEALTH + "user/verifyOpenId";
    /**
     * 修改用户资料
     */
    public static final String POST_UP_USER_DATA = BASE_HTTP_HEALTH + "user/updateUser.do";

    /**
     * 查看我的资料是否完善
     */
    public static final String GET_CHECK_USER_DATA = BASE_HTTP_HEALTH + "init/initInfo.do";

    /**
     * 获取健康计划列表
     */
    public static final String GET_HEALTH_PLAN = BASE_HTTP_HEALTH + "plan/getPlan";
    /**
     * 获取健康计划列表详情
     */
    public static final String GET_HEALTH_PLAN_INFO = BASE_HTTP_HEALTH + "plan/getPlanDetails";
    /**
     * 结束计划
     */
    public static final String GET_FINISH_HEALTH_PLAN = BASE_HTTP_HEALTH + "plan/finshPlan";
    /**
     * 获取推荐列表
     */
    public static final String GET_HEALTH_PLAN_RECOMMEND = BASE_HTTP_HEALTH + "plan/getRecommendPlan";

    /**
     * 获取推荐计划详情
     */
    public static final String GET_HEALTH_PLAN_RECOMMEND_INFO = BASE_HTTP_HEALTH + "plan/getRecommendPlanById";

    /**
     * 自由广场首页
     */
    public static final String GET_COMMUNITY_HOME_PAGE = BASE_HTTP_HEALTH + "freedomSquare/getDynamic";

    /**
     * 自由广场发布动态
     */
    public static final String POST_COMMUNITY_ADD = BASE_HTTP_HEALTH + "freedomSquare/addDynamic";


    /**
     * 一级评论
     */
    public static final String GET_ONE_LEVEL_COMMUNITY = BASE_HTTP_HEALTH + "freedomSquare/getFirstReport";

    /**
     * 二级评论
     */
    public static final String GET_TWO_LEVEL_COMMUNITY = BASE_HTTP_HEALTH + "freedomSquare/getReportSecondById";
    /**
     * 添加评论
     */
    public static final String GET_ADD_COMMENT = BASE_HTTP_HEALTH + "freedomSquare/addReport";

    /**
     * 动态删除
     */
    public static final String DELETE_COMMUNITY = BASE_HTTP_HEALTH + "freedomSquare/delDynamic";

    /**
     * 查看其他人动态
     */
    public static final String GET_COMMUNITY_OTHER = BASE_HTTP_HEALTH + "freedomSquare/getOthersDynamic";

    /**
     * 获取粉丝/关注
     */
    public static final String GET_COMMUNITY_FANS_OR_FOLLOW = BASE_HTTP_HEALTH + "freedomSquare/getAttentionUser";

    /**
     * 关注/取消关注
     */
    public static final String GET_COMMUNITY_ACTION_FOLLOW = BASE_HTTP_HEALTH + "freedomSquare/operationAttention";

    /**
     * 点赞/取消点赞
     */
    public static final String GET_COMMUNITY_ACTION_APP_LAUD = BASE_HTTP_HEALTH + "freedomSquare/operationDynamicApplaud";


    /**
     * 绑定设备
     */
    public static final String GET_BINDING_DEVICE = BASE_HTTP_HEALTH + "bloodPressure/bindingBloodPressure";

    /**
     * 取消绑定设备
     */
    public static final String GET_DELETE_DEVICE = BASE_HTTP_HEALTH + "bloodPressure/cancelBindingBloodPressure";

    /**
     * 是否绑定有设备
     */
    public static final String GET_IS_BINDING_DEVICE = BASE_HTTP_HEALTH + "bloodPressure/getUserStatus";

    /**
     * 获取设备信息
     */
    public static final String GET_BINDING_DEVICE_DATA = BASE_HTTP_HEALTH + "bloodPressure/getBindingBloodPressure";

    /**
     * 获取pdfPath
     */
    public static final String GET_BINDING_DEVICE_DATA_PDF = BASE_HTTP_HEALTH + "bloodPressure/generatePDF";


    /**
     * 获取反馈列表
     */
    public static final String GET_FEEDBACK = BASE_HTTP_HEALTH + "feedback/getFeedBackList";
    /**
     * 添加反馈意见
     */
    public static final String GET_FEED_ADD = BASE_HTTP_HEALTH + "feedback/addFeedBackOpinion?";

    /**
     * 问题导诊
     */
    public static final String GET_WENTI_DAOZHEN = BASE_HTTP_HEALTH + "user/hospitalGuide?";
    /**
     * 导诊的医生
     */
    public static final String GET_DOCTOR_ADD = BASE_HTTP_HEALTH + "user/AddHospitalGuide?";
    /**
     * 是否为导诊的医生
     */
    public static final String GET_IS_DOCTOR = BASE_HTTP_DOCTOR + "inquiry/findIsHospitalGuide?";

    /**
     * 公告
     */
    public static String GET_NOTION = BASE_HTTP_HEALTH + "notice/getNoticeList?";

    /**
     * 直播列表
     */
    public static String GET_LIVE_LIST = BASE_HTTP_HEALTH + "tengxun/getAnchorList?";
    /**
     * 主播开播
     */
    public static String GET_PUSH_URL = BASE_HTTP_HEALTH + "tengxun/getPushUrl?";
    /**
     * 进入直播间
     */
    public static String GET_INFO_ROOM = BASE_HTTP_HEALTH + "tengxun/getPlayUrl";
    /**
     * 退出直播间
     */
    public static String GET_OUT_ROOM = BASE_HTTP_HEALTH + "tengxun/exitAnchor";
    /**
     * 停止直播
     */
    public static String GET_STOP_LIVE = BASE_HTTP_HEALTH + "tengxun/stopAnchor";

    /**
     * 修改健康意愿
     */
    public static String GET_modify_INFO = BASE_HTTP_HEALTH + "healthRecord/modifyHealthMsg";
    /**
     * 获取健康意愿历史
     */
    public static String GET_Healthy_History = BASE_HTTP_HEALTH + "healthRecord/getHealthHistoryOptions";
    /**
     * 获取用户健康档案
     */
    public static String GET_HEALTH_HealthRecord = BASE_HTTP_HEALTH + "healthRecord/getUserHealthRecord";
    /**
     * 修改手术史
     */
    public static String GET_operation_History = BASE_HTTP_HEALTH + "healthRecord/modifySurgeryHistory";
    /**
     * 手术史评估
     */
    public static String GET_DOCTOR_ASS = BASE_HTTP_HEALTH + "user/verifyHealthRecord";
    /**
     * 关联商品
     */
    public static String GET_HEALTH_GOODS = BASE_HTTP_HEALTH + "plan/getRecommendShop";
    /**
     * 健康评估列表
     */
    public static String GET_HEALTH_SESSMENTLIST = BASE_HTTP_HEALTH + "healthAssessment/getHealthAssessmentList";
    /**
     * 健康评估详情
     */
    public static String GET_HEALTH_SESSMENTDETAIL = BASE_HTTP_HEALTH + "healthAssessment/getHealthAssessmentDetail";
    /**
     * 健康评估选项
     */
    public static String GET_HEALTH_SESSMENTOPTIONS = BASE_HTTP_HEALTH + "healthAssessment/getHealthAssessmentOptions";
    /**
     * 健康评估提交
     */
    public static String GET_HEALTH_SUBMIT = BASE_HTTP_HEALTH + "healthAssessment/getHealthAssessmentResult";
    /**
     * 获取用户健康评估列表
     */
    public static String GET_HEALTH_HISTORY = BASE_HTTP_HEALTH + "healthAssessment/getUserHealthAssessmentList";
    /**
     * 获取用户健康评估详情
     */
    public static String GET_HEALTH_DETAIL = BASE_HTTP_HEALTH + "healthAssessment/getUserHealthAssessmentDetails";

    /**
     * 获取授权的体检码
     */
    public static String GET_INSPECT_TEAM = BASE_INSPECT_HEALTH + "app/pe/getOrgPatient";
    /**
     * 获取授权的体检码的详情
     */
    public static String GET_INSPECT_TEAM_DETAIL = BASE_INSPECT_HEALTH + "app/pe/getOrgPatientDetail";

    /**
     * 问诊
     */
    public static String GET_INSPECT_ANSWER = BASE_INSPECT_HEALTH + "app/pe/getCombo";
    /**
     * 获取问卷的问答题
     */
    public static String GET_INSPECT_PROBLEM = BASE_INSPECT_HEALTH + "app/pe/getQuestionnaireOptions";
    /**
     * 体检详情
     */
    public static String GET_INSPECT_DETAIL = BASE_INSPECT_HEALTH + "app/pe/getUserExaminationInfo";
    /**
     * 获取所有体检项目
     */
    public static String GET_PROJECT = BASE_INSPECT_HEALTH + "app/pe/getExaminationItemList";
    /**
     * 添加项目
     */
    public static String GET_ADD_INSPECT_ITEM = BASE_INSPECT_HEALTH + "app/pe/addComboExamItem";
    /**
     * 删除体检项
     */
    public static String GET_INSPECT_ITEM_DELETE = BASE_INSPECT_HEALTH + "app/pe/removeComboExamItem";
    /**
     * 获取选中的做项目
     */
    public static String GET_INSPECT_COMBO = BASE_INSPECT_HEALTH + "app/pe/getUserComboExamItemList";
    /**
     * 查看体检中心日期
     */
    public static String GET_DATA_DAY = BASE_INSPECT_HEALTH + "app/pe/getPeDay";
    /**
     * 查看体检中心时间
     */
    public static String GET_DATA_TIME = BASE_INSPECT_HEALTH + "app/pe/getPeTimeQuantum";
    /**
     * 编辑体检中心
     */
    public static String GET_SETTING_TIME = BASE_INSPECT_HEALTH + "app/pe/modifyPeTime";

    /**
     * 添加订单准备
     */
    public static String GET_ORDER_READY = BASE_INSPECT_HEALTH + "app/pe/readyOrderInfo";
    /**
     * 添加订单
     */
    public static String GET_ADD_ORDER = BASE_INSPECT_HEALTH + "app/order/addOrder";
    /**
     * 支付
     */
    public static String GET_ORDER_PAY = BASE_INSPECT_HEALTH + "app/pay/gotoPay";
    /**
     * 查询个人体检信息
     */
    public static String GET_INSPECT_INFO = BASE_INSPECT_HEALTH + "app/pe/getUserInspectionInfo";
    /**
     * 体检订单详情
     */
    public static String GET_INSPECT_ORDER_DETAIL = BASE_INSPECT_HEALTH + "app/pe/getUserExaminationInfo";
    /**
     * 我的预约
     */
    public static String GET_INSPECT_ORDER_LIST = BASE_INSPECT_HEALTH + "app/pe/getUserAppointment";
    /**
     * 取消订单
     */
    public static String GET_INSPECT_ORDER_CANCEL = BASE_INSPECT_HEALTH + "app/order/cancelOrder";
    /**
     * 查询体检报告列表
     */
    public static String GET_INSPECT_REPORT_LIST = BASE_INSPECT_HEALTH + "app/pe/getUserReportList";
    /**
     * 查询体检部门
     */
    public static String GET_INSPECT_SECTION = BASE_INSPECT_HEALTH + "app/pe/getExamDepart";
    /**
     * 查询体检项目i
     */
    public static String GET_INSPECT_EXAM= BASE_INSPECT_HEALTH + "app/pe/getExamItem";
    /**
     * 获取主要用户的套餐列表
     */
    public static String GET_INSPECT_COMBO_LIST = BASE_INSPECT_HEALTH + "app/pe/getComboList";
    /**
     * 获取套餐详情
     */
    public static String GET_INSPECT_COMBO_DETAIL = BASE_INSPECT_HEALTH + "app/pe/getUserComboListDetail";
}

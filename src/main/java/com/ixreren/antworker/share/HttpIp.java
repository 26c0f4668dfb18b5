/*
 * Lists fixed addresses of the older server endpoints, grouped by area: common, register, upload
 * and message first, then the worker's account and settings, then order handling. Each value joins
 * RequesterUtil.httpUrl with a relative path ending in ".do". Later changes to httpUrl do not
 * reach the stored values.
 */
package com.ixreren.antworker.share;

import com.ixreren.antworker.utils.RequesterUtil;

/**
 * Full addresses of the older endpoints (form fields, "msgcode"/"msg" answers). They are built
 * from RequesterUtil.httpUrl when this class is first used, so httpUrl must be set before then.
 */
public class HttpIp {

    /**
     * The paths have no leading slash, so httpUrl must end in one. With a base of "X/" the update
     * check is "X/common/checkVersion.do"; a base of "X" would give "Xcommon/checkVersion.do".
     */
    public static final String version_update = RequesterUtil.httpUrl + "common/checkVersion.do";//版本更新
    public static final String get_ma = RequesterUtil.httpUrl + "common/get_ma.do";//获取验证码
    public static final String regist_pro = RequesterUtil.httpUrl + "register/regist_pro.do";//注册协议
    public static final String file_to_http = RequesterUtil.httpUrl + "upload/file_to_http.do";//上传文件
    public static final String message_clear = RequesterUtil.httpUrl + "message/message_clear.do";//清空消息

    /**
     * The workerAccount/ paths cover balances, top-ups and coupons; change_pay and hand_pass_flag
     * sit under worker/ instead.
     */
    public static final String account_center = RequesterUtil.httpUrl + "workerAccount/account_center.do";//账户中心
    public static final String account_recharge = RequesterUtil.httpUrl + "workerAccount/account_recharge.do";//充值
    public static final String recharge_list = RequesterUtil.httpUrl + "workerAccount/recharge_list.do";//充值金额列表
    public static final String cash_coupon_list = RequesterUtil.httpUrl + "workerAccount/cash_coupon_list.do";//代金券
    public static final String change_pay = RequesterUtil.httpUrl + "worker/change_pay.do";//变更支付密码
    public static final String hand_pass_flag = RequesterUtil.httpUrl + "worker/hand_pass_flag.do";//手势密码开关

    /**
     * Every path from here on sits under order/ and covers an order's data, acceptance, pay,
     * people and pictures.
     */
    public static final String order_Area = RequesterUtil.httpUrl + "order/order_Area.do";//订单区域
    public static final String order_type_select = RequesterUtil.httpUrl + "order/order_type_select.do";//订单类型
    public static final String order_detail_ziliao = RequesterUtil.httpUrl + "order/order_detail_ziliao.do";//工单资料详情
    public static final String order_data_change = RequesterUtil.httpUrl + "order/order_data_change.do";//修改订单需求
    public static final String order_yanshou_bohui = RequesterUtil.httpUrl + "order/order_yanshou_bohui.do";//验收驳回
    public static final String order_yanshou_chenggong = RequesterUtil.httpUrl + "order/order_yanshou_chenggong.do";//验收通过
    public static final String order_master_salary = RequesterUtil.httpUrl + "order/order_master_salary.do";//工单人员薪酬
    public static final String order_jizhang = RequesterUtil.httpUrl + "order/order_jizhang.do";//记账
    public static final String jilu_mobile = RequesterUtil.httpUrl + "order/jilu_mobile.do";//拨打电话记录
    public static final String get_person_location = RequesterUtil.httpUrl + "order/get_person_location.do";//人员位置
    public static final String huoqu_yizhipai = RequesterUtil.httpUrl + "order/huoqu_yizhipai.do";//已指派人员
    public static final String delete_person = RequesterUtil.httpUrl + "order/delete_person.do";//删除人员
    /**
     * The three picture paths share the order_picture_ prefix: guanli, delete and shangchuan.
     */
    public static final String order_picture_guanli = RequesterUtil.httpUrl + "order/order_picture_guanli.do";//工单图片
    public static final String order_picture_delete = RequesterUtil.httpUrl + "order/order_picture_delete.do";//删除图片
    public static final String order_picture_shangchuan = RequesterUtil.httpUrl + "order/order_picture_shangchuan.do";//上传图片
}

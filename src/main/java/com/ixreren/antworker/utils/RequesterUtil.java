/*
 * Holds the app's relative server endpoint paths and the shared request headers. It also turns a
 * parameter map into the encrypted string sent to the server, and decodes encrypted responses. A
 * single lazily created instance owns an InterfaceHead, an HttpHeader and a Gson set up with the
 * server's date pattern. initHttpHead and initHead fill the two headers with app version, OS,
 * model and device identifiers. Each encodeParameter call then stamps the HttpHeader with login
 * state, session id and current time, serializes head and body to JSON, encrypts it with
 * AES/ECB/PKCS5Padding using the key stored under AES_KEY in preferences, and Base64-encodes it;
 * DecodeResult runs the same steps in reverse for a response. Because both headers are fields of
 * the one instance, changes made to them by any call carry into later requests.
 */
package com.ixreren.antworker.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixreren.antworker.app.Application;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.whty.interfaces.entity.InterfaceHead;
import com.whty.interfaces.entity.RequestMessage;
import com.whty.interfaces.entity.ResponseMessage;
import com.whty.interfaces.exception.InterfaceException;
import com.whty.interfaces.parser.JsonParser;
import com.whty.interfaces.util.EncryptUtils;
import com.whty.interfaces.util.InterfaceRequester;
import com.whty.interfaces.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import nohttp.HttpHeader;

/**
 * Acts as a process-wide singleton through getInstance; the implicit public constructor still
 * exists, so a plain new RequesterUtil() gives a separate object whose headers are never filled by
 * initHttpHead or initHead.
 */
public class RequesterUtil {
    /**
     * Base URL for the endpoint paths below. Each value assigned to it in this class ends with
     * '/', and no path starts with one, so joining the two by plain concatenation gives exactly
     * one separator. swichEnv overwrites this starting value.
     */
    public static String httpUrl = "http://api.example/";
    public static boolean isShowToast = false;//是否显示toast
    public static boolean isShowGuangG = true;//是否显示广告
    public static boolean isZhuangxiangOrder = false;
    /**
     * Read only inside swichEnv in this class, so changing it alters httpUrl only when swichEnv is
     * called afterwards.
     */
    public static boolean isNeiWang = false;//是否代表内网环境（true内网、false演示环境）
    public static boolean isEncry = false;//是否代表加密

    /**
     * Five distinct int codes (30, 31, 50, 52, 53); a new code added beside them needs a value not
     * already taken, or two constants become indistinguishable to any comparison by value.
     */
    public static final int WORKER_REGISTER = 31;
    public static final int BUSINESS_REGISTER = 30;
    public static final int CHENGE_BIND_PHONE = 52;
    public static final int CHENGE_PAY_PWD = 53;
    public static final int CHENGE_PWD = 50;

    public static final String getPublishOrder = "";
    /**
     * Endpoint paths from here on are relative: a module segment, then a slash, then an action
     * ending in .do, with no leading slash. Several look-alike names below point at different
     * modules, so choose a constant by its path rather than by its name.
     */
    public static final String get_public_key = "auth/getPublicKey.do";
    public static final String set_private_key = "auth/setPrivateKey.do";
    public static final String worker_login = "login/login.do";
    public static final String worker_loginNoPwd = "login/worker_loginNoPwd.do";

    public static final String worker_register = "register/register.do";
    /**
     * Holds the same path as pwd_forget further down; both reach one action, so editing one path
     * without the other makes them diverge.
     */
    public static final String register_forget_pwd = "register/pwd_forget.do";
    public static final String about_us = "common/about_us.do";
    public static final String feedback_sub = "common/feedback_sub.do";
    public static final String address_book = "workerSpace/address_book.do";
    public static final String help_index = "common/help_index.do";
    public static final String help_content = "common/help_content.do";
    public static final String feedbackOption = "common/feedbackOption.do";
    public static final String lonlaSwith = "common/lonlaSwith.do";
    public static final String get_system_set = "common/system_set.do";
    public static final String roleSwitch = "login/roleSwitch.do";
    public static final String beforerRoleSwitch = "login/beforerRoleSwitch.do";//对不成为商家提前进行检测
    /*用户信息*/
    public static final String set_role_type = "worker/setRoleType.do";
    /**
     * province_list, getProvinceList and getGetProvinceList are three different actions in the
     * city module (province_list.do, getProvinceList.do and allCityTreeData.do), so they are not
     * interchangeable.
     */
    public static final String province_list = "city/province_list.do";
    public static final String district_list = "city/district_list.do";
    public static final String city_list = "city/city_list.do";
    /**
     * Name and path differ: this points at workerBasicInfo.do in the workerAccount module.
     */
    public static final String query_account = "workerAccount/workerBasicInfo.do";
    /**
     * 获取附赠名片
     */
    public static final String visiting_card_share = "worker/visiting_card_share.do";
    /**
     * 申请我的保险
     */
    public static final String updatInsurance = "insurance/modiSignGetInsruanceType.do";
    public static final String exchange_account = "workerAccount/exchange_account.do";
    /**
     * 修改之前，验证交易密码
     */
    public static final String checkPayPwd = "worker/checkPayPwd.do";

    /**
     * 提交实名验证信息
     */
    public static final String validate_reflect = "worker/validate_reflect.do";
    public static final String rejectInfo = "workerOrder/rejectInfo.do";
    public static final String workerQuoteSubmit = "waitOrder/workerQuoteSubmit.do";
    /**
     * 获取保险类型列表
     */
    public static final String insuranceTypeList = "insurance/insuranceTypeList.do";
    public static final String visiting_qy = "company/visiting_qy.do";
    /**
     * 修改密码
     */
    public static final String modify_password = "worker/modify_password.do";
    public static final String visiting_gr = "company/visiting_gr.do";
    public static final String visiting_order = "company/visiting_order.do";
    public static final String visiting = "company/visiting.do";
    public static final String depositWddList = "orderDeposit/depositWddList.do";
    public static final String depositWddApply = "orderDeposit/depositWddApply.do";
    public static final String OrderTypeList = "companyOrder/getOrderTypeList.do";
    public static final String PrincipalRoleList = "companyOrder/getPrincipalRoleList.do";
    public static final String WorkHeightList = "companyOrder/getWorkHeightList.do";
    public static final String CAAOrder = "companyOrder/CAAOrder.do";
    public static final String accountBalance = "company/accountBalancePay.do";
    public static final String validateBasicsInfo = "company/validateBasicsInfo.do";
    public static final String validateAllWhetherOrder = "company/validateAllWhetherOrder.do";
    /**
     * Differs from modify_password by one trailing s in both name and path (modify_passwords.do
     * versus modify_password.do), so the two reach separate actions.
     */
    public static final String modify_passwords = "worker/modify_passwords.do";
    public static final String validatePartWhetherOrder = "company/validatePartWhetherOrder.do";
    public static final String informationAllSubmit = "company/informationAllSubmit.do";

    /**
     * 评价标签列表
     */
    public static final String order_tag_List = "companyOrder/getOrderTag.do";
    /**
     * 品牌
     */
    public static final String order_pinpai_List = "companyOrder/getOrderBrand.do";
    public static final String order_add_pinpai_List = "companyOrder/inputOrderBrand.do";
    /**
     * Same action name as visiting_card_share, but under the company module instead of the worker
     * module.
     */
    public static final String company_visiting_card_share = "company/visiting_card_share.do";
    /*
        是否展示红点
     */
    public static final String getAppIndexAct = "common/getAppIndexAct.do";
    public static final String cancelAssignConfirm = "worker/cancelAssignConfirm.do";
    public static final String cashDepositAdvisory = "cashDeposit/cashDepositAdvisory.do";
    public static final String getBindingAccount = "workerAccount/getBindingAccount.do";

    /**
     * 开启微信外包
     */
    public static final String openWeChatOutsourcing = "orderOperation/openWeChatOutsourcing.do";
    public static final String organizationWorker = "b2f/b2FWorker/organizationWorker.do";//快速下单获取所属班组
    public static final String orderMaterialInfoList = "b2f/b2FOrder/orderMaterialInfoList.do";
    public static final String orderDepositTip = "b2f/b2FOrder/orderDepositTip.do";
    /**
     * A different action from workerRef: this is workerRefHadOrder.do, though both sit in the
     * worker module.
     */
    public static final String workerRefHadOrder = "worker/workerRefHadOrder.do";
    public static final String workerScheduleOnDay = "b2f/b2FCommon/workerScheduleOnDay.do";//查看团队某时间是否有其他订单
    public static final String payTip = "cashDeposit/payTip.do";
    public static final String inputWorkerAddressInstantly = "worker/inputWorkerAddressInstantly.do";
    /**
     * 我的保险列表
     */
    public static final String myInsuranceList = "insurance/myInsuranceList.do";
    public static final String company_invitationWorker = "company/invitationWorker.do";//扫描发送邀请信息B2B管理后台
    /**
     * 查看接单数据
     */
    public static final String statusOrderCount = "waitOrder/statusOrderCount.do";
    /**
     * 查看某个师傅的某个时间是否可以报价
     */
    public static final String checkWorkerIsQuote = "waitOrder/checkWorkerIsQuote.do";
    public static final String getDetailOrderAttrInfo = "waitOrder/getDetailOrderAttrInfo.do";
    /**
     * Name and path differ: the action reached is getFirstPage.do in the common module.
     */
    public static final String getIndexInfo = "common/getFirstPage.do";
    /**
     * 获取商家的基本信息
     */
    public static final String getCompanyInfoToEle = "company/getCompanyInfoToEle.do";
    public static final String getVipBizList = "worker/getVipBizList.do";
    public static final String invitationVip = "company/invitationVip.do";
    public static final String invoiceInfomation = "customerInvoice/invoiceInfomation.do";
    /**
     * 发票申请
     */
    public static final String invoiceManage = "customerInvoice/invoiceManage.do";
    public static final String invoiceRecord = "customerInvoice/invoiceRecord.do";
    public static final String getContractSearchLink = "cashDeposit/getContractSearchLink.do";
    public static final String accountInfo = "workerAccount/accountInfo.do";
    public static final String visitStatistics = "common/visitStatistics.do";
    public static final String accessRecord = "common/accessRecord.do";
    public static final String desktopData = "common/desktopData.do";
    public static final String addClickRate = "common/addClickRate.do";
    public static final String queryTeamSize = "companyOrder/queryTeamSize.do";
    public static final String joinOrganDispose = "company/joinOrganDispose.do";
    public static final String searchCompany = "workerSpace/searchCompany.do";
    public static final String getOrderId = "companyOrder/getOrderId.do";
    public static final String submitAssignData = "companyOrder/submitAssignData.do";
    public static final String ickUsedList = "company/ickUsedList.do";
    public static final String ickUsedDetail = "company/ickUsedDetail.do";
    public static final String IckPackPriceList = "company/getIckPackPriceList.do";
    public static final String getAllLogistic = "companyOrder/getAllLogistic.do";
    public static final String updateHeadImg = "worker/updateHeadImg.do";
    public static final String updateOrderAppointmentTime = "orderOperation/updateOrderAppointmentTime.do";
    public static final String declineReceivingOrder = "orderOperation/declineReceivingOrder.do";
    public static final String orderReceiving = "orderOperation/orderReceiving.do";
    public static final String getWorkerAddressOnly = "worker/getWorkerAddressOnlyOrWorkAddressAndWorkerAddress.do";
    public static final String scheduleOrderDetail = "company/scheduleOrderDetail.do";
    public static final String    scheduleOrder = "company/scheduleOrder.do";
    public static final String orderAppointmentTimeMin = "order/orderAppointmentTimeMin.do";//对比师傅时间
    public static final String startWork = "orderOperation/startWork.do";
    public static final String    workerSchedulingInfo = "b2f/b2FWorker/workerSchedulingInfo.do";
    public static final String    historyContacts = "order/historyContacts.do";
    public static final String    delHistoryContacts = "orderOperation/delHistoryContacts.do";//删除历史联系人
    public static final String    getForwardMemberInfo = "worker/getForwardMemberInfo.do";
    public static final String    memberInfo = "worker/memberInfo.do";
    public  static final String    workerRef = "worker/workerRef.do";//分享获取的相关数据
    public  static final String    workerMoreBxTime = "insurance/workerMoreBxTime.do";//判断保险
    public static final String protocolInfo = "worker/protocolInfo.do";//工人查询的协议
    public static final String updateProtocolInfo = "worker/updateProtocolInfo.do";//更新工人查看的协议
    public static final String getIMToken = "common/getImToken.do";//获取im token
    public static final String couldCancelOrder = "order/couldCancelOrder.do";//查看是否可以取消此订单
    /**
     * 父子账号
     * */
    public static final String AllEmployee="company/getAllEmployee.do";
    /*校验保险参数*/
    public static final String  insuranceAllowTimeInfo="insurance/insuranceAllowTimeInfo.do";
    /*购买保险，支付完跟新数据*/
    public static final String  choiceSingleInsurance="insurance/choiceSingleInsurance.do";

    public static final String getMyAllEmployee="company/getMyAllEmployee.do";

    public static final String getStartingUpAd="common/getStartingUpAd.do";//获取启动广告

    public static final String getDefaultLinkMan="order/getDefaultLinkMan.do";
    public static final String quoteOrderTabSearchData="order/quoteOrderTabSearchData.do";

    public static final String getCityList = "city/getCityList.do";
    public static final String getCityCodeByName = "city/getCityCodeByName.do";
    public static final String getGetProvinceList = "city/allCityTreeData.do";
    /**
     * Three similar picture-deletion paths live in different modules:
     * b2f/b2FOrderOperation/delOrderPic.do here, workerOrder/deleteOrderPic.do in deleteOrderPic,
     * and orderOperation/delOrderPic.do in deletelOrderPic.
     */
    public static final String delOrderPic = "b2f/b2FOrderOperation/delOrderPic.do";
    public static final String getDataByOrderStatus = "workerOrder/getDataByOrderStatus.do";
    public static final String deleteOrderPic = "workerOrder/deleteOrderPic.do";
    /**
     * getWorkerSTSToken and getOrderSTSToken are separate actions in the upload module; they share
     * only the STSToken suffix.
     */
    public static final String getWorkerSTSToken = "upload/getWorkerSTSToken.do";
    public static final String getPicTypeList = "workerOrder/getPicTypeList.do";
    public static final String saveOrderPic = "workerOrder/saveOrderPic.do";
    /**
     * 获取验证码
     */
    public static final String sendSmsCode = "common/sendSmsCode.do";
    /**
     * O2O获取所属施工队
     */
    public static final String applyWorker = "company/applyWorker.do";
    /**
     * 取消分配
     */
    public static final String cancelAssign = "worker/cancelAssign.do";
    public static final String checkSmsCode = "common/checkSmsCode.do";
    /**
     * Path is worker/workerDetail.do, distinct from the b2f/b2FWorker/workerDetail.do held by
     * workerDetail below.
     */
    public static final String workerDetailInfo = "worker/workerDetail.do";
    /*解绑银行卡*/
    public static final String exchange_bindings = "worker/exchange_bindings.do";
    /*工人注销验证*/
    public static final String exitWork = "worker/exitWork.do";
    /*获取商家信息库*/
    public static final String settingBusinessTypeInit = "worker/settingBusinessTypeInit.do";
    /*提交商家信息库*/
    public static final String settingBusinessTypeSubmit = "worker/settingBusinessTypeSubmit.do";
    public static final String getWorkerIckNum = "insurance/getWorkerIckNum.do";
    public static final String getProvinceList = "city/getProvinceList.do";

    public static final String orderListTabs = "b2f/b2FOrder/orderListTabs.do";
    public static final String orderListSearchOrderTypeInfo = "b2f/b2FOrder/orderListSearchInfo.do";
    public static final String orderList = "b2f/b2FOrder/orderList.do";
    public static final String orderPic = "b2f/b2FOrder/orderPicInfo.do";
    public static final String timePreForm = "b2f/b2FOrder/timePreForm.do";
    public static final String orderMaterialList = "b2f/b2FOrder/orderMaterialList.do";
    public static final String orderXcpDictData = "b2f/b2FOrder/orderXcpDictData.do";
    public static final String recordList = "b2f/b2FOrder/recordList.do";
    public static final String serviceItemDetail = "b2f/b2FOrder/serviceItemDetail.do";
    public static final String orderXcpFeedback = "b2f/b2FOrderOperation/orderXcpFeedback.do";
    /**
     * workerSchedule points at the company module, while b2fworkerSchedule uses b2f/b2FCommon, and
     * workerScheduleOnDay is yet another b2FCommon action.
     */
    public static final String workerSchedule = "company/workerSchedule.do";
    public static final String workerScheduleDetail = "company/workerScheduleDetail.do";
    public static final String b2fgetLogisticListByOrderId = "b2f/b2FOrder/getLogisticListByOrderId.do";//订单物流
    public static final String b2fqueryExpress = "b2f/b2FOrder/queryExpress.do";
    /**
     * Three order-detail paths coexist: this b2f one, order/orderDetail.do in orderDetail, and
     * waitOrder/orderDetail.do in waitOrderDetail.
     */
    public static final String b2forderDetail = "b2f/b2FOrder/orderDetail.do";//订单详情
    public static final String b2fworkerSchedule = "b2f/b2FCommon/workerSchedule.do";//排期列表
    public static final String updateAttributeData = "b2f/b2FOrderOperation/updateAttributeData.do";
    public static final String orderPicTypeGrp = "b2f/b2FOrder/orderPicTypeGrp.do";
    public static final String workerOrdersStatistics = "b2f/b2FCommon/workerOrdersStatistics.do";
    public static final String workerDetail = "b2f/b2FWorker/workerDetail.do";//员工详情
    public static final String favoriteWorker = "b2f/b2FWorker/favoriteWorker.do";//收藏员工
    public static final String modiWorkerPrice = "b2f/b2FOrderOperation/modiWorkerPrice.do";//维修 改价
    public static final String removeWorker = "b2f/b2FOrderOperation/removeWorker.do";//移除员工
    public static final String inviteWorker = "b2f/b2FOrderOperation/inviteWorker.do";//邀请员工
    public static final String addMyWorker = "b2f/b2FOrderOperation/addMyWorker.do";//添加员工(零工)
    public static final String setOrderPretime = "b2f/b2FOrderOperation/setOrderPretime.do";//设置预约时间
    public static final String orderWorkerAssignInfo = "b2f/b2FWorker/orderWorkerAssignInfo.do";//指派员工
    public static final String uploadPic = "b2f/b2FOrderOperation/uploadPic.do";//上传工艺图片
    public static final String updateOrderMaterial = "b2f/b2FOrderOperation/updateOrderMaterial.do";//修改物料
    public static final String addOrderMaterial = "b2f/b2FOrderOperation/addOrderMaterial.do";//增加物料
    public static final String delOrderMaterial = "b2f/b2FOrderOperation/delOrderMaterial.do";//删除物料
    public static final String workerSchedulingTimeInfo = "b2f/b2FWorker/workerSchedulingTimeInfo.do";//查看可排期时间
    public static final String recommendWorkerList = "b2f/b2FWorker/recommendWorkerList.do";//推荐人员
    public static final String signAndStartWork = "b2f/b2FOrderOperation/signAndStartWork.do";//上工
    public static final String pickUpGoodsComplete = "b2f/b2FOrderOperation/pickUpGoodsComplete.do";//完成取货
    public static final String beginPickUpGoods = "b2f/b2FOrderOperation/beginPickUpGoods.do";//开始取货
    /**
     * Same action as orderReceiving but a different module: this one is under
     * b2f/b2FOrderOperation, the other under orderOperation.
     */
    public static final String b2forderReceiving = "b2f/b2FOrderOperation/orderReceiving.do";//接单
    /**
     * Shares its action name with updatInsurance, but that one is under insurance/ and this under
     * b2f/b2FInsurance/, so they are two endpoints.
     */
    public static final String modiSignGetInsruanceType = "b2f/b2FInsurance/modiSignGetInsruanceType.do";//我的保险-查看可申请险种
    public static final String orderWorkers = "b2f/b2FWorker/orderWorkers.do";//b2b订单服务的员工
    public static final String confirmSize = "b2f/b2FOrderOperation/confirmSize.do";//b2c订单 确定码单
    public static final String orderListSearch = "order/orderListSearch.do";//修饰订单
    public static final String prsOrderListSearch = "order/prsOrderListSearch.do";//人身意外订单搜索
    public static final String updateOrderSpecCaseRemark = "b2f/b2FOrderOperation/updateOrderSpecCaseRemark.do";//维修获取比例编码
    public static final String myInsuranceDetail = "insurance/insuranceDetail.do";//获取保险列表
    public static final String orderOperationList = "orderOperation/orderOperationList.do";//订单流程
    public static final String getPicListByType = "workerOrder/getPicListByType.do";//获取图片

    /**
     * Name and path differ: the action is getTelx.do in the common module.
     */
    public static final String orderTelx = "common/getTelx.do";

    public static final String applyCAA = "b2f/b2FOrderOperation/applyCAA.do";//申请完工
    /**
     * Lives under the b2fx root, like buyInsuranceTemp; b2f and b2fx are distinct path roots.
     */
    public static final String cfOnly = "b2fx/b2FxOrderOperation/cfOnly.do";//仅支付定金 b2f-x
    public static final String dys_orderList = "companyOrder/dys_orderList.do";//代预算接口
    public static final String wwc_orderList = "companyOrder/wwc_orderList.do";//待分配接口
    public static final String ywc_orderList = "companyOrder/ywc_orderList.do";//己完成接口
    public static final String getCityWeather = "companyOrder/getCityWeather.do";//订单天气
    public static final String  setOutSign="cashDeposit/setOutSign.do";//大b2b解除合作

    public static final String doEditOrderQuotedPrice = "companyOrder/doEditOrderQuotedPrice.do";
    public static final String doEditOrderType = "companyOrder/doEditOrderType.do";
    public static final String doEditOrderWorkStarTime = "companyOrder/doEditOrderWorkStarTime.do";
    public static final String doEditPrincipal = "companyOrder/doEditPrincipal.do";
    public static final String doEditRemarks = "companyOrder/doEditRemarks.do";
    public static final String doEditWorkHeight = "companyOrder/doEditWorkHeight.do";


    public static final String toEditOrderType = "companyOrder/toEditOrderType.do";
    public static final String toEditPrincipal = "companyOrder/toEditPrincipal.do";


    public static final String myEmployeeList = "companyOrder/myEmployeeList.do";

    public static final String getWaitBillInfo = "workerAccount/getWaitBillInfo.do";
    public static final String   eleList= "company/eleList.do";
    public static final String   workerSpaceeleList= "workerSpace/eleList.do";
    public static final String eleCompany = "companyOrder/eleWorker.do";
    public static final String inviteOutsideWorker="companyOrder/inviteOutsideWorker.do";
    public static final String myOrderStatus ="companyOrder/myOrderStatus.do";
    public static final String daySignInList ="companyOrder/daySignInList.do";
    public static final String orderWorkerList="companyOrder/orderWorkerList.do";
    public static final String outsideWorkerList ="companyOrder/outsideWorkerList.do";
    public static final String getJoinOrderWPWorker ="companyOrder/getJoinOrderWPWorker.do";
    public static final String delWorkerOrderRef ="companyOrder/delWorkerOrderRef.do";
    /**
     * Name and path differ: the action reached is txInfo.do in workerAccount.
     */
    public static final String txMax ="workerAccount/txInfo.do";

    public static final String ykjqdNoDepo = "orderOperation/ykjqdNoDepo.do"; // 代确定
    public static final String yanshou_order = "orderOperation/orderApplyProcess.do"; // 代验收
    /**
     * Path is the generic getDictListByDictCode.do in the common module, not an action named after
     * cancellation.
     */
    public static final String order_cancle_list = "common/getDictListByDictCode.do"; //取消原因
    public static final String master_cancle_order = "orderOperation/cancelChooseWorker.do"; // 取消选师
    /**
     * Same action name as repealQuote, but this one is under orderOperation while repealQuote is
     * under waitOrder.
     */
    public static final String mast_repealQuote = "orderOperation/repealQuote.do";//撤销报名
    /**
     * Points at worker/favoriteWorker.do, not at the b2f/b2FWorker/favoriteWorker.do held by
     * favoriteWorker.
     */
    public static final String master_favoriteWorker = "worker/favoriteWorker.do";


    public static final String master_select_order = "orderOperation/ykqOrderChooseWorkerProcess.do"; // 选择接单人

    //保证金获取微信数据
    public static final String cashDeposit_wechatAppToken = "cashDeposit/wechatAppToken.do";
    /**
     * Paired names here do not share a module: wechatBjzAppToken is under workerDeposit, while
     * alipayBjzAppToken below is cashDeposit/alipayAppToken.do. Other wechatAppToken paths exist
     * under cashDeposit, orderDeposit, workerAccount and company.
     */
    public static final String wechatBjzAppToken = "workerDeposit/wechatBjzAppToken.do";
    public static final String alipayBjzAppToken = "cashDeposit/alipayAppToken.do";
    public static final String cashDepositFlag = "cashDeposit/cashDepositFlag.do";
    /**
     * 保险
     */
    public static final String addMasterBaoxian = "insurance/bugInsuranceTemp.do";
    public static final String buyInsurance = "insurance/buyInsurance.do";
    public static final String buyInsuranceForSelf = "b2f/b2FInsurance/buyInsuranceForSelf.do";
    public static final String buyInsuranceForSelfPage = "b2f/b2FInsurance/buyInsuranceForSelfPage.do";
    public static final String buyInsuranceTemp = "b2fx/b2FxOrderOperation/buyInsuranceTemp.do";
    public static final String updatehistoryBaoxian = "insurance/updateRecognizeeInfo.do";
    public static final String changeOutsourcingPrice = "orderOperation/changeOutsourcingPrice.do";//修改定金价格
    public static final String order_cancle = "orderOperation/cancelOrder.do"; // 取消订单
    public static final String order_image_list = "order/orderAcceptanceInfo.do"; // 订单文件列表
    /**
     * orderImageFile, orderVideoFile and workerImageFile are three separate actions in the upload
     * module, one per kind of file.
     */
    public static final String order_image_file = "upload/orderImageFile.do"; // 订单上传图片
    public static final String order_ykjqd = "orderOperation/ykjqd.do"; // 验收

    public static final String ykjBMZQuote = "orderOperation/ykjBMZQuote.do";
    public static final String zhuandanOrderQuote = "orderOperation/zhuandanOrderQuote.do"; // 转单
    public static final String zhuandanRepealQuote = "orderOperation/zhuandanRepealQuote.do"; // 撤回转单
    public static final String deletelOrderPic = "orderOperation/delOrderPic.do"; // 删除现场图片

    public static final String master_list_order = "order/quoteList.do"; // 我的报名

    public static final String order_pay_list = "orderDeposit/orderPricePay.do"; // 订单支付

    public static final String innerOrderPerson = "orderOperation/innerAssignOrder.do";
    public static final String historyBaoxian = "insurance/hisRecognizee.do"; // 保险

    /**
     * wfd_orderTypeList and wjd_orderTypeList hold the identical path
     * order/orderListStatusInfo.do; editing one without the other splits them.
     */
    public static final String wfd_orderTypeList = "order/orderListStatusInfo.do"; // 未分代状态
    public static final String wjd_orderTypeList = "order/orderListStatusInfo.do"; // 未接代状态
    public static final String wjd_orderList = "order/myOrderList.do"; // 未接代详情
    public static final String ybj_orderList = "waitOrder/ybj_orderList.do"; // 邀约待报名
    public static final String yqd_orderList = "order/quoteOrderList.do"; // 邀约已报名
    public static final String dqd_orderList = "waitOrder/dqd_orderList.do"; // 已确定
    public static final String djd_orderList = "waitOrder/djd_orderList.do"; // 已接单

    public static final String getOrderQuote = "order/getOrderQuote.do";
    public static final String repealQuote = "waitOrder/repealQuote.do";// 取消报名
    public static final String nearbyOrder = "waitOrder/nearbyOrder.do"; // 附近任务
    public static final String showOrderSysQuote = "order/showOrderSysQuote.do"; // 编辑报价
    public static final String searchWorkerQuote = "waitOrder/searchWorkerQuote.do"; // 查询我的报价
    /**
     * updateWorkerQuote and updateOrderQuote carry the same trailing comment but sit in different
     * modules (waitOrder and orderOperation).
     */
    public static final String updateWorkerQuote = "waitOrder/updateWorkerQuote.do"; // 报价
    public static final String updateOrderQuote = "orderOperation/updateOrderQuote.do"; // 报价
    public static final String publish_order = "order/publishOrder.do"; // 发布任务
    public static final String publishOrderTypeInfo = "order/publishOrderTypeInfo.do"; // 任务列表

    public static final String getTallyAmountList = "companyOrder/getTallyAmountList.do";//取计价子表的数量和价格
    public static final String editTallyAmountList = "companyOrder/editTallyAmountList.do";//修改计登记子表的数量和价格

    public static final String ickBuyInit = "company/ickBuyInit.do";

    /**
     * wddDetailList and wddDetailInfo share a trailing comment but are two separate actions.
     */
    public static final String wddDetailList = "orderDeposit/wddDetailList.do"; // 提现明细
    public static final String wddDetailInfo = "orderDeposit/wddDetailInfo.do"; // 提现明细

    public static final String paymentDialog = "orderDeposit/paymentDialog.do"; // 是否含有保证金、定金去支付
    public static final String orderWechatAppToken = "orderDeposit/wechatAppToken.do"; // 微信支付
    public static final String orderAlipayAppToken = "orderDeposit/alipayAppToken.do"; // 支付宝支付
    public static final String orderVideoFile = "upload/orderVideoFile.do"; // 视频上传
    public static final String accountBalancePay = "orderDeposit/accountBalancePay.do"; // 余额支付
    public static final String updateOrderPrice = "orderOperation/updateOrderPrice.do"; // 发布付款后跟新报价

    public static final String master_recommendWorker = "worker/recommendWorker.do"; // 推荐员工
    /**
     * Name and path differ: the action is imListAttrs.do in the common module.
     */
    public static final String companyMsgList = "common/imListAttrs.do";

    public static final String orderDetail = "order/orderDetail.do";

    public static final String unCollectWorker = "worker/unCollectWorker.do";

    public static final String showHistoryAddress = "worker/showHistoryAddress.do"; // 获取师傅历史地址
    public static final String collectWorker = "worker/collectWorker.do";

    public static final String setReferrer = "register/setReferrer.do"; // 设置推荐人

    public static final String lookWorkerVisitingCard = "workerSpace/lookWorkerVisitingCard.do";

    public static final String visitingCard = "company/visitingCard.do";

    public static final String selectedCityInfo = "city/selectedCityInfos.do";
    public static final String deleteSelectedCity = "city/deleteSelectedCity.do";


    public static final String verifyTel = "worker/verifyTel.do";
    public static final String balanceWithdrawApply = "workerAccount/balanceWithdrawApply.do"; // 提现接口
    public static final String balanceWithdrawAffirm = "workerAccount/balanceWithdrawAffirm.do"; // 提现确认接口
    public static final String wechatAppToken = "workerAccount/wechatAppToken.do";//获取微信支付id
    public static final String alipayAppToken = "workerAccount/alipayAppToken.do";//获取阿里 支付id
    public static final String dealRecord = "workerAccount/dealRecord.do";//交易明细
    public static final String dealRecordType = "workerAccount/dealRecordType.do";//交易明细条件
    public static final String dealRecordDetail = "workerAccount/dealRecordDetail.do";//交易明细详情
    public static final String lockMoneyList = "workerAccount/lockMoneyList.do";//锁定资金解
    /**
     * Name and path differ: the action reached is isFuShu.do in workerAccount.
     */
    public static final String usableAmountCouldAfford = "workerAccount/isFuShu.do";//账户可用是否够支付本期保证金
    public static final String getByQuoteInfo = "waitOrder/getByQuoteInfo.do";//报名获取界面信息
    public static final String payVipFee = "cashDeposit/payVipFee.do";//会员续费支付
    public static final String officialSign = "cashDeposit/officialSign.do";//签约


    public static final String workSkillList = "common/getSkillList.do";//技能
    public static final String settingSkillInit = "worker/settingSkillInit.do";//回显技能
    public static final String settingSkillSubmit = "worker/settingSkillSubmit.do";//更新技能
    public static final String settingIdentityInit = "worker/settingIdentityInit.do";//回显身份标签
    public static final String settingIdentitySubmit = "worker/settingIdentitySubmit.do";//更新角色标签
    public static final String settingServiceAreaSubmit = "worker/settingServiceAreaSubmit.do";//服务范围


    public static final String updateWorkYear = "workerSpace/updateWorkYear.do";//从业年限
    public static final String skillCertList = "workerSpace/skillCertList.do";//界面初始化技能证
    public static final String deleteSkillCert = "workerSpace/deleteSkillCert.do";//删除技能证
    public static final String saveSkillCert = "workerSpace/saveSkillCert.do";//保存技能证
    public static final String getBankNameByCardNo = "workerAccount/getBankNameByCardNo.do";//根据银行卡号获取银行名称


    /**
     * Identical path to register_forget_pwd near the top.
     */
    public static final String pwd_forget = "register/pwd_forget.do";

    public static final String invoiceMailInfo = "customerInvoice/invoiceMailInfo.do"; //默认地址
    public static final String setDefaultMailAddress = "customerInvoice/setDefaultMailAddress.do"; //设置默认地址
    public static final String queryMailAddressList = "customerInvoice/queryMailAddressList.do"; //地址列表
    public static final String AddmailAddress = "customerInvoice/mailAddress.do"; //添加地址
    public static final String deleteMailAddress = "customerInvoice/deleteMailAddress.do"; //删除接口

    public static final String insuranceWorkerList = "insurance/insuranceWorkerList.do";
    public static final String updateOrderServiceItem = "b2f/b2FOrderOperation/updateOrderServiceItem.do"; //录入施工队时获取服务项
    public static final String select_rsywx_info = "insurance/select_rsywx_info.do";
    public static final String figure_up_premium = "insurance/figure_up_premium.do"; //保费详情
    public static final String select_gzzrx_info = "insurance/select_gzzrx_info.do";
    /**
     * The trailing 11 exists only in the constant name; the path ends in gzzrxQzTip.do.
     */
    public static final String gzzrxQzTip11 = "insurance/gzzrxQzTip.do";
    public static final String gzzrxTypePicker = "insurance/gzzrxTypePicker.do";
    public static final String orderPayInfoWhenChooseWorker = "order/orderPayInfoWhenChooseWorker.do"; // 支付
    public static final String getLogisticListByOrderId = "order/getLogisticListByOrderId.do";//订单列表物流
    public static final String getOrderSTSToken = "upload/getOrderSTSToken.do";//获取oss通证
    public static final String choiceInsurance = "insurance/choiceInsurance.do"; // 继续支付成功后定制保险数据
    public static final String startGo = "orderOperation/startGo.do";//开始前往
    public static final String quickOrderInviteList = "order/quickOrderInviteList.do";//录单-邀约列表
    public static final String quickOrderInviteDetail = "order/quickOrderInviteDetail.do";//录单-邀约详情
    public static final String quickOrderInviteProcess = "orderOperation/quickOrderInviteProcess.do";//录单-邀约处理
    public static final String updateOrderPricePagePriceInfo = "order/updateOrderPricePagePriceInfo.do";//支付定金页面----加减价
    /**
     * Name and path differ: the action is orderEvalDataPrepare.do in the order module.
     */
    public static final String commentUser = "order/orderEvalDataPrepare.do";
    /*因为可以保存支付方式，故在此处获取的选择的支付方式*/
    public static final String orderPayInfoWhenbPublishOrder = "order/orderPayInfoWhenbPublishOrder.do";

    public static final String WorkerInsuranceList = "insurance/insuranceWorkerInsuranceList.do";
    public static final String applyAccept = "orderOperation/applyAccept.do";
    public static final String binding_bank = "workerAccount/binding_bank.do";
    public static final String checkVersion = "common/checkVersion.do";
    public static final String closeOutsourcing = "orderOperation/closeOutsourcing.do";
    public static final String companyDetailInfo = "company/detailInfo.do";
    /**
     * Path is pushmsg/getUnreadList.do, a different action from the one held by companyMsgList.
     */
    public static final String companyMsgPoint = "pushmsg/getUnreadList.do";
    public static final String companyalipayAppToken = "company/alipayAppToken.do";
    public static final String companywechatAppToken = "company/wechatAppToken.do";
    public static final String couponList = "worker/couponList.do";
    public static final String createOrder = "companyOrder/createOrder.do";
    public static final String delReadedMsg = "pushmsg/delReadedMsg.do";
    public static final String deleteEmployee = "company/deleteEmployee.do";
    public static final String disposeOrderInvite = "workerSpace/disposeOrderInvite.do";
    public static final String domodiBillDate = "workerOrder/modiBillDate.do";
    public static final String editCyYear = "workerAccount/editCyYear.do";
    public static final String editIntroduce = "company/editIntroduce.do";
    public static final String evaluation = "orderOperation/evaluation.do";
    public static final String getBasicInfo = "worker/getBasicInfo.do";
    public static final String getLogisticInfo = "order/getLogisticInfo.do";
    public static final String getRepealQuoteReason = "waitOrder/getRepealQuoteReason.do";
    /**
     * Name and path differ: the action is needWorkerUpgradeInfo.do in workerOrder.
     */
    public static final String jiedanNowOrder = "workerOrder/needWorkerUpgradeInfo.do";
    public static final String joinCompanySubmit = "workerSpace/joinCompanySubmit.do";
    public static final String joinWaitRatifyList = "company/joinWaitRatifyList.do";
    public static final String manual = "b2f/b2FCommon/manual.do";
    public static final String msgDetailInfo = "pushmsg/detailInfo.do";
    public static final String myInviteStatistic = "workerSpace/myInviteStatistic.do";
    public static final String myMsgList = "pushmsg/myMsgList.do";
    public static final String myOrderTabData = "order/myOrderTabData.do";
    public static final String mySkillCert = "workerSpace/mySkillCert.do";
    public static final String myWorkMate = "workerOrder/myWorkMate.do";
    public static final String orderInviteList = "workerSpace/orderInviteList.do";
    public static final String organManagerIndex = "company/organManagerIndex.do";
    public static final String outsourcingOrderList = "orderOperation/outsourcingOrderList.do";
    public static final String outsourcingWorkerList = "orderOperation/outsourcingWorkerList.do";
    public static final String quotedOrderInfo = "order/quotedOrderInfo.do";
    public static final String registerPage = "register/registerPage.do";
    public static final String releaseWeChatOutsourcing = "orderOperation/releaseWeChatOutsourcing.do";
    public static final String searchWorkerCondition = "worker/searchWorkerCondition.do";
    public static final String selectedOutsourcingWorker = "orderOperation/selectedOutsourcingWorker.do";
    public static final String signIn = "workerOrder/signIn.do";
    public static final String toBeDisposedInviteNum = "order/toBeDisposedInviteNum.do";
    public static final String updateWorkerCase = "worker/updateWorkerCase.do";
    public static final String waitOrderDetail = "waitOrder/orderDetail.do";
    public static final String workerAddrWorkAddrOrderList = "worker/workerAddrWorkAddrOrderList.do";
    public static final String workerRwdPunishRules = "workerSpace/workerRwdPunishRules.do";
    public static final String workerSpaceIndex = "workerSpace/index.do";
    public static final String worker_details = "workerSpace/worker_details.do";
    public static final String worker_image_file = "upload/workerImageFile.do";


    /**
     * Shared request head filled by initHead; getHead hands out this same object, so changes made
     * through it are seen by every later caller.
     */
    InterfaceHead head = new InterfaceHead();

    /**
     * Shared header placed into every request built by the encodeParameter methods. Each of them
     * mutates it in place before serializing, so fields such as iLogin and tel persist from one
     * call to the next unless the method resets them.
     */
    HttpHeader httpHeader = new HttpHeader();

    /**
     * getHeaders returns this live map, so entries put in by one caller are visible to every user
     * of the singleton.
     */
    Map<String, String> headers = new HashMap<>();

    /**
     * Serializer behind every encodeParameter method. HTML escaping is off, so characters such as
     * <, > and = stay literal instead of becoming Unicode escapes. Null fields and null map values
     * are written as JSON null instead of being dropped. Dates, such as the header time, use
     * yyyy-MM-dd HH:mm:ss with a 24-hour clock and no time zone.
     */
    public Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().setDateFormat("yyyy-MM-dd HH:mm:ss").create();


    /**
     * Created on the first getInstance call and returned unchanged by every later call.
     */
    private static RequesterUtil sInstance;

    /**
     * Overwrites httpUrl according to isNeiWang. Call it after changing that flag, because nothing
     * else in this class re-reads it; both replacement values end in '/', like the starting value.
     */
    public static final void swichEnv() {
        if (isNeiWang) {
            //内网环境
            httpUrl = "http://192.168.2.209:8080/by_interface/";
        }else{
            httpUrl="http://test.example:8083/by_interface/";
        }
    }

    /**
     * Lazily creates the shared instance; header setup needs the Application instance, so it runs
     * only if that is available at the first call.
     */
    public static RequesterUtil getInstance() {
        if (sInstance == null) {
            sInstance = new RequesterUtil();
            // If the Application is not available yet, the instance is still stored. Later calls
            // return it without retrying this setup, so both headers keep their defaults until
            // initHttpHead and initHead are called directly.
            if (Application.getInstance() != null) {
                sInstance.initHttpHead(Application.getInstance());
                sInstance.initHead(Application.getInstance());
            }
        }
        return sInstance;
    }

    /**
     * Returns the live shared header, not a copy; a setter called on it changes the header of
     * every request built afterwards.
     */
    public HttpHeader getHttpHeader() {
        return httpHeader;
    }

    /**
     * 设置httpheader
     *
     * @param c
     */
    public void initHttpHead(Context c) {
        // Fills the shared HttpHeader with app and device data. roleType and sessionId are read
        // from preferences at this moment, though the encodeParameter methods read sessionId again
        // on every call.
        PhoneInfo info = PhoneUtils.getPhoneInfo(c);
        httpHeader.setAppVersion(String.valueOf(GetVersionUtil.getVersionName(c)));
        httpHeader.setOs("android");
        httpHeader.setOsVersion(android.os.Build.VERSION.RELEASE);
        httpHeader.setModel(android.os.Build.MODEL);
        // Starts as logged out; the encodeParameter methods overwrite iLogin, and tel where they
        // set it, for each request.
        httpHeader.setiLogin("false");
        httpHeader.setPlatform("ant_worker");
        httpHeader.setRoleType(PreferencesUtils.getString(c, "roleType"));
        httpHeader.setSessionId(PreferencesUtils.getString(c, "sessionId"));
        // Device identifiers are read last and inside the try, so a failure there still leaves the
        // app, OS, role and session fields set; any identifier setter that ran before the
        // exception keeps its value.
        try {
            httpHeader.setDeviceId(info.getDeviceid(c));
            // Only the IMEI goes through strUtf and is URL-encoded; the device id and IMSI are
            // stored as returned.
            httpHeader.setImei(strUtf(info.getImei()));
            httpHeader.setImsi(info.getImsi());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置httphead
     *
     * @param c
     */
    public void initHead(Context c) {
        PhoneInfo info = PhoneUtils.getPhoneInfo(c);
        // getHead runs first, so head's extra map is reset to isLogin=false before the fields
        // below are filled. getHead returns the same object, so this assignment does not replace
        // head.
        head = getHead();
        head.setAppVersion(String.valueOf(GetVersionUtil.getVersionName(c)));
        head.setOs("android");
        head.setOsVersion(android.os.Build.VERSION.RELEASE);
        head.setModel(android.os.Build.MODEL);
        // Unlike initHttpHead, no platform, role type or session id is set on this head.
        head.setiLogin("false");
        // Same ordering as in initHttpHead: a failure while reading device identifiers leaves the
        // fields set above in place.
        try {
            head.setDeviceId(info.getDeviceid(c));
            head.setImei(strUtf(info.getImei()));
            head.setImsi(info.getImsi());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * URL-encodes a value with UTF-8 form encoding, and returns an empty string for null or empty
     * input. For example "a b/c" becomes "a+b%2Fc".
     */
    public String strUtf(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            try {
                // Every Java platform must support UTF-8, so the catch below is not expected to
                // run. If it did, the original string would come back unencoded, because str is
                // only reassigned on success.
                str = URLEncoder.encode(str, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    /**
     * Puts a fresh map holding only isLogin=false into head's extra parameters and returns the
     * shared head itself. Any other entries put in the previous map are dropped from head.
     */
    public InterfaceHead getHead() {
        Application.getInstance();
        // A new HashMap is built on every call, so a caller still holding the previous map no
        // longer changes what head carries.
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("isLogin", "false");
        head.setOther(parameter);
        return head;
    }


    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * The result is whatever InterfaceRequester.needReloadKey() reports; the context argument
     * plays no part in it.
     */
    public boolean isNeedReloadKey(Context context) {
        if (InterfaceRequester.needReloadKey()) {

        }
        return InterfaceRequester.needReloadKey();
    }

    /**
     * 将获取到的 responseString 通过 Base64 以及 AES_ECB_PKCS5 进行解密
     */
    public String DecodeResult(String ResponseString) {
        byte[] btResponse;
        byte[] btResult;
        String result = null;
        // Null input returns null without touching the key. Otherwise the steps mirror the request
        // encoding in reverse: Base64 decode, AES decrypt with the stored key, then UTF-8 decode.
        if (ResponseString != null) {
            btResponse = EncryptUtils.base64Decode(ResponseString);
            Logger.i("Base64Decode+++++++", btResponse.toString());
            // The key is read from preferences under AES_KEY on every call and must be stored
            // there as a SecretKey object, or the cast throws ClassCastException. ECB mode takes
            // no IV, so the key alone must match the one used for encryption.
            btResult = EncryptUtils.cipher(btResponse, Cipher.DECRYPT_MODE, "AES/ECB/PKCS5Padding", (SecretKey) PreferencesUtils.readObject(Application.getInstance().getApplicationContext(), "AES_KEY"));
            Logger.i("AES_ECB_PKCS5+++++++", btResult.toString());
            // The cipher strips the PKCS5 padding, so a 32-byte ciphertext made from 20 bytes of
            // JSON comes back as exactly 20 bytes before this UTF-8 conversion.
            result = StringUtils.newString(btResult, "utf-8");
        }
        return result;
    }

    /**
     * 生成加密后的请求字符串。
     */
    public String encodeParameterNoEncrip(HashMap<String,String> parameter, String tel){
        // Builds one request string. It stamps login state, session id and time on the shared
        // header, pairs that header with the parameter map as body, serializes both with gson,
        // then encrypts and Base64-encodes the JSON.
        HttpRequest request = new HttpRequest();

        // Only a non-empty tel switches the header to logged in. For null or empty tel, the
        // previous iLogin and tel on the shared header are kept, unlike encodeParameterNoEncrip3
        // and encodeParameterNoEncripForNoPwd, which reset them.
        if (!TextUtils.isEmpty(tel)) {
            httpHeader.setiLogin("true");
            httpHeader.setTel(tel);
        }

        // The session id is re-read from preferences on each call, so a login or logout since
        // initHttpHead is picked up.
        httpHeader.setSessionId(PreferencesUtils.getString(Application.getInstance().getApplicationContext(), "sessionId"));
        // gson writes this timestamp with the yyyy-MM-dd HH:mm:ss pattern, so it has one-second
        // resolution.
        httpHeader.setTime(new Date());
        // The head is the shared object, but it is serialized below before the method returns, so
        // later changes to it do not alter the string produced here.
        request.setHead(httpHeader);
        request.setBody(parameter);

        String requestJson = "";
        // Adapts the configured gson to the library's JsonParser interface; only toJson is used in
        // this method.
        JsonParser parser = new JsonParser() {

            @Override
            public String toJson(Object data) {
                return gson.toJson(data);
            }

            @Override
            public <T> T fromJson(String json, Class<T> type) {
                return gson.fromJson(json, type);
            }
        };
        // Serialization errors are wrapped in InterfaceException. The method has no throws clause,
        // so that exception is unchecked and passes to the caller.
        try {
            requestJson = parser.toJson(request);
        } catch (Exception ex) {
            throw new InterfaceException("参数出错", ex);
        }
        // Only the content set on req leaves this method; the reload flag and session id set on it
        // are not returned.
        RequestMessage req = new RequestMessage();
        req.setNeedReloadKey(false);
        req.setSessionId("");

        try {
            // PKCS5Padding pads to whole 16-byte blocks and always adds at least one byte. So 20
            // bytes of JSON become 32 bytes, and JSON of exactly 16 bytes also becomes 32.
            byte[] btResult = EncryptUtils.cipher(requestJson.getBytes("utf-8"), Cipher.ENCRYPT_MODE, "AES/ECB/PKCS5Padding",
                    (SecretKey) PreferencesUtils.readObject(Application.getInstance().getApplicationContext(), "AES_KEY"));
            // Base64 turns each 3 bytes into 4 characters, padding the last group, so the 32-byte
            // ciphertext above becomes 44 characters.
            requestJson = EncryptUtils.base64Encode(btResult);
            Logger.i("RequesterUtil", "request加密后---->" + requestJson);
            req.setNeedReloadKey(true);
        } catch (Exception e) {
        }
        req.setContent(requestJson);

        return req.getContent();
    }



    /**
     * 生成加密后的请求字符串。
     */
    public String encodeParameterNoEncrip3(HashMap<String,String> parameter, String tel){
        // Same pipeline as encodeParameterNoEncrip; only the login branch differs.
        HttpRequest request = new HttpRequest();

        // Here a null or empty tel resets the header to logged out with an empty tel, so no value
        // from an earlier call carries over.
        if (!TextUtils.isEmpty(tel)) {
            httpHeader.setiLogin("true");
            httpHeader.setTel(tel);
        }else{
            httpHeader.setiLogin("false");
            httpHeader.setTel("");
        }

        // The session id and time are refreshed just as in encodeParameterNoEncrip, after the
        // login branch and before serialization.
        httpHeader.setSessionId(PreferencesUtils.getString(Application.getInstance().getApplicationContext(), "sessionId"));
        httpHeader.setTime(new Date());
        request.setHead(httpHeader);
        request.setBody(parameter);

        String requestJson = "";
        JsonParser parser = new JsonParser() {

            @Override
            public String toJson(Object data) {
                return gson.toJson(data);
            }

            @Override
            public <T> T fromJson(String json, Class<T> type) {
                return gson.fromJson(json, type);
            }
        };
        try {
            requestJson = parser.toJson(request);
        } catch (Exception ex) {
            throw new InterfaceException("参数出错", ex);
        }
        RequestMessage req = new RequestMessage();
        req.setNeedReloadKey(false);
        req.setSessionId("");

        try {
            byte[] btResult = EncryptUtils.cipher(requestJson.getBytes("utf-8"), Cipher.ENCRYPT_MODE, "AES/ECB/PKCS5Padding",
                    (SecretKey) PreferencesUtils.readObject(Application.getInstance().getApplicationContext(), "AES_KEY"));
            requestJson = EncryptUtils.base64Encode(btResult);
            Logger.i("RequesterUtil", "request加密后---->" + requestJson);
            req.setNeedReloadKey(true);
        } catch (Exception e) {
        }
        req.setContent(requestJson);

        return req.getContent();
    }


    /**
     * 生成加密后的请求字符串。
     */
    public String encodeParameterNoEncrip2(HashMap<String,String> parameter, String tel){
        // Same pipeline as encodeParameterNoEncrip3, except for how tel is tested.
        HttpRequest request = new HttpRequest();

        // Tests only for null, so an empty-string tel still sets iLogin to true with an empty tel,
        // where encodeParameterNoEncrip3 would treat it as logged out.
        if (tel!=null) {
            httpHeader.setiLogin("true");
            httpHeader.setTel(tel);
        }else{
            httpHeader.setiLogin("false");
            httpHeader.setTel("");
        }

        httpHeader.setSessionId(PreferencesUtils.getString(Application.getInstance().getApplicationContext(), "sessionId"));
        httpHeader.setTime(new Date());
        request.setHead(httpHeader);
        request.setBody(parameter);

        String requestJson = "";
        JsonParser parser = new JsonParser() {

            @Override
            public String toJson(Object data) {
                return gson.toJson(data);
            }

            @Override
            public <T> T fromJson(String json, Class<T> type) {
                return gson.fromJson(json, type);
            }
        };
        try {
            requestJson = parser.toJson(request);
        } catch (Exception ex) {
            throw new InterfaceException("参数出错", ex);
        }
        RequestMessage req = new RequestMessage();
        req.setNeedReloadKey(false);
        req.setSessionId("");

        try {
            byte[] btResult = EncryptUtils.cipher(requestJson.getBytes("utf-8"), Cipher.ENCRYPT_MODE, "AES/ECB/PKCS5Padding",
                    (SecretKey) PreferencesUtils.readObject(Application.getInstance().getApplicationContext(), "AES_KEY"));
            requestJson = EncryptUtils.base64Encode(btResult);
            Logger.i("RequesterUtil", "request加密后---->" + requestJson);
            req.setNeedReloadKey(true);
        } catch (Exception e) {
        }
        req.setContent(requestJson);

        return req.getContent();
    }


    /**
     * 生成加密后的请求字符串。不带密码
     */
    public String encodeParameterNoEncripForNoPwd(HashMap<String,String> parameter, String tel){
        // Identical in behaviour to encodeParameterNoEncrip3: same login branch with reset on
        // empty input, same serialization and same encryption.
        HttpRequest request = new HttpRequest();

        if (!TextUtils.isEmpty(tel)) {
            httpHeader.setiLogin("true");
            httpHeader.setTel(tel);
        }else{
            httpHeader.setiLogin("false");
            httpHeader.setTel("");
        }

        httpHeader.setSessionId(PreferencesUtils.getString(Application.getInstance().getApplicationContext(), "sessionId"));
        httpHeader.setTime(new Date());
        request.setHead(httpHeader);
        request.setBody(parameter);

        String requestJson = "";
        JsonParser parser = new JsonParser() {

            @Override
            public String toJson(Object data) {
                return gson.toJson(data);
            }

            @Override
            public <T> T fromJson(String json, Class<T> type) {
                return gson.fromJson(json, type);
            }
        };
        try {
            requestJson = parser.toJson(request);
        } catch (Exception ex) {
            throw new InterfaceException("参数出错", ex);
        }
        RequestMessage req = new RequestMessage();
        req.setNeedReloadKey(false);
        req.setSessionId("");

        try {
            byte[] btResult = EncryptUtils.cipher(requestJson.getBytes("utf-8"), Cipher.ENCRYPT_MODE, "AES/ECB/PKCS5Padding",
                    (SecretKey) PreferencesUtils.readObject(Application.getInstance().getApplicationContext(), "AES_KEY"));
            requestJson = EncryptUtils.base64Encode(btResult);
            Logger.i("RequesterUtil", "request加密后---->" + requestJson);
            req.setNeedReloadKey(true);
        } catch (Exception e) {
        }
        req.setContent(requestJson);

        return req.getContent();
    }
    /**
     * 判断业务操作是否成功
     *
     * @param response
     *            返回的消息
     * @param result_code
     *            期望的返回码
     */
    public boolean isBusinessSuccess(ResponseMessage response, String result_code) {
        // Each step is null-checked: a missing response, result or code gives false. The
        // comparison ignores case, so an actual code of "ok" matches an expected "OK"; a null
        // result_code never matches, because equalsIgnoreCase(null) returns false.
        return response != null && response.getResult() != null && response.getResult().getCode() != null
                && response.getResult().getCode().equalsIgnoreCase(result_code);
    }

    /**
     * 获取返回的消息
     *
     * @return 返回的消息
     */
    public String getResponseMessage(ResponseMessage res) {
        // Returns null when the response or its result is missing; otherwise returns the message,
        // which may itself be null.
        return (res == null || res.getResult() == null) ? null : res.getResult().getMessage();
    }

    /**
     * 格式化请求信息成post字符串
     *
     * @param params
     *            Map格式的请求信息
     * @return post字符串
     */
    public static String getStringParameters(Map< String, String> params) {
        // A null map gives null, and an empty map gives an empty string because the loop never
        // runs.
        if (params == null) {
            return null;
        }
        String paramsEncoding = "UTF-8";

        StringBuilder encodedParams = new StringBuilder();
        try {
            // Pairs are joined in the map's iteration order, which for a HashMap need not be
            // insertion order. An '&' is added only when another entry follows, so the string
            // never ends with a separator.
            for (Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator(); iter.hasNext();) {
                Map.Entry<String, String> entry = iter.next();
                // Keys and values are form-encoded, so {"a b": "x&y"} yields a+b=x%26y. A null key
                // or value makes URLEncoder.encode throw NullPointerException.
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                if (iter.hasNext()) {
                    encodedParams.append('&');
                }
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException uee) {
            // Every Java platform must support UTF-8, so this conversion to an unchecked exception
            // is not expected to happen.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    /**
     * 判断是否需要登录
     */
    public boolean isNeedLogin(int needLogin) {
        // Only the value 1 means login is needed; 0, 2 or any other value gives false.
        return needLogin == 1;
    }

}

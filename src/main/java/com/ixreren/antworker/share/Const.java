/*
 * Gathers the app's constants and its process-wide mutable state in static fields. Nothing here is
 * persisted, so every value returns to its initializer when the process starts again. Screens and
 * the location service write these fields and read them later.
 */
package com.ixreren.antworker.share;

import com.ixreren.antworker.model.PictureBean;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

import idcard.CardInfo;

/**
 * Values shared across the app: the request methods, the MessageEvent types posted on EventBus
 * (each a distinct int, usable in a switch) and the static flags screens leave for each other.
 */
public class Const {

    /* 请求方式 */
    public static final RequestMethod POST = RequestMethod.POST;
    /**
     * GET sits beside POST so callers can choose either for NoHttp.createStringRequest; every
     * request built in these presenters uses POST.
     */
    public static final RequestMethod GET = RequestMethod.GET;

    /* MessageEvent.type */
    public static final int RegistOk = 101;
    /**
     * The types run from 101 to 128 with no gaps, one per constant, so a type added at the end
     * would take 129 and stay distinct.
     */
    public static final int isPayPass = 102;
    public static final int isTixianMess = 103;
    public static final int isPayFinish = 104;
    public static final int isNewMessage = 105;
    public static final int isShenQingChange = 106;
    public static final int isPersonChange = 107;
    public static final int isCheckFail = 108;
    public static final int isFinish = 109;
    public static final int Picture_IsOk = 110;
    public static final int isRenshu = 111;
    public static final int isRenshuTo = 112;
    public static final int isWuliu = 113;
    public static final int isOrderViewPage = 114;
    public static final int isOrderViewPage2 = 115;
    public static final int OrderContent = 116;
    public static final int HistoryContent = 117;
    public static final int TimeSelect = 118;
    public static final int AddressSiteChoice = 119;
    public static final int ScopeBusiness = 120;
    public static final int BusinessScope = 121;
    public static final int CompanyManagerChange = 122;
    public static final int AssignmentMaset = 123;
    public static final int ConnectService = 124;
    public static final int ConstructionPicture = 125;
    public static final int shaixuan = 126;
    public static final int shaixuan2 = 127;
    public static final int specialShaixuan = 128;

    /* 页面间共享的状态 */
    public static String tabCode = "";//订单列表预选的标签
    public static String b2fTabCode = "";
    public static String ShiName = "";//定位得到的城市名
    /**
     * GPSService writes every fix's error code here, failures included, so a nonzero value stays
     * until a later fix succeeds.
     */
    public static int GPSERROR_CODE = 0;//最近一次定位的错误码，0为成功
    /**
     * Null until a recognition result is stored, as any static reference starts out.
     */
    public static CardInfo info;//身份证识别结果
    /**
     * A single list created at class load and shared app-wide; adding or clearing through any
     * reference changes what every other reader sees.
     */
    public static List<PictureBean> list_pic = new ArrayList<>();//施工现场图片
    /**
     * The booleans all start false, and each stays set until some code resets it; nothing in this
     * class clears them.
     */
    public static boolean isPageVisible = false;
    public static boolean isMessageChange = false;
    public static boolean isOrderChange = false;
    public static boolean isOrderCreate = false;
    public static boolean isTixian = false;
    public static boolean isMana = false;
    public static boolean isAssign = false;
    public static boolean isCardChange = false;
    public static boolean isContectService = false;
    public static boolean isBusinessScopeChange = false;
    public static boolean isPayPassChange = false;
}

/*
 * Models one order-worker response as plain data: a Result holding a code and message, and a
 * DataBean carrying the order status, insurance text fields, one GzzrxInfo and four worker lists
 * whose entry types are nested here. No member computes anything; each accessor only reads or
 * writes one field, and a public field that also has accessors can be changed either way. Lists
 * and nested objects stay null until assigned, and getters hand back the stored references.
 * Several nested types repeat one another's field sets without sharing a type, so a shape change
 * in one may need the same change in its twin.
 */
package com.ixreren.antworker.model;

import java.util.List;

/**
 * Top-level holder whose two fields are public and also wrapped by accessors, so a direct write
 * and a setter call change the same storage; neither is initialised, so a fresh instance has both
 * null.
 */
public class OrderMasterManaM {

    /**
     * This is the Result nested in this class; OrderMasterSalaryM declares its own Result with the
     * same fields, but the two are unrelated types and cannot be assigned to each other.
     */
    public Result result;
    /**
     * Single payload object rather than a list; on a fresh instance getData() returns null, so a
     * chained call such as getData().getOrderStatus() throws NullPointerException.
     */
    public DataBean data;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Payload for one order that mixes private fields, reachable only through their accessors,
     * with public ones such as province_code, gzzrxInfo, workerList and waitWorkerList, which can
     * also be read and written directly.
     */
    public static class DataBean{
        /**
         * Every insurance value in this block is a String, including the money and time fields, so
         * date or amount arithmetic needs parsing first, and Integer.parseInt or similar throws on
         * null, empty or non-numeric text.
         */
        private String gzzrxTakeAffectTime;
        private String gzzrxState;
        private String insurerMoney;
        /**
         * insuranceId, insuranceName, insuranceKind and insuranceIntro are independent fields;
         * nothing here keeps them consistent with each other or with gzzrxInfo, so updating one
         * leaves the rest as they were.
         */
        private String insuranceId;
        private String insuranceName;
        private String insuranceKind;
        private String insuranceIntro;
        /**
         * Public despite having accessors; the accessor names copy the underscore form, so
         * renaming the field means renaming getProvince_code and setProvince_code with it.
         */
        public String province_code;
        /**
         * One GzzrxInfo for the whole order, in contrast to the RsywxInfo that each WorkerList
         * entry carries; it is null until assigned, so check before reading its fields.
         */
        public GzzrxInfo gzzrxInfo;
        /**
         * Online and offline entries use two unrelated types, and offlineWorkerBean has only a
         * subset of onlineWorkerBean's fields, so code that walks both lists has to handle each
         * type on its own.
         */
        private List<onlineWorkerBean> onlineWorkers;
        private List<offlineWorkerBean> offlineWorkers;
        /**
         * Entries can carry a per-worker RsywxInfo and an isWait flag, neither of which the
         * waitWorkerList entries have.
         */
        public List<WorkerList> workerList;
        /**
         * Holds WaitWorkerList entries, which share only the five worker fields with WorkerList;
         * moving a worker into workerList therefore means building a new WorkerList from those
         * five values, leaving rsywxInfo null and isWait false.
         */
        public List<WaitWorkerList> waitWorkerList; /**待选中师傅*/
        /**
         * Plain text with no allowed set of values enforced here; comparisons must match the exact
         * string, including case.
         */
        private String orderStatus;

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getInsuranceId() {
            return insuranceId;
        }

        public void setInsuranceId(String insuranceId) {
            this.insuranceId = insuranceId;
        }

        public String getGzzrxTakeAffectTime() {
            return gzzrxTakeAffectTime;
        }

        public void setGzzrxTakeAffectTime(String gzzrxTakeAffectTime) {
            this.gzzrxTakeAffectTime = gzzrxTakeAffectTime;
        }

        public String getInsuranceKind() {
            return insuranceKind;
        }

        public void setInsuranceKind(String insuranceKind) {
            this.insuranceKind = insuranceKind;
        }

        public String getInsuranceIntro() {
            return insuranceIntro;
        }

        public void setInsuranceIntro(String insuranceIntro) {
            this.insuranceIntro = insuranceIntro;
        }

        public String getInsuranceName() {
            return insuranceName;
        }

        public void setInsuranceName(String insuranceName) {
            this.insuranceName = insuranceName;
        }

        public String getInsurerMoney() {
            return insurerMoney;
        }

        public void setInsurerMoney(String insurerMoney) {
            this.insurerMoney = insurerMoney;
        }

        public String getGzzrxState() {
            return gzzrxState;
        }

        public void setGzzrxState(String gzzrxState) {
            this.gzzrxState = gzzrxState;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes entries
         * changes this bean; the same holds for every list getter in this class.
         */
        public List<onlineWorkerBean> getOnlineWorkers() {
            return onlineWorkers;
        }

        /**
         * Stores the caller's reference, so later edits to that list by the caller also show
         * through getOnlineWorkers(); passing null clears the field.
         */
        public void setOnlineWorkers(List<onlineWorkerBean> onlineWorkers) {
            this.onlineWorkers = onlineWorkers;
        }

        public List<offlineWorkerBean> getOfflineWorkers() {
            return offlineWorkers;
        }

        public void setOfflineWorkers(List<offlineWorkerBean> offlineWorkers) {
            this.offlineWorkers = offlineWorkers;
        }

        public String getProvince_code() {
            return province_code;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        public GzzrxInfo getGzzrxInfo() {
            return gzzrxInfo;
        }

        public void setGzzrxInfo(GzzrxInfo gzzrxInfo) {
            this.gzzrxInfo = gzzrxInfo;
        }

        public List<WorkerList> getWorkerList() {
            return workerList;
        }

        /**
         * Replaces the whole list rather than merging, so appending one worker means fetching the
         * list and adding to it, which throws NullPointerException if the list was never set.
         */
        public void setWorkerList(List<WorkerList> workerList) {
            this.workerList = workerList;
        }

        public List<WaitWorkerList> getWaitWorkerList() {
            return waitWorkerList;
        }

        public void setWaitWorkerList(List<WaitWorkerList> waitWorkerList) {
            this.waitWorkerList = waitWorkerList;
        }

        /**
         * Eight text fields that match RsywxInfo below in name and meaning; the two are separate
         * classes, so moving values between them means copying field by field.
         */
        public static class GzzrxInfo {
            public String bx_id;    //选中投保id

            /**
             * These accessors sit above the remaining field declarations; Java treats fields
             * declared later in the class the same way, so the order has no effect.
             */
            public String getBx_id() {
                return bx_id;
            }

            public void setBx_id(String bx_id) {
                this.bx_id = bx_id;
            }

            /**
             * begin_time and safety_days are both text, so any date calculation from them needs
             * both parsed; with safety_days "30", Integer.parseInt yields 30, while an empty
             * string throws NumberFormatException.
             */
            public String begin_time;   //开始生效时间
            public String safety_days;  //承保天数
            public String bx_name;  //名称
            public String intro;    //介绍
            public String high_coverage;    //最高赔付
            /**
             * statusCode and statusDesc are set separately and nothing ties them together, so
             * updating the code alone leaves an outdated description.
             */
            public String statusCode;   //状态码
            public String statusDesc;   //状态描述

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getSafety_days() {
                return safety_days;
            }

            public void setSafety_days(String safety_days) {
                this.safety_days = safety_days;
            }

            public String getBx_name() {
                return bx_name;
            }

            public void setBx_name(String bx_name) {
                this.bx_name = bx_name;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getHigh_coverage() {
                return high_coverage;
            }

            public void setHigh_coverage(String high_coverage) {
                this.high_coverage = high_coverage;
            }

            public String getStatusCode() {
                return statusCode;
            }

            public void setStatusCode(String statusCode) {
                this.statusCode = statusCode;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public void setStatusDesc(String statusDesc) {
                this.statusDesc = statusDesc;
            }
        }

        /**
         * 类名： WorkerList
         * 描述： 已选中/完成工单师傅数据
         */
        public static class WorkerList {
            /**
             * No uniqueness is enforced on workerId, so a list can hold two entries for the same
             * id; lookups by id should not assume a single match.
             */
            public String workerId;
            public String workerHeadImg;
            public String workerTel;
            public String workerName;
            /**
             * Held as a String, so checks compare text; "1".equals(isExternal) is false for null,
             * whereas isExternal.equals("1") throws NullPointerException when the field is unset.
             */
            public String isExternal; //外接师傅：0，平台师傅:1
            /**
             * Each worker's own insurance object, null until assigned; editing one worker's
             * RsywxInfo leaves the others unchanged unless they were given the same instance.
             */
            public RsywxInfo rsywxInfo; //人身意外险
            /**
             * Primitive boolean that defaults to false; the getter isWait() shares the field's
             * name, which Java allows because fields and methods live in different namespaces.
             */
            public boolean isWait;/**是否是待选中师傅*/

            public boolean isWait() {
                return isWait;
            }

            /**
             * The parameter is named wait and the field isWait, so the plain assignment needs no
             * this qualifier; setWait pairs with isWait() under bean naming for a boolean.
             */
            public void setWait(boolean wait) {
                isWait = wait;
            }

            public RsywxInfo getRsywxInfo() {
                return rsywxInfo;
            }

            public void setRsywxInfo(RsywxInfo rsywxInfo) {
                this.rsywxInfo = rsywxInfo;
            }

            public String getWorkerId() {
                return workerId;
            }

            public void setWorkerId(String workerId) {
                this.workerId = workerId;
            }

            public String getWorkerHeadImg() {
                return workerHeadImg;
            }

            public void setWorkerHeadImg(String workerHeadImg) {
                this.workerHeadImg = workerHeadImg;
            }

            public String getWorkerTel() {
                return workerTel;
            }

            public void setWorkerTel(String workerTel) {
                this.workerTel = workerTel;
            }

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public String getIsExternal() {
                return isExternal;
            }

            public void setIsExternal(String isExternal) {
                this.isExternal = isExternal;
            }

            /**
             * 类名： RsywxInfo
             * 描述： 人伤意外险
             */
            public static class RsywxInfo {
                /**
                 * Same eight fields as GzzrxInfo, nested here so each WorkerList entry carries its
                 * own; the accessor order differs from GzzrxInfo, which has no effect on
                 * behaviour.
                 */
                public String bx_id;    //选中投保id
                public String begin_time;   //开始生效时间
                public String safety_days;  //承保天数
                public String bx_name;  //名称
                public String intro;    //介绍
                public String high_coverage;    //最高赔付
                public String statusCode;   //状态码
                /**
                 * As in GzzrxInfo, status code and description are independent, so both must be
                 * set together to stay consistent.
                 */
                public String statusDesc;   //状态描述

                public String getBx_id() {
                    return bx_id;
                }

                public void setBx_id(String bx_id) {
                    this.bx_id = bx_id;
                }

                public String getBx_name() {
                    return bx_name;
                }

                public void setBx_name(String bx_name) {
                    this.bx_name = bx_name;
                }

                public String getIntro() {
                    return intro;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }

                public String getHigh_coverage() {
                    return high_coverage;
                }

                public void setHigh_coverage(String high_coverage) {
                    this.high_coverage = high_coverage;
                }

                public String getStatusCode() {
                    return statusCode;
                }

                public void setStatusCode(String statusCode) {
                    this.statusCode = statusCode;
                }

                public String getStatusDesc() {
                    return statusDesc;
                }

                public void setStatusDesc(String statusDesc) {
                    this.statusDesc = statusDesc;
                }

                public String getBegin_time() {
                    return begin_time;
                }

                public void setBegin_time(String begin_time) {
                    this.begin_time = begin_time;
                }

                public String getSafety_days() {
                    return safety_days;
                }

                public void setSafety_days(String safety_days) {
                    this.safety_days = safety_days;
                }
            }
        }

        /**
         * 待选中师傅
         */
        public static class WaitWorkerList {
            /**
             * Same names and types as the first five WorkerList fields, but the classes are
             * unrelated, so a WaitWorkerList cannot be passed where a WorkerList is expected.
             */
            public String workerId;
            public String workerHeadImg;
            public String workerTel;
            public String workerName;
            public String isExternal; //外接师傅：0，平台师傅:1

            public String getWorkerId() {
                return workerId;
            }

            public void setWorkerId(String workerId) {
                this.workerId = workerId;
            }

            public String getWorkerHeadImg() {
                return workerHeadImg;
            }

            public void setWorkerHeadImg(String workerHeadImg) {
                this.workerHeadImg = workerHeadImg;
            }

            public String getWorkerTel() {
                return workerTel;
            }

            public void setWorkerTel(String workerTel) {
                this.workerTel = workerTel;
            }

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public String getIsExternal() {
                return isExternal;
            }

            public void setIsExternal(String isExternal) {
                this.isExternal = isExternal;
            }
        }

    }

    /**
     * Public fields only, with no accessors, so callers read code and message directly; both start
     * null, so compare with the literal on the left or check for null first.
     */
    public static class Result {
        public String code;
        public String message;


    }

    /**
     * Class name starts lowercase; it holds every field of offlineWorkerBean plus nine more:
     * insurance state and kind, takeaffect days and fee, assign type, org and the three bill-date
     * fields.
     */
    public static class onlineWorkerBean{
        public String buyedInsuranceInfo;
        public String idCard;
        public String tel;
        public String workerId;
        /**
         * takeaffectDate, takeaffectDays and takeaffectFee are stored separately as text; nothing
         * here derives one from another, so each must be set on its own.
         */
        public String takeaffectDate;
        public String refType;
        /**
         * id and workerId are separate fields, id private and workerId public, so setting one
         * leaves the other as it was.
         */
        private String id;
        private String icon;
        public String name;
        public String insuranceState;
        public String insuranceKind;
        /**
         * Private, so reachable only through getInsurerMoney and setInsurerMoney, unlike the
         * public insurance fields just above it.
         */
        private String insurerMoney;
        public String takeaffectDays;
        public String takeaffectFee;
        public String assignType;
        public String buyedInsuranceState;
        private String memberType;//会员类型0 vip  1 普通 2 无会员
        private String vipFlag;      //会员状态

        /**
         * Amount as text; summing it across workers means parsing each entry, and a null or
         * non-numeric value makes the parse throw.
         */
        private String tallyAmount;
        private String defaultInsuranceType;
        public String org;//0 皓视康 1 重安
        /**
         * billDateNum, billDateNotify and isShowModiBillDateBtn appear only here and in
         * WorkerBean, each as private text behind accessors.
         */
        private String billDateNum;
        private String billDateNotify;
        /**
         * A flag kept as String rather than boolean, so callers must compare exact text, and a
         * null value equals no string at all.
         */
        private String isShowModiBillDateBtn;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBillDateNum() {
            return billDateNum;
        }

        public void setBillDateNum(String billDateNum) {
            this.billDateNum = billDateNum;
        }

        public String getBillDateNotify() {
            return billDateNotify;
        }

        public void setBillDateNotify(String billDateNotify) {
            this.billDateNotify = billDateNotify;
        }

        public String getIsShowModiBillDateBtn() {
            return isShowModiBillDateBtn;
        }

        public void setIsShowModiBillDateBtn(String isShowModiBillDateBtn) {
            this.isShowModiBillDateBtn = isShowModiBillDateBtn;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getVipFlag() {
            return vipFlag;
        }

        public void setVipFlag(String vipFlag) {
            this.vipFlag = vipFlag;
        }

        public String getDefaultInsuranceType() {
            return defaultInsuranceType;
        }

        public void setDefaultInsuranceType(String defaultInsuranceType) {
            this.defaultInsuranceType = defaultInsuranceType;
        }

        public String getTallyAmount() {
            return tallyAmount;
        }

        public void setTallyAmount(String tallyAmount) {
            this.tallyAmount = tallyAmount;
        }

        public String getInsurerMoney() {
            return insurerMoney;
        }

        public void setInsurerMoney(String insurerMoney) {
            this.insurerMoney = insurerMoney;
        }

        public String getOrg() {
            return org;
        }

        public void setOrg(String org) {
            this.org = org;
        }

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getInsuranceState() {
            return insuranceState;
        }

        public void setInsuranceState(String insuranceState) {
            this.insuranceState = insuranceState;
        }

        public String getInsuranceKind() {
            return insuranceKind;
        }

        public void setInsuranceKind(String insuranceKind) {
            this.insuranceKind = insuranceKind;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTakeaffectDays() {
            return takeaffectDays;
        }

        public void setTakeaffectDays(String takeaffectDays) {
            this.takeaffectDays = takeaffectDays;
        }

        public String getTakeaffectFee() {
            return takeaffectFee;
        }

        public void setTakeaffectFee(String takeaffectFee) {
            this.takeaffectFee = takeaffectFee;
        }

        public String getAssignType() {
            return assignType;
        }

        public void setAssignType(String assignType) {
            this.assignType = assignType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getRefType() {
            return refType;
        }

        public void setRefType(String refType) {
            this.refType = refType;
        }

        public String getTakeaffectDate() {
            return takeaffectDate;
        }

        public void setTakeaffectDate(String takeaffectDate) {
            this.takeaffectDate = takeaffectDate;
        }

        public String getBuyedInsuranceInfo() {
            return buyedInsuranceInfo;
        }

        public void setBuyedInsuranceInfo(String buyedInsuranceInfo) {
            this.buyedInsuranceInfo = buyedInsuranceInfo;
        }

        public String getBuyedInsuranceState() {
            return buyedInsuranceState;
        }

        public void setBuyedInsuranceState(String buyedInsuranceState) {
            this.buyedInsuranceState = buyedInsuranceState;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }
    }

    /**
     * Unrelated to onlineWorkerBean even though every field here appears there with the same name
     * and type, so shared handling needs either separate code or a copy step.
     */
    public static class offlineWorkerBean{
        public String buyedInsuranceInfo;
        public String idCard;
        public String tel;
        public String workerId;
        public String takeaffectDate;
        public String refType;
        private String id;
        private String icon;
        public String name;
        /**
         * Private with accessors, as in onlineWorkerBean, while the neighbouring
         * buyedInsuranceState is public.
         */
        private String insurerMoney;
        public String buyedInsuranceState;
        private String memberType;//会员类型0 vip  1 普通 2 无会员
        private String vipFlag;      //会员状态

        private String tallyAmount;
        /**
         * Private here behind accessors, whereas WorkerBean declares a field of the same name
         * public.
         */
        private String defaultInsuranceType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getVipFlag() {
            return vipFlag;
        }

        public void setVipFlag(String vipFlag) {
            this.vipFlag = vipFlag;
        }

        public String getDefaultInsuranceType() {
            return defaultInsuranceType;
        }

        public void setDefaultInsuranceType(String defaultInsuranceType) {
            this.defaultInsuranceType = defaultInsuranceType;
        }

        public String getTallyAmount() {
            return tallyAmount;
        }

        public void setTallyAmount(String tallyAmount) {
            this.tallyAmount = tallyAmount;
        }

        public String getInsurerMoney() {
            return insurerMoney;
        }

        public void setInsurerMoney(String insurerMoney) {
            this.insurerMoney = insurerMoney;
        }

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getRefType() {
            return refType;
        }

        public void setRefType(String refType) {
            this.refType = refType;
        }

        public String getTakeaffectDate() {
            return takeaffectDate;
        }

        public void setTakeaffectDate(String takeaffectDate) {
            this.takeaffectDate = takeaffectDate;
        }

        public String getBuyedInsuranceInfo() {
            return buyedInsuranceInfo;
        }

        public void setBuyedInsuranceInfo(String buyedInsuranceInfo) {
            this.buyedInsuranceInfo = buyedInsuranceInfo;
        }

        public String getBuyedInsuranceState() {
            return buyedInsuranceState;
        }

        public void setBuyedInsuranceState(String buyedInsuranceState) {
            this.buyedInsuranceState = buyedInsuranceState;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }
    }

    /**
     * Carries every onlineWorkerBean field except insuranceState and insuranceKind, but as an
     * unrelated class; org and takeaffectFee are private here, though both are public in
     * onlineWorkerBean.
     */
    public static class WorkerBean{
        public String assignType;
        public String buyedInsuranceInfo;
        public String buyedInsuranceState;
        public String idCard;
        public String workerId;
        public String takeaffectDate;
        public String refType;
        /**
         * id and icon are private and reachable only through getId/setId and getIcon/setIcon,
         * while the neighbouring name and refType are public.
         */
        private String id;
        private String icon;
        public String name;
        private String org;

        public String getOrg() {
            return org;
        }

        public void setOrg(String org) {
            this.org = org;
        }
        /**
         * Fields declared after the org accessors are ordinary instance fields; their place
         * between methods changes nothing at run time.
         */
        private String takeaffectFee;
        public String tel;
        public String takeaffectDays;
        private String tallyAmount;
        private String insurerMoney;
        private String memberType;//会员类型0 vip  1 普通 2 无会员
        private String vipFlag;      //是否是vip 0否1是
        /**
         * Public and also wrapped by getDefaultInsuranceType and setDefaultInsuranceType at the
         * end of the class, so both paths read and write the same field.
         */
        public String defaultInsuranceType;
        private String billDateNum;
        private String billDateNotify;
        private String isShowModiBillDateBtn;

        public String getBillDateNum() {
            return billDateNum;
        }

        public void setBillDateNum(String billDateNum) {
            this.billDateNum = billDateNum;
        }

        public String getBillDateNotify() {
            return billDateNotify;
        }

        public void setBillDateNotify(String billDateNotify) {
            this.billDateNotify = billDateNotify;
        }

        public String getIsShowModiBillDateBtn() {
            return isShowModiBillDateBtn;
        }

        public void setIsShowModiBillDateBtn(String isShowModiBillDateBtn) {
            this.isShowModiBillDateBtn = isShowModiBillDateBtn;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getVipFlag() {
            return vipFlag;
        }

        public void setVipFlag(String vipFlag) {
            this.vipFlag = vipFlag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInsurerMoney() {
            return insurerMoney;
        }

        public void setInsurerMoney(String insurerMoney) {
            this.insurerMoney = insurerMoney;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTallyAmount() {
            return tallyAmount;
        }

        public void setTallyAmount(String tallyAmount) {
            this.tallyAmount = tallyAmount;
        }

        public String getTakeaffectDays() {
            return takeaffectDays;
        }

        public void setTakeaffectDays(String takeaffectDays) {
            this.takeaffectDays = takeaffectDays;
        }

        public String getTakeaffectFee() {
            return takeaffectFee;
        }

        public void setTakeaffectFee(String takeaffectFee) {
            this.takeaffectFee = takeaffectFee;
        }

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getAssignType() {
            return assignType;
        }

        public void setAssignType(String assignType) {
            this.assignType = assignType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getRefType() {
            return refType;
        }

        public void setRefType(String refType) {
            this.refType = refType;
        }

        public String getTakeaffectDate() {
            return takeaffectDate;
        }

        public void setTakeaffectDate(String takeaffectDate) {
            this.takeaffectDate = takeaffectDate;
        }

        public String getBuyedInsuranceInfo() {
            return buyedInsuranceInfo;
        }

        public void setBuyedInsuranceInfo(String buyedInsuranceInfo) {
            this.buyedInsuranceInfo = buyedInsuranceInfo;
        }

        public String getBuyedInsuranceState() {
            return buyedInsuranceState;
        }

        public void setBuyedInsuranceState(String buyedInsuranceState) {
            this.buyedInsuranceState = buyedInsuranceState;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getDefaultInsuranceType() {
            return defaultInsuranceType;
        }

        public void setDefaultInsuranceType(String defaultInsuranceType) {
            this.defaultInsuranceType = defaultInsuranceType;
        }
    }
}

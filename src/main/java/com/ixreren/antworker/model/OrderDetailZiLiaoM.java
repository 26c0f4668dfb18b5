/*
 * Holds the details of one order as a tree of plain beans. The outer object wraps a single
 * DataBean, which carries the order's own text fields and the media, attribute, insurance,
 * contact, tag, worker and button data in nested types. No method computes, converts or checks a
 * value: each getter returns its field as stored and each setter only assigns it, so whatever
 * fills the tree decides every value. Every leaf is a String, including prices, counts,
 * coordinates and flags. No field has an initializer, so anything never set, lists included, reads
 * as null.
 */
package com.ixreren.antworker.model;

import java.util.List;

/**
 * The only instance state is data. DataBean and WorksImageBean are static nested classes and can
 * be created on their own. TagsBean, WorkerBean, InsuranceDtoBean, GongyouBean, BtnBean and
 * BottonInfoBean are inner classes: each instance is bound to an enclosing OrderDetailZiLiaoM, so
 * code outside an instance method of this class creates one with an expression such as outer.new
 * WorkerBean().
 */
public class OrderDetailZiLiaoM {

    /**
     * Root of the tree and null until assigned, so a chain such as getData().getOrderId() throws
     * NullPointerException on a wrapper that was never filled. The field is public and also has
     * getData and setData, which only read and assign it, so direct access and accessor calls
     * leave the same state.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it needs no outer instance. Several of its fields use the outer class's inner
     * types (WorkerBean, TagsBean, BottonInfoBean, InsuranceDtoBean, GongyouBean), and creating
     * those with new needs an enclosing OrderDetailZiLiaoM. Public and private fields are mixed:
     * private ones such as price, status and gpsEnforce are reached only through their accessors,
     * while public ones can also be read and written directly with the same effect.
     */
    public static class DataBean {
        /**
         * Holds the outer WorksImageBean, not the local PicListBean, so each entry can carry a
         * fileName as well. The two types share four URL and type fields but are unrelated
         * classes, so a List of one cannot be assigned to a field of the other without copying
         * each entry.
         */
        public List<WorksImageBean> beforeWorkPicsVideos;
        /**
         * hj_sendBack and ysd_sendBack have the same code and name shape but separate element
         * types, so entries cannot move between the two lists without being rebuilt field by
         * field.
         */
        public List<Hj_sendBackBean> hj_sendBack;
        public List<Ysd_sendBackBean> ysd_sendBack;
        /**
         * Button block made of a status text, an info text and a list of BtnBean. It is null when
         * never set, so a reader checks it before calling getBtns.
         */
        public BottonInfoBean bottonInfo;
        public String currentUserId;
        public WorkerBean worker;
        /**
         * Stored as text, so a check has to compare contents, for example "1".equals(isByOrder),
         * which also gives false when the field is null. Using == on two Strings compares
         * references, not text.
         */
        public String isByOrder;//有普工单项目经理关联也显示接单按钮  0无 1有

        private String couponPrice;//券价格
        private String appointmentTime;//电商建筑 -预约订单时间
        private String expressNo;//物流单号
        private String logisticCompanyCode;//快递公司标识
        private String logisticCount;
        /**
         * Held as text like every other field, so using it as a number needs parsing. A null value
         * or non-numeric text fails at that parse step, not here.
         */
        private String lonlaInterval; // 定位间隔
        private String gpsEnforce;// 0:不强制 别的强制
        private String vipAlert;// 是否弹出提示桂卡人
        public String address;
        public String orderType;

        /**
         * Holds the per-part edit switches for the order. A null here means no switches were
         * supplied, so each flag read needs a null check on this object first.
         */
        public EditCyOrderFlag editCyOrderFlag;
        private String orderCounts;
        private String firstWorkerServiceFeeRate;//接单要求手续费

        private String xjOrderQuoteDesc;//急件报价说明

        private String rsywxStatus;//ren身意外保险

        private String isExitWorkBtnShow;//退场按钮 0不显示

        private String receivable;//会计师报价

        private String orderTypeCid;//分销工单一级类型id 保洁6
        private String notice;//保洁重要提示
        private String awardReceipt;
        public String createVersion; //下单终端

        private String showExit;
        /**
         * workAddress and address are separate fields with separate accessors. Setting one leaves
         * the other unchanged, so a reader picks the one the data actually fills.
         */
        private String workAddress;
        public String orderStatusFlagName;

        /**
         * Single insurance summary, independent of the insuranceInfo list further down. The two
         * are filled and read separately, and neither is derived from the other.
         */
        private InsuranceDtoBean insuranceDto;
        private List<GongyouBean> gongyou;
        /**
         * linkManVos and the linkManInfo list further down both hold LinkManInfo entries but are
         * distinct fields, each with its own getter and setter. Filling one leaves the other null.
         */
        public List<LinkManInfo> linkManVos;

        /**
         * TagsBean is an inner class of the outer type, so each entry keeps a reference to the
         * OrderDetailZiLiaoM it was created with.
         */
        public List<TagsBean> tags;

        public String orderStatusFlag;//普工预约单_p
        /**
         * Entries hold small, large and original-file URLs and a type text. Unlike WorksImageBean
         * they have no fileName.
         */
        public List<PicListBean> picList;

        /**
         * status, statusName, statusDesc and orderStatusFlag are four separate fields. Nothing in
         * this class keeps them consistent, so changing one does not change the others.
         */
        private String status;
        /**
         * Amounts such as price, couponPrice, receivable and dueInAmount are text. Arithmetic
         * needs a parse first: new BigDecimal(price) throws NullPointerException for a null value
         * and NumberFormatException for text that is not a number.
         */
        private String price;
        private String extra;
        /**
         * Top-level coordinates kept apart from the latitude and longitude inside coordinatesInfo.
         * No method copies one pair into the other, so the two can differ or one can be null.
         */
        public String longitude;
        public String latitude;


        public String quoteType;//报价类型 1:自由报价 0非自由报价
        /**
         * Attribute groups, each with its own attrKvList. A group can exist with a null row list,
         * so the group and its list are null-checked separately.
         */
        public List<OrderAttrListBean> attrGroupList;
        public String brandName;
        public String description;

        public String statusName;
        public String orderId;
        public String workStartTime;
        public String areaDesc;
        public String remarks;
        public String workHeight;
        public String jdApplyRemarks;
        public String dueInRemarks;
        public String storeName;
        public String weatherInfo;
        //待我报价 "0"
        //参与报价 "1"
        //待接单 "2"
        //已接单 "3"
        //已完工 "4"
        //待结算 "5"
        //已结算 "6"
        //超管
        //已完工 "1"
        //待结算 "2"
        //已结算 "3"
        //已发布 "5"
        //已开工="7"
        public String orderOwn;

        private String statusDesc;
        private String statusDescTime;
        /**
         * work_days, work_day, work_height and workHeight are four distinct fields with their own
         * accessors (getWork_days, getWork_day, getWork_height, getWorkHeight). Nothing links
         * them, so reading one gives null even when a similarly named one is set.
         */
        public String work_days;

        public String work_height;
        public String work_day;
        public String dueInAmount;
        public String workerNum;

        // 保险
        public List<InsuranceInfo> insuranceInfo;
        //联系人
        public List<LinkManInfo> linkManInfo;

        /**
         * Each entry stores an id, a kind code with its text and a status code with its text. The
         * code and its text sit side by side with nothing tying them together, so a change to one
         * leaves the other as it was.
         */
        public static class InsuranceInfo {
            public String infoId;
            public String kindCode;
            public String insurance_kind;
            public String statusCode;
            public String statusDesc;

            public String getKindCode() {
                return kindCode;
            }

            public void setKindCode(String kindCode) {
                this.kindCode = kindCode;
            }

            public String getInsurance_kind() {
                return insurance_kind;
            }

            public void setInsurance_kind(String insurance_kind) {
                this.insurance_kind = insurance_kind;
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

            public String getInfoId() {
                return infoId;
            }

            public void setInfoId(String infoId) {
                this.infoId = infoId;
            }
        }

        /**
         * Used by both linkManVos and linkManInfo. Every field is public and also has a plain
         * getter and setter, so either route reaches the same value.
         */
        public static class LinkManInfo {
            public String linkManId;
            public String linkManRole;
            public String linkManName;
            public String linkManTel;

            /**
             * Prints every field, including linkManTel, and a null field prints as null. A comma
             * and space separate the fields, so id "7", role "2", name "A" and tel "1" give
             * LinkManInfo{linkManId='7', linkManRole='2', linkManName='A', linkManTel='1'}.
             */
            @Override
            public String toString() {
                return "LinkManInfo{" +
                        "linkManId='" + linkManId +
                        "', " +
                        "linkManRole='" + linkManRole +
                        "', linkManName='" + linkManName + '\'' +
                        ", linkManTel='" + linkManTel + '\'' +
                        '}';
            }

            public String getLinkManId() {
                return linkManId;
            }

            public void setLinkManId(String linkManId) {
                this.linkManId = linkManId;
            }

            public String getLinkManRole() {
                return linkManRole;
            }

            public void setLinkManRole(String linkManRole) {
                this.linkManRole = linkManRole;
            }

            public String getLinkManName() {
                return linkManName;
            }

            public void setLinkManName(String linkManName) {
                this.linkManName = linkManName;
            }

            public String getLinkManTel() {
                return linkManTel;
            }

            public void setLinkManTel(String linkManTel) {
                this.linkManTel = linkManTel;
            }
        }

        public static class PicListBean {
            // 小图url
            public String smallImgUrl;
            // 大图url
            public String originImgUrl;
            /// 原文件url
            public String originFileUrl;
            // 文件类型 pic |video | doc
            public String fileType;
            /**
             * Returns the type text exactly as stored. A comparison against pic, video or doc has
             * to match that exact spelling and case and handle null.
             */
            public String getFileType() {
                return fileType;
            }
            public void setFileType(String fileType) {
                this.fileType = fileType;
            }
            public String getOriginFileUrl() {
                return originFileUrl;
            }
            public void setOriginFileUrl(String originFileUrl) {
                this.originFileUrl = originFileUrl;
            }
            public String getSmallImgUrl() {
                return smallImgUrl;
            }
            public void setSmallImgUrl(String smallImgUrl) {
                this.smallImgUrl = smallImgUrl;
            }
            public String getOriginImgUrl() {
                return originImgUrl;
            }
            public void setOriginImgUrl(String originImgUrl) {
                this.originImgUrl = originImgUrl;
            }
        }

        public List<FileListBean> files;

        /**
         * Holds two text values, v1 and v2, with plain accessors. Nothing in the class gives them
         * a fixed format, and either may be null.
         */
        public static class FileListBean {
            public String v1;
            public String v2;

            public String getV2() {
                return v2;
            }

            public void setV2(String v2) {
                this.v2 = v2;
            }

            public String getV1() {
                return v1;
            }
            public void setV1(String v1) {
                this.v1 = v1;
            }


        }


        /**
         * Both coordinates are text, so a caller converts them, for example with
         * Double.parseDouble. That call throws NullPointerException for null and
         * NumberFormatException for non-numeric text.
         */
        public static class CoordinatesInfo {
            public String latitude;
            public String longitude;


            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }

        /**
         * A code and name pair with the same shape as Ysd_sendBackBean and AnnouncementsBean. The
         * three are separate types, so code written for one does not accept the others.
         */
        public static class Hj_sendBackBean {
            public String code;
            public String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class Ysd_sendBackBean {
            public String code;
            public String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public CoordinatesInfo coordinatesInfo;

        /**
         * Eight independent flag strings. Only uploadPicFlag carries a note saying that 1 allows
         * editing and 0 does not; the others are read as the same kind of text, but the class does
         * not enforce any values.
         */
        public static class EditCyOrderFlag {
            public String timeFlag;
            public String addressFlag;
            public String principalFlag;
            public String orderTypeFlag;
            public String remarksFlag;
            public String workDaysFlag;
            public String workHeightFlag;
            public String uploadPicFlag;//是否可以修改上传图片 1可以修改；0不可修改

            public String getTimeFlag() {
                return timeFlag;
            }

            public void setTimeFlag(String timeFlag) {
                this.timeFlag = timeFlag;
            }

            public String getAddressFlag() {
                return addressFlag;
            }

            public void setAddressFlag(String addressFlag) {
                this.addressFlag = addressFlag;
            }

            public String getPrincipalFlag() {
                return principalFlag;
            }

            public void setPrincipalFlag(String principalFlag) {
                this.principalFlag = principalFlag;
            }

            public String getOrderTypeFlag() {
                return orderTypeFlag;
            }

            public void setOrderTypeFlag(String orderTypeFlag) {
                this.orderTypeFlag = orderTypeFlag;
            }

            public String getRemarksFlag() {
                return remarksFlag;
            }

            public void setRemarksFlag(String remarksFlag) {
                this.remarksFlag = remarksFlag;
            }

            public String getWorkDaysFlag() {
                return workDaysFlag;
            }

            public void setWorkDaysFlag(String workDaysFlag) {
                this.workDaysFlag = workDaysFlag;
            }

            public String getWorkHeightFlag() {
                return workHeightFlag;
            }

            public void setWorkHeightFlag(String workHeightFlag) {
                this.workHeightFlag = workHeightFlag;
            }

            public String getUploadPicFlag() {
                return uploadPicFlag;
            }

            public void setUploadPicFlag(String uploadPicFlag) {
                this.uploadPicFlag = uploadPicFlag;
            }
        }

        /**
         * The announcements field that holds these is declared near the end of DataBean, after its
         * getter and setter. Java allows this because a method body may refer to a field declared
         * later in the class.
         */
        public static class AnnouncementsBean {
            public String code;
            public String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }


        /**
         * One attribute group: an id, a picture URL, a picture flag text and the list of key and
         * value rows that belong to it.
         */
        public static class OrderAttrListBean {
            public String groupId;

            public String showPicUrl;
            public String picFlagInfo;
            public List<OrderAttrVosBean> attrKvList;

            /**
             * A key and value row with two more text fields, thickening and ash. It is static, so
             * a row can be created without a group instance and holds no link back to the group
             * that lists it.
             */
            public static class OrderAttrVosBean {
                public String key;
                public String value;
                public String thickening;
                public String ash;

                public String getThickening() {
                    return thickening;
                }

                public void setThickening(String thickening) {
                    this.thickening = thickening;
                }

                public String getAsh() {
                    return ash;
                }

                public void setAsh(String ash) {
                    this.ash = ash;
                }

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getShowPicUrl() {
                return showPicUrl;
            }

            public void setShowPicUrl(String showPicUrl) {
                this.showPicUrl = showPicUrl;
            }

            public String getPicFlagInfo() {
                return picFlagInfo;
            }

            public void setPicFlagInfo(String picFlagInfo) {
                this.picFlagInfo = picFlagInfo;
            }

            public List<OrderAttrVosBean> getAttrKvList() {
                return attrKvList;
            }

            public void setAttrKvList(List<OrderAttrVosBean> attrKvList) {
                this.attrKvList = attrKvList;
            }
        }

        /**
         * The accessors from here on only read or assign their field. For the public fields they
         * are a second route to the same storage and do no extra work.
         */
        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public String getLogisticCompanyCode() {
            return logisticCompanyCode;
        }

        public void setLogisticCompanyCode(String logisticCompanyCode) {
            this.logisticCompanyCode = logisticCompanyCode;
        }

        public String getLogisticCount() {
            return logisticCount;
        }

        public void setLogisticCount(String logisticCount) {
            this.logisticCount = logisticCount;
        }

        public String getFirstWorkerServiceFeeRate() {
            return firstWorkerServiceFeeRate;
        }

        public void setFirstWorkerServiceFeeRate(String firstWorkerServiceFeeRate) {
            this.firstWorkerServiceFeeRate = firstWorkerServiceFeeRate;
        }

        public String getXjOrderQuoteDesc() {
            return xjOrderQuoteDesc;
        }

        public void setXjOrderQuoteDesc(String xjOrderQuoteDesc) {
            this.xjOrderQuoteDesc = xjOrderQuoteDesc;
        }

        public String getRsywxStatus() {
            return rsywxStatus;
        }

        public void setRsywxStatus(String rsywxStatus) {
            this.rsywxStatus = rsywxStatus;
        }

        public String getIsExitWorkBtnShow() {
            return isExitWorkBtnShow;
        }

        public void setIsExitWorkBtnShow(String isExitWorkBtnShow) {
            this.isExitWorkBtnShow = isExitWorkBtnShow;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public String getStatusDescTime() {
            return statusDescTime;
        }

        public void setStatusDescTime(String statusDescTime) {
            this.statusDescTime = statusDescTime;
        }

        public String getReceivable() {
            return receivable;
        }

        public void setReceivable(String receivable) {
            this.receivable = receivable;
        }

        public String getOrderTypeCid() {
            return orderTypeCid;
        }

        public void setOrderTypeCid(String orderTypeCid) {
            this.orderTypeCid = orderTypeCid;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getAwardReceipt() {
            return awardReceipt;
        }

        public void setAwardReceipt(String awardReceipt) {
            this.awardReceipt = awardReceipt;
        }

        public String getOrderCounts() {
            return orderCounts;
        }

        public void setOrderCounts(String orderCounts) {
            this.orderCounts = orderCounts;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getGpsEnforce() {
            return gpsEnforce;
        }

        public void setGpsEnforce(String gpsEnforce) {
            this.gpsEnforce = gpsEnforce;
        }

        public String getShowExit() {
            return showExit;
        }

        public void setShowExit(String showExit) {
            this.showExit = showExit;
        }

        public InsuranceDtoBean getInsuranceDto() {
            return insuranceDto;
        }

        public void setInsuranceDto(InsuranceDtoBean insuranceDto) {
            this.insuranceDto = insuranceDto;
        }

        public List<GongyouBean> getGongyou() {
            return gongyou;
        }

        public void setGongyou(List<GongyouBean> gongyou) {
            this.gongyou = gongyou;
        }

        /**
         * Returns the held list object itself, not a copy, so adding to or removing from the
         * result changes this bean's list directly.
         */
        public List<LinkManInfo> getLinkManVos() {
            return linkManVos;
        }

        /**
         * Stores the given reference as is. Passing null clears the list, and later changes made
         * to the caller's list also show up here.
         */
        public void setLinkManVos(List<LinkManInfo> linkManVos) {
            this.linkManVos = linkManVos;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public BottonInfoBean getBottonInfo() {
            return bottonInfo;
        }

        public void setBottonInfo(BottonInfoBean bottonInfo) {
            this.bottonInfo = bottonInfo;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public String workTime;

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public List<WorksImageBean> getBeforeWorkPicsVideos() {
            return beforeWorkPicsVideos;
        }

        public void setBeforeWorkPicsVideos(List<WorksImageBean> beforeWorkPicsVideos) {
            this.beforeWorkPicsVideos = beforeWorkPicsVideos;
        }

        public WorkerBean getWorker() {
            return worker;
        }

        public void setWorker(WorkerBean worker) {
            this.worker = worker;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getCurrentUserId() {
            return currentUserId;
        }

        public void setCurrentUserId(String currentUserId) {
            this.currentUserId = currentUserId;
        }

        public String getOrderOwn() {
            return orderOwn;
        }

        public void setOrderOwn(String orderOwn) {
            this.orderOwn = orderOwn;
        }

        public String getWorkHeight() {
            return workHeight;
        }

        public void setWorkHeight(String workHeight) {
            this.workHeight = workHeight;
        }

        public String getQuoteType() {
            return quoteType;
        }

        public void setQuoteType(String quoteType) {
            this.quoteType = quoteType;
        }

        public List<OrderAttrListBean> getAttrGroupList() {
            return attrGroupList;
        }

        public void setAttrGroupList(List<OrderAttrListBean> attrGroupList) {
            this.attrGroupList = attrGroupList;
        }

        public String getCreateVersion() {
            return createVersion;
        }

        public void setCreateVersion(String createVersion) {
            this.createVersion = createVersion;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public EditCyOrderFlag getEditCyOrderFlag() {
            return editCyOrderFlag;
        }

        public void setEditCyOrderFlag(EditCyOrderFlag editCyOrderFlag) {
            this.editCyOrderFlag = editCyOrderFlag;
        }

        public String getOrderStatusFlagName() {
            return orderStatusFlagName;
        }

        public void setOrderStatusFlagName(String orderStatusFlagName) {
            this.orderStatusFlagName = orderStatusFlagName;
        }

        public List<FileListBean> getFiles() {
            return files;
        }

        public void setFiles(List<FileListBean> files) {
            this.files = files;
        }

        public String getWork_days() {
            return work_days;
        }

        public void setWork_days(String work_days) {
            this.work_days = work_days;
        }

        public String getIsByOrder() {
            return isByOrder;
        }

        public void setIsByOrder(String isByOrder) {
            this.isByOrder = isByOrder;
        }

        public String getDueInAmount() {
            return dueInAmount;
        }

        public void setDueInAmount(String dueInAmount) {
            this.dueInAmount = dueInAmount;
        }

        public String getWorkerNum() {
            return workerNum;
        }

        public void setWorkerNum(String workerNum) {
            this.workerNum = workerNum;
        }

        public String getWork_day() {
            return work_day;
        }

        public void setWork_day(String work_day) {
            this.work_day = work_day;
        }

        public String getWork_height() {
            return work_height;
        }

        public void setWork_height(String work_height) {
            this.work_height = work_height;
        }

        public List<InsuranceInfo> getInsuranceInfo() {
            return insuranceInfo;
        }

        public void setInsuranceInfo(List<InsuranceInfo> insuranceInfo) {
            this.insuranceInfo = insuranceInfo;
        }

        public List<LinkManInfo> getLinkManInfo() {
            return linkManInfo;
        }

        public void setLinkManInfo(List<LinkManInfo> linkManInfo) {
            this.linkManInfo = linkManInfo;
        }

        public String getJdApplyRemarks() {
            return jdApplyRemarks;
        }

        public void setJdApplyRemarks(String jdApplyRemarks) {
            this.jdApplyRemarks = jdApplyRemarks;
        }

        public String getDueInRemarks() {
            return dueInRemarks;
        }

        public void setDueInRemarks(String dueInRemarks) {
            this.dueInRemarks = dueInRemarks;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getWorkStartTime() {
            return workStartTime;
        }

        public void setWorkStartTime(String workStartTime) {
            this.workStartTime = workStartTime;
        }

        public String getWeatherInfo() {
            return weatherInfo;
        }

        public void setWeatherInfo(String weatherInfo) {
            this.weatherInfo = weatherInfo;
        }

        public String getAreaDesc() {
            return areaDesc;
        }

        public void setAreaDesc(String areaDesc) {
            this.areaDesc = areaDesc;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getOrderStatusFlag() {
            return orderStatusFlag;
        }

        public void setOrderStatusFlag(String orderStatusFlag) {
            this.orderStatusFlag = orderStatusFlag;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public void setPicList(List<PicListBean> picList) {
            this.picList = picList;
        }

        public CoordinatesInfo getCoordinatesInfo() {
            return coordinatesInfo;
        }

        public void setCoordinatesInfo(CoordinatesInfo coordinatesInfo) {
            this.coordinatesInfo = coordinatesInfo;
        }

        /**
         * Reads the announcements field declared further down. It returns null until
         * setAnnouncements or a direct assignment fills it.
         */
        public List<AnnouncementsBean> getAnnouncements() {
            return announcements;
        }

        public void setAnnouncements(List<AnnouncementsBean> announcements) {
            this.announcements = announcements;
        }

        public List<Ysd_sendBackBean> getYsd_sendBack() {
            return ysd_sendBack;
        }

        /**
         * Stores the caller's list reference without copying, so both sides share one list
         * afterwards.
         */
        public void setYsd_sendBack(List<Ysd_sendBackBean> ysd_sendBack) {
            this.ysd_sendBack = ysd_sendBack;
        }

        public List<Hj_sendBackBean> getHj_sendBack() {
            return hj_sendBack;
        }

        public void setHj_sendBack(List<Hj_sendBackBean> hj_sendBack) {
            this.hj_sendBack = hj_sendBack;
        }

        public List<AnnouncementsBean> announcements;

        /**
         * Returns the interval text unparsed, or null if it was never set.
         */
        public String getLonlaInterval() {
            return lonlaInterval;
        }

        public void setLonlaInterval(String lonlaInterval) {
            this.lonlaInterval = lonlaInterval;
        }

        public String getVipAlert() {
            return vipAlert;
        }

        public void setVipAlert(String vipAlert) {
            this.vipAlert = vipAlert;
        }
    }

    /**
     * Static, so DataBean can hold these without an enclosing instance. Its URL and type fields
     * are public, while fileName is private and reached only through getFileName and setFileName.
     */
    public static class WorksImageBean {
        public String smallImgUrl;
        // 大图url
        public String originImgUrl;
        /// 原文件url
        public String originFileUrl;
        // 文件类型 pic |video | doc
        public String fileType;
        private String fileName;

        public String getSmallImgUrl() {
            return smallImgUrl;
        }

        public void setSmallImgUrl(String smallImgUrl) {
            this.smallImgUrl = smallImgUrl;
        }

        public String getOriginImgUrl() {
            return originImgUrl;
        }

        public void setOriginImgUrl(String originImgUrl) {
            this.originImgUrl = originImgUrl;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getOriginFileUrl() {
            return originFileUrl;
        }

        public void setOriginFileUrl(String originFileUrl) {
            this.originFileUrl = originFileUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }

    /**
     * An inner class, so every instance keeps a hidden reference to the OrderDetailZiLiaoM it was
     * created with. Both fields are public and also have plain accessors.
     */
    public class TagsBean {

        /**
         * tagName : 对接人
         * tagId : 1
         */

        public String tagName;
        public String tagId;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }
    }

    /**
     * All fields are private and reached only through getters and setters. Counts such as
     * orderQuantity, recOrdersNum and hzcs, and positiveRating, are text, so they need parsing
     * before any arithmetic or comparison.
     */
    public class WorkerBean {
        // 工头头像
        private String icon;
        private String positiveRating;
        private String orderQuantity;
        private String workerName;
        private String workerId;
        private String assignOrderType;//2：智能派单 3.加强派单 4.多工头 5.闪电接单 6.急件
        private String hzcs;//合作次数
        private String recOrdersNum;//接单总数
        private String telephone;//呼机号

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getRecOrdersNum() {
            return recOrdersNum;
        }

        public void setRecOrdersNum(String recOrdersNum) {
            this.recOrdersNum = recOrdersNum;
        }

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getOrderQuantity() {
            return orderQuantity;
        }

        public void setOrderQuantity(String orderQuantity) {
            this.orderQuantity = orderQuantity;
        }

        public String getPositiveRating() {
            return positiveRating;
        }

        public void setPositiveRating(String positiveRating) {
            this.positiveRating = positiveRating;
        }

        public String getHzcs() {
            return hzcs;
        }

        public void setHzcs(String hzcs) {
            this.hzcs = hzcs;
        }

        public String getAssignOrderType() {
            return assignOrderType;
        }

        public void setAssignOrderType(String assignOrderType) {
            this.assignOrderType = assignOrderType;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Private text fields grouped by the gzzrx and rsywx prefixes, plus takeAffectDays and
     * noRsywxTip. No method relates the ids, amounts, type, start time or fee to one another, so
     * keeping them consistent is up to whoever fills them.
     */
    public class InsuranceDtoBean {
        private String gzzrxId;
        private String gzzrxInsurerMoney;
        private String rsywxInsurerMoney;
        private String rsywxType;
        private String rsywxBeginTime;
        private String takeAffectDays;
        private String rsywxId;//暂时 ren身意外险 在单的枚举值是 0 1
        private String rsywxFee;//固定值
        private String noRsywxTip;

        public String getNoRsywxTip() {
            return noRsywxTip;
        }

        public void setNoRsywxTip(String noRsywxTip) {
            this.noRsywxTip = noRsywxTip;
        }

        public String getGzzrxId() {
            return gzzrxId;
        }

        public void setGzzrxId(String gzzrxId) {
            this.gzzrxId = gzzrxId;
        }

        public String getGzzrxInsurerMoney() {
            return gzzrxInsurerMoney;
        }

        public void setGzzrxInsurerMoney(String gzzrxInsurerMoney) {
            this.gzzrxInsurerMoney = gzzrxInsurerMoney;
        }

        public String getRsywxInsurerMoney() {
            return rsywxInsurerMoney;
        }

        public void setRsywxInsurerMoney(String rsywxInsurerMoney) {
            this.rsywxInsurerMoney = rsywxInsurerMoney;
        }

        public String getRsywxType() {
            return rsywxType;
        }

        public void setRsywxType(String rsywxType) {
            this.rsywxType = rsywxType;
        }

        public String getRsywxBeginTime() {
            return rsywxBeginTime;
        }

        public void setRsywxBeginTime(String rsywxBeginTime) {
            this.rsywxBeginTime = rsywxBeginTime;
        }

        public String getTakeAffectDays() {
            return takeAffectDays;
        }

        public void setTakeAffectDays(String takeAffectDays) {
            this.takeAffectDays = takeAffectDays;
        }

        public String getRsywxId() {
            return rsywxId;
        }

        public void setRsywxId(String rsywxId) {
            this.rsywxId = rsywxId;
        }

        public String getRsywxFee() {
            return rsywxFee;
        }

        public void setRsywxFee(String rsywxFee) {
            this.rsywxFee = rsywxFee;
        }
    }

    /**
     * This class is package-private and non-static. Code outside com.ixreren.antworker.model
     * cannot name the type, even though getGongyou and setGongyou on DataBean are public. An
     * instance also needs an enclosing OrderDetailZiLiaoM.
     */
    class GongyouBean {
        /**
         * Holds the same id, telephone, name and icon fields as WorkerBean but is a separate type.
         * Values have to be copied field by field to move from one to the other.
         */
        private String workerId;
        private String telephone;
        private String workerName;
        private String icon;

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * One button entry: a code, a label, a background colour code, a font colour code and an extra
     * text. Colour codes map to colours only in the notes beside them, and nothing here checks
     * that a value is one of them.
     */
    public class BtnBean {
        private String btnCode;
        private String btnValue;
        private String color;//btnColor按钮颜色 1.橘红色 2.白色 3.洋红色 4.蓝色  5.青色 6.墨绿 7.灰色
        private String fontColor;//字体颜色  0.白色 1.灰色
        private String extra;

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBtnCode() {
            return btnCode;
        }

        public void setBtnCode(String btnCode) {
            this.btnCode = btnCode;
        }

        public String getBtnValue() {
            return btnValue;
        }

        public void setBtnValue(String btnValue) {
            this.btnValue = btnValue;
        }
    }

    /**
     * Its statusDesc is a separate field from DataBean's statusDesc. Setting one leaves the other
     * unchanged.
     */
    public class BottonInfoBean {

        /**
         * btns : [{"btnCode":"0001","btnValue":"立即报名"}]
         */
        private String statusDesc;
        private String info;
        /**
         * Null until set. getBtns returns this list itself, so a reader that needs an empty list
         * must supply one when the field is null.
         */
        private List<BtnBean> btns;

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public List<BtnBean> getBtns() {
            return btns;
        }

        public void setBtns(List<BtnBean> btns) {
            this.btns = btns;
        }
    }
}

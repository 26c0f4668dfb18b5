/*
 * Holds one order detail response as plain data: a ResultM result beside a DataBean that carries
 * the order's text fields and several nested lists. The nested types form a tree under DataBean,
 * such as DataBean to BottonInfoBean to a list of btnsBean, and DataBean to
 * OrderAttributeDtoListBean to a list of AttributeValueListBean. No method computes or checks
 * anything: getters return the stored reference and setters replace it. Object fields start null
 * and stay so until their setter runs, so code walking the tree has to null-check each level.
 */
package com.ixreren.antworker.yijia.model;

import com.ixreren.antworker.model.PicsBean;
import com.ixreren.antworker.model.ResultM;
import java.util.List;

/**
 * All nested types are public static, so one can be built alone without an OrderDetailModel
 * instance, for example new OrderDetailModel.fileBean().
 */
public class OrderDetailModel {

    /**
     * result and data are set independently, so one may be present while the other is still null.
     */
    private ResultM result;
    private DataBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nearly every field is a String, including price, the counts, the coordinates and the fields
     * whose names start with is, could or gps. Any numeric or yes-or-no use therefore needs
     * parsing or a text comparison by the reader.
     */
    public static class DataBean {

        /**
         * timeValue and timeName are two separate texts, and nothing here keeps them in step.
         */
        private String timeValue;
        private String timeName;
        private String isellRefereceOrderno;
        private String storeName;
        private String orderStatusName;
        private String orderType;
        private String address;
        private String remark;
        /**
         * isShowPaiDanBtn, like isTopLayerShow and isDepositDialogShow, is text rather than a
         * boolean. A test written as literal.equals(getIsShowPaiDanBtn()) yields false on a null
         * field instead of throwing.
         */
        private String isShowPaiDanBtn;
        private String serviceItemsInfo;
        private String orderStatus;
        private String isTopLayerShow;
        private String factoryTip;
        /**
         * price is text. new BigDecimal("12.50") reads it exactly, whereas a null makes that
         * constructor throw NullPointerException.
         */
        private String price;
        /**
         * orderMaterialNum is kept apart from orderMaterialList, and nothing ties it to the list
         * size, so a three-entry list can sit beside any count text.
         */
        private String orderMaterialNum;
        /**
         * logisticCount, expressNo and logisticCompanyCode are three independent texts, and
         * setting one never changes the others.
         */
        private String logisticCount;
        private String expressNo;
        private String logisticCompanyCode;
        /**
         * specCaseRemark and couldShowSpecCaseRemark are set separately, so the remark keeps its
         * value whatever the other field holds.
         */
        private String specCaseRemark;
        private String isDepositDialogShow;
        private String couldShowSpecCaseRemark;
        /**
         * tip is an object, not a String. Its parts are read as getTip().getContent() and
         * getTip().getTime(), and getTip() is null until setTip runs.
         */
        private TipBean tip;
        private String gpsEnforce;
        /**
         * bottonInfo pairs a list of btnsBean with one info text. The buttons stay in the order
         * the setter received, since nothing here sorts them.
         */
        private BottonInfoBean bottonInfo;
        private List<OrderAttributeDtoListBean> orderAttributeDtoList;
        private List<OrderMaterialListBean> orderMaterialList;
        /**
         * Only the list reference is held; the PicsBean entries come from the shared model
         * package.
         */
        private List<PicsBean> pics;
        /**
         * latitude and longitude are text. Double.parseDouble("31.23") gives 31.23, a null throws
         * NullPointerException and non-numeric text throws NumberFormatException, so conversion
         * needs a guard.
         */
        private String latitude;
        private String longitude;
        /**
         * customers and attachs are lists of CustomersBean and fileBean. Either may be null or
         * empty, so a loop over them checks for null first.
         */
        private List<CustomersBean> customers;
        private List<fileBean> attachs;

        public String getTimeValue() {
            return timeValue;
        }

        public void setTimeValue(String timeValue) {
            this.timeValue = timeValue;
        }

        public String getTimeName() {
            return timeName;
        }

        public void setTimeName(String timeName) {
            this.timeName = timeName;
        }

        public String getIsellRefereceOrderno() {
            return isellRefereceOrderno;
        }

        public void setIsellRefereceOrderno(String isellRefereceOrderno) {
            this.isellRefereceOrderno = isellRefereceOrderno;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIsShowPaiDanBtn() {
            return isShowPaiDanBtn;
        }

        public void setIsShowPaiDanBtn(String isShowPaiDanBtn) {
            this.isShowPaiDanBtn = isShowPaiDanBtn;
        }

        public String getServiceItemsInfo() {
            return serviceItemsInfo;
        }

        public void setServiceItemsInfo(String serviceItemsInfo) {
            this.serviceItemsInfo = serviceItemsInfo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getIsTopLayerShow() {
            return isTopLayerShow;
        }

        public void setIsTopLayerShow(String isTopLayerShow) {
            this.isTopLayerShow = isTopLayerShow;
        }

        public String getFactoryTip() {
            return factoryTip;
        }

        public void setFactoryTip(String factoryTip) {
            this.factoryTip = factoryTip;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOrderMaterialNum() {
            return orderMaterialNum;
        }

        public void setOrderMaterialNum(String orderMaterialNum) {
            this.orderMaterialNum = orderMaterialNum;
        }

        public String getLogisticCount() {
            return logisticCount;
        }

        public void setLogisticCount(String logisticCount) {
            this.logisticCount = logisticCount;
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

        public String getSpecCaseRemark() {
            return specCaseRemark;
        }

        public void setSpecCaseRemark(String specCaseRemark) {
            this.specCaseRemark = specCaseRemark;
        }

        public String getIsDepositDialogShow() {
            return isDepositDialogShow;
        }

        public void setIsDepositDialogShow(String isDepositDialogShow) {
            this.isDepositDialogShow = isDepositDialogShow;
        }

        public String getCouldShowSpecCaseRemark() {
            return couldShowSpecCaseRemark;
        }

        public void setCouldShowSpecCaseRemark(String couldShowSpecCaseRemark) {
            this.couldShowSpecCaseRemark = couldShowSpecCaseRemark;
        }

        public TipBean getTip() {
            return tip;
        }

        public void setTip(TipBean tip) {
            this.tip = tip;
        }

        public String getGpsEnforce() {
            return gpsEnforce;
        }

        public void setGpsEnforce(String gpsEnforce) {
            this.gpsEnforce = gpsEnforce;
        }

        public BottonInfoBean getBottonInfo() {
            return bottonInfo;
        }

        public void setBottonInfo(BottonInfoBean bottonInfo) {
            this.bottonInfo = bottonInfo;
        }

        /**
         * Like every list getter here, this returns the stored list itself, so adding to or
         * removing from the returned list changes this bean.
         */
        public List<OrderAttributeDtoListBean> getOrderAttributeDtoList() {
            return orderAttributeDtoList;
        }

        public void setOrderAttributeDtoList(List<OrderAttributeDtoListBean> orderAttributeDtoList) {
            this.orderAttributeDtoList = orderAttributeDtoList;
        }

        public List<OrderMaterialListBean> getOrderMaterialList() {
            return orderMaterialList;
        }

        /**
         * Like every setter here, this stores the caller's reference without copying, so later
         * edits the caller makes to that list show through the getter.
         */
        public void setOrderMaterialList(List<OrderMaterialListBean> orderMaterialList) {
            this.orderMaterialList = orderMaterialList;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public void setPics(List<PicsBean> pics) {
            this.pics = pics;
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

        public List<CustomersBean> getCustomers() {
            return customers;
        }

        public void setCustomers(List<CustomersBean> customers) {
            this.customers = customers;
        }

        public List<fileBean> getAttachs() {
            return attachs;
        }

        public void setAttachs(List<fileBean> attachs) {
            this.attachs = attachs;
        }
    }

    /**
     * Holds one button's btnCode, btnValue, color and fontColor as text. The colour texts are
     * stored unchecked, so their format is whatever the setter was given.
     */
    public static class btnsBean {

        private String btnCode;
        private String color;
        private String btnValue;
        private String fontColor;

        public String getBtnCode() {
            return btnCode;
        }

        public void setBtnCode(String btnCode) {
            this.btnCode = btnCode;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBtnValue() {
            return btnValue;
        }

        public void setBtnValue(String btnValue) {
            this.btnValue = btnValue;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }
    }

    /**
     * fileName and originFileUrl are independent, so an entry may hold a name with a null URL or
     * the reverse.
     */
    public static class fileBean {

        private String fileName;
        private String originFileUrl;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getOriginFileUrl() {
            return originFileUrl;
        }

        public void setOriginFileUrl(String originFileUrl) {
            this.originFileUrl = originFileUrl;
        }
    }

    /**
     * content and time are both text, and time is not parsed or checked here.
     */
    public static class TipBean {

        private String content;
        private String time;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * btns is null, not empty, until setBtns runs, so a loop over getBtns() checks for null first.
     */
    public static class BottonInfoBean {

        private List<btnsBean> btns;
        private String info;

        public List<btnsBean> getBtns() {
            return btns;
        }

        public void setBtns(List<btnsBean> btns) {
            this.btns = btns;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    /**
     * Lists nest two deep: each group has a groupLabel and its own attributeValueList. Reading
     * every value takes one loop over the groups and one over each group's list, with a null check
     * at both levels.
     */
    public static class OrderAttributeDtoListBean {

        private List<AttributeValueListBean> attributeValueList;
        private String groupLabel;

        public List<AttributeValueListBean> getAttributeValueList() {
            return attributeValueList;
        }

        public void setAttributeValueList(List<AttributeValueListBean> attributeValueList) {
            this.attributeValueList = attributeValueList;
        }

        public String getGroupLabel() {
            return groupLabel;
        }

        public void setGroupLabel(String groupLabel) {
            this.groupLabel = groupLabel;
        }

        /**
         * Each value keeps columnZhName, columnValue and columnEnName side by side as text, and
         * none of them is derived from another.
         */
        public static class AttributeValueListBean {

            private String columnZhName;
            private String columnValue;
            private String columnEnName;

            public String getColumnZhName() {
                return columnZhName;
            }

            public void setColumnZhName(String columnZhName) {
                this.columnZhName = columnZhName;
            }

            public String getColumnValue() {
                return columnValue;
            }

            public void setColumnValue(String columnValue) {
                this.columnValue = columnValue;
            }

            public String getColumnEnName() {
                return columnEnName;
            }

            public void setColumnEnName(String columnEnName) {
                this.columnEnName = columnEnName;
            }
        }
    }

    /**
     * Wraps a single materialName. How many of these are listed is not tied to the
     * orderMaterialNum text.
     */
    public static class OrderMaterialListBean {

        private String materialName;

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }
    }

    /**
     * The cutomerName spelling is shared by the field, the getter and the setter, so callers must
     * use it exactly.
     */
    public static class CustomersBean {

        private String cutomerName;
        private String mobile;

        public String getCutomerName() {
            return cutomerName;
        }

        public void setCutomerName(String cutomerName) {
            this.cutomerName = cutomerName;
        }

        /**
         * mobile stays a String so a leading zero or plus sign is kept; parsing it as a number
         * would drop them.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}

/*
 * Models a response whose DataBean holds order status fields, a total picture count, button info
 * and a list of picture types, next to a Result with code and message. Each PicTypeListBean keeps
 * its pictures in picList as MyOrderDetailPicM.PicListBean objects. The nested types are separate
 * classes from the like-named ones in MyOrderDetailPicTypeListM, so objects of one cannot be
 * assigned to fields of the other, and this PicTypeListBean has no required or pics fields. The
 * types only store values.
 */
package com.ixreren.antworker.model;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPicM {

    /**
     * data and result are private and null until set, so read them through getData and getResult
     * with a null check.
     */
    private DataBean data;
    private Result result;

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

    public static class DataBean {
        public BottonInfo bottonInfo;
        public String orderStatusFlag;
        public String orderStatusFlagName;
        public String orderId;
        /**
         * totalPicCount is kept as a String and is not computed from the entries of picTypeList.
         */
        public String totalPicCount;

        public BottonInfo getBottonInfo() {
            return bottonInfo;
        }

        public void setBottonInfo(BottonInfo bottonInfo) {
            this.bottonInfo = bottonInfo;
        }

        public String getOrderStatusFlag() {
            return orderStatusFlag;
        }

        public void setOrderStatusFlag(String orderStatusFlag) {
            this.orderStatusFlag = orderStatusFlag;
        }

        public String getOrderStatusFlagName() {
            return orderStatusFlagName;
        }

        public void setOrderStatusFlagName(String orderStatusFlagName) {
            this.orderStatusFlagName = orderStatusFlagName;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getTotalPicCount() {
            return totalPicCount;
        }

        public void setTotalPicCount(String totalPicCount) {
            this.totalPicCount = totalPicCount;
        }


        /**
         * With no initialiser, picTypeList is null rather than empty until setPicTypeList runs.
         */
        public List<PicTypeListBean> picTypeList;

        public List<PicTypeListBean> getPicTypeList() {
            return picTypeList;
        }

        public void setPicTypeList(List<PicTypeListBean> picTypeList) {
            this.picTypeList = picTypeList;
        }


        public static class PicTypeListBean {

            public String picCount;
            public String typeName;
            public String isClick;
            public String typeCode;
            public String isEdit;
            /**
             * isChecked starts false on a new object and is read with isChecked and written with
             * setChecked; isClick and isEdit are Strings that nothing here interprets.
             */
            public boolean isChecked;


            /**
             * picList starts as an empty ArrayList, so getPicList on a new object returns a
             * non-null list unless setPicList(null) has been called.
             */
            public List<MyOrderDetailPicM.PicListBean> picList = new ArrayList<>();

            public List<MyOrderDetailPicM.PicListBean> getPicList() {
                return picList;
            }

            public void setPicList(List<MyOrderDetailPicM.PicListBean> picList) {
                this.picList = picList;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }


            public String getPicCount() {
                return picCount;
            }

            public void setPicCount(String picCount) {
                this.picCount = picCount;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getIsClick() {
                return isClick;
            }

            public void setIsClick(String isClick) {
                this.isClick = isClick;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }

            public String getIsEdit() {
                return isEdit;
            }

            public void setIsEdit(String isEdit) {
                this.isEdit = isEdit;
            }
        }


    }


    /**
     * Bottons and BottonInfo sit in the outer class, not inside DataBean, which matters when
     * referring to them from other code.
     */
    public static class Bottons {

        private String color;
        private String btnCode;
        private String btnValue;
        private String fontColor;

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

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }
    }

    public static class BottonInfo {
        /**
         * btns has package access and no initialiser, so getBtns returns null until setBtns is
         * called.
         */
        List<Bottons> btns;

        public List<Bottons> getBtns() {
            return btns;
        }

        public void setBtns(List<Bottons> btns) {
            this.btns = btns;
        }
    }

    /**
     * Result has no accessors, so code and message are read and written directly.
     */
    public static class Result {

        public String code;
        public String message;
    }
}

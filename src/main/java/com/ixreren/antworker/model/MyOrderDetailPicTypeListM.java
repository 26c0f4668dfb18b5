/*
 * Models a response whose DataBean carries order status fields, a total picture count, button info
 * and a list of picture types, alongside a Result with code and message. Each PicTypeListBean
 * groups picture entries in two separate lists, picList of MyOrderDetailPicM.PicListBean and pics
 * of PicBean, and nothing here keeps them in step. Button styling sits in BottonInfo, which holds
 * a list of Bottons. Every type only stores and returns values.
 */
package com.ixreren.antworker.model;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetailPicTypeListM {

    /**
     * Both top-level fields are private and null until set, so callers must null-check getData and
     * getResult before reading nested values.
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
        /**
         * DataBean fields are public as well as having accessors, so direct writes skip the
         * setters; both routes have the same effect because each setter only assigns.
         */
        public BottonInfo bottonInfo;
        public String orderStatusFlag;
        public String orderStatusFlagName;
        public String orderId;
        /**
         * totalPicCount is a String and is not derived from the picCount values in picTypeList, so
         * the two can disagree.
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
         * picTypeList has no initialiser, so it is null, not empty, until set.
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
             * isChecked defaults to false and is the only boolean in this type; the other
             * flag-like fields, such as isClick, isEdit and required, are Strings whose values are
             * not interpreted here.
             */
            public boolean isChecked;
            public String required;
            /**
             * picList starts as an empty ArrayList, so it is non-null on a new object unless
             * setPicList is given null.
             */
            public List<MyOrderDetailPicM.PicListBean> picList = new ArrayList<>();

            public List<PicBean> getPics() {
                return pics;
            }

            public void setPics(List<PicBean> pics) {
                this.pics = pics;
            }
            /**
             * pics is declared after its accessors and, unlike picList, has no initialiser, so
             * getPics returns null until setPics is called.
             */
            private List<PicBean> pics;
            public String getRequired() {
                return required;
            }

            public void setRequired(String required) {
                this.required = required;
            }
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
     * PicBean, Bottons and BottonInfo are nested in the outer class, not in DataBean, so other
     * code refers to them as MyOrderDetailPicTypeListM.PicBean and so on.
     */
    public static class PicBean {

        private String id;
        private String originFileUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOriginFileUrl() {
            return originFileUrl;
        }

        public void setOriginFileUrl(String originFileUrl) {
            this.originFileUrl = originFileUrl;
        }
    }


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
     * Result exposes code and message only as public fields, with no accessors.
     */
    public static class Result {

        public String code;
        public String message;
    }
}

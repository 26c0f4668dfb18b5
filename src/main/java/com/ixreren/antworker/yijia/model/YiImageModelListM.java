/*
 * Describes groups of pictures parsed from a JSON answer. Each entry in data is one group, and it
 * carries its own picList of files alongside text flags and a count. PicListBean is declared
 * beside DataBean rather than inside it, yet it is only reached through DataBean.picList.
 */
package com.ixreren.antworker.yijia.model;

import java.util.List;

public class YiImageModelListM {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the group has no picList key; nothing here keeps this list in step with
         * picNum.
         */
        private List<PicListBean> picList;
        /**
         * couldUpload and required are strings, not booleans, so checks must compare their text.
         */
        private String couldUpload;
        private String typeName;
        private String required;
        /**
         * Also text, so convert it before comparing it with picList.size().
         */
        private String picNum;
        private String typeCode;

        public List<PicListBean> getPicList() {
            return picList;
        }

        public void setPicList(List<PicListBean> picList) {
            this.picList = picList;
        }

        public String getCouldUpload() {
            return couldUpload;
        }

        public void setCouldUpload(String couldUpload) {
            this.couldUpload = couldUpload;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getRequired() {
            return required;
        }

        public void setRequired(String required) {
            this.required = required;
        }

        public String getPicNum() {
            return picNum;
        }

        public void setPicNum(String picNum) {
            this.picNum = picNum;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }
    }

    /**
     * One file of a group; its URL, id, name and type are all kept as the text the server sent,
     * with no checks.
     */
    public static class PicListBean {

        private String originFileUrl;
        private String id;
        private String fileName;
        private String fileType;

        public String getOriginFileUrl() {
            return originFileUrl;
        }

        public void setOriginFileUrl(String originFileUrl) {
            this.originFileUrl = originFileUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }
    }
}

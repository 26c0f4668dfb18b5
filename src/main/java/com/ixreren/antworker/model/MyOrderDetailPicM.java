/*
 * Wraps a list of PicListBean entries, each describing one file by id, type, name and two URLs,
 * plus a checked flag; the types only store values and do no loading or checking.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class MyOrderDetailPicM {


    /**
     * Stays null until set, because it is not initialised to an empty list.
     */
    public List<PicListBean> data;

    public List<PicListBean> getData() {
        return data;
    }

    public void setData(List<PicListBean> data) {
        this.data = data;
    }


    /**
     * MyOrderDetailPicTypeListM and OrderDetailPicM reuse this nested type for their picList, so
     * changing its fields affects all three models.
     */
    public static class PicListBean {

        public String fileId;
        public String fileType;
        public String originFileUrl;
        public String smallFileUrl;
        /**
         * isChecked is the only boolean here, so it starts false on a new object; its accessor
         * pair is isChecked and setChecked, not getIsChecked.
         */
        public boolean isChecked;
        public String fileName;


        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }


        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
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

        public String getSmallFileUrl() {
            return smallFileUrl;
        }

        public void setSmallFileUrl(String smallFileUrl) {
            this.smallFileUrl = smallFileUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }
}

/*
 * Holds picture groups three levels deep. The outer object gives an ObjectBean, which gives a list
 * of OrderPicGroupListBean. Each group has an id, a name, an int check and a list of
 * PictureListBean entries. The two upper levels declare getters only, while the group and picture
 * classes have both getters and setters. Code can therefore edit groups and pictures, but it has
 * no method to replace the object or the group list.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class OrderPictureM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private List<OrderPicGroupListBean> orderPicGroupList;

        public List<OrderPicGroupListBean> getOrderPicGroupList() {
            return orderPicGroupList;
        }

        public static class OrderPicGroupListBean {

            private String orderPicGroupId;
            /**
             * An int, not a boolean, so it defaults to 0, and the meaning of each value is left to
             * the code that reads it.
             */
            private int check;
            private String picGroupName;
            private List<PictureListBean> pictureList;

            public String getOrderPicGroupId() {
                return orderPicGroupId;
            }

            public void setOrderPicGroupId(String orderPicGroupId) {
                this.orderPicGroupId = orderPicGroupId;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }

            public String getPicGroupName() {
                return picGroupName;
            }

            public void setPicGroupName(String picGroupName) {
                this.picGroupName = picGroupName;
            }

            public List<PictureListBean> getPictureList() {
                return pictureList;
            }

            public void setPictureList(List<PictureListBean> pictureList) {
                this.pictureList = pictureList;
            }

            public static class PictureListBean {

                private String realPath;
                /**
                 * fileType and check are ints that default to 0. cover is a string separate from
                 * realPath, and neither is derived from the other.
                 */
                private int fileType;
                private String cover;
                private int check;

                public String getRealPath() {
                    return realPath;
                }

                public void setRealPath(String realPath) {
                    this.realPath = realPath;
                }

                public int getFileType() {
                    return fileType;
                }

                public void setFileType(int fileType) {
                    this.fileType = fileType;
                }

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public int getCheck() {
                    return check;
                }

                public void setCheck(int check) {
                    this.check = check;
                }
            }
        }
    }
}

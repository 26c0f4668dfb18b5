/*
 * Holds one page of messages: MyMessListM wraps a DataBean that pairs a text page count with the
 * List of MessageBean entries. A caller reaches the list through getData().getData() with a null
 * check at each level. Each MessageBean keeps its title, content, send time, read status, type and
 * type code, jump URL, content type and list id as Strings. These are stored and returned
 * unchanged, and null until set.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class MyMessListM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Has the same text form as the page count in MasterMoneyM.DataBean, so it needs parsing
         * before use and may be null.
         */
        private String totalPage;
        private List<MessageBean> data;

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public List<MessageBean> getData() {
            return data;
        }

        public void setData(List<MessageBean> data) {
            this.data = data;
        }

        public static class MessageBean {

            private String title;
            private String content;
            private String sendTime;
            /**
             * readStatus is a String, not a boolean, so any read or unread test is a string
             * comparison, and setReadStatus accepts any value, null included.
             */
            private String readStatus;
            private String messageType;
            /**
             * messageType and messageTypeCode are separate Strings with nothing tying them
             * together, so one can be set without the other.
             */
            private String messageTypeCode;
            /**
             * jumpUrl is stored as given; nothing checks that it is a well-formed link or
             * non-empty.
             */
            private String jumpUrl;
            private String contentType;
            private String messageListId;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public String getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(String readStatus) {
                this.readStatus = readStatus;
            }

            public String getMessageType() {
                return messageType;
            }

            public void setMessageType(String messageType) {
                this.messageType = messageType;
            }

            public String getMessageTypeCode() {
                return messageTypeCode;
            }

            public void setMessageTypeCode(String messageTypeCode) {
                this.messageTypeCode = messageTypeCode;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getContentType() {
                return contentType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public String getMessageListId() {
                return messageListId;
            }

            public void setMessageListId(String messageListId) {
                this.messageListId = messageListId;
            }
        }
    }
}

/*
 * Models a home screen payload: one DataBean with three plain strings, a list of adverts, a list
 * of rolling text items and a DesktopInfoBean that holds separate sender and taker tile lists.
 * SenderDesktop is the only mutable type here, and TakerDesktop inherits all of its fields and
 * accessors, so both tile lists carry the same six string keys. HomeListBean reuses these two tile
 * types for its own lists.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class HomeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String vipFlag;
        private String toDisposeOrderInviteInfo;
        /**
         * This count is kept as a string, so it must be parsed before arithmetic, and it reads
         * null when the field was not filled.
         */
        private String toDisposeOrderInviteNum;
        private List<AdvertBeansBean> advertBeans;
        private List<HomePageRollingsBean> homePageRollings;
        private DesktopInfoBean desktopInfo;

        public String getVipFlag() {
            return vipFlag;
        }

        public String getToDisposeOrderInviteInfo() {
            return toDisposeOrderInviteInfo;
        }

        public String getToDisposeOrderInviteNum() {
            return toDisposeOrderInviteNum;
        }

        public List<AdvertBeansBean> getAdvertBeans() {
            return advertBeans;
        }

        public List<HomePageRollingsBean> getHomePageRollings() {
            return homePageRollings;
        }

        public DesktopInfoBean getDesktopInfo() {
            return desktopInfo;
        }

        /**
         * A read-only advert entry: id, title, content, picture URL and jump URL, all strings.
         */
        public static class AdvertBeansBean {
            private String adId;
            private String adTitle;
            private String adContent;
            private String adPicUrl;
            private String adJumpUrl;

            public String getAdId() {
                return adId;
            }

            public String getAdTitle() {
                return adTitle;
            }

            public String getAdContent() {
                return adContent;
            }

            public String getAdPicUrl() {
                return adPicUrl;
            }

            public String getAdJumpUrl() {
                return adJumpUrl;
            }
        }

        public static class HomePageRollingsBean {
            private String content;
            /**
             * businessDate is text, so ordering items by it depends on how the string is
             * formatted.
             */
            private String businessDate;

            public String getContent() {
                return content;
            }

            public String getBusinessDate() {
                return businessDate;
            }
        }

        /**
         * Keeps sender and taker tiles in two lists; since a TakerDesktop is also a SenderDesktop,
         * code written against SenderDesktop can read either list.
         */
        public static class DesktopInfoBean {
            private List<SenderDesktop> senderDesktop;
            private List<TakerDesktop> takerDesktop;

            public List<SenderDesktop> getSenderDesktop() {
                return senderDesktop;
            }

            public List<TakerDesktop> getTakerDesktop() {
                return takerDesktop;
            }
        }

        /**
         * A read-only title and creation time pair; the creation time is a string, so sorting by
         * it depends on its text format.
         */
        public static class NewsBeansBean {
            private String adTitle;
            private String createTime;

            public String getAdTitle() {
                return adTitle;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }

    /**
     * Nested directly in HomeBean, so other types reach it as HomeBean.SenderDesktop, as
     * HomeListBean does. Every field has a setter, so a tile can be relabelled or its counts
     * refreshed in place after it is read.
     */
    public static class SenderDesktop {
        private String itemCode;
        private String itemName;
        private String switchTabCode;
        private String iconName;
        /**
         * count and orderNewCount are strings, so a badge or a sum must parse them and cope with
         * null or non-numeric text.
         */
        private String count;
        private String orderNewCount;

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getSwitchTabCode() {
            return switchTabCode;
        }

        public void setSwitchTabCode(String switchTabCode) {
            this.switchTabCode = switchTabCode;
        }

        public String getIconName() {
            return iconName;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getOrderNewCount() {
            return orderNewCount;
        }

        public void setOrderNewCount(String orderNewCount) {
            this.orderNewCount = orderNewCount;
        }
    }

    /** A tile of the taker's desktop: the same keys as a sender's tile. */
    public static class TakerDesktop extends SenderDesktop {
    }
}

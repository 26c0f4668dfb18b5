/*
 * Groups named lists of ValueBean entries: each DataBean pairs a KeyBean, whose only field is
 * itemsName, with a list of ValueBean items. The static helper imageIndexOf maps a position in
 * such a list to a position among its "image" entries only. ValueBean sits directly under
 * OrderImageM rather than inside DataBean, so any list of it can use the helper. The outer class
 * itself has no fields.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class OrderImageM {

    /**
     * Where the item at position stands among the "image" items alone, which are all that the
     * picture pager gets: videos and the add cell before it are not counted.
     */
    public static int imageIndexOf(List<ValueBean> list, int position) {
        int index = 0;
        // Counts only indexes strictly before position, so the item at position is excluded and
        // the result is its zero-based rank. Example: with types [video, image, image, video] and
        // position 3, the loop counts indexes 1 and 2 and returns 2. A position of 0 or below
        // returns 0, and a position past the list size throws IndexOutOfBoundsException.
        for (int i = 0; i < position; i++) {
            // Because equals is called on the field, any item before position with a null
            // acceptanceType throws NullPointerException. The match is case-sensitive.
            if (list.get(i).getAcceptanceType().equals("image")) {
                index++;
            }
        }
        return index;
    }

    public static class DataBean {

        private KeyBean key;
        private List<ValueBean> value;

        public KeyBean getKey() {
            return key;
        }

        public void setKey(KeyBean key) {
            this.key = key;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }

        public static class KeyBean {

            private String itemsName;

            public String getItemsName() {
                return itemsName;
            }

            public void setItemsName(String itemsName) {
                this.itemsName = itemsName;
            }
        }
    }

    public static class ValueBean {

        private String url;
        private String itemsCode;
        private String acceptanceType;
        private boolean edite;
        private boolean check;
        private String itemsName;
        private String detailUrl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getItemsCode() {
            return itemsCode;
        }

        public void setItemsCode(String itemsCode) {
            this.itemsCode = itemsCode;
        }

        public String getAcceptanceType() {
            return acceptanceType;
        }

        public void setAcceptanceType(String acceptanceType) {
            this.acceptanceType = acceptanceType;
        }

        public boolean isEdite() {
            return edite;
        }

        public void setEdite(boolean edite) {
            this.edite = edite;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getItemsName() {
            return itemsName;
        }

        public void setItemsName(String itemsName) {
            this.itemsName = itemsName;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }
    }
}

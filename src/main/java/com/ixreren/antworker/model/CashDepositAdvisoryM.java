/*
 * Holds a contract template URL and a list of info entries under data. Each entry has a title and
 * a content.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class CashDepositAdvisoryM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String contract_tmpl_url;
        /**
         * Null unless assigned; each entry's title and content are plain strings with getters
         * only.
         */
        private List<InfoListBean> info_list;

        public String getContract_tmpl_url() {
            return contract_tmpl_url;
        }

        public List<InfoListBean> getInfo_list() {
            return info_list;
        }

        public static class InfoListBean {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}

/*
 * Holds a list of entries, each a picture String and an id String. The list is returned as stored
 * and is null until setData is called; entries have no logic or checks.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class VipTypeListM {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String cardBackpic;
        private String rightId;

        public String getCardBackpic() {
            return cardBackpic;
        }

        public void setCardBackpic(String cardBackpic) {
            this.cardBackpic = cardBackpic;
        }

        public String getRightId() {
            return rightId;
        }

        public void setRightId(String rightId) {
            this.rightId = rightId;
        }
    }
}

/*
 * Holds one DataBean with sender and taker tile lists typed by HomeBean's SenderDesktop and
 * TakerDesktop, so tiles from either payload share one model.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class HomeListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HomeBean.SenderDesktop> senderDesktop;
        private List<HomeBean.TakerDesktop> takerDesktop;

        public List<HomeBean.SenderDesktop> getSenderDesktop() {
            return senderDesktop;
        }

        public List<HomeBean.TakerDesktop> getTakerDesktop() {
            return takerDesktop;
        }
    }
}

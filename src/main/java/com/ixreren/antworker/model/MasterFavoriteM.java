/*
 * Carries a list of favorited workers as a three-level tree: MasterFavoriteM wraps one DataBean,
 * which wraps the List of DatasBean entries. A caller therefore reads getData().getData() and must
 * check both steps for null. Each DatasBean keeps its rating, count and flags as Strings, and its
 * skills, service areas and businesses as string lists. Nothing here checks, copies or converts a
 * value, so every getter returns what was last set, or null.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class MasterFavoriteM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This inner field shares the name data with the outer one: the outer field holds this
         * DataBean, and this one holds the list itself.
         */
        private List<DatasBean> data;

        public List<DatasBean> getData() {
            return data;
        }

        public void setData(List<DatasBean> data) {
            this.data = data;
        }
    }

    public static class DatasBean {

        private String workerId;
        private String icon;
        private String workerName;
        private String positiveRating;
        private String orderQuantity;
        private String showType;
        /**
         * The three list setters store the given list by reference, so later changes the caller
         * makes to it show through the getters.
         */
        private List<String> skills;
        private List<String> serviceAreas;
        private List<String> businesses;
        /**
         * vipFlag, memberType and showInviteBtn are plain Strings rather than booleans or enums,
         * so any test on them is a string comparison that has to allow for null.
         */
        private String vipFlag;
        private String memberType;
        private String showInviteBtn;

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getPositiveRating() {
            return positiveRating;
        }

        public void setPositiveRating(String positiveRating) {
            this.positiveRating = positiveRating;
        }

        public String getOrderQuantity() {
            return orderQuantity;
        }

        public void setOrderQuantity(String orderQuantity) {
            this.orderQuantity = orderQuantity;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public List<String> getSkills() {
            return skills;
        }

        public void setSkills(List<String> skills) {
            this.skills = skills;
        }

        public List<String> getServiceAreas() {
            return serviceAreas;
        }

        public void setServiceAreas(List<String> serviceAreas) {
            this.serviceAreas = serviceAreas;
        }

        public List<String> getBusinesses() {
            return businesses;
        }

        public void setBusinesses(List<String> businesses) {
            this.businesses = businesses;
        }

        public String getVipFlag() {
            return vipFlag;
        }

        public void setVipFlag(String vipFlag) {
            this.vipFlag = vipFlag;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getShowInviteBtn() {
            return showInviteBtn;
        }

        public void setShowInviteBtn(String showInviteBtn) {
            this.showInviteBtn = showInviteBtn;
        }
    }
}

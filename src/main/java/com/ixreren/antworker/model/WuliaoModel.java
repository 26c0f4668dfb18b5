/*
 * Holds an order's materials together with a text flag, couldAddMaterial, saying whether more may
 * be added. data wraps a DataBean whose list holds DataModer entries. Each entry keeps a
 * material's code, name and batch number, a length, width and square figure, a matching set of
 * fact figures, its own id, and text flags for change and delete. Every value is a string, so
 * sizes and flags must be parsed or compared by the caller.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class WuliaoModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setB2FOrderMaterialRespList runs, so a caller checks for null as well as for
         * an empty list.
         */
        private List<DataModer> b2FOrderMaterialRespList;
        /**
         * couldAddMaterial is text, not a boolean, so any decision about adding a material has to
         * compare it as a string.
         */
        private String couldAddMaterial;

        public List<DataModer> getB2FOrderMaterialRespList() {
            return b2FOrderMaterialRespList;
        }

        public void setB2FOrderMaterialRespList(List<DataModer> b2FOrderMaterialRespList) {
            this.b2FOrderMaterialRespList = b2FOrderMaterialRespList;
        }

        public String getCouldAddMaterial() {
            return couldAddMaterial;
        }

        public void setCouldAddMaterial(String couldAddMaterial) {
            this.couldAddMaterial = couldAddMaterial;
        }
    }

    /**
     * WuliaoModel.DataModer is unrelated to WuliaoListModel.DataModer despite the shared name, so
     * code using both must qualify it with the right outer class.
     */
    public static class DataModer {

        private String materialCode;
        private String materialName;
        private String batchNo;
        private String length;
        private String width;
        /**
         * square is stored on its own. Nothing here computes it from length and width, so the
         * three values can disagree.
         */
        private String square;
        /**
         * The fact fields form a second set of length, width and square, kept apart from the first
         * and never derived from it here.
         */
        private String factLength;
        private String factWidth;
        private String factSquare;
        /**
         * couldModi and couldDel are text flags, and the accessors do not interpret them.
         */
        private String couldModi;
        private String orderMaterialid;
        private String couldDel;
        private String baoguanMaterial;

        public String getMaterialCode() {
            return materialCode;
        }

        public void setMaterialCode(String materialCode) {
            this.materialCode = materialCode;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getSquare() {
            return square;
        }

        public void setSquare(String square) {
            this.square = square;
        }

        public String getFactLength() {
            return factLength;
        }

        public void setFactLength(String factLength) {
            this.factLength = factLength;
        }

        public String getFactWidth() {
            return factWidth;
        }

        public void setFactWidth(String factWidth) {
            this.factWidth = factWidth;
        }

        public String getFactSquare() {
            return factSquare;
        }

        public void setFactSquare(String factSquare) {
            this.factSquare = factSquare;
        }

        public String getCouldModi() {
            return couldModi;
        }

        public void setCouldModi(String couldModi) {
            this.couldModi = couldModi;
        }

        public String getOrderMaterialid() {
            return orderMaterialid;
        }

        public void setOrderMaterialid(String orderMaterialid) {
            this.orderMaterialid = orderMaterialid;
        }

        public String getCouldDel() {
            return couldDel;
        }

        public void setCouldDel(String couldDel) {
            this.couldDel = couldDel;
        }

        public String getBaoguanMaterial() {
            return baoguanMaterial;
        }

        public void setBaoguanMaterial(String baoguanMaterial) {
            this.baoguanMaterial = baoguanMaterial;
        }
    }
}

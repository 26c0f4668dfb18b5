/*
 * Wraps a list under data of materials, each a materialCode and materialName pair held as strings
 * with plain accessors.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class WuliaoListModel {

    private List<DataModer> data;

    public List<DataModer> getData() {
        return data;
    }

    public void setData(List<DataModer> data) {
        this.data = data;
    }

    /**
     * This DataModer carries only a code and a name. The same-named nested class in WuliaoModel
     * has many more fields and is a separate type.
     */
    public static class DataModer {

        private String materialCode;
        private String materialName;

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
    }
}

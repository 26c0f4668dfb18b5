/*
 * Models a city listing response. One DataBean carries the districts, the current city, a list of
 * hot cities and a list of TotalCity groups. Each TotalCity holds twenty-six lists, one per
 * capital letter from A to Z. An alphabetical grouping is built by calling getA through getZ in
 * turn and skipping every letter whose list is null or empty. Each entry type pairs an areaId with
 * an areaName and has only getters, so these objects are read-only to callers once filled.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class CityListM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Districts, hot cities and the current city each use their own bean class, even though
         * every one holds the same two fields. Code that treats them together must copy the values
         * across, because the types cannot be cast to one another.
         */
        private List<DistrictListBean> districtList;
        /**
         * A single object rather than a list. It is null unless filled, so callers check it before
         * reading its id or name.
         */
        private CurrentCityBean currentCity;
        private List<HotCityBean> hotCity;
        /**
         * Because this is a list, more than one TotalCity may arrive, each with its own full set
         * of letter lists. A consumer walks every element and merges the buckets for each letter.
         */
        private List<TotalCity> totalCity;

        public List<DistrictListBean> getDistrictList() {
            return districtList;
        }

        public CurrentCityBean getCurrentCity() {
            return currentCity;
        }

        public List<HotCityBean> getHotCity() {
            return hotCity;
        }

        public List<TotalCity> getTotalCity() {
            return totalCity;
        }

        public static class DistrictListBean {
            private String areaId;
            private String areaName;

            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }
        }

        public static class CurrentCityBean {
            private String areaId;
            private String areaName;

            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }
        }

        public static class HotCityBean {
            private String areaId;
            private String areaName;

            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }
        }

        /**
         * Each field name is the capital letter that groups its cities. Any bucket can be null, so
         * a loop over getA to getZ must guard each result before iterating. For example, with only
         * A and C filled, getB returns null and a guarded loop yields two groups.
         */
        public static class TotalCity {
            private List<TotalCityBean> A;
            private List<TotalCityBean> B;
            private List<TotalCityBean> C;
            private List<TotalCityBean> D;
            private List<TotalCityBean> E;
            private List<TotalCityBean> F;
            private List<TotalCityBean> G;
            private List<TotalCityBean> H;
            private List<TotalCityBean> I;
            private List<TotalCityBean> J;
            private List<TotalCityBean> K;
            private List<TotalCityBean> L;
            private List<TotalCityBean> M;
            private List<TotalCityBean> N;
            private List<TotalCityBean> O;
            private List<TotalCityBean> P;
            private List<TotalCityBean> Q;
            private List<TotalCityBean> R;
            private List<TotalCityBean> S;
            private List<TotalCityBean> T;
            private List<TotalCityBean> U;
            private List<TotalCityBean> V;
            private List<TotalCityBean> W;
            private List<TotalCityBean> X;
            private List<TotalCityBean> Y;
            private List<TotalCityBean> Z;

            /**
             * Each getter returns the field of the same letter, from getA returning A to getZ
             * returning Z. There is no lookup by letter, so picking a bucket from a char needs a
             * switch or similar mapping in the caller.
             */
            public List<TotalCityBean> getA() {
                return A;
            }

            public List<TotalCityBean> getB() {
                return B;
            }

            public List<TotalCityBean> getC() {
                return C;
            }

            public List<TotalCityBean> getD() {
                return D;
            }

            public List<TotalCityBean> getE() {
                return E;
            }

            public List<TotalCityBean> getF() {
                return F;
            }

            public List<TotalCityBean> getG() {
                return G;
            }

            public List<TotalCityBean> getH() {
                return H;
            }

            public List<TotalCityBean> getI() {
                return I;
            }

            public List<TotalCityBean> getJ() {
                return J;
            }

            public List<TotalCityBean> getK() {
                return K;
            }

            public List<TotalCityBean> getL() {
                return L;
            }

            public List<TotalCityBean> getM() {
                return M;
            }

            public List<TotalCityBean> getN() {
                return N;
            }

            public List<TotalCityBean> getO() {
                return O;
            }

            public List<TotalCityBean> getP() {
                return P;
            }

            public List<TotalCityBean> getQ() {
                return Q;
            }

            public List<TotalCityBean> getR() {
                return R;
            }

            public List<TotalCityBean> getS() {
                return S;
            }

            public List<TotalCityBean> getT() {
                return T;
            }

            public List<TotalCityBean> getU() {
                return U;
            }

            public List<TotalCityBean> getV() {
                return V;
            }

            public List<TotalCityBean> getW() {
                return W;
            }

            public List<TotalCityBean> getX() {
                return X;
            }

            public List<TotalCityBean> getY() {
                return Y;
            }

            public List<TotalCityBean> getZ() {
                return Z;
            }

            /**
             * One city inside a letter bucket. The letter is not stored on the entry, so it has to
             * be carried alongside when the entry leaves its list.
             */
            public static class TotalCityBean {
                private String areaId;
                private String areaName;

                public String getAreaId() {
                    return areaId;
                }

                public String getAreaName() {
                    return areaName;
                }
            }
        }
    }
}

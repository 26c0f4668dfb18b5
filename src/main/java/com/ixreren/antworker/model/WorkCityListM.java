/*
 * Holds a ResultM block and a DataBean that gathers area lists: a list of DistrictBean, a list of
 * TotalCity groups, a list of HotCityBean and one CurrentCityBean. Every list entry type extends
 * IndexEntity from the indexablelistview library, which requires getName and setName; HotCityBean
 * and TotalCityBean back these with a name field, the other two do not. TotalCity holds one list
 * per letter from A to Z, each made of TotalCityBean entries. Nothing here sorts, groups or checks
 * the lists; they stay exactly as assigned.
 */
package com.ixreren.antworker.model;

import java.util.List;

import me.yokeyword.indexablelistview.IndexEntity;

public class WorkCityListM {

    /**
     * Public and also exposed through accessors, so both paths read and write the same reference.
     */
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the outer class, its four fields are private and reachable only through the getters
     * and setters. The getters return the stored list references themselves, so changes a caller
     * makes to a returned list are seen by every later reader of this DataBean.
     */
    public static class DataBean {
        /**
         * Typed as DistrictBean, so entries carry areaId, areaName and a selected string but no
         * usable index name.
         */
        private List<DistrictBean> hotProvince;
        /**
         * Each element is a whole A to Z grouping, not a single area; a caller must pick a letter
         * list from a TotalCity to reach TotalCityBean entries.
         */
        private List<TotalCity> allProvinces;
        /**
         * Entries are HotCityBean, whose getName returns the separate name field rather than
         * areaName.
         */
        private List<HotCityBean> currentCityList;
        /**
         * A single CurrentCityBean, not a list, and the only type held here that does not extend
         * IndexEntity.
         */
        private CurrentCityBean currentProvince;

        public CurrentCityBean getCurrentProvince() {
            return currentProvince;
        }

        public void setCurrentProvince(CurrentCityBean currentProvince) {
            this.currentProvince = currentProvince;
        }

        public List<HotCityBean> getCurrentCityList() {
            return currentCityList;
        }

        public void setCurrentCityList(List<HotCityBean> currentCityList) {
            this.currentCityList = currentCityList;
        }

        public List<DistrictBean> getHotProvince() {
            return hotProvince;
        }

        public void setHotProvince(List<DistrictBean> hotProvince) {
            this.hotProvince = hotProvince;
        }

        public List<TotalCity> getAllProvinces() {
            return allProvinces;
        }

        public void setAllProvinces(List<TotalCity> allProvinces) {
            this.allProvinces = allProvinces;
        }


        /**
         * Plain id and name pair without IndexEntity, so it cannot be used where an IndexEntity is
         * required.
         */
        public static class CurrentCityBean {
            private String areaId;
            private String areaName;

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }

        /**
         * 热门城市
         */
        public static class DistrictBean extends IndexEntity {
            private String areaId;
            private String areaName;
            /**
             * selected is a string, not a boolean; nothing in this class interprets its value.
             */
            private String selected;

            /**
             * Not backed by a field: always returns null whatever setName received, so the area
             * name is read only through getAreaName.
             */
            @Override
            public String getName() {
                return null;
            }

            /**
             * Has an empty body, so the argument is dropped and getName keeps returning null.
             */
            @Override
            public void setName(String name) {

            }

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }
        }

        public static class HotCityBean  extends IndexEntity{

            private String areaId;
            private String areaName;
            /**
             * Independent of areaName: setting one does not change the other, so getName reports
             * the area name only if a caller copies it into name.
             */
            private String name;


            @Override
            public String getName() {
                return name;
            }

            @Override
            public void setName(String name) {
                this.name = name;
            }

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }

        /**
         * 全部省市
         */
        public static class TotalCity extends IndexEntity {

            /**
             * One list per capital letter, 26 in total; a letter with no entries stays null unless
             * set, so callers must check each letter before iterating.
             */
            public List<TotalCityBean> A;
            public List<TotalCityBean> B;
            public List<TotalCityBean> C;
            public List<TotalCityBean> D;
            public List<TotalCityBean> E;
            public List<TotalCityBean> F;
            public List<TotalCityBean> G;
            public List<TotalCityBean> H;
            public List<TotalCityBean> I;
            public List<TotalCityBean> J;
            public List<TotalCityBean> K;
            public List<TotalCityBean> L;
            public List<TotalCityBean> M;
            public List<TotalCityBean> N;
            public List<TotalCityBean> O;
            public List<TotalCityBean> P;
            public List<TotalCityBean> Q;
            public List<TotalCityBean> R;
            public List<TotalCityBean> S;
            public List<TotalCityBean> T;
            public List<TotalCityBean> U;
            public List<TotalCityBean> V;
            public List<TotalCityBean> W;
            public List<TotalCityBean> X;
            public List<TotalCityBean> Y;
            public List<TotalCityBean> Z;

            /**
             * As in DistrictBean, the group itself has no name: this returns null and setName
             * ignores its input.
             */
            @Override
            public String getName() {
                return null;
            }

            @Override
            public void setName(String name) {

            }


            /**
             * Each letter getter returns its field's list by reference; for example getA() after
             * setA(list) returns that same list object, not a copy. The setters take lower-case
             * parameters and assign the upper-case fields directly.
             */
            public List<TotalCityBean> getA() {
                return A;
            }

            public void setA(List<TotalCityBean> a) {
                A = a;
            }

            public List<TotalCityBean> getB() {
                return B;
            }

            public void setB(List<TotalCityBean> b) {
                B = b;
            }

            public List<TotalCityBean> getC() {
                return C;
            }

            public void setC(List<TotalCityBean> c) {
                C = c;
            }

            public List<TotalCityBean> getD() {
                return D;
            }

            public void setD(List<TotalCityBean> d) {
                D = d;
            }

            public List<TotalCityBean> getE() {
                return E;
            }

            public void setE(List<TotalCityBean> e) {
                E = e;
            }

            public List<TotalCityBean> getF() {
                return F;
            }

            public void setF(List<TotalCityBean> f) {
                F = f;
            }

            public List<TotalCityBean> getG() {
                return G;
            }

            public void setG(List<TotalCityBean> g) {
                G = g;
            }

            public List<TotalCityBean> getH() {
                return H;
            }

            public void setH(List<TotalCityBean> h) {
                H = h;
            }

            public List<TotalCityBean> getI() {
                return I;
            }

            public void setI(List<TotalCityBean> i) {
                I = i;
            }

            public List<TotalCityBean> getJ() {
                return J;
            }

            public void setJ(List<TotalCityBean> j) {
                J = j;
            }

            public List<TotalCityBean> getK() {
                return K;
            }

            public void setK(List<TotalCityBean> k) {
                K = k;
            }

            public List<TotalCityBean> getL() {
                return L;
            }

            public void setL(List<TotalCityBean> l) {
                L = l;
            }

            public List<TotalCityBean> getM() {
                return M;
            }

            public void setM(List<TotalCityBean> m) {
                M = m;
            }

            public List<TotalCityBean> getN() {
                return N;
            }

            public void setN(List<TotalCityBean> n) {
                N = n;
            }

            public List<TotalCityBean> getO() {
                return O;
            }

            public void setO(List<TotalCityBean> o) {
                O = o;
            }

            public List<TotalCityBean> getP() {
                return P;
            }

            public void setP(List<TotalCityBean> p) {
                P = p;
            }

            public List<TotalCityBean> getQ() {
                return Q;
            }

            public void setQ(List<TotalCityBean> q) {
                Q = q;
            }

            public List<TotalCityBean> getR() {
                return R;
            }

            public void setR(List<TotalCityBean> r) {
                R = r;
            }

            public List<TotalCityBean> getS() {
                return S;
            }

            public void setS(List<TotalCityBean> s) {
                S = s;
            }

            public List<TotalCityBean> getT() {
                return T;
            }

            public void setT(List<TotalCityBean> t) {
                T = t;
            }

            public List<TotalCityBean> getU() {
                return U;
            }

            public void setU(List<TotalCityBean> u) {
                U = u;
            }

            public List<TotalCityBean> getV() {
                return V;
            }

            public void setV(List<TotalCityBean> v) {
                V = v;
            }

            public List<TotalCityBean> getW() {
                return W;
            }

            public void setW(List<TotalCityBean> w) {
                W = w;
            }

            public List<TotalCityBean> getX() {
                return X;
            }

            public void setX(List<TotalCityBean> x) {
                X = x;
            }

            public List<TotalCityBean> getY() {
                return Y;
            }

            public void setY(List<TotalCityBean> y) {
                Y = y;
            }

            public List<TotalCityBean> getZ() {
                return Z;
            }

            public void setZ(List<TotalCityBean> z) {
                Z = z;
            }

            /**
             * A single area inside one letter list, with its own name field used for getName and
             * an int check that starts at 0.
             */
            public static class TotalCityBean extends IndexEntity {
                private String areaId;
                private String areaName;
                private String name;
                /**
                 * Defaults to 0 on construction; nothing here limits its range or gives meaning to
                 * other values.
                 */
                private int check;

                /**
                 * Builds a readable dump of all four fields; with areaId "11", areaName null, name
                 * "Ab" and check 1 it yields TotalCityBean{areaId='11', areaName='null',
                 * name='Ab', check=1}, since a null string concatenates as null inside the quotes.
                 */
                @Override
                public String toString() {
                    return "TotalCityBean{" +
                            "areaId='" + areaId + '\'' +
                            ", areaName='" + areaName + '\'' +
                            ", name='" + name + '\'' +
                            ", check=" + check +
                            '}';
                }

                public String getAreaId() {
                    return areaId;
                }

                public void setAreaId(String areaId) {
                    this.areaId = areaId;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public int getCheck() {
                    return check;
                }

                public void setCheck(int check) {
                    this.check = check;
                }

                /**
                 * Unlike the two name-less IndexEntity types above, this returns the stored name
                 * field, which stays null until setName is called.
                 */
                @Override
                public String getName() {
                    return name;
                }

                @Override
                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}

/*
 * Carries a worker list response: a Result code and message plus a Data payload. The payload holds
 * a list of EleWorker entries and a nested list-of-lists of TabBean tags. Each EleWorker also
 * keeps its own tab list, a total-tab list and an EvaluateWorkerTabAdapter reference, which makes
 * this model depend on the adapter package. Fields are public, and their accessors read the same
 * storage.
 */
package com.ixreren.antworker.model;

import com.ixreren.antworker.adapter.EvaluateWorkerTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class JoinOrderWPWorkerM {

    /**
     * Uses its own nested Result type rather than ResultM, so a ResultM value cannot be assigned
     * here without copying code and message.
     */
    public Result result;
    public Data data;
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Data {
        public List<EleWorker> resEleWorkerInfo;
        /**
         * An outer list of inner TabBean lists. Either level can be null or empty, and this class
         * does not tie an inner list to a particular EleWorker by index.
         */
        public List<List<TabBean>> list;
        public List<EleWorker> getResEleWorkerInfo() {
            return resEleWorkerInfo;
        }

        public void setResEleWorkerInfo(List<EleWorker> resEleWorkerInfo) {
            this.resEleWorkerInfo = resEleWorkerInfo;
        }

        public List<List<TabBean>> getList() {
            return list;
        }

        public void setList(List<List<TabBean>> list) {
            this.list = list;
        }

        public static class EleWorker{

            public String workerId;
            public String age;
            public String workerName;
            public String workerHeadImg;
            /**
             * Star count and average grade are strings, so any arithmetic or comparison requires
             * the caller to parse them and handle null or non-numeric text.
             */
            public String starNum;
            public String starAvgGrade;
            public String getStarNum() {
                return starNum;
            }

            public void setStarNum(String starNum) {
                this.starNum = starNum;
            }

            public String getStarAvgGrade() {
                return starAvgGrade;
            }

            public void setStarAvgGrade(String starAvgGrade) {
                this.starAvgGrade = starAvgGrade;
            }

            /**
             * Initialised to an empty ArrayList, so getWokerTab is non-null on a fresh instance
             * unless setWokerTab is passed null. wokerTotalTab has no initializer and starts null.
             */
            public List<TabBean> wokerTab = new ArrayList<>();
            /**
             * Holds an adapter instance inside the model, so that adapter stays reachable for as
             * long as this EleWorker is referenced.
             */
            public EvaluateWorkerTabAdapter adapter;

            public String ids;
            public List<List<TabBean>> wokerTotalTab;
            public EvaluateWorkerTabAdapter getAdapter() {
                return adapter;
            }

            public void setAdapter(EvaluateWorkerTabAdapter adapter) {
                this.adapter = adapter;
            }

            public List<List<TabBean>> getWokerTotalTab() {
                return wokerTotalTab;
            }

            public void setWokerTotalTab(List<List<TabBean>> wokerTotalTab) {
                this.wokerTotalTab = wokerTotalTab;
            }

            public List<TabBean> getWokerTab() {
                return wokerTab;
            }

            public void setWokerTab(List<TabBean> wokerTab) {
                this.wokerTab = wokerTab;
            }

            public String getIds() {
                return ids;
            }

            public void setIds(String ids) {
                this.ids = ids;
            }

            public String getWorkerId() {
                return workerId;
            }

            public void setWorkerId(String workerId) {
                this.workerId = workerId;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public String getWorkerHeadImg() {
                return workerHeadImg;
            }

            public void setWorkerHeadImg(String workerHeadImg) {
                this.workerHeadImg = workerHeadImg;
            }
        }

        public static class TabBean {

            /**
             * Public field named isSelect with accessors isSelect and setSelect, so bean-style
             * tooling sees the property as select while direct access uses isSelect. Both touch
             * the same boolean, which is false by default.
             */
            public boolean isSelect;
            public String code;
            public String name;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    public static class Result{
        public String code;
        public String message;
    }
}

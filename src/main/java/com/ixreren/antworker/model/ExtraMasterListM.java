/*
 * Defines a read-only worker record, DataBean, nested in DataBeanX, which has no fields of its
 * own. Each record carries name, head image, age, job age and star figures as strings, a list of
 * skill names, and a list of SkillCertListBean entries that each hold only a certificate name. No
 * setters exist, so the private fields can only be filled by reflection.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class ExtraMasterListM {
    public static class DataBeanX {
        public static class DataBean {
            private String workerName;
            private String workerHeadImg;
            private String age;
            private String jobAge;
            /**
             * Star figures stay strings, so a reader that needs arithmetic must parse them and
             * handle null or non-numeric text.
             */
            private String starNum;
            private String starAvgGrade;
            private List<String> skillList;
            private List<SkillCertListBean> skillCertList;

            public String getWorkerName() {
                return workerName;
            }

            public String getWorkerHeadImg() {
                return workerHeadImg;
            }

            public String getAge() {
                return age;
            }

            public String getJobAge() {
                return jobAge;
            }

            public String getStarNum() {
                return starNum;
            }

            public String getStarAvgGrade() {
                return starAvgGrade;
            }

            public List<String> getSkillList() {
                return skillList;
            }

            public List<SkillCertListBean> getSkillCertList() {
                return skillCertList;
            }

            public static class SkillCertListBean {
                private String certificateName;

                public String getCertificateName() {
                    return certificateName;
                }
            }
        }
    }
}

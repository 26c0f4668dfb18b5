/*
 * Holds a list of SkillCertBean entries, each pairing a skillId and certName with an int check;
 * only getters exist, so nothing in these classes writes the fields.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class DocumentListM {
    private List<SkillCertBean> data;

    public List<SkillCertBean> getData() {
        return data;
    }

    public static class SkillCertBean {
        private String skillId;
        private String certName;
        private int check;

        public String getSkillId() {
            return skillId;
        }

        public String getCertName() {
            return certName;
        }

        public int getCheck() {
            return check;
        }
    }
}

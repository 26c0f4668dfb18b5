/*
 * Wraps only the nested DataBean, a read-only pair of skillName and int check.
 */
package com.ixreren.antworker.model;

public class ExterSkillBean {
    public static class DataBean {
        private String skillName;
        private int check;

        public String getSkillName() {
            return skillName;
        }

        public int getCheck() {
            return check;
        }
    }
}

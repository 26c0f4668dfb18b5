/*
 * The outer class holds CanDoData, which pairs a skill id with a photo id set by callers; it has
 * no getters.
 */
package com.ixreren.antworker.model;

public class CanDoBean {
    public static class CanDoData {
        private String skillId;
        private String photoId;

        public void setSkillId(String skillId) {
            this.skillId = skillId;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }
    }
}

/*
 * Holds one plan's detail inside the BaseEntity envelope: a second image, a description and an
 * optional list of HealthPlanMusicBean tracks. It only stores what the reply carries.
 */
package com.dordatec.health.other.healthplan.bean;

import com.dordatec.health.entity.BaseEntity;

import java.util.ArrayList;

/**
 * Detail of one plan: its picture, its rich-text description and, for music plans, the tracks.
 */
public class HealthPlanInFoBean extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String imageTwo;
        /**
         * Kept exactly as received; nothing here parses the markup.
         */
        private String description;
        /**
         * Stays null when the reply has no music list, because nothing substitutes an empty list.
         */
        private ArrayList<HealthPlanMusicBean> music;

        public String getImageTwo() {
            return imageTwo;
        }

        public void setImageTwo(String imageTwo) {
            this.imageTwo = imageTwo;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public ArrayList<HealthPlanMusicBean> getMusic() {
            return music;
        }

        public void setMusic(ArrayList<HealthPlanMusicBean> music) {
            this.music = music;
        }
    }
}

/*
 * Holds one recommended plan inside the BaseEntity envelope. DataBean carries the plan's name,
 * image and description plus a list of PlansBean sub-plans, each with its own id, class id, name,
 * image, reason and type. Only getters and setters exist, so any nested object or list the reply
 * leaves out stays null.
 */
package com.dordatec.health.other.healthplan.bean;

import com.dordatec.health.entity.BaseEntity;

import java.util.List;

/**
 * A recommended plan with the sub-plans it is made of; a sub-plan's resultType "0" is a task
 * plan, any other value a music plan.
 */
public class HPRecommendInfoBean extends BaseEntity {

    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String image;
        private String description;
        /**
         * May be null or empty, because nothing here supplies a default list.
         */
        private List<PlansBean> plans;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<PlansBean> getPlans() {
            return plans;
        }

        public void setPlans(List<PlansBean> plans) {
            this.plans = plans;
        }

        public static class PlansBean {

            private int id;
            /**
             * classId is text while id is an int, so an absent classId reads as null and an absent
             * id as 0.
             */
            private String classId;
            private String name;
            private String image;
            private String reason;
            /**
             * Held as text; the type rule above is a string comparison against "0".
             */
            private String resultType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getResultType() {
                return resultType;
            }

            public void setResultType(String resultType) {
                this.resultType = resultType;
            }
        }
    }
}

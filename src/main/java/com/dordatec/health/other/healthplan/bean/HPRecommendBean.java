package com.dordatec.health.other.healthplan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of recommended health plans; total is the server's count of all of them, as text.
 */
public class HPRecommendBean {

    /**
     * Text, so it must be parsed before any paging arithmetic.
     */
    private String total;
    private List<RecommendResultBean> result;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<RecommendResultBean> getResult() {
        return result;
    }

    public void setResult(List<RecommendResultBean> result) {
        this.result = result;
    }

    /**
     * Serializable because the plan goes to HPRecommendPlanInfoActivity as an intent extra.
     */
    public static class RecommendResultBean implements Serializable {

        /**
         * Every field must stay Serializable, or passing the plan as an extra fails.
         */
        private int id;
        private String name;
        private String image;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
    }
}

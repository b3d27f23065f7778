/*
 * Holds the home-screen plan reply inside the BaseEntity envelope. DataBean groups the plan
 * results, greeting lines, today's task counts, the user's level and a day value. Only getters
 * exist, so any part the reply leaves out stays null.
 */
package com.dordatec.health.other.healthplan.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's health plan of the week: status "1" running, "2" done today, "0" none.
 */
public class HealthPlanHomeInFoBean extends com.dordatec.health.entity.BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HPResultBean> result;
        /**
         * Typed as a concrete ArrayList, unlike result.
         */
        private ArrayList<String> greeting;
        private PlanBean plan;
        private LevelBean level;
        private String day;

        public List<HPResultBean> getResult() {
            return result;
        }

        public ArrayList<String> getGreeting() {
            return greeting;
        }

        public PlanBean getPlan() {
            return plan;
        }

        public LevelBean getLevel() {
            return level;
        }

        public String getDay() {
            return day;
        }

        /**
         * Today's tasks: finished of gross, rate the finished share (0 to 1).
         */
        public static class PlanBean {
            /**
             * All three values are text, so they need parsing before use; for example, finished
             * "3" of gross "6" goes with a rate of "0.5".
             */
            private String finished;
            private String gross;
            private String rate;

            public String getFinished() {
                return finished;
            }

            public String getGross() {
                return gross;
            }

            public String getRate() {
                return rate;
            }
        }

        /**
         * The user's level and experience towards the next one.
         */
        public static class LevelBean {
            private String lv;
            private String currentExper;
            /**
             * currentExper "40" against max "100" means the user is 40% of the way to the next
             * level.
             */
            private String max;

            public String getLv() {
                return lv;
            }

            public String getCurrentExper() {
                return currentExper;
            }

            public String getMax() {
                return max;
            }
        }
    }
}

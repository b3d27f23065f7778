/*
 * Reply listing the rating tags, each an id and a display name, inside BaseEntity_M's code and
 * description envelope.
 */
package com.dordatec.health.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The tags a patient can pick when rating a doctor.
 */
public class CommentTypes extends BaseEntity_M {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

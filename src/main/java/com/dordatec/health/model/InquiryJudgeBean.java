/*
 * Parsed reply of the consult check; result holds the doctor's id, name, head picture and hospital
 * name, filled by field name.
 */
package com.dordatec.health.model;

import java.io.Serializable;

/**
 * Whether the user may consult now, with the doctor who answers.
 */
public class InquiryJudgeBean extends com.dordatec.health.entity.BaseEntity_M {
    /**
     * Null when the reply has no result field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Serializable, so it can be put in an Intent or Bundle as an extra.
     */
    public static class ResultBean implements Serializable {
        private String doctorId;
        private String doctorName;
        private String doctorHeadPic;
        private String hospitalName;

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorHeadPic() {
            return doctorHeadPic;
        }

        public String getHospitalName() {
            return hospitalName;
        }
    }
}

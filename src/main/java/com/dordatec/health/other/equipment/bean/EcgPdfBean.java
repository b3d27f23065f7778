package com.dordatec.health.other.equipment.bean;

import com.dordatec.health.entity.BaseEntity_M;

/**
 * Reply of the ECG report request (doctor service envelope, code "0" for success); result.pdf is
 * the URL of the report.
 */
public class EcgPdfBean extends BaseEntity_M {

    /**
     * Only meaningful when the envelope's code is "0"; on other codes result may be missing.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * A remote URL, not a local path. It has to be downloaded before LocalPdfActivity can show
         * it.
         */
        private String pdf;

        public String getPdf() {
            return pdf;
        }

        public void setPdf(String pdf) {
            this.pdf = pdf;
        }
    }
}

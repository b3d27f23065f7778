/*
 * Upload reply whose data is a list of rows, each carrying one stored file path string.
 */
package com.dordatec.health.other.community.bean;

import java.util.List;

/**
 * Reply of FILE_UPLOAD for community pictures; status "1" is success.
 */
public class ImagesUpBean2 {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The only field per uploaded file.
         */
        private String filePath;

        public String getFilePath() {
            return filePath;
        }
    }
}

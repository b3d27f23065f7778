package com.dordatec.health.entity;

import java.util.List;

/**
 * Reply to a file upload: the stored path of each file.
 */
public class UploadFileResponse extends BaseEntity {
    private List<FileBean> data;

    /**
     * One entry per stored file; CommonManage.uploadFile sends a single file per request.
     */
    public List<FileBean> getData() {
        return data;
    }

    public static class FileBean {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }
    }
}

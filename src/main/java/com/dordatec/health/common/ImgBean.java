package com.dordatec.health.common;

/**
 * A picked image: the local file to upload and, after the upload, its server URL.
 */
public class ImgBean {
    /**
     * imgPath is the local file; imgUrl stays null until something sets it after the upload.
     */
    private String imgPath;
    private String imgUrl;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}

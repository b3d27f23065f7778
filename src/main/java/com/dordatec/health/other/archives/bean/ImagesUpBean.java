package com.dordatec.health.other.archives.bean;

import java.util.List;

/**
 * Reply of POST_UP_IMAGES: the stored image paths.
 */
public class ImagesUpBean {
    /**
     * The paths the server stored for the images sent in one upload.
     */
    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}

/*
 * Reply of the version check: the code and description envelope plus one result with the newest
 * version's name, notes and download URL.
 */
package com.dordatec.health.entity;

import java.io.Serializable;

/**
 * The newest app version.
 */
public class AppUpBean extends BaseEntity_M {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Serializable so the version info can travel in an Intent or Bundle.
     */
    public static class ResultBean implements Serializable {
        private String versionName;
        private String versionDescription;
        private String apkUrl;

        public String getVersionName() {
            return versionName;
        }

        public String getVersionDescription() {
            return versionDescription;
        }

        public String getApkUrl() {
            return apkUrl;
        }
    }
}

package com.dordatec.health.other.healthplan.bean;

/**
 * One track of a music plan; musicPath is the URL it streams from.
 */
public class HealthPlanMusicBean {

    private String musicName;
    /**
     * A stream URL, not a local file.
     */
    private String musicPath;

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }
}

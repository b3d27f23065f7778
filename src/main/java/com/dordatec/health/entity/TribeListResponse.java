/*
 * Response holding a list of Tribe records. Each record has creator details, naming text, join
 * limits as strings, numeric member and message totals, a membership int and a long-click boolean.
 * Tribe is Serializable, so a whole record, including the long-click flag, can be written and
 * passed on.
 */
package com.dordatec.health.entity;

import java.io.Serializable;
import java.util.List;

public class TribeListResponse extends BaseEntity {
    /**
     * Null until set; an absent list is not replaced by an empty one.
     */
    private List<Tribe> data;


    public List<Tribe> getData() {
        return data;
    }

    public void setData(List<Tribe> data) {
        this.data = data;
    }

    public static class Tribe implements Serializable {

        private String createTime;
        private String creator;
        private String creatorName;
        private String headPic;
        private String id;
        /**
         * Age limits are strings, so a range check must parse both ends, and an unset end stays
         * null.
         */
        private String limitAgeEnd;
        private String limitAgeStart;
        private String limitMajor;
        /**
         * limitSex and limitMajor are plain strings compared as text.
         */
        private String limitSex;
        /**
         * A long, so counts above the int range still fit; it defaults to 0 when never set.
         */
        private long userTotal;
        private String tribeDesc;
        private String tribeName;
        private String updateTime;
        private String tribeSignature;


        /**
         * The accessors for messageTotal, isInTribe and longClickMode appear above their fields,
         * which Java allows.
         */
        public long getMessageTotal() {
            return messageTotal;
        }

        public void setMessageTotal(long messageTotal) {
            this.messageTotal = messageTotal;
        }

        private long messageTotal;

        /**
         * isInTribe is an int rather than a boolean, and its default when unset is 0.
         */
        public int getIsInTribe() {
            return isInTribe;
        }

        public void setIsInTribe(int isInTribe) {
            this.isInTribe = isInTribe;
        }

        private int isInTribe;

        /**
         * longClickMode defaults to false and is the only boolean on the record. setLongClickMode
         * lets a caller mark one tribe, and because the flag is a plain field it stays set on that
         * object until cleared.
         */
        public boolean isLongClickMode() {
            return longClickMode;
        }

        public void setLongClickMode(boolean longClickMode) {
            this.longClickMode = longClickMode;
        }

        private boolean longClickMode;

        public String getTribeSignature() {
            return tribeSignature;
        }

        public void setTribeSignature(String tribeSignature) {
            this.tribeSignature = tribeSignature;
        }

        /**
         * Creation and update times are strings and are not parsed here.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        /**
         * id is a String, unlike the numeric totals.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLimitAgeEnd() {
            return limitAgeEnd;
        }

        public void setLimitAgeEnd(String limitAgeEnd) {
            this.limitAgeEnd = limitAgeEnd;
        }

        public String getLimitAgeStart() {
            return limitAgeStart;
        }

        public void setLimitAgeStart(String limitAgeStart) {
            this.limitAgeStart = limitAgeStart;
        }

        public String getLimitMajor() {
            return limitMajor;
        }

        public void setLimitMajor(String limitMajor) {
            this.limitMajor = limitMajor;
        }

        public String getLimitSex() {
            return limitSex;
        }

        public void setLimitSex(String limitSex) {
            this.limitSex = limitSex;
        }

        public long getUserTotal() {
            return userTotal;
        }

        public void setUserTotal(long userTotal) {
            this.userTotal = userTotal;
        }

        public String getTribeDesc() {
            return tribeDesc;
        }

        public void setTribeDesc(String tribeDesc) {
            this.tribeDesc = tribeDesc;
        }

        public String getTribeName() {
            return tribeName;
        }

        public void setTribeName(String tribeName) {
            this.tribeName = tribeName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }


    }
}

/*
 * Wraps the member information answer. The outer bean holds a UserInformationData with the
 * member's profile, levels, score and referrer fields, plus a public apiCacheValue string, and
 * both classes extend BaseModel. Most fields go through getters and setters, but
 * levelDiscountEnable and apiCacheValue are public fields with no accessor, so code reads and
 * writes them directly.
 */
package com.telvavan.ugou.model;

/**
 * Response of the member information call.
 */
public class UserInformation extends BaseModel {
    private UserInformationData data;
    public String apiCacheValue;

    public UserInformationData getData() {
        return data;
    }

    public void setData(UserInformationData data) {
        this.data = data;
    }

    public static class UserInformationData extends BaseModel {
        /**
         * Each level comes twice, as an int code and a display string (agentLevel and
         * agentLevelName, honourRankLevel and honourRankLevelString, level and levelStr); nothing
         * here keeps a pair in step, so setting one does not update the other.
         */
        private int agentLevel;
        private String agentLevelName;
        /**
         * agentRememberName and agentRememberId form another name and id pair that is set
         * separately.
         */
        private String agentRememberName;
        private int agentRememberId;
        private int honourRankLevel;
        private String honourRankLevelString;
        /**
         * Kept as a plain string; nothing here checks that it holds a URL.
         */
        private String iconUrl;
        private int level;
        private String levelStr;
        /**
         * mebid and reMebid are int ids that read 0 when never set; reMebidName goes with reMebid
         * but is not looked up from it.
         */
        private int mebid;
        private String mobile;
        private String nickName;
        private int reMebid;
        private String reMebidName;
        /**
         * An int, so it reads 0 when never set and cannot hold fractions.
         */
        private int score;
        /**
         * A public primitive boolean with no accessor, so it reads false unless it is set.
         */
        public boolean levelDiscountEnable;

        public int getAgentLevel() {
            return agentLevel;
        }

        public void setAgentLevel(int agentLevel) {
            this.agentLevel = agentLevel;
        }

        public String getAgentLevelName() {
            return agentLevelName;
        }

        public void setAgentLevelName(String agentLevelName) {
            this.agentLevelName = agentLevelName;
        }

        public String getAgentRememberName() {
            return agentRememberName;
        }

        public void setAgentRememberName(String agentRememberName) {
            this.agentRememberName = agentRememberName;
        }

        public int getAgentRememberId() {
            return agentRememberId;
        }

        public void setAgentRememberId(int agentRememberId) {
            this.agentRememberId = agentRememberId;
        }

        public int getHonourRankLevel() {
            return honourRankLevel;
        }

        public void setHonourRankLevel(int honourRankLevel) {
            this.honourRankLevel = honourRankLevel;
        }

        public String getHonourRankLevelString() {
            return honourRankLevelString;
        }

        public void setHonourRankLevelString(String honourRankLevelString) {
            this.honourRankLevelString = honourRankLevelString;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelStr() {
            return levelStr;
        }

        public void setLevelStr(String levelStr) {
            this.levelStr = levelStr;
        }

        public int getMebid() {
            return mebid;
        }

        public void setMebid(int mebid) {
            this.mebid = mebid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getReMebid() {
            return reMebid;
        }

        public void setReMebid(int reMebid) {
            this.reMebid = reMebid;
        }

        public String getReMebidName() {
            return reMebidName;
        }

        public void setReMebidName(String reMebidName) {
            this.reMebidName = reMebidName;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}

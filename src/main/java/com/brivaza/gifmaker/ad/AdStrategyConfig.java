/*
 * Holds an ad strategy configuration: audit entries with channels, splash limits and a version, a
 * list of normal version strings, and a NotAudit section that maps keys to ad delays. Apart from
 * NotAudit.getAdDelay, the members are plain fields with getters and setters.
 */
package com.brivaza.gifmaker.ad;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Map;

@Keep
public class AdStrategyConfig {
    @Keep
    public static class NotAudit {

        public static final long DEFAULT_DELAY = 3L;

        public Map<String, Long> ad_delay;

        /**
         * Tries keys from most to least specific: "action_entrance", then the bare action, then
         * "common", and finally DEFAULT_DELAY. For action "save" and entrance 2 it checks
         * "save_2", then "save", then "common", and returns 3 if none of them is present.
         */
        public long getAdDelay(String action, int entrance) {
            String key = action + "_" + entrance;
            if (ad_delay.containsKey(key)) {
                return ad_delay.get(key);
            }
            if (ad_delay.containsKey(action)) {
                return ad_delay.get(action);
            }
            if (ad_delay.containsKey("common")) {
                return ad_delay.get("common");
            }
            return DEFAULT_DELAY;
        }
    }

    private List<Audit> audit;
    private List<String> normalVersion;
    public NotAudit notAudit;

    public List<Audit> getAudit() {
        return this.audit;
    }

    public List<String> getNormalVersion() {
        return this.normalVersion;
    }

    public void setAudit(List<Audit> list) {
        this.audit = list;
    }

    public void setNormalVersion(List<String> list) {
        this.normalVersion = list;
    }

    @Keep
    public class Audit {
        private List<String> channel;
        private List<String> splash_limit;
        private int version;

        public List<String> getChannel() {
            return this.channel;
        }

        public List<String> getSplash_limit() {
            return this.splash_limit;
        }

        public int getVersion() {
            return this.version;
        }

        public void setChannel(List<String> list) {
            this.channel = list;
        }

        public void setSplash_limit(List<String> list) {
            this.splash_limit = list;
        }

        public void setVersion(int i) {
            this.version = i;
        }
    }
}

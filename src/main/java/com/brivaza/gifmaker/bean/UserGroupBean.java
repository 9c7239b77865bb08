/*
 * Carries three string fields for a user group (key, name and number) with plain getters and
 * setters and no checks; the @Keep annotation keeps the class from being removed or renamed during
 * code shrinking.
 */
package com.brivaza.gifmaker.bean;

import androidx.annotation.Keep;

@Keep
public class UserGroupBean {

    private String groupKey;
    private String groupName;
    private String groupNumber;

    public String getGroupKey() {
        return groupKey;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }
}

/*
 * Holds one user event: its name, the user, deal, branch id and branch name, a numeric timestamp
 * and a readable time. It flattens these into an Android Bundle under fixed keys. The constructor
 * fills every field, setters can change them later, and buildBundle reads the current values on
 * each call.
 */
package co.ralbemex.offrie.data.entity.remote;

import android.os.Bundle;

public class UserEventRemote {

    /**
     * Bundle keys; each constant's text equals its name, and changing one changes the key that
     * readers of the bundle must use.
     */
    private static final String TIME_STAMP = "TIME_STAMP";
    private static final String USER_ID = "USER_ID";
    private static final String DEAL_ID = "DEAL_ID";
    private static final String BRANCH_ID = "BRANCH_ID";
    private static final String EVENT_NAME = "EVENT_NAME";
    private static final String BRANCH_NAME = "BRANCH_NAME";
    private static final String HUMAN_READABLE_TIME = "HUMAN_READABLE_TIME";

    private String eventName;
    private String userId;
    private String dealId;
    private String branchId;
    private String branchName;
    private long timeStamp;
    private String humanReadableTime;


    /**
     * Five String parameters sit next to each other, so arguments must come in this exact order;
     * swapping dealId and branchId still compiles.
     */
    public UserEventRemote(String eventName, String userId, String dealId, String branchId,
                           String branchName, long timeStamp, String humanReadableTime) {
        this.eventName = eventName;
        this.userId = userId;
        this.dealId = dealId;
        this.branchId = branchId;
        this.branchName = branchName;
        this.timeStamp = timeStamp;
        this.humanReadableTime = humanReadableTime;
    }

    /**
     * Builds a new Bundle on each call, so later setter calls do not alter bundles already
     * returned; null strings are stored as null values.
     */
    public Bundle buildBundle(){

        Bundle bundle = new Bundle();
        bundle.putString(EVENT_NAME, eventName);
        bundle.putString(USER_ID, userId);
        bundle.putString(DEAL_ID, dealId);
        bundle.putString(BRANCH_ID, branchId);
        bundle.putString(BRANCH_NAME, branchName);
        // The timestamp is the only value stored with putLong, so it must be read back with
        // getLong under TIME_STAMP.
        bundle.putLong(TIME_STAMP, timeStamp);
        bundle.putString(HUMAN_READABLE_TIME, humanReadableTime);
        return bundle;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getDealId() {
        return dealId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getHumanReadableTime() {
        return humanReadableTime;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setHumanReadableTime(String humanReadableTime) {
        this.humanReadableTime = humanReadableTime;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

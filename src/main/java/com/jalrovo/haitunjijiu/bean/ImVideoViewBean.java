/*
 * Groups an Android View with a user id, an on flag and a stream id in a plain holder that does
 * not extend BaseBeanDatat.
 */
package com.jalrovo.haitunjijiu.bean;

import android.view.View;

public class ImVideoViewBean {
    private View aliView;
    private String userID;
    private boolean isON;
    /**
     * Starts as the String "-1" rather than null, so getStreamID returns "-1" until setStreamID is
     * called. isON starts false and aliView starts null.
     */
    private String StreamID="-1";


    public View getAliView() {
        return aliView;
    }

    public void setAliView(View aliView) {
        this.aliView = aliView;
    }



    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public boolean isON() {
        return isON;
    }

    public void setON(boolean ON) {
        isON = ON;
    }

    public String getStreamID() {
        return StreamID;
    }

    public void setStreamID(String streamID) {
        StreamID = streamID;
    }
}

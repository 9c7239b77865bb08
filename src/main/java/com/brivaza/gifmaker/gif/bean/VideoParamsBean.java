/*
 * Carries a video source path, start and end positions, and the user's action parameters for a
 * video-based GIF job.
 */
package com.brivaza.gifmaker.gif.bean;

import actions.ActionParams;

public class VideoParamsBean extends ParamsBean{

    private String path;
    private long startPosition;
    private long endPosition;

    /**
     * Sets only the action. Until the setters run, path is null, both positions are 0 and type
     * keeps its default of 0.
     */
    public VideoParamsBean(ActionParams userActionBean){
        super(userActionBean);

    }

    public long getEndPosition() {
        return endPosition;
    }

    public String getPath() {
        return path;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public void setEndPosition(long endPosition) {
        this.endPosition = endPosition;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * Full form of the request, which fills every field and marks the request as TYPE_VIDEO.
     */
    public VideoParamsBean(ActionParams userActionBean, String path, long startPosition, long endPosition){
        super(userActionBean);
        this.path = path;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.type = TYPE_VIDEO;
    }

}

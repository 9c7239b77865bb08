/*
 * Carries the frames chosen for a photo-based GIF together with the user's action parameters.
 */
package com.brivaza.gifmaker.gif.bean;

import com.brivaza.gifmaker.bean.FrameEntity;

import java.util.List;

import actions.ActionParams;

public class PhotoParamsBean extends ParamsBean {

    private List<FrameEntity> frameEntities;

    /**
     * type is not assigned here, so it keeps its default of 0, which is TYPE_PHOTO.
     */
    public PhotoParamsBean(ActionParams userActionBean, List<FrameEntity> frameEntities){
        super(userActionBean);
        this.frameEntities = frameEntities;

    }

    public List<FrameEntity> getFrameEntities() {
        return frameEntities;
    }

    public void setFrameEntities(List<FrameEntity> frameEntities) {
        this.frameEntities = frameEntities;
    }

}

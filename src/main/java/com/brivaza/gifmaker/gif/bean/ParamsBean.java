/*
 * Base request object for the GIF jobs. It pairs the user's action parameters with an integer type
 * code that subclasses set to one of the TYPE_ constants. A holder of the base type can read that
 * code to tell which job the request carries. It is Serializable.
 */
package com.brivaza.gifmaker.gif.bean;

import java.io.Serializable;

import actions.ActionParams;

public class ParamsBean implements Serializable {

    public static final int TYPE_PHOTO = 0x000;
    public static final int TYPE_VIDEO = 0x001;

    public static final int TYPE_COMPRESS = 0x002;
    public static final int TYPE_PUZZLE = 0x003;
    public static final int TYPE_REVERSE = 0x004;
    public static final int TYPE_SCALE = 0x005;
    public static final int TYPE_ROTATE = 0x006;
    public static final int TYPE_CROP = 0x007;

    /**
     * Defaults to 0, which equals TYPE_PHOTO, when a subclass does not assign it.
     */
    public int type;
    private ActionParams userActionBean;

    public ParamsBean(ActionParams userActionBean){
        this.userActionBean = userActionBean;
    }

    public int getType() {
        return type;
    }

    public ActionParams getUserActionBean() {
        return userActionBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserActionBean(ActionParams userActionBean) {
        this.userActionBean = userActionBean;
    }
}

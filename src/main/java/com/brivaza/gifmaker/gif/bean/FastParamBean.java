package com.brivaza.gifmaker.gif.bean;

import java.util.List;

import actions.ActionParams;

/**
 * Parameters of a quick tool (puzzle, reverse, scale, rotate, crop): the source GIF paths. The
 * caller sets the type code of the tool.
 */
public class FastParamBean extends ParamsBean {

    private List<String> paths;

    public FastParamBean(ActionParams userActionBean, List<String> paths) {
        super(userActionBean);
        this.paths = paths;
    }

    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }
}

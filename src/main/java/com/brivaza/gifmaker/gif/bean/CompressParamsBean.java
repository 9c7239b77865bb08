/*
 * Carries the inputs for a compress job, a source path and a list of frame indexes, and the
 * constructor fixes its type to TYPE_COMPRESS.
 */
package com.brivaza.gifmaker.gif.bean;

import java.util.List;

import actions.ActionParams;

public class CompressParamsBean extends ParamsBean{

    private String path;
    private List<Integer> indexs;

    public CompressParamsBean(ActionParams userAction, String path, List<Integer> indexs) {
        super(userAction);
        this.path = path;
        this.indexs = indexs;
        // Setting type here lets code that holds only a ParamsBean tell that this is a compress
        // request.
        this.type = TYPE_COMPRESS;
    }

    public List<Integer> getIndexs() {
        return indexs;
    }

    public String getPath() {
        return path;
    }

    public void setIndexs(List<Integer> indexs) {
        this.indexs = indexs;
    }

    public void setPath(String path) {
        this.path = path;
    }

}

// Stand-in for PictureSelector's LocalMedia (served, but built on AndroidX, which does not load beside the support
// library): a picked file; Serializable, as the callers read results with getSerializableExtra.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

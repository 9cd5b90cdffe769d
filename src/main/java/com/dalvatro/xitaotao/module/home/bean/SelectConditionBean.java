/*
 * Maps one spec group from JSON through Gson, renaming the specsId, specsName and items keys to
 * id, title and child.
 */
package com.dalvatro.xitaotao.module.home.bean;

import com.google.gson.annotations.SerializedName;
import com.altavik.basecommon.common.model.TagEntity;

import java.util.List;

public class SelectConditionBean {

    @SerializedName("specsId")
    private String id;
    @SerializedName("specsName")
    private String title;
    /**
     * Each TagEntity comes from one entry of the items array; the list stays null if that key is
     * absent from the JSON.
     */
    @SerializedName("items")
    private List<TagEntity> child;


    public List<TagEntity> getChild() {
        return child;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setChild(List<TagEntity> child) {
        this.child = child;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

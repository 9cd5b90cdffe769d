package com.altavik.basecommon.common.model;

/**
 * One tag of a tag list (a goods spec item): its name.
 */
public class TagEntity {

    private String name;

    public String getName() {
        return name;
    }
}

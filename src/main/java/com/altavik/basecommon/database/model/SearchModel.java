/*
 * Plain entity for one SEARCH_MODEL row, read and written by SearchModelDao: id maps to the "_id"
 * key column and content to the CONTENT text column.
 */
package com.altavik.basecommon.database.model;

public class SearchModel {
    /**
     * Stays null until SearchModelDao inserts the row and writes the generated row id back.
     */
    private Long id;
    private String content;

    public SearchModel(Long id, String content) {
        this.id = id;
        this.content = content;
    }

    public SearchModel() {
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

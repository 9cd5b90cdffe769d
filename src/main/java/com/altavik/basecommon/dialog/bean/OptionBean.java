/*
 * Holds one option of a QuestionBean: a title, a content string and a selected flag. Until they
 * are set these are null, null and false.
 */
package com.altavik.basecommon.dialog.bean;

public class OptionBean{
    private String title;
    private String content;
    private boolean isSelect;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

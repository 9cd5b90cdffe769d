/*
 * Groups a question string with its list of OptionBean choices and an isMore flag. getOption
 * returns the stored list itself, so edits to that list show through the bean.
 */
package com.altavik.basecommon.dialog.bean;

import java.util.ArrayList;

public class QuestionBean{
    private ArrayList<OptionBean> option;
    private String question;
    private boolean isMore;

    public ArrayList<OptionBean> getOption() {
        return option;
    }

    public String getQuestion() {
        return question;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setOption(ArrayList<OptionBean> option) {
        this.option = option;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}

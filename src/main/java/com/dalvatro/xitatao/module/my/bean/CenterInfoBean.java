/*
 * Plain data holder for one info row: a hint, a content text and an image URL, plus three flags
 * for showing the image, showing a line, and click.
 */
package com.dalvatro.xitatao.module.my.bean;

public class CenterInfoBean {

    private String hint;
    private String content;
    private String imgUrl;
    /**
     * The three boolean flags default to false, so a new bean shows no image or line, and click
     * reads false until it is set.
     */
    private boolean showImage;
    private boolean showLine;
    private boolean click;

    public String getContent() {
        return content;
    }

    public String getHint() {
        return hint;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isClick() {
        return click;
    }

    public boolean isShowImage() {
        return showImage;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }


}

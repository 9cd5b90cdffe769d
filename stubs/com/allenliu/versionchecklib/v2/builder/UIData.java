// Stand-in for AllenVersionChecker (not served by any registry): what the update dialog shows and where the apk is.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {
    private String content;
    private String downloadUrl;

    private UIData() {
    }

    public static UIData create() {
        return new UIData();
    }

    /** The app's own update dialog shows no title. */
    public UIData setTitle(String title) {
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}

// Stand-in for the video editor's OnEditorListener (videoeditor, not served by any registry): what
// VideoEditor reports an edit's outcome to.
package videoeditor;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}

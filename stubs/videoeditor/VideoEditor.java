// Stand-in for the ffmpeg-based VideoEditor (videoeditor, not served by any registry): no native
// ffmpeg is here, so every command reports failure to its listener.
package videoeditor;

public class VideoEditor {

    public static void execCmd(String cmd, int duration, OnEditorListener listener) {
        if (listener != null) {
            listener.onFailure();
        }
    }
}

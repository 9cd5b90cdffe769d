package com.luck.picture.lib.video.widget;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the size a recording is made at.
 */
public class CameraHelper {

    /**
     * The preview size that best fits the asked w x h: of the camera's video sizes that it can also preview (all its
     * preview sizes when it names no separate video sizes), the one whose shape is closest to w / h, and among sizes
     * of much the same shape the one whose height is closest to h. Null only when the camera names no sizes.
     */
    public static Camera.Size getOptimalVideoSize(List<Camera.Size> supportedVideoSizes,
                                                  List<Camera.Size> previewSizes, int w, int h) {
        List<Camera.Size> candidates = new ArrayList<>();
        if (supportedVideoSizes == null) {
            if (previewSizes != null) {
                candidates.addAll(previewSizes);
            }
        } else {
            for (Camera.Size size : supportedVideoSizes) {
                if (previewSizes == null || previewSizes.contains(size)) {
                    candidates.add(size);
                }
            }
            if (candidates.isEmpty()) {
                candidates.addAll(supportedVideoSizes);
            }
        }
        double targetRatio = h > 0 ? (double) w / h : 0;
        Camera.Size best = null;
        for (Camera.Size size : candidates) {
            if (best == null) {
                best = size;
                continue;
            }
            double shape = Math.abs((double) size.width / size.height - targetRatio);
            double bestShape = Math.abs((double) best.width / best.height - targetRatio);
            if (Math.abs(shape - bestShape) > 0.05 ? shape < bestShape
                    : Math.abs(size.height - h) < Math.abs(best.height - h)) {
                best = size;
            }
        }
        return best;
    }
}

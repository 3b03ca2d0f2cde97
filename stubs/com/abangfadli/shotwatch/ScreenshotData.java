// Stand-in for ShotWatch's ScreenshotData (com.abangfadli.shotwatch:shotwatch, not served): where the new image is.
package com.abangfadli.shotwatch;

public class ScreenshotData {
    private final String path;

    public ScreenshotData(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

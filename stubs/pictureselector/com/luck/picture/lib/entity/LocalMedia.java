/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib): one picked picture. The system picker
 * neither crops nor compresses, so only the original path is set.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** A readable file path of the picture. */
    public String getPath() {
        return path;
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }
}

// Stand-in for the PictureSelector library (picked media item), written from its callers: ProblemAskActivity, GridImageAdapter.
package com.luck.picture.lib.entity;

/** path: file path, or the picked content Uri; compressPath: a readable local file (no real compression, the file is used as is). */
public class LocalMedia {
    private final String path, pictureType, compressPath;
    private final boolean compressed;

    public LocalMedia(String path, String pictureType, boolean compressed, String compressPath) {
        this.path = path;
        this.pictureType = pictureType;
        this.compressed = compressed;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCompressPath() {
        return compressPath;
    }
}

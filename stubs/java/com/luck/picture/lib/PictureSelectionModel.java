// Stand-in for the PictureSelector library (selection options), written from its callers: ProblemAskActivity.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

/** Only maxSelectNum and compress matter; the rest styled the library's own picker screen. */
public class PictureSelectionModel {
    private final Activity mActivity;
    private int mMaxSelectNum = 9;
    private boolean mCompress;

    PictureSelectionModel(Activity activity) {
        mActivity = activity;
    }

    /**
     * Theme, min count, span count, selection mode and the compress quality and size setters
     * ignore their argument here. The library applies them to its own picker screen.
     */
    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public void forResult(int requestCode) {
        PictureSelector.sMaxSelectNum = mMaxSelectNum;
        PictureSelector.sCompress = mCompress;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (mMaxSelectNum > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        mActivity.startActivityForResult(intent, requestCode);
    }
}

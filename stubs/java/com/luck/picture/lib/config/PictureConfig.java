// Stand-in for the PictureSelector library (config constants), written from its callers: ProblemAskActivity.
package com.luck.picture.lib.config;

public class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}

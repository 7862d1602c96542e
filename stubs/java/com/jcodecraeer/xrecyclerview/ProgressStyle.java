// Stand-in for the XRecyclerView library (progress style ids), written from its callers: MyClassLiveFragment, MyClassLivingFragment.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
}

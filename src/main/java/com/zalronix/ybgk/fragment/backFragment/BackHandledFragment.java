/*
 * Base fragment that leaves back presses unhandled unless a subclass overrides onBackPressed.
 */
package com.zalronix.ybgk.fragment.backFragment;

import android.support.v4.app.Fragment;

/**
 * 可处理返回键的 Fragment，返回 true 表示已处理
 */
public class BackHandledFragment extends Fragment {

    public boolean onBackPressed() {
        return false;
    }
}

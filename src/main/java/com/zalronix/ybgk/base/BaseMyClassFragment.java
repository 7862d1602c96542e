/*
 * Base fragment that inflates its layout once and reuses it, and calls lazyLoadDate at most once:
 * the first time the view exists and the fragment is both visible and not hidden. Visibility can
 * change through the pager hint, through resume or through hide/show, so all three check the same
 * condition in tryLazyLoad. initView runs only with the first inflate, while ButterKnife binds on
 * every onCreateView and unbinds in onDestroyView.
 */
package com.zalronix.ybgk.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalronix.ybgk.customView.TGCustomProgress;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：视图只创建一次，首次对用户可见时懒加载数据
 */
public abstract class BaseMyClassFragment extends Fragment {
    protected View mView;
    protected Context context;
    protected TGCustomProgress progress;
    protected int btnDefaultState = -1;//-1 无，0 重试，1 结束
    protected int direct;//1 上拉，2 下拉
    /**
     * PULL_UP appends the next page. PULL_DOWN reloads page 1 and replaces the list.
     */
    protected final static int PULL_UP = 1; //上拉
    protected final static int PULL_DOWN = 2;//下拉
    private Unbinder mUnbinder;
    /**
     * Never reset, so a view rebuilt after onDestroyView does not load again.
     */
    private boolean mLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the cached view may still be attached to its old parent; it is removed so
        // it can be returned and attached again.
        boolean first = mView == null;
        if (first) {
            mView = inflater.inflate(setContentView(), container, false);
        } else if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        // Binds on every call because onDestroyView unbinds each time the view is torn down.
        mUnbinder = ButterKnife.bind(this, mView);
        if (first) {
            // Context, progress and initView are set up only with the first inflate, matching the
            // view that is kept.
            context = getActivity();
            progress = new TGCustomProgress(context);
            initView();
        }
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    // 视图已存在且对用户可见时只加载一次
    private void tryLazyLoad() {
        // getView() is null until onCreateView returns; for example, a pager may call
        // setUserVisibleHint before the view exists, and the later onResume then triggers the
        // load.
        if (!mLoaded && getView() != null && getUserVisibleHint() && !isHidden()) {
            // The flag is set before loading, so a visibility callback during lazyLoadDate cannot
            // start a second load.
            mLoaded = true;
            lazyLoadDate();
        }
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    public abstract int setContentView();

    protected abstract void initView();

    protected abstract void lazyLoadDate();
}

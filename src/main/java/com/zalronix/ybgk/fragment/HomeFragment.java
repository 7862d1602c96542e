/*
 * Shows the app's home screen: free-class entries, an image carousel and a live-class card, each
 * filled from a presenter that calls back into the view methods below. refreshData asks the
 * presenter for all three sets of data, and showAppBanner, showAppBannerData and showLiveNowClass
 * store the results in items, mImage/mAppBannerDataResult and liveInfo. Click handlers later read
 * that stored state to pick and start other activities. refreshData runs after the activity is
 * created, again whenever the fragment is shown after being hidden, and from the reload button,
 * and it swaps in a no-network layout when offline. One shared instance is held in a static field
 * from newInsteance until onDestroy clears it.
 */
package com.zalronix.ybgk.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zalronix.ybgk.R;
import com.zalronix.ybgk.activity.ActivePageActivity;
import com.zalronix.ybgk.activity.FreeClassListActivity;
import com.zalronix.ybgk.activity.LiveNewActivity;
import com.zalronix.ybgk.activity.LoginActivity;
import com.zalronix.ybgk.activity.MockExamsActivity;
import com.zalronix.ybgk.activity.MyGradeActivity;
import com.zalronix.ybgk.activity.NickNameSettingActivity;
import com.zalronix.ybgk.activity.OpenClassListActivity;
import com.zalronix.ybgk.activity.TGHtmlActivity;
import com.zalronix.ybgk.activity.ToastUtil;
import com.zalronix.ybgk.adapter.FreeAdapter;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.been.AppBannerDataResult;
import com.zalronix.ybgk.been.AppBannerResult;
import com.zalronix.ybgk.been.LiveNowResult;
import com.zalronix.ybgk.contract.TGHomeFragmentContract;
import com.zalronix.ybgk.customView.HomePageScrollView;
import com.zalronix.ybgk.customView.TGCustomProgress;
import com.zalronix.ybgk.fragment.backFragment.BackHandledFragment;
import com.zalronix.ybgk.presenter.TGHomeFragmentPresenter;
import com.zalronix.ybgk.utils.StatisticsUtils;
import com.zalronix.ybgk.utils.TGCommonUtils;
import com.zalronix.ybgk.utils.TGConfig;
import com.zalronix.ybgk.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BackHandledFragment implements OnBannerListener, TGHomeFragmentContract.IHomeFragmentView, View.OnClickListener {
    /**
     * Shared instance handed out by newInsteance; onDestroy sets it back to null so the next call
     * builds a new fragment.
     */
    public static HomeFragment mHomeFragment;

    @BindView(R.id.free_class_recycler)
    RecyclerView freeClassRecycler;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.home_banner)
    Banner mHomeBanner;
    @BindView(R.id.layout_receive_material)
    RelativeLayout layoutReceiveMaterial;
    @BindView(R.id.layout_open_class)
    RelativeLayout layoutOpenClass;
    @BindView(R.id.layout_learning_progress)
    RelativeLayout layoutLearningProgress;
    @BindView(R.id.layout_job_search)
    RelativeLayout layout_job_search;
    @BindView(R.id.home_scrollView)
    HomePageScrollView homeScrollView;
    @BindView(R.id.fl_live)
    FrameLayout flLive;
    @BindView(R.id.iv_teacher_head)
    ImageView iv_teacher_head;
    @BindView(R.id.tv_live_state)
    TextView tvLiveState;
    @BindView(R.id.tv_live_name)
    TextView tvLiveName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.iv_gif)
    ImageView iv_gif;
    //    appbanner
    private FreeAdapter freeAdapter;
    /**
     * Backing list passed to FreeAdapter; showAppBanner clears and refills this same list object
     * so the adapter keeps seeing it, and item clicks index into it by adapter position.
     */
    private ArrayList<AppBannerResult.InfoBean> items;
    Unbinder unbinder;
    private Context context;
    //            轮播图
    private List<AppBannerDataResult.InfoBean> mAppBannerDataResult;
    private List<String> mImage = new ArrayList<>();
    //    大V直播
    private LiveNowResult.InfoBean liveInfo;
    /**
     * Rotation running on the teacher head image. It is kept so showLivingAnimation can tell it
     * has already started, and so showLiveNowClass can cancel it and reset it to null.
     */
    private Animation circle_anim;
    private TGCustomProgress customProgress;
    private TGHomeFragmentPresenter homeFragmentPresenter;
    /**
     * Root view kept across view re-creation so the layout is inflated once per fragment instance.
     */
    private View mView;
    View defaultView;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;//加载失败重新加载

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation happens on the first call only. Later calls reuse mView, which is first
        // detached from its old parent, since a view can belong to one parent only and adding it
        // again would throw.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_home, null, false);
        }
        ViewGroup viewGroup = (ViewGroup) mView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(mView);
        }
        // Binding runs on every view creation because onDestroyView unbinds. initView therefore
        // runs each time too, building a new adapter, presenter and progress dialog.
        unbinder = ButterKnife.bind(this, mView);
        context = getContext();
        initView();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBar();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First data load waits until here, after onCreateView has created the presenter and bound
        // the views it updates.
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics are keyed by the class's simple name and paired with the end call in
        // onPause.
        StatisticsUtils.startStatis4Fragment(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtils.endStatis4Fragment(this.getClass().getSimpleName());
    }

    private void initView() {
        // No-network layout; showDefaultLayout and hideDefaultLayout switch between it and the
        // scroll view.
        defaultView = mView.findViewById(R.id.layout_default);

        homeScrollView.smoothScrollTo(0, 0);
        initFreeData();
        // MVP
        homeFragmentPresenter = new TGHomeFragmentPresenter(this);
        customProgress = new TGCustomProgress(getContext());

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) ;
        // The animated live indicator is loaded once here; showLiveNowClass only toggles its
        // visibility.
        Glide.with(this).load(R.drawable.icon_living_motion).apply(options).into(iv_gif);

    }

    /**
     * 显示直播动画
     */
    private void showLivingAnimation() {
        // Returns early when a rotation has already started, so repeated refreshes during a live
        // class don't restart it. After showLiveNowClass cancels it and sets it to null, the next
        // call loads a fresh animation.
        if (circle_anim != null) {
            if (circle_anim.hasStarted())
                return;
        }
        circle_anim = AnimationUtils.loadAnimation(context, R.anim.rotate_home);
        circle_anim.setInterpolator(new LinearInterpolator());
        iv_teacher_head.startAnimation(circle_anim);
    }

    //    free_classes
    private void initFreeData() {
        items = new ArrayList<>();
        freeAdapter = new FreeAdapter(getContext(), items);
        freeAdapter.setOnItemClickListener(new FreeAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes items directly. The title is sent as an analytics event,
                // and the banner id and title go to the class list screen.
                AppBannerResult.InfoBean info = items.get(position);
                MobclickAgent.onEvent(context, "FREE_CLASS", info.getTitle());
                Intent intent = new Intent(context, FreeClassListActivity.class);
                intent.putExtra("paras_appbannerid", info.getAppBannerId());
                intent.putExtra("PARAS_TITLE", info.getTitle());
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        freeClassRecycler.setLayoutManager(linearLayoutManager);
        freeClassRecycler.setAdapter(freeAdapter);
    }

    /**
     * Synchronized lazy creation: every call returns the same object until onDestroy clears the
     * static field.
     */
    public static synchronized HomeFragment newInsteance() {
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
        }
        return mHomeFragment;
    }


    @OnClick({R.id.btn_default, R.id.fl_live, R.id.layout_job_search, R.id.layout_learning_progress, R.id.layout_open_class, R.id.layout_receive_material})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_default://加载失败点击事件
                // Reloading goes through refreshData, which checks the network again before
                // showing content.
                refreshData();
                break;
            //job
            case R.id.layout_job_search:
                Intent intent = new Intent(getContext(), ActivePageActivity.class);
                intent.putExtra("3", "http://www.jobs-portal.example/jobsearch/search.html");
                intent.putExtra("all_url", true);
                startActivity(intent);
                break;
            //学习进度
            case R.id.layout_learning_progress:
                // A user who isn't logged in is sent to login with goToPageType 0; a logged-in
                // user goes straight to the grade screen.
                if (!TGConfig.getIsLogin()) {
                    Intent intent1 = new Intent(context, LoginActivity.class);
                    intent1.putExtra("goToPageType", 0);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(getContext(), MyGradeActivity.class);
                    startActivity(intent1);
                }
                break;
            //开班信息
            case R.id.layout_open_class:
                Intent intentOpenClass = new Intent(getContext(), OpenClassListActivity.class);
                startActivity(intentOpenClass);
                break;
            //领取资料
            case R.id.layout_receive_material:
                // Without a network it shows a short toast and returns before opening the consult
                // screen.
                if (!TGCommonUtils.isNetworkConnected(context)) {
                    ToastUtil.showShortoastBottom(context, TGCommonUtils.getString(context, R.string.no_network_upgrade));
                    return;
                }
                toConsult();
                break;
            //直播
            case R.id.fl_live:
                // The card opens the live screen only when the stored status equals 1; other
                // statuses make the click do nothing. liveInfo is set by showLiveNowClass.
                if (liveInfo.getStatue() == 1) {
                    toLiveActivity();
                }
                break;
            default:

        }
    }

    /**
     * 跳转到直播页面 手机直播
     */
    private void toLiveActivity() {
        // With an empty nickname the user first goes to NickNameSettingActivity, which gets the
        // live fields with WebUrl from getWebUrl. Otherwise LiveNewActivity gets the nickname plus
        // the same fields, with WebUrl from getZhiBoUrl. LiveId is sent as a String in both cases
        // by concatenating it with an empty string.
        String nickName = TGConfig.getNickName();
        if (TextUtils.isEmpty(nickName)) {
            Intent intent = new Intent(context, NickNameSettingActivity.class);
            intent.putExtra("LiveName", liveInfo.getLiveName());
            intent.putExtra("Domain", liveInfo.getDomain());
            intent.putExtra("Num", liveInfo.getNum());
            intent.putExtra("Code", liveInfo.getCode());
            intent.putExtra("ServiceType", liveInfo.getServiceType());
            intent.putExtra("WebUrl", liveInfo.getWebUrl());
            intent.putExtra("isOpen", true);
            intent.putExtra("LiveTime", liveInfo.getLiveTime());
            intent.putExtra("LiveId", "" + liveInfo.getLiveId());
            intent.putExtra("TeacherName", liveInfo.getTeacherName());
            intent.putExtra("EndTime", liveInfo.getEndTime());
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, LiveNewActivity.class);
            intent.putExtra("NickName", nickName);
            intent.putExtra("LiveName", liveInfo.getLiveName());
            intent.putExtra("Domain", liveInfo.getDomain());
            intent.putExtra("Num", liveInfo.getNum());
            intent.putExtra("Code", liveInfo.getCode());
            intent.putExtra("ServiceType", liveInfo.getServiceType());
            intent.putExtra("WebUrl", liveInfo.getZhiBoUrl());
            intent.putExtra("isOpen", true);
            intent.putExtra("LiveTime", liveInfo.getLiveTime());
            intent.putExtra("LiveId", "" + liveInfo.getLiveId());
            intent.putExtra("TeacherName", liveInfo.getTeacherName());
            intent.putExtra("EndTime", liveInfo.getEndTime());
            startActivity(intent);
        }
    }

    /**
     * 跳转至客服界面
     */
    private void toConsult() {
        ((BaseActivity) getActivity()).toLeyu("10095681");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references. mView itself is kept and reused by the next
        // onCreateView.
        unbinder.unbind();
    }


    @Override
    public void showProgress() {
        // Shows the loading dialog created in initView.
        customProgress.show(getContext(), getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        customProgress.hide();
    }

    /**
     * 显示免费课程列表
     *
     * @param result
     */
    @Override
    public void showAppBanner(AppBannerResult result) {
        // A null result changes nothing. A null or empty info list keeps the previous items, but
        // the adapter is still notified.
        if (result == null) {
            return;
        } else {
            if (result.getInfo() != null && result.getInfo().size() > 0) {
                items.clear();
                items.addAll(result.getInfo());
            }
        }
        freeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAppBannerData(AppBannerDataResult result) {
        if (result != null) {
            if (result.getInfo() != null && result.getInfo().size() > 0) {
                // Both lists are rebuilt on each result, and entries with an empty image url are
                // left out of both, so a banner position indexes the entry whose image it shows.
                mAppBannerDataResult = new ArrayList<>();
                if (mImage != null && mImage.size() != 0) {
                    mImage.clear();
                }
                // Example: with three entries where the second has an empty image url, mImage gets
                // the first and third urls and mAppBannerDataResult gets the same two entries, so
                // banner position 1 maps to the third entry.
                for (int i = 0; i < result.getInfo().size(); i++) {
                    String imageUrl = result.getInfo().get(i).getNewImage();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        mImage.add(imageUrl);
                        mAppBannerDataResult.add(result.getInfo().get(i));
                    }
                }
                //设置样式，里面有很多种样式可以自己都看看效果
                mHomeBanner.setBannerStyle(1)
                        //设置图片加载器
                        .setImageLoader(new MyLoader())
                        //设置图片网址或地址的集合
                        .setImages(mImage)
                        .setBannerAnimation(Transformer.Default)
                        //设置轮播间隔时间
                        .setDelayTime(3000)
                        //设置是否为自动轮播，默认是true
                        .isAutoPlay(true)
                        //设置指示器的位置，小点点，左中右
                        .setIndicatorGravity(6)
                        //设置点击监听事件
                        .setOnBannerListener(this)
                        //必须最后调用的方法，启动轮播图。
                        .start();
            }
        }
    }

    @Override
    public void showLiveNowClass(LiveNowResult result) {
        // Any info present shows the card with name, teacher and time; null info hides the whole
        // live block.
        liveInfo = result.getInfo();
        if (liveInfo != null) {
            flLive.setVisibility(View.VISIBLE);
            tvLiveName.setText(liveInfo.getLiveName());
            tvTeacherName.setText(liveInfo.getTeacherName() + "   " + liveInfo.getLiveTime());

            RequestOptions options = new RequestOptions();
            options.error(R.drawable.icon_live_default);
            options.placeholder(R.drawable.icon_live_default);
            options.fitCenter();
            options.circleCrop();//圆形图片
            // The image goes into a SimpleTarget rather than straight into the view, so the
            // drawable is set by hand and the image path is stored as the view's tag.
            Glide.with(context).load(liveInfo.getBigImagePath()).apply(options).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    iv_teacher_head.setImageDrawable(resource);
                    iv_teacher_head.setTag(liveInfo.getBigImagePath());
                }
            });

            // Status 1 shows the live label and the gif and starts the rotation. Any other status
            // shows the preview label, hides the gif and stops the rotation if it had started,
            // nulling it so a later live status starts it fresh.
            if (liveInfo.getStatue() == 1) {
                //直播中
                tvLiveState.setText("正在直播");
                iv_gif.setVisibility(View.VISIBLE);
                showLivingAnimation();
            } else {
                //直播预告
                tvLiveState.setText("直播预告");
                iv_gif.setVisibility(View.GONE);
                if (circle_anim != null) {
                    if (circle_anim.hasStarted()) {
                        iv_teacher_head.clearAnimation();
                        circle_anim.cancel();
                        circle_anim = null;
                    }
                }
            }
        } else {
            flLive.setVisibility(View.GONE);

        }
    }

    @Override
    public void OnBannerClick(int position) {
        // The position indexes mAppBannerDataResult, which is kept aligned with mImage. Type 0
        // opens ActivePageActivity with the source, share flag and activity id as a String. Type 1
        // hands off to the callback from setCallBack. Type 2 opens the open-class list. Type 4
        // opens TGHtmlActivity with the source and the user id, or an empty string when there is
        // none. Type 5 opens mock exams. Any other value does nothing.
        int linkType = mAppBannerDataResult.get(position).getLinkType();
        Intent intent = new Intent();
        //轮播图页面
        if (linkType == 0) {
            intent.setClass(context, ActivePageActivity.class);
            intent.putExtra("3", mAppBannerDataResult.get(position).getNewSrc());
            intent.putExtra("ACTIVE_ISSHARE", mAppBannerDataResult.get(position).getIsShare());
            intent.putExtra("ActiveID", String.valueOf(mAppBannerDataResult.get(position).getActivityId()));
            startActivity(intent);
        } else if (linkType == 1) {
            callback.getResult();
        } else if (linkType == 2) {
            intent.setClass(context, OpenClassListActivity.class);
            startActivity(intent);
        } else if (linkType == 4) {
            intent.setClass(context, TGHtmlActivity.class);
            intent.putExtra("web_pid", mAppBannerDataResult.get(position).getNewSrc());
            intent.putExtra("web_uid", TGConfig.getUserTableId() == null ? "" : TGConfig.getUserTableId());
            startActivity(intent);
        } else if (linkType == 5) {
            //model试考
            intent.setClass(context, MockExamsActivity.class);
            startActivity(intent);
        }
    }

    public interface CallBack {
        void getResult();
    }

    /**
     * Set by the host through setCallBack; it is called only for banner link type 1.
     */
    private CallBack callback;

    public void setCallBack(CallBack callback) {
        this.callback = callback;
    }

    //显示错误信息
    @Override
    public void showInfo(String info) {
        // Messages from the presenter are shown as a short toast.
        Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor.
     */
    public HomeFragment() {
        // Required empty public constructor
    }


    /**
     * 轮播图图片加载器
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.banner_default);
            options.error(R.drawable.banner_default);
            Glide.with(context).load((String) path).apply(options).into(imageView);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment doesn't repeat the creation callbacks, so the status bar style
        // is reapplied and the data is reloaded here.
        if (!hidden) {
            setStatusBar();
            refreshData();
        }
    }

    /**
     * 设置状态栏颜色为白色并使用浅色模式
     */
    private void setStatusBar() {
        // Applies a white status bar with light mode through StatusBarCompat.
        StatusBarCompat.setStatusBarColor(getActivity(), Color.WHITE);
        StatusBarCompat.StatusBarLightMode(getActivity());
    }

    public void refreshData() {
        // When offline, it shows the default layout and sends no requests. When online, it
        // requests all three data sets. The user id is parsed from the stored id string, for
        // example "42" gives 42, and 0 is used when that string is empty.
        if (!TGCommonUtils.isNetworkConnected(context)) {
            showDefaultLayout();
        } else {
            hideDefaultLayout();

            homeFragmentPresenter.getAppBanner();
            homeFragmentPresenter.getAppBannerData("LunBo");
            int userId;
            if (!TextUtils.isEmpty(TGConfig.getUserTableId())) {
                userId = Integer.parseInt(TGConfig.getUserTableId());
            } else {
                userId = 0;
            }
            homeFragmentPresenter.getLiveNowClass(userId);
        }
    }

    /**
     * Hides the scroll view and fills the default layout with the no-network title, message and
     * button text.
     */
    private void showDefaultLayout() {
        defaultView.setVisibility(View.VISIBLE);
        homeScrollView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }


    /**
     * Reverses showDefaultLayout, hiding the message along with the default layout.
     */
    private void hideDefaultLayout() {
        homeScrollView.setVisibility(View.VISIBLE);
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static instance so newInsteance builds a new fragment instead of returning a
        // destroyed one.
        mHomeFragment = null;
    }
}

/*
 * Live room screen that puts the live name, the teacher, the start time and an optional end time
 * from the intent extras into its header. Taps can close the screen, share the live, start a
 * consultation through toLeyu, swap the large and small windows, show or hide the collect-data
 * panel, and hide the local video group. Views are bound with ButterKnife in onCreate and released
 * in onDestroy.
 */
package com.zalronix.ybgk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.view.LocalTextureVideoView;
import com.zalronix.ybgk.R;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.customView.EmotionKeyBoard.EmotionEditText;
import com.zalronix.ybgk.http.TGConsts;
import com.zalronix.ybgk.utils.UMShare;

/**
 * 直播间：显示直播名称、老师与时间，文档/视频大小窗切换，分享、咨询、资料领取
 */
public class LiveNewActivity extends BaseActivity {
    @BindView(R.id.gs_doc_view)
    GSDocViewGx gsDocView;
    @BindView(R.id.gs_video_view)
    GSVideoView gsVideoView;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.btn_full)
    ImageView btnFull;
    @BindView(R.id.btn_change)
    ImageView btnChange;
    @BindView(R.id.app_video_volume_icon)
    ImageView videoVolumeIcon;
    @BindView(R.id.app_video_volume)
    TextView videoVolume;
    @BindView(R.id.app_video_volume_box)
    LinearLayout videoVolumeBox;
    @BindView(R.id.app_video_brightness)
    TextView videoBrightness;
    @BindView(R.id.app_video_brightness_box)
    LinearLayout videoBrightnessBox;
    @BindView(R.id.app_video_center_box)
    FrameLayout appVideoCenterBox;
    @BindView(R.id.view_super_player_center)
    RelativeLayout viewSuperPlayerCenter;
    @BindView(R.id.list_view_chat)
    ListView listViewChat;
    @BindView(R.id.emotion_edit_text)
    EmotionEditText emotionEditText;
    @BindView(R.id.ll_char)
    LinearLayout ll_char;
    @BindView(R.id.default_guigui)
    RelativeLayout defautlGuiGUi;
    @BindView(R.id.iv_default_back)
    ImageView ivDefaultBack;
    @BindView(R.id.iv_default_guigui)
    ImageView ivDefaultGuiGui;
    @BindView(R.id.tv_default_message)
    TextView tvDefaultMessage;
    @BindView(R.id.vedio_not_ready)
    View vedioNotReady;
    @BindView(R.id.layout_max)
    FrameLayout layoutMax;
    @BindView(R.id.layout_min)
    FrameLayout layoutMin;
    @BindView(R.id.view_min)
    View viewMin;
    @BindView(R.id.btn_consult)
    ImageView btnConsult;
    @BindView(R.id.live_collect_data)
    ImageView liveCollectData;
    @BindView(R.id.live_collect_close)
    ImageView liveCollectClose;
    @BindView(R.id.live_collect_data_rl)
    RelativeLayout liveCollectDataRl;
    @BindView(R.id.tv_students)
    TextView tv_students;
    @BindView(R.id.locVideoGroup)
    FrameLayout locVideoGroup;
    @BindView(R.id.localvideoview)
    LocalTextureVideoView localVideoViewEx;
    @BindView(R.id.btnCloseLocalVideo)
    ImageView btnCloseLocalVideo;
    @BindView(R.id.iv_guide_mask)
    ImageView iv_guide_mask;
    private Unbinder unbinder;
    /**
     * Kept from the intent so the share button can send them later.
     */
    private String liveName, teacherName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_new);
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        liveName = intent.getStringExtra("LiveName");
        teacherName = intent.getStringExtra("TeacherName");
        String endTime = intent.getStringExtra("EndTime");
        ((TextView) findViewById(R.id.tv_live_title)).setText(liveName);
        // The end-time part is added only when the extra exists. With LiveTime "19:00" and EndTime
        // "21:00" the line ends "19:00 - 21:00"; with no EndTime it ends "19:00".
        tv_students.setText("主讲：" + teacherName + "    " + intent.getStringExtra("LiveTime")
                + (endTime == null ? "" : " - " + endTime));
    }

    @OnClick({R.id.btn_back, R.id.btn_share, R.id.btn_full, R.id.btn_change, R.id.iv_default_back,
            R.id.btn_consult, R.id.live_collect_data, R.id.live_collect_close, R.id.btnCloseLocalVideo})
    void onClick(View v) {
        switch (v.getId()) {
            // The header back button and the default page's back button both close the screen.
            case R.id.btn_back:
            case R.id.iv_default_back:
                finish();
                break;
            case R.id.btn_share:
                // Shares with the live name and teacher name saved in onCreate.
                new UMShare(this).share(TGConsts.SHARE_OPEN_LIVE, liveName, teacherName);
                break;
            case R.id.btn_consult:
                // Passes a fixed id string to BaseActivity's toLeyu.
                toLeyu("10095681");
                break;
            case R.id.btn_full:
            // The full-screen and change buttons perform the same swap.
            case R.id.btn_change:
                // 大小窗互换
                View max = layoutMax.getChildAt(0);
                View min = layoutMin.getChildAt(0);
                // Both views are detached before either is added back, because a view that still
                // has a parent cannot be added to another group. Whatever was in the large window
                // ends up in the small one, and the reverse.
                layoutMax.removeView(max);
                layoutMin.removeView(min);
                layoutMax.addView(min);
                layoutMin.addView(max);
                break;
            case R.id.live_collect_data:
                // The collect-data panel opens from its button and closes from its own close icon.
                liveCollectDataRl.setVisibility(View.VISIBLE);
                break;
            case R.id.live_collect_close:
                liveCollectDataRl.setVisibility(View.GONE);
                break;
            case R.id.btnCloseLocalVideo:
                // Hides the local video group. No handler here shows it again.
                locVideoGroup.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }
}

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

import butterknife.ButterKnife;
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
    GSDocViewGx gsDocView;
    GSVideoView gsVideoView;
    LocalTextureVideoView localVideoViewEx;
    EmotionEditText emotionEditText;
    ListView listViewChat;
    View vedioNotReady, viewMin;
    ImageView btnBack, btnShare, btnFull, btnChange, videoVolumeIcon, ivDefaultBack, ivDefaultGuiGui, btnConsult,
            liveCollectData, liveCollectClose, btnCloseLocalVideo, iv_guide_mask;
    TextView videoVolume, videoBrightness, tvDefaultMessage, tv_students;
    LinearLayout videoVolumeBox, videoBrightnessBox, ll_char;
    FrameLayout appVideoCenterBox, layoutMax, layoutMin, locVideoGroup;
    RelativeLayout viewSuperPlayerCenter, defautlGuiGUi, liveCollectDataRl;
    private Unbinder unbinder;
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
        tv_students.setText("主讲：" + teacherName + "    " + intent.getStringExtra("LiveTime")
                + (endTime == null ? "" : " - " + endTime));
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
            case R.id.iv_default_back:
                finish();
                break;
            case R.id.btn_share:
                new UMShare(this).share(TGConsts.SHARE_OPEN_LIVE, liveName, teacherName);
                break;
            case R.id.btn_consult:
                toLeyu("10095681");
                break;
            case R.id.btn_full:
            case R.id.btn_change:
                // 大小窗互换
                View max = layoutMax.getChildAt(0);
                View min = layoutMin.getChildAt(0);
                layoutMax.removeView(max);
                layoutMin.removeView(min);
                layoutMax.addView(min);
                layoutMin.addView(max);
                break;
            case R.id.live_collect_data:
                liveCollectDataRl.setVisibility(View.VISIBLE);
                break;
            case R.id.live_collect_close:
                liveCollectDataRl.setVisibility(View.GONE);
                break;
            case R.id.btnCloseLocalVideo:
                locVideoGroup.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}

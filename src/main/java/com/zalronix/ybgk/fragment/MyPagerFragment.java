/*
 * Profile tab. After binding its layout, it redraws the user's name, avatar and VIP badge from
 * TGConfig each time the fragment resumes or is shown again. Taps on fifteen entries go to one
 * handler. Of those, the two header views open login when the user is signed out, the cache,
 * mock-exam and agreement entries open their screens, and the customer-service entry calls the
 * host activity's toLeyu. The other entries do nothing. Bindings are valid between onCreateView
 * and onDestroyView.
 */
package com.zalronix.ybgk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalronix.ybgk.R;
import com.zalronix.ybgk.activity.ClassCacheActivity;
import com.zalronix.ybgk.activity.LoginActivity;
import com.zalronix.ybgk.activity.MyMockPageActivity;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.customView.CircleImageView;
import com.zalronix.ybgk.utils.IntentUtils;
import com.zalronix.ybgk.utils.TGConfig;

/**
 * "我的"页：个人信息与各功能入口
 */
public class MyPagerFragment extends Fragment {
    /**
     * Each bound field below needs its id in fragment_my_pager, or bind() throws. Field names do
     * not follow the ids; for example, iv_my_red_packet is bound to group.
     */
    @BindView(R.id.iv_my_red_packet)
    ImageView group;
    @BindView(R.id.tv_my_red_packet)
    TextView type;
    @BindView(R.id.iv_my_order_form)
    ImageView myOrderForGoods;
    @BindView(R.id.tv_my_order_from)
    TextView myOrderFrom;
    @BindView(R.id.item_my_order_form)
    RelativeLayout itemDingdan;
    @BindView(R.id.iv_my_class)
    ImageView myCurriculum;
    @BindView(R.id.tv_my_class)
    TextView itemKecheng;
    @BindView(R.id.item_my_class)
    RelativeLayout itemWodekecheng;
    @BindView(R.id.iv_cache_download)
    ImageView cache;
    @BindView(R.id.tv_cache_download)
    TextView itemJiangyiHuancun;
    @BindView(R.id.item_cache_download)
    RelativeLayout itemHuancun;
    @BindView(R.id.my_personal_center)
    RelativeLayout myPersonalCenter;
    @BindView(R.id.my_personal_center_two)
    RelativeLayout myPersonalCenterTwo;
    @BindView(R.id.my_personal_center_name_tv)
    TextView myPersonalCenterNameTv;
    @BindView(R.id.my_personal_center_name_iv)
    CircleImageView myPersonalCenterNameIv;
    @BindView(R.id.fragment_my_paper_vip_iv)
    ImageView fragmentMyPaperVipIv;
    /**
     * Released in onDestroyView, so the fields above are usable only between onCreateView and
     * onDestroyView.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_pager, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Refreshing on every resume means that, after returning from LoginActivity started here, the
     * page shows what TGConfig now holds.
     */
    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    /**
     * Showing a hidden fragment through a FragmentTransaction does not call onResume, so the
     * switch from hidden to visible refreshes the user display too.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUser();
        }
    }

    /**
     * 显示昵称、头像和 VIP 标识
     */
    private void showUser() {
        // When the user is signed out, the prompt text replaces the name. The avatar and badge
        // below are still drawn from TGConfig whatever the login state.
        myPersonalCenterNameTv.setText(TGConfig.getIsLogin() ? TGConfig.getNickName() : "点击登录");
        // Glide.with(this) ties the load to the fragment's lifecycle; icon_live_default is shown
        // while the image loads and when the load fails.
        Glide.with(this).load(TGConfig.getImgUrl())
                .apply(new RequestOptions().placeholder(R.drawable.icon_live_default).error(R.drawable.icon_live_default))
                .into(myPersonalCenterNameIv);
        // Only the exact string "1" shows the badge. Any other value, including null, sets GONE so
        // the badge takes no space.
        fragmentMyPaperVipIv.setVisibility("1".equals(TGConfig.getIsVIP()) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.item_my_order_form, R.id.item_my_class, R.id.item_cache_download, R.id.my_personal_center,
            R.id.my_personal_center_two, R.id.item_my_mock_exam, R.id.btn_setting, R.id.item_feedback,
            R.id.item_customer_service, R.id.item_my_red_packet, R.id.item_student_services,
            R.id.item_recommend, R.id.item_stage_test, R.id.item_my_agreement, R.id.item_apply_reread})
    void onViewClicked(View v) {
        // Both header views share one case; when the user is already logged in, a tap does
        // nothing.
        switch (v.getId()) {
            case R.id.my_personal_center:
            case R.id.my_personal_center_two:
                if (!TGConfig.getIsLogin()) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    // The extra's key and value must match what LoginActivity reads.
                    intent.putExtra("goToPageType", 0);
                    startActivity(intent);
                }
                break;
            case R.id.item_cache_download:
                startActivity(new Intent(getContext(), ClassCacheActivity.class));
                break;
            case R.id.item_my_mock_exam:
                startActivity(new Intent(getContext(), MyMockPageActivity.class));
                break;
            // The host activity is cast to BaseActivity, so this entry needs the fragment to be
            // attached to a BaseActivity subclass. The id string is passed unchanged.
            case R.id.item_customer_service:
                ((BaseActivity) getActivity()).toLeyu("10095681");
                break;
            case R.id.item_my_agreement:
                IntentUtils.goUserAgreements(getContext());
                break;
            default:
                // 其余入口在项目里没有对应页面
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

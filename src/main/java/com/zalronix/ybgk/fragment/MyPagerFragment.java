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

import butterknife.ButterKnife;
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
    ImageView group, myOrderForGoods, myCurriculum, cache, fragmentMyPaperVipIv;
    TextView type, myOrderFrom, itemKecheng, itemJiangyiHuancun, myPersonalCenterNameTv;
    RelativeLayout itemDingdan, itemWodekecheng, itemHuancun, myPersonalCenter, myPersonalCenterTwo;
    CircleImageView myPersonalCenterNameIv;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_pager, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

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
        myPersonalCenterNameTv.setText(TGConfig.getIsLogin() ? TGConfig.getNickName() : "点击登录");
        Glide.with(this).load(TGConfig.getImgUrl())
                .apply(new RequestOptions().placeholder(R.drawable.icon_live_default).error(R.drawable.icon_live_default))
                .into(myPersonalCenterNameIv);
        fragmentMyPaperVipIv.setVisibility("1".equals(TGConfig.getIsVIP()) ? View.VISIBLE : View.GONE);
    }

    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.my_personal_center:
            case R.id.my_personal_center_two:
                if (!TGConfig.getIsLogin()) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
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

/*
 * Shows one sub-question page of the wrong-answer practice pager: its stem, the first attached
 * image if there is one, and a list of lettered options. The first tap on an option locks the
 * list, colours the tapped and correct letters, and saves the choice and its judgement through
 * QuestionsManager. It then fills the analysis block with the right answer, time used, correct
 * rate and explanations. If a saved reply already exists, the page opens with the list locked and
 * the analysis shown. setTag and setExplainPoint should be called before pages are shown, since
 * the analysis step reads both.
 */
package com.zalronix.ybgk.adapter.wongexerciseadapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.adapter.expalinadapter.BottomSubCuoTiJiXiAdapter;
import com.zalronix.ybgk.base.BaseTiKuPagerAdapter;
import com.zalronix.ybgk.been.TiKuKaoShiBean;
import com.zalronix.ybgk.been.UserAnswer;
import com.zalronix.ybgk.http.TGConsts;
import com.zalronix.ybgk.utils.ChoiceUtils;
import com.zalronix.ybgk.utils.QuestionsManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

/**
 * 错题练习的ViewPager的子项adapter
 */
public class SubWrongExerciseAdapter extends BaseTiKuPagerAdapter<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> {
    /**
     * Picks how time used is shown in the analysis. The switch in showSubAnaLysis throws
     * NullPointerException while it is null, so it must be set before any analysis is displayed.
     */
    private String mTag;
    /**
     * Passed unchanged to each page's explanation adapter; a value set after a page is built only
     * affects later pages.
     */
    private String mExplainPoint;

    public void setExplainPoint(String explainPoint) {
        this.mExplainPoint = explainPoint;
    }

    public SubWrongExerciseAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> objects, int onlyOptionsViewId) {
        super(context, objects, onlyOptionsViewId);
    }

    /**
     * 展示子题的题干、选项和图片
     */
    @Override
    public void showKaoShiView(final View mView, final int position) {

        // A fresh Holder is filled on every call and is not cached on the view, so each page
        // binding looks its views up again.
        final Holder viewHolder = new Holder();
        // 题目提干
        viewHolder.tv_sub_question_content = mView
                .findViewById(R.id.tv_sub_question_content);
        //选项
        viewHolder.rlv_sub_question_option = mView
                .findViewById(R.id.rlv_sub_question_option);
        //解析
        viewHolder.rl_sub_new_jiexi = mView
                .findViewById(R.id.rl_sub_new_jiexi);
        viewHolder.tv_right_answer2 = mView
                .findViewById(R.id.tv_right_answer2);
        viewHolder.tv_time_use2 = mView
                .findViewById(R.id.tv_time_use2);
        viewHolder.tv_orrect_rate2 = mView
                .findViewById(R.id.tv_orrect_rate2);
        //图片
        viewHolder.ivSubImage = mView
                .findViewById(R.id.iv_image);

        // The option RecyclerView needs a layout manager before its adapter can lay out any rows.
        viewHolder.rlv_sub_question_option.setLayoutManager(new LinearLayoutManager(context));

        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean subQuestion = kaoShiQuestions.get(position);
        final List<String> options = subQuestion.getLstSubjectOptions();
        final String rightAnswer = subQuestion.getRightAnswer();
        //获取图片
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstImgBeanX> lstImg = subQuestion.getLstImg();
        // Only the first image is shown; its src is appended to the TGConsts.Imgs_URL prefix.
        if (lstImg != null && lstImg.size() > 0) {
            addQuestionImages(TGConsts.Imgs_URL
                    + lstImg.get(0).getSrc(), viewHolder.ivSubImage);
        }
        if (subQuestion != null) {
            /**
             * 提干
             */
            viewHolder.tv_sub_question_content.setText(subQuestion.getSbjContent().replace("\\n", "\n"));
            // A non-empty saved reply marks this sub-question as already answered, and that
            // decides which branch runs below.
            String replyAnswer = QuestionsManager.getSingleton().getAnswer(subQuestion.getSbjId()).getReplyAnswer();

            final CommonAdapter mChoiceAdapter = new CommonAdapter(context, R.layout.options_item, options) {
                @Override
                protected void convert(ViewHolder holder, Object item, int position) {
                    //展示选项

                    TextView choice = holder.getView(R.id.tv_choice);
                    TextView choice_content = holder.getView(R.id.tv_choice_content);
                    // The option's index is mapped to its letter, and that letter is what gets
                    // compared against the reply and the right answer.
                    String choiceLetter = ChoiceUtils.getChoice(position);
                    choice.setText(choiceLetter);
                    // A containment test lets a multi-letter reply highlight every letter it
                    // holds.
                    if (replyAnswer != null && replyAnswer.contains(choiceLetter)) {
                        choice.setTextColor(context.getResources().getColor(R.color.color_white));
                        choice.setBackgroundResource(R.drawable.bg_tijiao_shape);
                    }
                    // Right-answer letters are recoloured only once a reply exists. When a letter
                    // is in both the reply and the right answer, this step runs second, so the
                    // right shape replaces the reply shape.
                    if (rightAnswer.contains(choiceLetter) && !TextUtils.isEmpty(replyAnswer)) {
                        viewHolder.rl_sub_new_jiexi.setVisibility(View.VISIBLE);
                        choice.setBackgroundResource(R.drawable.round_right_shape);
                        choice.setTextColor(context.getResources().getColor(R.color.color_white));
                    }
                    choice_content.setText(options.get(position));
                }
            };
            // The option adapter is wrapped in LoadMoreWrapper, and the wrapper is what the
            // RecyclerView shows.
            LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper<>(mChoiceAdapter);
            viewHolder.rlv_sub_question_option.setAdapter(loadMoreWrapper);
            // The early return means an answered page never gets a click listener, so a saved
            // answer cannot be changed.
            if (!TextUtils.isEmpty(replyAnswer)) {
                //已经做过的题目再次滑动到不能点击
                mChoiceAdapter.setOnItemClickListener(null);
                showSubAnaLysis(viewHolder, mView, subQuestion);
                return;
            }

            // Handles the first tap only. It saves one letter and then shows the analysis.
            mChoiceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Clearing the listener first stops a second tap from saving again.
                    mChoiceAdapter.setOnItemClickListener(null);
                    viewHolder.rl_sub_new_jiexi.setVisibility(View.VISIBLE);
                    mAnswer = QuestionsManager.getSingleton().getAnswer(subQuestion.getSbjId());
                    //点击的那个字母的背景
                    TextView myTvChoice = view.findViewById(R.id.tv_choice);
                    // The tapped letter is always drawn as wrong at first. If it is also the
                    // correct row, the next steps redraw that same letter with the right shape.
                    myTvChoice.setBackgroundResource(R.drawable.round_wrong_shape);
                    myTvChoice.setTextColor(context.getResources().getColor(R.color.color_white));


                    //获取正确答案
                    int choicePosition = ChoiceUtils.getChoicePosition(rightAnswer);
                    //根据正确答案获取子view
                    TextView tvChoice = viewHolder.rlv_sub_question_option.getChildAt(choicePosition).findViewById(R.id.tv_choice);
                    //正确的那个字母的背景
                    tvChoice.setBackgroundResource(R.drawable.round_right_shape);
                    // The correct row is found with getChildAt, using the index that ChoiceUtils
                    // derives from rightAnswer.
                    tvChoice.setTextColor(context.getResources().getColor(R.color.color_white));
                    String choice = ChoiceUtils.getChoice(position);
                    mAnswer.setReplyAnswer(choice);
                    // The judgement is a whole-string comparison: 1 when the tapped letter equals
                    // rightAnswer, otherwise 2. For example, a right answer of "AB" with a tap on
                    // "A" gives 2.
                    mAnswer.setJudgeResult(rightAnswer.equals(choice) ? 1 : 2);
                    // Saves the updated answer, so a rebuilt page sees a non-empty reply and takes
                    // the locked branch.
                    QuestionsManager.getSingleton().upData(mAnswer);
                    showSubAnaLysis(viewHolder, mView, subQuestion);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

        }

    }

    /**
     * Re-looks up the analysis views from the page view, then fills the right answer, time used,
     * correct rate and the explanation list.
     */
    private void showSubAnaLysis(Holder viewHolder, View mView, TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean subQuestion) {
        // 题目提干
        viewHolder.tv_sub_question_content = mView
                .findViewById(R.id.tv_sub_question_content);
        //选项
        viewHolder.rlv_sub_question_option = mView
                .findViewById(R.id.rlv_sub_question_option);
        //解析
        viewHolder.rl_sub_new_jiexi = mView
                .findViewById(R.id.rl_sub_new_jiexi);
        viewHolder.tv_right_answer2 = mView
                .findViewById(R.id.tv_right_answer2);
        viewHolder.tv_time_use2 = mView
                .findViewById(R.id.tv_time_use2);
        viewHolder.tv_orrect_rate2 = mView
                .findViewById(R.id.tv_orrect_rate2);
        viewHolder.rlv_sub_jiexi = mView.findViewById(R.id.rlv_jiexi_sub);
        String rightAnswer = subQuestion.getRightAnswer();
        int timeUse = subQuestion.getTimeUse();
        String correctRate = subQuestion.getCorrectRate();
        viewHolder.tv_right_answer2.setText(rightAnswer);
        // Only "cuiti" and "errorprone" set the time text. Any other tag leaves whatever the
        // layout already holds.
        switch (mTag) {
            case "cuiti":
                // Zero is shown as "--". Otherwise seconds are shown, for example 45 becomes
                // "45秒".
                if (timeUse == 0) {
                    viewHolder.tv_time_use2.setText("--");
                } else {
                    viewHolder.tv_time_use2.setText(timeUse + "秒");
                }
                break;
            case "errorprone":
                if ("errorprone".equals(mTag)) viewHolder.tv_time_use2.setText("--");
                break;
        }
        // A null or empty rate shows "--". Otherwise a percent sign is appended, for example "80"
        // becomes "80%".
        if (correctRate == null || TextUtils.isEmpty(correctRate)) {
            viewHolder.tv_orrect_rate2.setText("--");
        } else {
            viewHolder.tv_orrect_rate2.setText(correctRate + "%");
        }
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean> lstExplain = subQuestion.getLstExplain();
        // Vertical scrolling is turned off so the explanation list does not scroll on its own
        // inside the page.
        viewHolder.rlv_sub_jiexi.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        viewHolder.rlv_sub_jiexi.setAdapter(new BottomSubCuoTiJiXiAdapter(context, lstExplain, mExplainPoint));
    }

    /**
     * Holds the views of one page for the duration of a single binding.
     */
    class Holder {
        TextView tv_sub_question_content;
        ImageView iv_subImage;
        RecyclerView rlv_sub_question_option;

        RelativeLayout rl_sub_new_jiexi;
        TextView tv_right_answer2;
        TextView tv_time_use2;
        TextView tv_orrect_rate2;
        RecyclerView rlv_sub_jiexi;
        ImageView ivSubImage;
    }

    /**
     * Set from QuestionsManager on each tap and then updated with the reply and judgement. It is
     * shared across every page this adapter binds.
     */
    private UserAnswer.LstTExamSubjectsBean mAnswer;

    public void setTag(String tag) {
        this.mTag = tag;
    }
}

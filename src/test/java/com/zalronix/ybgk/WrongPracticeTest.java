/*
 * Tests the wrong-question practice screen, whose pages sit in a ViewPager. page waits until all
 * 13 wrong questions of the first user are counted, then searches the pages the pager has built
 * for the given question text, returning null when that page is not built. shown reads the four
 * option marks, the analysis when it is visible, and the reply and JudgeResult stored for the
 * question in the QuestionsManager singleton. Answers get stored there by taps on the screen and,
 * in one test, by hand before the screen opens.
 */
package com.zalronix.ybgk;

import static com.zalronix.ybgk.ReportTest.*;
import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.FrameLayout;
import com.google.gson.Gson;
import com.zalronix.ybgk.activity.*;
import com.zalronix.ybgk.adapter.wongexerciseadapter.SubWrongExerciseAdapter;
import com.zalronix.ybgk.been.TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean;
import com.zalronix.ybgk.been.UserAnswer;
import com.zalronix.ybgk.utils.QuestionsManager;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WrongPracticeTest extends AppTest {
    static TiKuKaoShiActivity open() {
        return Robolectric.buildActivity(TiKuKaoShiActivity.class).setup().get();
    }

    // the page of question q, once user 1001's 13 wrong questions are loaded
    static View page(TiKuKaoShiActivity a, String q) {
        ViewGroup vp = a.findViewById(R.id.vp_tikukaoshi_content);
        idleUntil(() -> t(root(a), R.id.tv_total_num).equals("/13"));
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (t(vp.getChildAt(i), R.id.tv_sub_question_content).equals(q)) return vp.getChildAt(i);
        }
        return null;
    }

    // option marks, analysis (answer, time, rate) if shown, stored reply + JudgeResult
    static String shown(View p, int sbjId) {
        RecyclerView rv = p.findViewById(R.id.rlv_sub_question_option);
        String s = "";
        // Assumes exactly four options, each laid out.
        for (int i = 0; i < 4; i++) s += mark(rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_choice));
        if (p.findViewById(R.id.rl_sub_new_jiexi).getVisibility() == View.VISIBLE) {
            s += " " + t(p, R.id.tv_right_answer2) + t(p, R.id.tv_time_use2) + t(p, R.id.tv_orrect_rate2);
        }
        UserAnswer.LstTExamSubjectsBean u = QuestionsManager.getSingleton().getAnswer(sbjId);
        // A missing reply prints as null, so an untouched question reads "null0".
        return s + " " + u.getReplyAnswer() + u.JudgeResult;
    }

    static void choose(View p, int option) {
        ((RecyclerView) p.findViewById(R.id.rlv_sub_question_option)).findViewHolderForAdapterPosition(option).itemView.performClick();
    }

    @Test // a wrong tap marks, stores, shows the analysis; later taps ignored
    public void wrongAnswer() {
        login1();
        View p = page(open(), "正方形有几条对称轴？");
        assertEquals("AoBoCoDo null0", shown(p, 8003));
        choose(p, 0);
        // Tapping A marks it wrong and C right, shows C, 30秒 and 0%, and stores A with JudgeResult
        // 2.
        assertEquals("AxBoC+Do C30秒0% A2", shown(p, 8003));
        choose(p, 1);
        // Once an answer is stored, a second tap changes nothing.
        assertEquals("AxBoC+Do C30秒0% A2", shown(p, 8003));
    }

    @Test // stored reply read-only; right tap -> 1; no time / rate -> "--"
    public void readOnlyAndRightAnswer() {
        login1();
        // A reply stored before opening makes the page read-only: B shows selected and JudgeResult
        // stays 0.
        QuestionsManager.getSingleton().getAnswer(8003).setReplyAnswer("B");
        TiKuKaoShiActivity a = open();
        View p = page(a, "正方形有几条对称轴？");
        assertEquals("AoBsC+Do C30秒0% B0", shown(p, 8003));
        choose(p, 0);
        assertEquals("AoBsC+Do C30秒0% B0", shown(p, 8003));
        ((ViewPager) a.findViewById(R.id.vp_tikukaoshi_content)).setCurrentItem(1);
        View p2 = page(a, "他对工作____，深受好评。");
        choose(p2, 0);
        // A right first tap stores A with JudgeResult 1.
        assertEquals("A+BoCoDo A40秒71% A1", shown(p2, 8111));
        // A question without TimeUse or CorrectRate, built directly for the adapter.
        LstTExamSubjectsBean q = new Gson().fromJson("{SbjContent:x,RightAnswer:A,LstSubjectOptions:[]}", LstTExamSubjectsBean.class);
        QuestionsManager.getSingleton().getAnswer(0).setReplyAnswer("A");
        SubWrongExerciseAdapter ad = new SubWrongExerciseAdapter(a, Arrays.asList(q), R.layout.item_sub_wrong_question);
        ad.setTag("cuiti");
        // The page is built without a ViewPager; both missing figures show as --.
        View v = (View) ad.instantiateItem(new FrameLayout(a), 0);
        assertEquals("----", t(v, R.id.tv_time_use2) + t(v, R.id.tv_orrect_rate2));
    }

    @Test // logged out -> login page; no wrong questions -> blank page
    public void loginAndBlankPage() {
        TiKuKaoShiActivity a = open();
        assertEquals(a.getString(R.string.ui_state_no_login), msg(root(a)));
        a.findViewById(R.id.btn_state_login).performClick();
        // This screen's login button passes goToPageType 0.
        assertEquals("LoginActivity 0", started("goToPageType"));
        login("13800000002", "abcdef");
        TiKuKaoShiActivity b = open();
        // The second user has no wrong answers, so the blank message shows.
        idleUntil(() -> msg(root(b)).equals("暂无错题"));
    }
}

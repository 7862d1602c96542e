/*
 * Process-wide in-memory store of answers, one entry per question id, kept in insertion order.
 * Every method is synchronized on the singleton. getAnswer creates missing entries on demand and
 * upData replaces an entry by its SbjId. getAllMockExamAnswers lists a paper's answered entries
 * and deleteAllAnswerData drops all of that paper's entries. Nothing is written to storage, so the
 * answers last only as long as the process.
 */
package com.zalronix.ybgk.utils;

import android.text.TextUtils;

import com.zalronix.ybgk.been.UserAnswer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 内存中的答题记录，按题目 id 保存
 */
public class QuestionsManager {
    private static final QuestionsManager INSTANCE = new QuestionsManager();
    private final Map<Integer, UserAnswer.LstTExamSubjectsBean> mAnswers = new LinkedHashMap<>();

    public static QuestionsManager getSingleton() {
        return INSTANCE;
    }

    /**
     * 没有记录时新建一条并保存，不会返回 null
     */
    public synchronized UserAnswer.LstTExamSubjectsBean getAnswer(int sbjId) {
        UserAnswer.LstTExamSubjectsBean answer = mAnswers.get(sbjId);
        // A lookup also stores the new blank entry, so reading alone grows the map; the entry
        // shows up in getAllMockExamAnswers only once ReplyAnswer is set.
        if (answer == null) {
            answer = new UserAnswer.LstTExamSubjectsBean(sbjId);
            mAnswers.put(sbjId, answer);
        }
        return answer;
    }

    public synchronized void upData(UserAnswer.LstTExamSubjectsBean answer) {
        mAnswers.put(answer.SbjId, answer);
    }

    /**
     * 该试卷已作答的题目
     */
    public synchronized List<UserAnswer.LstTExamSubjectsBean> getAllMockExamAnswers(String paperId) {
        List<UserAnswer.LstTExamSubjectsBean> list = new ArrayList<>();
        for (UserAnswer.LstTExamSubjectsBean answer : mAnswers.values()) {
            // PaperId is compared as text, so "12" matches 12 but "012" does not; entries with a
            // null or empty ReplyAnswer are skipped.
            if (String.valueOf(answer.PaperId).equals(paperId) && !TextUtils.isEmpty(answer.ReplyAnswer)) {
                list.add(answer);
            }
        }
        return list;
    }

    public synchronized void deleteAllAnswerData(int paperId) {
        // Removing through the values iterator deletes map entries in place without a
        // ConcurrentModificationException.
        Iterator<UserAnswer.LstTExamSubjectsBean> it = mAnswers.values().iterator();
        while (it.hasNext()) {
            if (it.next().PaperId == paperId) {
                it.remove();
            }
        }
    }
}

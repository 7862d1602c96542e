/*
 * Builds the body sent when asking a question: the constructor copies the chosen category ids, the
 * text, the attachment strings, the question type and the problem id into public fields.
 */
package com.zalronix.ybgk.been;

import java.util.List;

/**
 * 提交问题的请求体
 */
public class SumbmitProblemRequest {
    public int OrtablId;
    public int OneDirectoryId;
    public int TwoDirectoryId;
    public int ThreeDirectoryId;
    public String Content;
    public List<String> Attachments;
    public int ProblemTypeId;
    public int ProblemId;

    public SumbmitProblemRequest(int ortablId, int oneDirectoryId, int twoDirectoryId, int threeDirectoryId, String content,
                                 List<String> attachments, int problemTypeId, int problemId) {
        OrtablId = ortablId;
        OneDirectoryId = oneDirectoryId;
        TwoDirectoryId = twoDirectoryId;
        ThreeDirectoryId = threeDirectoryId;
        Content = content;
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // up in the request.
        Attachments = attachments;
        ProblemTypeId = problemTypeId;
        ProblemId = problemId;
    }
}

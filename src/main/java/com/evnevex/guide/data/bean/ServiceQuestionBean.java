/*
 * Holds one block of the question list in public fields that Gson fills by name. Advices nest
 * recursively through sons, so a question can open deeper groups to any depth.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One block of the customer-service question list: a welcome text and the advices (questions,
 * answers and sub-question groups) shown under it; viewType picks the row layout.
 */
public class ServiceQuestionBean {

    public int viewType;
    public String welcome;
    public ArrayList<QuestionItem> advices;

    /**
     * Static, unlike the parse methods of the other beans, so no instance is needed first.
     * Malformed JSON throws JsonSyntaxException.
     */
    public static ServiceQuestionBean parse(String json) {
        return new Gson().fromJson(json, ServiceQuestionBean.class);
    }

    /**
     * One advice: a question (adviceName), or an answer when isAnswer; type 1 opens its sons,
     * type 2 goes to the customer service group customRole.
     */
    public static class QuestionItem implements Serializable {
        public String adviceName;
        public boolean isAnswer;
        public String answer;
        public int type;
        public int customRole;
        /**
         * Null for an item without sub-questions. ArrayList and QuestionItem are both
         * Serializable, so a whole tree can be serialized.
         */
        public ArrayList<QuestionItem> sons;
    }
}

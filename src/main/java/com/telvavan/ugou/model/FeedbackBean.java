/*
 * Wraps the feedback answer: the outer bean carries a FeedbackData whose only field is the thanks
 * text, and data stays null until set.
 */
package com.telvavan.ugou.model;

/**
 * Response of the feedback call.
 */
public class FeedbackBean extends BaseModel {
    private FeedbackData data;

    public FeedbackData getData() {
        return data;
    }

    public void setData(FeedbackData data) {
        this.data = data;
    }

    public static class FeedbackData {
        private String thanks;

        public String getThanks() {
            return thanks;
        }

        public void setThanks(String thanks) {
            this.thanks = thanks;
        }
    }
}

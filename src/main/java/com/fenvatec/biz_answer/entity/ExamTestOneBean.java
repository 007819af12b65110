/*
 * Payload pairing a chapter's question ids with the user's answer history, favourites and notes on
 * them. The three lists start empty rather than null.
 */
package com.fenvatec.biz_answer.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * zyys/getChapterIdArray 的 data：章节试题 id 列表(idArray.IDArr)，以及用户在这些题上的作答、收藏、笔记
 */
public class ExamTestOneBean {
    private ExamTestBean idArray;
    private List<UserHistory> userHistory = new ArrayList<>();
    private List<UserFav> userFav = new ArrayList<>();
    private List<UserNote> userNote = new ArrayList<>();

    public ExamTestBean getIdArray() {
        return idArray;
    }

    public List<UserHistory> getUserHistory() {
        return userHistory;
    }

    public List<UserFav> getUserFav() {
        return userFav;
    }

    public List<UserNote> getUserNote() {
        return userNote;
    }

    /**
     * Base record keyed by question id, sub-question id and chapter id; UserHistory and UserNote
     * extend it.
     */
    public static class UserFav {
        private int test_id;
        private int child_id;
        private int cpt_id;

        public int getTest_id() {
            return test_id;
        }

        public int getChild_id() {
            return child_id;
        }

        public int getCpt_id() {
            return cpt_id;
        }
    }

    /**
     * Adds a correctness flag held as an int and the given answer as text to the three keys.
     */
    public static class UserHistory extends UserFav {
        private int is_right;
        private String answer;

        public int getIs_right() {
            return is_right;
        }

        public String getAnswer() {
            return answer;
        }
    }

    /**
     * Adds the note text to the three keys.
     */
    public static class UserNote extends UserFav {
        private String note;

        public String getNote() {
            return note;
        }
    }
}

/*
 * Both public methods walk the same tree in the same order and differ only in the row they build.
 * vary makes display rows with a title, an answer and options. varyMeExamMo makes rows keyed by
 * question, sub-question and chapter, each with a matching note. Null inputs and null lists count
 * as empty, and null strings become empty text before they reach the row constructors.
 */
package com.fenvatec.biz_base.config;

import com.fenvatec.biz_base.entity.A3TestItem;
import com.fenvatec.biz_base.entity.BTestItem;
import com.fenvatec.biz_base.entity.ExamDataMo;
import com.fenvatec.biz_base.entity.ExamTestMo;
import com.fenvatec.biz_base.entity.MeExamMo;
import com.fenvatec.biz_base.entity.SelectedItemsMo;
import com.fenvatec.biz_base.entity.StyleItem;
import com.fenvatec.biz_base.entity.TestItem;
import com.fenvatec.biz_base.entity.UserNote;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens the question tree (StyleItems → TestItems → A3/B sub-questions) into list rows. An A3
 * item gives one row per sub-question, titled shared stem + sub title, with the sub's own answer
 * and options; a B item gives one row per sub-question with the parent's shared options; any
 * other item gives one row.
 */
public class TestMo2DataMo {

    /** 推荐试题列表 */
    public static List<ExamDataMo> vary(ExamTestMo exam) {
        List<ExamDataMo> list = new ArrayList<>();
        // A null exam or a null style list yields an empty, mutable list rather than null.
        if (exam == null || exam.getStyleItems() == null) {
            return list;
        }
        for (StyleItem style : exam.getStyleItems()) {
            for (TestItem item : testItems(style)) {
                // A3 sub-questions take precedence: an item with both A3 and B lists gets only A3
                // rows.
                if (notEmpty(item.getA3TestItems())) {
                    for (A3TestItem a3 : item.getA3TestItems()) {
                        // Example: front title "Case:" and sub title "Q1" give the row title
                        // "Case:Q1", since no separator is added.
                        list.add(examData(exam, style, frontTitle(item) + str(a3.getTitle()), a3.getAnswer(), a3.getSelectedItems()));
                    }
                } else if (notEmpty(item.getBTestItems())) {
                    for (BTestItem b : item.getBTestItems()) {
                        // B rows take the sub-question's title and answer but the parent item's
                        // option list, which all its subs share.
                        list.add(examData(exam, style, b.getTitle(), b.getAnswer(), item.getSelectedItems()));
                    }
                } else {
                    list.add(examData(exam, style, item.getTitle(), item.getAnswer(), item.getSelectedItems()));
                }
            }
        }
        return list;
    }

    /** 错题/收藏/笔记列表；笔记按 (试题, 子题, 章节) 从 UserNote 取 */
    public static List<MeExamMo> varyMeExamMo(ExamTestMo exam) {
        List<MeExamMo> list = new ArrayList<>();
        if (exam == null || exam.getStyleItems() == null) {
            return list;
        }
        for (StyleItem style : exam.getStyleItems()) {
            for (TestItem item : testItems(style)) {
                if (notEmpty(item.getA3TestItems())) {
                    for (A3TestItem a3 : item.getA3TestItems()) {
                        list.add(meExam(exam, item, a3.getA3TestItemID(), frontTitle(item) + str(a3.getTitle())));
                    }
                } else if (notEmpty(item.getBTestItems())) {
                    for (BTestItem b : item.getBTestItems()) {
                        list.add(meExam(exam, item, b.getBTestItemID(), b.getTitle()));
                    }
                } else {
                    // A plain item uses its child table id as the sub-question key.
                    list.add(meExam(exam, item, item.getChildTableID(), item.getTitle()));
                }
            }
        }
        return list;
    }

    /** Gson leaves fields missing from the JSON null; the Kotlin entities take them non-null */
    private static ExamDataMo examData(ExamTestMo exam, StyleItem style, String title, String answer,
                                       List<SelectedItemsMo> items) {
        // Only the image name passes through unchanged and may be null; every other text goes
        // through str, and a null option list becomes a new empty list.
        return new ExamDataMo(str(exam.getAPPEName()), exam.getImgAppEName(), str(style.getStyle()), str(title),
                str(answer), items == null ? new ArrayList<>() : items);
    }

    private static MeExamMo meExam(ExamTestMo exam, TestItem item, int childID, String title) {
        // The note starts as the item's own and is replaced by the first UserNote that matches all
        // three keys. With no match or no note list, the item's note stays.
        String note = item.getUserNoteContent();
        if (exam.getUserNote() != null) {
            for (UserNote userNote : exam.getUserNote()) {
                if (userNote.getTestID() == item.getAllTestID() && userNote.getChildID() == childID
                        && userNote.getCptID() == item.getCptID()) {
                    note = userNote.getNote();
                    break;
                }
            }
        }
        return new MeExamMo(item.getChapterName(), note, item.getAllTestID(), item.getCptID(), childID,
                item.getAllTestID(), str(title));
    }

    private static List<TestItem> testItems(StyleItem style) {
        return style.getTestItems() == null ? new ArrayList<>() : style.getTestItems();
    }

    private static String frontTitle(TestItem item) {
        return str(item.getFrontTitle());
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static boolean notEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}

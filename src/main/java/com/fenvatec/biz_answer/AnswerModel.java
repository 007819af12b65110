/*
 * Holds the answer-card list that the answer screen reads through getData, and fills it from
 * several server result shapes. setData and setData2 build cards from a bare ID array, and
 * setData2 also merges in the user's past answers, favourites and notes. setDataOne later fills
 * one existing card with question details and decrypts titles that contain no Chinese characters.
 * setDataAll builds complete cards from style groups in one pass, and can keep only favourites or
 * noted items. Every builder except setDataOne clears the shared list and renumbers it from 1, so
 * setDataOne only has an effect after a builder has created the card it targets.
 */
package com.fenvatec.biz_answer;

import android.app.Activity;
import android.text.TextUtils;

import com.fenvatec.ai_core.exam_pr.BaseModel;
import com.fenvatec.biz_answer.entity.CardDataBean;
import com.fenvatec.biz_answer.entity.ExamTestBean;
import com.fenvatec.biz_answer.entity.ExamTestOneBean;
import com.fenvatec.biz_answer.utils.CryptoUtils;
import com.fenvatec.biz_answer.utils.CryptoUtilsOneKey;
import com.fenvatec.biz_base.entity.A3TestItem;
import com.fenvatec.biz_base.entity.BTestItem;
import com.fenvatec.biz_base.entity.ExamTestMo;
import com.fenvatec.biz_base.entity.StyleItem;
import com.fenvatec.biz_base.entity.TestItem;
import com.fenvatec.biz_base.entity.UserFav;
import com.fenvatec.biz_base.entity.UserHistory;
import com.fenvatec.biz_base.entity.UserNote;
import com.fenvatec.lib_common.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Desc 答题卡model层
 */
public class AnswerModel extends BaseModel implements AnswerContract.Model {


    /**
     * The single list every method reads and writes. Cards are identified throughout by the triple
     * of AllTestID, ChildTableID and CptID, and all merges and lookups compare these three values.
     */
    private List<CardDataBean> data = new ArrayList<>();

    private AnswerCardOneActivity mContext;

    /**
     * Decryptor used when no XOR key is supplied, and the only one setDataAll uses.
     */
    private CryptoUtils cryptoUtils = new CryptoUtils();


    public AnswerModel(Activity context) {
        super(context);
        // The cast ties this model to AnswerCardOneActivity; constructing it with any other
        // Activity type throws ClassCastException here.
        mContext = (AnswerCardOneActivity) context;
    }

    @Override
    public List<CardDataBean> getData() {
        // Returns the live list, not a copy, so a caller holding it sees every later clear and
        // refill made by the set methods.
        return data;
    }


    public void setData(ExamTestBean result) {
        // Rebuilds the cards from the ID array alone, giving each card only its three IDs and its
        // enabled flag. A null result shows a centred toast and leaves the previous list
        // untouched.
        if (result == null) {
            ToastUtils.center("result == null");
            return;
        }

        // Clearing first makes a second call replace the cards instead of appending to them.
        data.clear();
        for (int i = 0;i < result.getIdArr().size();i++) {
            ExamTestBean.IDArr testItems = result.getIdArr().get(i);

            CardDataBean cardDataBean = new CardDataBean();
            cardDataBean.setCptID(testItems.getCptID());
            cardDataBean.setAllTestID(testItems.getAllTestID());
            cardDataBean.setChildTableID(testItems.getChildTableID());
            cardDataBean.setEnabled(testItems.getEnabled());

            data.add(cardDataBean);
        }


        // Positions are 1-based and follow list order, so three cards get 1, 2 and 3.
        int count = 1;
        for (CardDataBean bean : data) {
            bean.setPosition(count);
            count++;
        }

    }


    public void setData2(ExamTestOneBean result) {
        // Same card construction as setData, but for a result that also carries user history,
        // favourites and notes. A null result or a null ID array toasts and keeps the old list.
        if (result == null || result.getIdArray() == null) {
            ToastUtils.center("result == null");
            return;
        }

        // The ID array sits one level deeper here than in ExamTestBean, inside getIdArray.
        List<ExamTestBean.IDArr> idArr = result.getIdArray().getIdArr();

        data.clear();
        for (int i = 0;i < idArr.size();i++) {
            ExamTestBean.IDArr testItems = idArr.get(i);

            CardDataBean cardDataBean = new CardDataBean();
            cardDataBean.setCptID(testItems.getCptID());
            cardDataBean.setAllTestID(testItems.getAllTestID());
            cardDataBean.setChildTableID(testItems.getChildTableID());
            cardDataBean.setEnabled(testItems.getEnabled());

            // The three user lists are fetched again for each card. Each scan below stops at its
            // first match, so a later duplicate entry for the same question is ignored.
            List<ExamTestOneBean.UserHistory> userHistories = result.getUserHistory();
            List<ExamTestOneBean.UserFav> listFav = result.getUserFav();
            List<ExamTestOneBean.UserNote> listNote = result.getUserNote();

            for (int j = 0;j < userHistories.size();j++) {
                if (cardDataBean.getAllTestID() == userHistories.get(j).getTest_id()
                        && cardDataBean.getChildTableID() == userHistories.get(j).getChild_id()
                        && cardDataBean.getCptID() == userHistories.get(j).getCpt_id()) {

                    // The stored answer and correctness flag are copied only when all three IDs
                    // match. Unmatched cards keep the default values of CardDataBean.
                    cardDataBean.setUserAnswer(userHistories.get(j).getAnswer());
                    cardDataBean.setIsRight(userHistories.get(j).getIs_right());
                    break;
                }
            }
            for (int j = 0;j < listFav.size();j++) {
                if (cardDataBean.getAllTestID() == listFav.get(j).getTest_id()
                        && cardDataBean.getChildTableID() == listFav.get(j).getChild_id()
                        && cardDataBean.getCptID() == listFav.get(j).getCpt_id()) {

                    // A matching favourite marks the card with 1, the value the collect filter in
                    // setDataAll tests for.
                    cardDataBean.setIsFav(1);
                    break;
                }
            }
            for (int j = 0;j < listNote.size();j++) {
                if (cardDataBean.getAllTestID() == listNote.get(j).getTest_id()
                        && cardDataBean.getChildTableID() == listNote.get(j).getChild_id()
                        && cardDataBean.getCptID() == listNote.get(j).getCpt_id()) {

                    // Copies the note text of the first matching note entry.
                    cardDataBean.setUserNote(listNote.get(j).getNote());
                    break;
                }
            }

            data.add(cardDataBean);
        }


        // Numbering runs after the merges so that positions cover every card built from the ID
        // array.
        int count = 1;
        for (CardDataBean bean : data) {
            bean.setPosition(count);
            count++;
        }

    }

    /**
     * 设置一道题的数据
     *
     * @param result
     */
    public void setDataOne(List<ExamTestBean.TestItems> result, String xorKey) {
        // Only the first element of result is used, to fill the detail fields of an already built
        // card. An empty list returns without change and without a message.
        if (result.size() <= 0) {
            return;
        }
        ExamTestBean.TestItems testItems = result.get(0);

        if (testItems == null) {
            ToastUtils.center("testItems == null");
            return;
        }
        // Linear search for the card with the same three IDs. Only the first match is updated
        // before the loop breaks. If none matches, the list stays as it was and nothing is
        // reported.
        for (int i = 0;i < data.size();i++) {
            if (testItems.getCptID() == data.get(i).getCptID()
                    && testItems.getAllTestID() == data.get(i).getAllTestID()
                    && testItems.getChildTableID() == data.get(i).getChildTableID()) {

                // Detail fields are copied straight over. Only the two title strings below get
                // special handling.
                data.get(i).setType(testItems.getType());
                data.get(i).setStyle(testItems.getStyle());
                data.get(i).setStyleID(testItems.getStyleID());
                data.get(i).setScore(testItems.getScore());
                data.get(i).setStyleType(testItems.getStyleType());
                data.get(i).setExplain(testItems.getExplain());
                data.get(i).setAnswer(testItems.getAnswer());
                data.get(i).setSelectedItems(testItems.getSelectedItems());
                data.get(i).setSrcID(testItems.getSrcID());
                data.get(i).setSbjID(testItems.getSbjID());
                data.get(i).setLevelRate(testItems.getLevelRate());
                data.get(i).setReplyRate(testItems.getReplyRate());
                data.get(i).setPointData(testItems.getPointData());

                // A null or empty front title is stored as an empty string, so later readers of
                // this card never get null here.
                if (!TextUtils.isEmpty(testItems.getFrontTitle())) {
                    // Text that already contains a Chinese character is treated as plain and
                    // stored as is. Anything else is assumed to be encrypted.
                    if (isContainChinese(testItems.getFrontTitle())) {
                        data.get(i).setFrontTitle(testItems.getFrontTitle());
                    } else {
                        // 包括方括号也可能被加密
                        try {
                            // An empty key selects the shared default decryptor. A non-empty key
                            // uses the CryptoUtilsOneKey instance obtained for that key.
                            if (TextUtils.isEmpty(xorKey)) {
                                data.get(i).setFrontTitle(cryptoUtils.decrypt(testItems.getFrontTitle()));
                            } else {
                                data.get(i).setFrontTitle(CryptoUtilsOneKey.getInstance(xorKey).decrypt(testItems.getFrontTitle()));
                            }
                        } catch (Exception e) {
                            // If decryption fails, the raw value is kept, so the card still shows
                            // some text rather than nothing.
                            e.printStackTrace();
                            data.get(i).setFrontTitle(testItems.getFrontTitle());
                        }
                    }
                } else {
                    // 可能为空
                    data.get(i).setFrontTitle("");
                }

                // Unlike the front title, the title gets no empty check before this test. It also
                // has no bracket exemption, so a bracketed title without Chinese is still sent
                // through decryption.
                if (isContainChinese(testItems.getTitle())) {
                    data.get(i).setTitle(testItems.getTitle());
                } else {
                    // 包括方括号也可能被加密
                    try {
                        if (TextUtils.isEmpty(xorKey)) {
                            data.get(i).setTitle(cryptoUtils.decrypt(testItems.getTitle()));
                        } else {
                            data.get(i).setTitle(CryptoUtilsOneKey.getInstance(xorKey).decrypt(testItems.getTitle()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        data.get(i).setTitle(testItems.getTitle());
                    }
                }
                break;
            }
        }
    }

    public void setDataAll(ExamTestMo result) {
        // An empty tag keeps every card, with no favourite or note filtering.
        setDataAll(result, "");
    }

    /**
     * 设置答题卡所有的数据
     *
     * @param result 数据源
     */
    public void setDataAll(ExamTestMo result, String tag) {
        // Builds full cards from all style groups at once. A null result returns silently without
        // clearing, so the previous list remains.
        if (result == null) {
            return;
        }
        List<StyleItem> styleItems = result.getStyleItems();

        // Cleared only after the null check, so a bad call does not wipe the current cards.
        data.clear();
        for (int i = 0;i < styleItems.size();i++) {
            List<TestItem> testItems = styleItems.get(i).getTestItems();
            for (int j = 0;j < testItems.size();j++) {
                // The group type is checked again for each test item. BTEST and A3TEST expand into
                // child cards, and every other type gives one card per test item.
                switch (styleItems.get(i).getType()) {
                    case "BTEST":
                        CardDataBean cardDataBeanB;
                        // BTEST gives one card per BTestItem. Group fields come from the style
                        // item, IDs from the parent test item, and ChildTableID from the
                        // BTestItem's own ID, so each child is distinct in matching.
                        List<BTestItem> b = testItems.get(j).getBTestItems();
                        for (int k = 0;k < b.size();k++) {
                            cardDataBeanB = new CardDataBean();
                            cardDataBeanB.setStyleID(styleItems.get(i).getStyleID());
                            cardDataBeanB.setScore(styleItems.get(i).getScore());
                            cardDataBeanB.setStyle(styleItems.get(i).getStyle());
                            cardDataBeanB.setType(styleItems.get(i).getType());
                            cardDataBeanB.setAllTestID(testItems.get(j).getAllTestID());
                            cardDataBeanB.setCptID(testItems.get(j).getCptID());
                            cardDataBeanB.setSbjID(testItems.get(j).getSbjID());
                            cardDataBeanB.setSrcID(testItems.get(j).getSrcID());

                            cardDataBeanB.setChildTableID(b.get(k).getBTestItemID());
                            cardDataBeanB.setAnswer(b.get(k).getAnswer());
                            cardDataBeanB.setExplain(b.get(k).getExplain());
                            cardDataBeanB.setPointData(b.get(k).getPointData());

                            // A title is kept as is when it contains Chinese or is wrapped in
                            // square brackets. Otherwise it is decrypted with the default
                            // decryptor, and if that fails the title is left unset, unlike
                            // setDataOne.
                            if (isContainChinese(b.get(k).getTitle())
                                    || (b.get(k).getTitle().startsWith("[") && b.get(k).getTitle().endsWith("]"))
                            ) {
                                cardDataBeanB.setTitle(b.get(k).getTitle());
                            } else {
                                try {
                                    cardDataBeanB.setTitle(cryptoUtils.decrypt(b.get(k).getTitle()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // BTEST children all share the parent test item's option list, while
                            // A3TEST children take their own.
                            cardDataBeanB.setSelectedItems(testItems.get(j).getSelectedItems());

                            // Same triple-ID merge as setData2, but here a null or empty user list
                            // is skipped.
                            List<UserHistory> listHistory = result.getUserHistory();
                            if (listHistory != null && listHistory.size() > 0) {
                                for (UserHistory history : listHistory) {
                                    if (history.getTestID() == cardDataBeanB.getAllTestID()
                                            && history.getChildID() == cardDataBeanB.getChildTableID()
                                            && history.getCptID() == cardDataBeanB.getCptID()) {

                                        cardDataBeanB.setUserAnswer(history.getAnswer());
                                        cardDataBeanB.setIsRight(history.getIsRight());
                                        break;
                                    }
                                }
                            }

                            // Favourite lookup. The flag set here decides whether the card
                            // survives the collect filter below.
                            List<UserFav> listFav = result.getUserFav();
                            if (listFav != null && listFav.size() > 0) {
                                for (UserFav fav : listFav) {
                                    if (fav.getTestID() == cardDataBeanB.getAllTestID()
                                            && fav.getChildID() == cardDataBeanB.getChildTableID()
                                            && fav.getCptID() == cardDataBeanB.getCptID()) {

                                        cardDataBeanB.setIsFav(1);
                                        break;
                                    }
                                }
                            }

                            // Note lookup. A non-empty note decides whether the card survives the
                            // notes filter below.
                            List<UserNote> listNote = result.getUserNote();
                            if (listNote != null && listNote.size() > 0) {
                                for (UserNote note : listNote) {
                                    if (note.getTestID() == cardDataBeanB.getAllTestID()
                                            && note.getChildID() == cardDataBeanB.getChildTableID()
                                            && note.getCptID() == cardDataBeanB.getCptID()) {

                                        cardDataBeanB.setUserNote(note.getNote());
                                        break;
                                    }
                                }
                            }

                            // 判断是否收藏或笔记
                            if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, "collect")) {
                                // 只添加收藏的数据
                                if (cardDataBeanB.getIsFav() == 1) {
                                    // Reached only with tag "collect". For example, five children
                                    // with favourites on two of them add just those two cards. Any
                                    // tag other than "collect" or "notes", including empty, adds
                                    // every card.
                                    data.add(cardDataBeanB);
                                }
                            } else if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, "notes")) {
                                // 发现笔记内容不空就添加
                                if (!TextUtils.isEmpty(cardDataBeanB.getUserNote())) {
                                    // Reached only with tag "notes". A card whose matched note is
                                    // empty or absent is dropped.
                                    data.add(cardDataBeanB);
                                }
                            } else {
                                // 添加全部试题
                                data.add(cardDataBeanB);
                            }
                        }
                        // Ends the BTEST case so that control does not fall into A3TEST.
                        break;
                    case "A3TEST":
                        CardDataBean cardDataBeanA3;
                        // A3TEST gives one card per A3TestItem, with ChildTableID taken from
                        // A3TestItemID.
                        List<A3TestItem> a3 = testItems.get(j).getA3TestItems();
                        for (int k = 0;k < a3.size();k++) {
                            cardDataBeanA3 = new CardDataBean();
                            cardDataBeanA3.setStyleID(styleItems.get(i).getStyleID());
                            cardDataBeanA3.setScore(styleItems.get(i).getScore());
                            cardDataBeanA3.setStyle(styleItems.get(i).getStyle());
                            cardDataBeanA3.setType(styleItems.get(i).getType());
                            cardDataBeanA3.setAllTestID(testItems.get(j).getAllTestID());
                            cardDataBeanA3.setCptID(testItems.get(j).getCptID());
                            cardDataBeanA3.setSbjID(testItems.get(j).getSbjID());
                            cardDataBeanA3.setSrcID(testItems.get(j).getSrcID());

                            cardDataBeanA3.setChildTableID(a3.get(k).getA3TestItemID());
                            cardDataBeanA3.setAnswer(a3.get(k).getAnswer());
                            cardDataBeanA3.setExplain(a3.get(k).getExplain());
                            cardDataBeanA3.setPointData(a3.get(k).getPointData());

                            if (isContainChinese(a3.get(k).getTitle())
                                    || (a3.get(k).getTitle().startsWith("[") && a3.get(k).getTitle().endsWith("]"))) {
                                cardDataBeanA3.setTitle(a3.get(k).getTitle());
                            } else {
                                try {
                                    cardDataBeanA3.setTitle(cryptoUtils.decrypt(a3.get(k).getTitle()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // 共用题干：含中文直接使用，否则解密
                            if (isContainChinese(testItems.get(j).getFrontTitle())) {
                                // The shared stem of the parent test item is copied onto every
                                // child card. The bracket exemption is not applied here, so a
                                // bracketed stem without Chinese still goes through decryption.
                                cardDataBeanA3.setFrontTitle(testItems.get(j).getFrontTitle());
                            } else {
                                try {
                                    cardDataBeanA3.setFrontTitle(cryptoUtils.decrypt(testItems.get(j).getFrontTitle()));
                                } catch (Exception e) {
                                    // If decrypting the stem fails, the front title is left unset
                                    // for this child.
                                    e.printStackTrace();
                                }
                            }

                            // Options come from each child item, unlike BTEST.
                            cardDataBeanA3.setSelectedItems(a3.get(k).getSelectedItems());

                            // History, favourite and note merging mirror the BTEST branch and
                            // match on the child's own ID.
                            List<UserHistory> listHistory = result.getUserHistory();
                            if (listHistory != null && listHistory.size() > 0) {
                                for (UserHistory history : listHistory) {
                                    if (history.getTestID() == cardDataBeanA3.getAllTestID()
                                            && history.getChildID() == cardDataBeanA3.getChildTableID()
                                            && history.getCptID() == cardDataBeanA3.getCptID()) {

                                        cardDataBeanA3.setUserAnswer(history.getAnswer());
                                        cardDataBeanA3.setIsRight(history.getIsRight());
                                        break;
                                    }
                                }
                            }

                            List<UserFav> listFav = result.getUserFav();
                            if (listFav != null && listFav.size() > 0) {
                                for (UserFav fav : listFav) {
                                    if (fav.getTestID() == cardDataBeanA3.getAllTestID()
                                            && fav.getChildID() == cardDataBeanA3.getChildTableID()
                                            && fav.getCptID() == cardDataBeanA3.getCptID()) {

                                        cardDataBeanA3.setIsFav(1);
                                        break;
                                    }
                                }
                            }

                            List<UserNote> listNote = result.getUserNote();
                            if (listNote != null && listNote.size() > 0) {
                                for (UserNote note : listNote) {
                                    if (note.getTestID() == cardDataBeanA3.getAllTestID()
                                            && note.getChildID() == cardDataBeanA3.getChildTableID()
                                            && note.getCptID() == cardDataBeanA3.getCptID()) {

                                        cardDataBeanA3.setUserNote(note.getNote());
                                        break;
                                    }
                                }
                            }


                            // 判断是否收藏或笔记
                            if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, "collect")) {
                                // 只添加收藏的数据
                                if (cardDataBeanA3.getIsFav() == 1) {
                                    // Kept only when a favourite matched this child.
                                    data.add(cardDataBeanA3);
                                }
                            } else if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, "notes")) {
                                // 发现笔记内容不空就添加
                                if (!TextUtils.isEmpty(cardDataBeanA3.getUserNote())) {
                                    // Kept only when this child has non-empty note text.
                                    data.add(cardDataBeanA3);
                                }
                            } else {
                                // 添加全部试题
                                data.add(cardDataBeanA3);
                            }
                        }
                        // Ends the A3TEST case so that control does not fall into the default
                        // branch.
                        break;
                    default:
                        // Every other type builds exactly one card per test item, with
                        // ChildTableID taken from the test item itself.
                        CardDataBean cardDataBean = new CardDataBean();
                        cardDataBean.setStyleID(styleItems.get(i).getStyleID());
                        cardDataBean.setScore(styleItems.get(i).getScore());
                        cardDataBean.setStyle(styleItems.get(i).getStyle());
                        cardDataBean.setType(styleItems.get(i).getType());
                        cardDataBean.setAllTestID(testItems.get(j).getAllTestID());
                        cardDataBean.setCptID(testItems.get(j).getCptID());
                        cardDataBean.setSbjID(testItems.get(j).getSbjID());
                        cardDataBean.setSrcID(testItems.get(j).getSrcID());

                        cardDataBean.setChildTableID(testItems.get(j).getChildTableID());
                        cardDataBean.setAnswer(testItems.get(j).getAnswer());
                        cardDataBean.setExplain(testItems.get(j).getExplain());
                        cardDataBean.setPointData(testItems.get(j).getPointData());

                        // Same plain-text rule as the child branches: text with Chinese, or text
                        // in square brackets, is stored without decryption.
                        if (isContainChinese(testItems.get(j).getTitle())
                                || (testItems.get(j).getTitle().startsWith("[") && testItems.get(j).getTitle().endsWith("]"))) {
                            cardDataBean.setTitle(testItems.get(j).getTitle());
                        } else {
                            try {
                                cardDataBean.setTitle(cryptoUtils.decrypt(testItems.get(j).getTitle()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Options are taken directly from the test item.
                        cardDataBean.setSelectedItems(testItems.get(j).getSelectedItems());


                        // Same triple-ID merge as the other branches, using the test item's own
                        // IDs.
                        List<UserHistory> listHistory = result.getUserHistory();
                        if (listHistory != null && listHistory.size() > 0) {
                            for (UserHistory history : listHistory) {
                                if (history.getTestID() == cardDataBean.getAllTestID()
                                        && history.getChildID() == cardDataBean.getChildTableID()
                                        && history.getCptID() == cardDataBean.getCptID()) {

                                    cardDataBean.setUserAnswer(history.getAnswer());
                                    cardDataBean.setIsRight(history.getIsRight());
                                    break;
                                }
                            }
                        }

                        List<UserFav> listFav = result.getUserFav();
                        if (listFav != null && listFav.size() > 0) {
                            for (UserFav fav : listFav) {
                                if (fav.getTestID() == cardDataBean.getAllTestID()
                                        && fav.getChildID() == cardDataBean.getChildTableID()
                                        && fav.getCptID() == cardDataBean.getCptID()) {

                                    cardDataBean.setIsFav(1);
                                    break;
                                }
                            }
                        }

                        List<UserNote> listNote = result.getUserNote();
                        if (listNote != null && listNote.size() > 0) {
                            for (UserNote note : listNote) {
                                if (note.getTestID() == cardDataBean.getAllTestID()
                                        && note.getChildID() == cardDataBean.getChildTableID()
                                        && note.getCptID() == cardDataBean.getCptID()) {

                                    cardDataBean.setUserNote(note.getNote());
                                    break;
                                }
                            }
                        }


                        // 判断是否收藏或笔记
                        if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, "collect")) {
                            // 只添加收藏的数据
                            if (cardDataBean.getIsFav() == 1) {
                                // The collect filter keeps only cards flagged as favourites above.
                                data.add(cardDataBean);
                            }
                        } else if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, "notes")) {
                            // 发现笔记内容不空就添加
                            if (!TextUtils.isEmpty(cardDataBean.getUserNote())) {
                                // The notes filter keeps only cards with non-empty note text.
                                data.add(cardDataBean);
                            }
                        } else {
                            // 添加全部试题
                            data.add(cardDataBean);
                        }
                        // Ends the default case. This is the last branch, so the break only marks
                        // where the case stops.
                        break;
                }
            }

        }


        // Numbering runs after filtering, so the kept cards are consecutive. For example, collect
        // keeping the 2nd and 4th of five questions gives positions 1 and 2.
        int count = 1;
        for (CardDataBean bean : data) {
            bean.setPosition(count);
            count++;
        }

    }


    /**
     * 判断字符串中是否包含中文
     *
     * @param str 待校验字符串
     * @return 是否包含中文
     */
    protected boolean isContainChinese(String str) {
        // The class covers code points U+4E00 to U+9FA5, the common block of CJK unified
        // ideographs.
        String regEx = "[\u4e00-\u9fa5]";
        // The pattern is compiled again on every call. Callers must pass a non-null string,
        // because Pattern.matcher throws NullPointerException on null.
        Pattern pat = Pattern.compile(regEx);
        Matcher matcher = pat.matcher(str);
        // A single matching character anywhere is enough. For example, "abc中" returns true, while
        // "abc" and the empty string return false.
        if (matcher.find()) {
            return true;
        }
        return false;
    }


}

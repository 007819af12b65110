/*
 * Keeps the answer card's list of CardDataBean entries and fills it from server data. upDataAll
 * rebuilds the list from the IDArr order, then copies question details from matching TestItems and
 * derives each isRight. upDataOne merges a single item into existing entries, and setUpDateCard
 * overrides isRight from a card summary. Both of these only update entries already present, so
 * upDataAll or setData must run first. Titles without Chinese characters are decrypted, using the
 * shared CryptoUtils or a key-specific instance.
 */
package com.fenvatec.ai_core.exam_pr;

import android.app.Activity;
import android.text.TextUtils;

import com.qiyukf.nim.highavailable.LogUtils;
import com.fenvatec.ai_core.bean.CardDataBean;
import com.fenvatec.ai_core.bean.IDArr;
import com.fenvatec.ai_core.bean.ResultAnswerBean;
import com.fenvatec.ai_core.bean.ResultAnswerCardBean;
import com.fenvatec.ai_core.interfaces.AnswerContract;
import com.fenvatec.ai_core.utils.CryptoUtils;
import com.fenvatec.ai_core.utils.CryptoUtilsOneKey;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能描述：答题卡状态数据.
 */
public class AnswerModel extends BaseModel implements AnswerContract.Model {

    /**
     * Decrypts titles when the caller passes no key.
     */
    private CryptoUtils cryptoUtils;
    /**
     * 初始数据
     */
    private List<CardDataBean> data;
    /**
     * Stays null until setUpDateCard stores a card.
     */
    private ResultAnswerCardBean answerCard = null;

    public AnswerModel(Activity context) {
        super(context);
        cryptoUtils = new CryptoUtils();
        data = new ArrayList<>();
    }

    /**
     * Copies into the held list; null, or the held list itself, leaves it unchanged, so getData
     * keeps returning the same list object.
     */
    public void setData(List<CardDataBean> data) {
        if (data != null && data != this.data) {
            this.data.clear();
            this.data.addAll(data);
        }
    }

    /**
     * Rebuilds the list with one entry per IDArr element, in the same order, with a 1-based
     * position; three IDArr elements give positions 1, 2 and 3. Both lists must be non-null.
     */
    public void upDataAll(String key, List<ResultAnswerBean.TestItems> testItems, List<IDArr> iDArr) {
        this.data.clear();
        for (int i = 0; i < iDArr.size(); i++) {
            CardDataBean dataBean = new CardDataBean();
            dataBean.setAllTestID(iDArr.get(i).getAllTestID());
            dataBean.setChildTableID(iDArr.get(i).getChildTableID());
            dataBean.setKnowPointID(iDArr.get(i).getKnowPointID());
            dataBean.setCptID(iDArr.get(i).getCptID());
            dataBean.setPosition(i + 1);
            data.add(dataBean);
        }
        // Each item is compared with every entry, and every entry whose allTestID and childTableID
        // both match is filled. An item with no matching entry is dropped, and entries with no
        // item keep only their IDArr fields.
        for (int i = 0; i < testItems.size(); i++) {
            ResultAnswerBean.TestItems items = testItems.get(i);
            for (int j = 0; j < data.size(); j++) {
                CardDataBean dataBean = data.get(j);
                if (dataBean.getAllTestID() == items.getAllTestID() && dataBean.getChildTableID() == items.getChildTableID()) {
                    LogUtils.e("test", "allTestID = " + dataBean.getAllTestID() + ",userAnswer = " + items.getUserAnswer() + ",answer = " + items.getAnswer());
                    dataBean.setStyleID(items.getStyleID());
                    dataBean.setType(items.getType());
                    dataBean.setStyle(items.getStyle());
                    dataBean.setScore(items.getScore());
                    dataBean.setSrcID(items.getSrcID());
                    dataBean.setSbjID(items.getSbjID());
                    dataBean.setCptID(items.getCptID());

                    // A title containing any Chinese ideograph is stored as is; anything else is
                    // taken as ciphertext. The title must be non-null, because this check runs
                    // outside the try.
                    if (isContainChinese(items.getTitle())) {
                        dataBean.setTitle(items.getTitle());
                    } else {
                        try {
                            // An empty or null key uses the shared cryptoUtils; otherwise a
                            // CryptoUtilsOneKey instance is obtained for that key. Any decrypt
                            // failure falls back to the raw title.
                            if (TextUtils.isEmpty(key)) {
                                dataBean.setTitle(cryptoUtils.decrypt(items.getTitle()));
                            } else {
                                dataBean.setTitle(CryptoUtilsOneKey.getInstance(key).decrypt(items.getTitle()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dataBean.setTitle(items.getTitle());
                        }
                    }

                    dataBean.setAnswer(items.getAnswer());
                    dataBean.setExplain(items.getExplain());
                    dataBean.setPointData(items.getPointData());
                    dataBean.setUserAnswer(items.getUserAnswer());
                    dataBean.setSelectedItems(items.getSelectedItems());
                    // isRight is -1 for an empty answer, 1 on exact string equality and 0
                    // otherwise. For answer "C", user "E" gives 0 and "C" gives 1; the comparison
                    // is case-sensitive and order-sensitive, so "AB" against "BA" gives 0.
                    if (TextUtils.isEmpty(items.getUserAnswer())) {
                        dataBean.setIsRight(-1);
                    } else if (TextUtils.equals(items.getUserAnswer(), items.getAnswer())) {
                        dataBean.setIsRight(1);
                    } else {
                        dataBean.setIsRight(0);
                    }
                }
            }
        }
    }

    /**
     * Only the first item is used, and an empty list does nothing. Matching and copying follow
     * upDataAll, but the list is not rebuilt, so an item with no existing entry changes nothing.
     */
    public void upDataOne(String key, List<ResultAnswerBean.TestItems> testItems) {
        if (testItems.size() > 0) {
            ResultAnswerBean.TestItems items = testItems.get(0);

            for (int j = 0; j < data.size(); j++) {
                CardDataBean dataBean = data.get(j);
                if (dataBean.getAllTestID() == items.getAllTestID() && dataBean.getChildTableID() == items.getChildTableID()) {
                    LogUtils.e("test", "allTestID = " + dataBean.getAllTestID() + ",userAnswer = " + items.getUserAnswer() + ",answer = " + items.getAnswer());
                    dataBean.setStyleID(items.getStyleID());
                    dataBean.setType(items.getType());
                    dataBean.setStyle(items.getStyle());
                    dataBean.setScore(items.getScore());
                    dataBean.setSrcID(items.getSrcID());
                    dataBean.setSbjID(items.getSbjID());
                    dataBean.setCptID(items.getCptID());

                    if (isContainChinese(items.getTitle())) {
                        dataBean.setTitle(items.getTitle());
                    } else {
                        try {
                            if (TextUtils.isEmpty(key)) {
                                dataBean.setTitle(cryptoUtils.decrypt(items.getTitle()));
                            } else {
                                dataBean.setTitle(CryptoUtilsOneKey.getInstance(key).decrypt(items.getTitle()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dataBean.setTitle(items.getTitle());
                        }
                    }
                    dataBean.setAnswer(items.getAnswer());
                    dataBean.setExplain(items.getExplain());
                    dataBean.setPointData(items.getPointData());
                    dataBean.setUserAnswer(items.getUserAnswer());
                    dataBean.setSelectedItems(items.getSelectedItems());
                    if (TextUtils.isEmpty(items.getUserAnswer())) {
                        dataBean.setIsRight(-1);
                    } else if (TextUtils.equals(items.getUserAnswer(), items.getAnswer())) {
                        dataBean.setIsRight(1);
                    } else {
                        dataBean.setIsRight(0);
                    }
                }
            }
        }
    }

    /**
     * Stores the card, then gives each entry the status of the first card item whose testID equals
     * its allTestID. childTableID is not compared, so entries sharing an allTestID get the same
     * status. Entries with no match keep their current isRight. The argument must be non-null.
     */
    public void setUpDateCard(ResultAnswerCardBean answerCardBean) {
        this.answerCard = answerCardBean;
        List<ResultAnswerCardBean.TestCardList> testCardList = answerCardBean.getTestCardList();
        for (int i = 0; i < this.data.size(); i++) {
            CardDataBean dataBean = this.data.get(i);
            for (int j = 0; j < testCardList.size(); j++) {
                ResultAnswerCardBean.TestCardList testCardList1 = testCardList.get(j);
                if (dataBean.getAllTestID() == testCardList1.getTestID()) {
                    // Maps the card's isRight values 0 and 1 as they are and any other value to
                    // -1.
                    if (testCardList1.getIsRight() == 0) {
                        dataBean.setIsRight(0);
                    } else if (testCardList1.getIsRight() == 1) {
                        dataBean.setIsRight(1);
                    } else {
                        dataBean.setIsRight(-1);
                    }
                    // Stops at the first matching card item, so later duplicates of the same
                    // testID are ignored.
                    break;
                }
            }
        }
    }

    /**
     * Returns the held list itself, so callers see later updates and any change they make is seen
     * here.
     */
    @Override
    public List<CardDataBean> getData() {
        return this.data;
    }

    /**
     * 判断字符串中是否含有中文
     */
    protected boolean isContainChinese(String str) {
        // Character class covering U+4E00 to U+9FA5; find() succeeds on a single such character
        // anywhere, so "abc中" returns true. The pattern is compiled again on each call.
        String regEx = "[\u4E00-\u9FA5]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        if (matcher.find())
            return true;
        return false;
    }

    /**
     * Null until setUpDateCard has been called.
     */
    public ResultAnswerCardBean getAnswerCard() {
        return answerCard;
    }
}

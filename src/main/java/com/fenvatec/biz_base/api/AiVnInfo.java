/*
 * Holds one response payload: an iOS amount string, a list of purchased entries (PayList) and a
 * list of offered entries (VnList), each entry being a plain getter/setter bean. The three list
 * fields are created once and never reassigned. Their setters copy the incoming elements into the
 * existing list, so a reference taken from a getter stays valid and reflects later sets. PayList
 * and VnList are inner rather than static nested classes, so code outside this class needs an
 * AiVnInfo instance to create one, as in info.new PayList().
 */
package com.fenvatec.biz_base.api;

import java.util.ArrayList;
import java.util.List;

public class AiVnInfo {
    /** IOS 金额 */
    private String iosMoney;
    /** 已购VN */
    private List<PayList> payList = new ArrayList<>();
    /** VN列表 */
    private List<VnList> vnList = new ArrayList<>();

    public String getIosMoney() {
        return iosMoney;
    }

    public void setIosMoney(String iosMoney) {
        this.iosMoney = iosMoney;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes this object.
     */
    public List<PayList> getPayList() {
        return payList;
    }

    /**
     * A null argument is ignored, so the list can only be emptied by passing an empty list. The
     * list's own reference is skipped because clear() would otherwise wipe it before addAll reads
     * it. Example: if 3 entries are held, setPayList with a 2-entry list leaves exactly those 2.
     */
    public void setPayList(List<PayList> payList) {
        if (payList != null && payList != this.payList){
            this.payList.clear();
            this.payList.addAll(payList);
        }
    }

    public List<VnList> getVnList() {
        return vnList;
    }

    /**
     * Follows the same copy-into rule as setPayList: null, or the held list itself, leaves vnList
     * unchanged.
     */
    public void setVnList(List<VnList> vnList) {
        if (vnList != null && vnList != this.vnList){
            this.vnList.clear();
            this.vnList.addAll(vnList);
        }
    }

    /**
     * One purchased entry. Fields are set one by one, and nothing here checks that startTime
     * precedes endTime or that vn matches vnName.
     */
    public class PayList {
        private String appEName;
        /** Vn */
        private int vn;
        /** Vn名称 */
        private String vnName;
        /** 开始时间 */
        private String startTime;
        /** 结束时间 */
        private String endTime;
        private String server;

        public String getAppEName() {
            return appEName;
        }

        public void setAppEName(String appEName) {
            this.appEName = appEName;
        }

        public int getVn() {
            return vn;
        }

        public void setVn(int vn) {
            this.vn = vn;
        }

        public String getVnName() {
            return vnName;
        }

        public void setVnName(String vnName) {
            this.vnName = vnName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }
    }

    /**
     * One offered entry with single and total prices plus their original counterparts, all as
     * ints. Nothing here derives allPrice from price; each value is stored as given.
     */
    public class VnList {
        /** VN */
        private int vn;
        /** 价格 */
        private int price;
        /** 原价 */
        private int orgPrice;
        /** 总价格 */
        private int allPrice;
        /** 总原价 */
        private int OrgAllPrice;
        /** Vn名称 */
        private String vnName;
        /** 说明 */
        private String desc;
        /**
         * Like the outer lists, this list is created once and refilled by setServer, so getServer
         * returns the same object for the entry's whole life.
         */
        private List<String> server = new ArrayList<>();
        /** 图片地址 */
        private String imgUrl;
        /** 结束时间 */
        private String endTime;

        public int getVn() {
            return vn;
        }

        public void setVn(int vn) {
            this.vn = vn;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getOrgPrice() {
            return orgPrice;
        }

        public void setOrgPrice(int orgPrice) {
            this.orgPrice = orgPrice;
        }

        public int getAllPrice() {
            return allPrice;
        }

        public void setAllPrice(int allPrice) {
            this.allPrice = allPrice;
        }

        public int getOrgAllPrice() {
            return OrgAllPrice;
        }

        public void setOrgAllPrice(int orgAllPrice) {
            OrgAllPrice = orgAllPrice;
        }

        public String getVnName() {
            return vnName;
        }

        public void setVnName(String vnName) {
            this.vnName = vnName;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<String> getServer() {
            return server;
        }

        /**
         * Skips null and self-assignment and otherwise replaces the contents, e.g. holding [a, b],
         * then setServer([c]) leaves [c].
         */
        public void setServer(List<String> server) {
            if (server != null && server != this.server){
                this.server.clear();
                this.server.addAll(server);
            }
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

}

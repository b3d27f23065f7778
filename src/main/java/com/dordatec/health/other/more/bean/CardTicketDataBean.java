/*
 * Wraps a response whose result field is a list of CardTicketItemBean entries, with plain get and
 * set access to that list.
 */
package com.dordatec.health.other.more.bean;

import com.dordatec.health.other.base.BaseBean;

import java.util.List;

public class CardTicketDataBean extends BaseBean {
    private List<CardTicketItemBean> result;

    public List<CardTicketItemBean> getResult() {
        return result;
    }

    public void setResult(List<CardTicketItemBean> result) {
        this.result = result;
    }
}

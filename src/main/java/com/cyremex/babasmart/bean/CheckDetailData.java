/*
 * A form plus its list of flow steps, each with its own int state and reason. Both top fields are
 * read-only, and the list is returned as is.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class CheckDetailData {

    private CheckDataBean form;
    private List<FlowsBean> flows;

    public CheckDataBean getForm() {
        return form;
    }

    public List<FlowsBean> getFlows() {
        return flows;
    }

    public static class FlowsBean {

        private int state;
        private String reason;

        public int getState() {
            return state;
        }

        public String getReason() {
            return reason;
        }
    }
}

package com.taobao.movie.damai.utils.ticklet;

import java.util.List;

/** One show (perform) in the cached list of the user's show tickets, as the ticket-list API sends it. */
public class PerformTable {
    private String productSystemId;
    private String performId;
    private String projectName;
    private String isLongtermProject;
    private String performStatus;
    private long startTimeByLong;
    private long endTime;
    private List<UserTicketVO> userTicketVOList;

    /** One ticket of the show; voucherState "1" is a ticket still to be collected. */
    public static class UserTicketVO {
        private String voucherState;

        public String getVoucherState() {
            return voucherState;
        }

        public void setVoucherState(String voucherState) {
            this.voucherState = voucherState;
        }
    }

    public String getProductSystemId() {
        return productSystemId;
    }

    public void setProductSystemId(String productSystemId) {
        this.productSystemId = productSystemId;
    }

    public String getPerformId() {
        return performId;
    }

    public void setPerformId(String performId) {
        this.performId = performId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getIsLongtermProject() {
        return isLongtermProject;
    }

    public void setIsLongtermProject(String isLongtermProject) {
        this.isLongtermProject = isLongtermProject;
    }

    public String getPerformStatus() {
        return performStatus;
    }

    public void setPerformStatus(String performStatus) {
        this.performStatus = performStatus;
    }

    public long getStartTimeByLong() {
        return startTimeByLong;
    }

    public void setStartTimeByLong(long startTimeByLong) {
        this.startTimeByLong = startTimeByLong;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<UserTicketVO> getUserTicketVOList() {
        return userTicketVOList;
    }

    public void setUserTicketVOList(List<UserTicketVO> userTicketVOList) {
        this.userTicketVOList = userTicketVOList;
    }
}

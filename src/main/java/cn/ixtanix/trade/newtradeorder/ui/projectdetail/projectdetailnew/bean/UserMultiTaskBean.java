/*
 * Holds a response tree: a return code and timestamp around a value object with a login flag, an
 * encrypted user id and a list of task items, each carrying status strings, start and end times, a
 * prize entry and a list of condition entries with progress counts. Every accessor first reads its
 * own class's static ISurgeon hook and asks whether the hook supports the accessor's string key.
 * If it does, the call goes to the hook with this (plus the new value for setters) and the field
 * is neither read nor written. Otherwise the accessor reads or assigns the field directly. Only
 * TaskPrizeInfoBean derives a value, the price text.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Root of the nesting: returnValue leads to UserMultiTaskValueBean, whose taskDetails hold
 * UserMultiTaskItemBean entries, each pointing to a TaskPrizeInfoBean and a list of
 * TaskConditionBean. Every class here implements Serializable, so the whole tree can be
 * serialized; the static hook is not part of any instance's state.
 */
public final class UserMultiTaskBean implements Serializable {
    /**
     * Shared by all instances of this class only; each nested class declares its own, so key "1"
     * here and key "1" in a nested class are checked against different hooks.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Not validated or interpreted anywhere in this class; null until a setter or the hook
     * supplies it.
     */
    @Nullable
    private String returnCode;

    /**
     * Null means there is no value object, so callers must check it before walking down to task
     * details.
     */
    @Nullable
    private UserMultiTaskValueBean returnValue;

    @Nullable
    private String timestamp;

    /**
     * Leaves all three fields null.
     */
    public UserMultiTaskBean() {
    }

    @Nullable
    public final String getReturnCode() {
        // Reading the static field once into a local means the support check and the dispatch
        // below use the same hook, even if the field is reassigned between them.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // The hook's result is cast unchecked at runtime; if it is not a String, a
            // ClassCastException is thrown here instead of a field being returned.
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Unhooked path; reached only when the hook does not support key "1".
        return this.returnCode;
    }

    @Nullable
    public final UserMultiTaskValueBean getReturnValue() {
        ISurgeon surgeon = $surgeonFlag;
        // In every class here each getter uses an odd key and its setter the next even one (5 and
        // 6 for returnValue); keys must stay unique within a class because the hook tells calls
        // apart only by key.
        if (InstrumentAPI.support(surgeon, "5")) {
            return (UserMultiTaskValueBean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // Returns the stored reference itself, so changes a caller makes to the value object show
        // in this bean.
        return this.returnValue;
    }

    @Nullable
    public final String getTimestamp() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.timestamp;
    }

    /**
     * When the hook handles key "2" the assignment is skipped, so the field keeps its old value
     * and an unhooked getReturnCode would not see the new one.
     */
    public final void setReturnCode(@Nullable String returnCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, returnCode});
            // Without this return the field would also be assigned after the hook already handled
            // the call.
            return;
        }
        this.returnCode = returnCode;
    }

    public final void setReturnValue(@Nullable UserMultiTaskValueBean returnValue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, returnValue});
            return;
        }
        // Stores the caller's object by reference; later edits to it through the caller are
        // visible here.
        this.returnValue = returnValue;
    }

    public final void setTimestamp(@Nullable String timestamp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, timestamp});
            return;
        }
        this.timestamp = timestamp;
    }

    /**
     * Middle level of the tree, holding the login flag, the encrypted user id and the task list;
     * its hook keys run from 1 to 6.
     */
    public static final class UserMultiTaskValueBean implements Serializable {
        private static transient ISurgeon $surgeonFlag;

        @Nullable
        private String encryptUserId;

        /**
         * Boxed, so it has three states: true, false and null; unboxing a null result, as in a
         * plain if test, throws NullPointerException.
         */
        @Nullable
        private Boolean hasLogin;

        /**
         * Null and an empty list are distinct states; callers iterating it must handle null
         * separately.
         */
        @Nullable
        private List<UserMultiTaskItemBean> taskDetails;

        public UserMultiTaskValueBean() {
        }

        @Nullable
        public final String getEncryptUserId() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
            }
            return this.encryptUserId;
        }

        @Nullable
        public final Boolean getHasLogin() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
            }
            return this.hasLogin;
        }

        @Nullable
        public final List<UserMultiTaskItemBean> getTaskDetails() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                // The raw List cast checks only that the result is a List; the element type is
                // unchecked until elements are used as UserMultiTaskItemBean.
                return (List) surgeon.surgeon$dispatch("5", new Object[]{this});
            }
            // Returns the live list, so adding or removing items through the result changes this
            // bean.
            return this.taskDetails;
        }

        public final void setEncryptUserId(@Nullable String encryptUserId) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, encryptUserId});
                return;
            }
            // Stored as given; no format or emptiness check is made.
            this.encryptUserId = encryptUserId;
        }

        public final void setHasLogin(@Nullable Boolean hasLogin) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, hasLogin});
                return;
            }
            this.hasLogin = hasLogin;
        }

        /**
         * Keeps the caller's list reference rather than a copy.
         */
        public final void setTaskDetails(@Nullable List<UserMultiTaskItemBean> taskDetails) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, taskDetails});
                return;
            }
            this.taskDetails = taskDetails;
        }
    }

    /**
     * One task entry; its hook keys run from 1 to 14, the getter for taskPrizeInfo using 13 and
     * its setter 14.
     */
    public static final class UserMultiTaskItemBean implements Serializable {
        private static transient ISurgeon $surgeonFlag;

        /**
         * Free text; no fixed set of values is enforced here, and rewardStatus below is treated
         * the same way.
         */
        @Nullable
        private String applyStatus;

        /**
         * Boxed Long, null when absent; units are not fixed by this class, and nothing checks it
         * against startTime.
         */
        @Nullable
        private Long endTime;

        @Nullable
        private String rewardStatus;

        @Nullable
        private Long startTime;

        /**
         * Boxed, so a missing id is null rather than 0; unboxing it directly throws
         * NullPointerException.
         */
        @Nullable
        private Long taskId;

        /**
         * Null means the task carries no prize entry.
         */
        @Nullable
        private TaskPrizeInfoBean taskPrizeInfo;

        /**
         * Null and empty are distinct; each entry holds one condition's progress counts.
         */
        @Nullable
        private List<TaskConditionBean> userTaskConditionList;

        public UserMultiTaskItemBean() {
        }

        @Nullable
        public final String getApplyStatus() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "9")) {
                return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
            }
            return this.applyStatus;
        }

        /**
         * Key 5 pairs with setEndTime's key 6.
         */
        @Nullable
        public final Long getEndTime() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (Long) surgeon.surgeon$dispatch("5", new Object[]{this});
            }
            return this.endTime;
        }

        @Nullable
        public final String getRewardStatus() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
            }
            return this.rewardStatus;
        }

        @Nullable
        public final Long getStartTime() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (Long) surgeon.surgeon$dispatch("3", new Object[]{this});
            }
            return this.startTime;
        }

        @Nullable
        public final Long getTaskId() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Long) surgeon.surgeon$dispatch("1", new Object[]{this});
            }
            return this.taskId;
        }

        /**
         * Returns the stored object itself, so edits through the result change this task's prize.
         */
        @Nullable
        public final TaskPrizeInfoBean getTaskPrizeInfo() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "13")) {
                return (TaskPrizeInfoBean) surgeon.surgeon$dispatch("13", new Object[]{this});
            }
            return this.taskPrizeInfo;
        }

        @Nullable
        public final List<TaskConditionBean> getUserTaskConditionList() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "11")) {
                // Raw List cast; element type is only checked when entries are used as
                // TaskConditionBean.
                return (List) surgeon.surgeon$dispatch("11", new Object[]{this});
            }
            return this.userTaskConditionList;
        }

        public final void setApplyStatus(@Nullable String applyStatus) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon.surgeon$dispatch("10", new Object[]{this, applyStatus});
                return;
            }
            this.applyStatus = applyStatus;
        }

        /**
         * Accepts any value, including one earlier than startTime or null.
         */
        public final void setEndTime(@Nullable Long endTime) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, endTime});
                return;
            }
            this.endTime = endTime;
        }

        public final void setRewardStatus(@Nullable String rewardStatus) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon.surgeon$dispatch("8", new Object[]{this, rewardStatus});
                return;
            }
            this.rewardStatus = rewardStatus;
        }

        public final void setStartTime(@Nullable Long startTime) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, startTime});
                return;
            }
            this.startTime = startTime;
        }

        /**
         * Stores the boxed value as given; passing null clears the id.
         */
        public final void setTaskId(@Nullable Long taskId) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, taskId});
                return;
            }
            this.taskId = taskId;
        }

        public final void setTaskPrizeInfo(@Nullable TaskPrizeInfoBean taskPrizeInfo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "14")) {
                surgeon.surgeon$dispatch("14", new Object[]{this, taskPrizeInfo});
                return;
            }
            this.taskPrizeInfo = taskPrizeInfo;
        }

        /**
         * Stores the caller's list reference; key 12 pairs with getter key 11.
         */
        public final void setUserTaskConditionList(@Nullable List<TaskConditionBean> userTaskConditionList) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "12")) {
                surgeon.surgeon$dispatch("12", new Object[]{this, userTaskConditionList});
                return;
            }
            this.userTaskConditionList = userTaskConditionList;
        }
    }

    /**
     * One condition of a task with its progress counts; hook keys run from 1 to 16, the highest
     * pair belonging to hasFinishedCount.
     */
    public static final class TaskConditionBean implements Serializable {
        private static transient ISurgeon $surgeonFlag;

        /**
         * Integer code with no meaning assigned in this class; conditionType below is the same
         * kind of value.
         */
        @Nullable
        private Integer conditionSubType;

        @Nullable
        private String conditionTarget;

        @Nullable
        private Integer conditionType;

        /**
         * Free text id, not parsed or checked here.
         */
        @Nullable
        private String dataId;

        @Nullable
        private String displayText;

        /**
         * Boxed flag with three states; null must be handled before unboxing.
         */
        @Nullable
        private Boolean followStatus;

        /**
         * No check keeps it within 0 and totalCount; a progress ratio computed from the two must
         * guard against null and a zero total.
         */
        @Nullable
        private Long hasFinishedCount;

        /**
         * Boxed Long, null when absent; a value of 0 would make any finished/total division fail
         * for integer math.
         */
        @Nullable
        private Long totalCount;

        public TaskConditionBean() {
        }

        @Nullable
        public final Integer getConditionSubType() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
            }
            return this.conditionSubType;
        }

        @Nullable
        public final String getConditionTarget() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
            }
            return this.conditionTarget;
        }

        @Nullable
        public final Integer getConditionType() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
            }
            return this.conditionType;
        }

        @Nullable
        public final String getDataId() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "11")) {
                return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
            }
            return this.dataId;
        }

        @Nullable
        public final String getDisplayText() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "9")) {
                return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
            }
            return this.displayText;
        }

        @Nullable
        public final Boolean getFollowStatus() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this});
            }
            return this.followStatus;
        }

        /**
         * Key 15, the highest getter key in this class.
         */
        @Nullable
        public final Long getHasFinishedCount() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "15")) {
                return (Long) surgeon.surgeon$dispatch("15", new Object[]{this});
            }
            return this.hasFinishedCount;
        }

        @Nullable
        public final Long getTotalCount() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "13")) {
                return (Long) surgeon.surgeon$dispatch("13", new Object[]{this});
            }
            return this.totalCount;
        }

        public final void setConditionSubType(@Nullable Integer conditionSubType) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, conditionSubType});
                return;
            }
            this.conditionSubType = conditionSubType;
        }

        public final void setConditionTarget(@Nullable String conditionTarget) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, conditionTarget});
                return;
            }
            this.conditionTarget = conditionTarget;
        }

        public final void setConditionType(@Nullable Integer conditionType) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, conditionType});
                return;
            }
            this.conditionType = conditionType;
        }

        public final void setDataId(@Nullable String dataId) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "12")) {
                surgeon.surgeon$dispatch("12", new Object[]{this, dataId});
                return;
            }
            this.dataId = dataId;
        }

        public final void setDisplayText(@Nullable String displayText) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon.surgeon$dispatch("10", new Object[]{this, displayText});
                return;
            }
            this.displayText = displayText;
        }

        public final void setFollowStatus(@Nullable Boolean followStatus) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon.surgeon$dispatch("8", new Object[]{this, followStatus});
                return;
            }
            this.followStatus = followStatus;
        }

        /**
         * No clamping: setting 7 while totalCount is 5 stores 7 as given.
         */
        public final void setHasFinishedCount(@Nullable Long hasFinishedCount) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "16")) {
                surgeon.surgeon$dispatch("16", new Object[]{this, hasFinishedCount});
                return;
            }
            this.hasFinishedCount = hasFinishedCount;
        }

        public final void setTotalCount(@Nullable Long totalCount) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "14")) {
                surgeon.surgeon$dispatch("14", new Object[]{this, totalCount});
                return;
            }
            this.totalCount = totalCount;
        }
    }

    /**
     * Prize details for one task; only class here with a derived accessor, getCostPriceText, under
     * key 9, which has no setter partner because it has no field.
     */
    public static final class TaskPrizeInfoBean implements Serializable {
        private static transient ISurgeon $surgeonFlag;

        /**
         * Integer that getCostPriceText divides by 100 before display.
         */
        @Nullable
        private Integer costPrice;

        @Nullable
        private String couponSubTitle;

        @Nullable
        private String couponTitle;

        /**
         * Kept as text; nothing here parses it as a number.
         */
        @Nullable
        private String startFee;

        public TaskPrizeInfoBean() {
        }

        @Nullable
        public final Integer getCostPrice() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
            }
            return this.costPrice;
        }

        @Nullable
        public final String getCouponSubTitle() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
            }
            return this.couponSubTitle;
        }

        @Nullable
        public final String getCouponTitle() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
            }
            return this.couponTitle;
        }

        @Nullable
        public final String getStartFee() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
            }
            return this.startFee;
        }

        public final void setCostPrice(@Nullable Integer costPrice) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, costPrice});
                return;
            }
            // Stored as given, so getCostPriceText reflects it on its next call.
            this.costPrice = costPrice;
        }

        public final void setCouponSubTitle(@Nullable String couponSubTitle) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, couponSubTitle});
                return;
            }
            this.couponSubTitle = couponSubTitle;
        }

        public final void setCouponTitle(@Nullable String couponTitle) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, couponTitle});
                return;
            }
            this.couponTitle = couponTitle;
        }

        public final void setStartFee(@Nullable String startFee) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon.surgeon$dispatch("8", new Object[]{this, startFee});
                return;
            }
            this.startFee = startFee;
        }

        @NotNull
        public final String getCostPriceText() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "9")) {
                // A hooked call returns the hook's value directly, skipping the null check and
                // formatting below.
                return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
            }
            // Read once into a local so the null check and the division use the same value.
            Integer price = this.costPrice;
            // Null takes the fallback below and yields "0" rather than null.
            if (price != null) {
                // costPrice is divided by 100; whole results are shown without a fraction
                double value = (double) price.intValue() / 100;
                // Examples: 1250 gives 12.5, 12.5 % 1 is 0.5, so "12.5"; 1200 gives 12.0,
                // remainder 0, so the int cast yields "12"; 5 gives "0.05"; -150 gives "-1.5". The
                // int cast is exact since the value never exceeds about 21.5 million. Non-whole
                // values of 10,000,000 or more print in exponent form, such as "2.147483647E7".
                return value % 1 == 0.0 ? String.valueOf((int) value) : String.valueOf(value);
            }
            // Also the text for a null costPrice; a stored 0 reaches the same "0" through the
            // whole-number branch.
            return "0";
        }
    }
}

package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.listeners;

/**
 * Hears taps in the common-problems section: on one question, or on its "more" row (which acts
 * like the "more" row of any other section).
 */
public interface OnCommonProblemsListener extends OnSectionMoreClickListener {

    /**
     * @param position the question's index in the section
     * @param problem the question text
     */
    void onProblemItemClick(int position, String problem);
}

package unnamed;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

/** Click statistics of the walkthrough pages. */
public class StatReporter {

    /** Reports the walkthrough quiz answer chosen (0 when the quiz was passed over). */
    public static void reportQuizAnswer(int answer) {
        TBS.Adv.ctrlClicked(CT.Button, "QuizAnswer", "answer=" + answer);
    }
}

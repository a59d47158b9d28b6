/*
 * Three task states, each with a numeric code, a sequence one higher than its code and a label
 * resource; TASK_IN_PROGRESS has code 1 and sequence 2.
 */
package app.tasks;

import com.ralrolor.evvelin.R;

public enum TaskStatus2 {
    TASK_OPEN(0, 1, R.string.task_open),
    TASK_IN_PROGRESS(1, 2, R.string.task_in_progress),
    TASK_COMPLETED(2, 3, R.string.task_completed);

    public int code;
    public int sequence;
    public int labelRes;

    TaskStatus2(int code, int sequence, int labelRes) {
        this.code = code;
        this.sequence = sequence;
        this.labelRes = labelRes;
    }
}

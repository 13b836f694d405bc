/*
 * Completion listener for Play services tasks that passes each finished task, whatever its
 * outcome, to Constants.Companion.checkTaskSuccess.
 */
package nortetor.app.common;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener
        implements OnCompleteListener {
    public TaskCompleteListener() {
    }

    @Override
    public final void onComplete(Task task) {
        Constants.Companion.checkTaskSuccess(task);
    }

    public TaskCompleteListener(int unused) {
    }
}

package items;

/**
 * The base of the items the lists page through (tasks, jobs, candidates, notifications, activity):
 * each gives a numeric id that tells the items apart.
 */
public abstract class TaskItem {

    public abstract long getPrimaryId();
}

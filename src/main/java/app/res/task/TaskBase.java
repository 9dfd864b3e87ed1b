/*
 * Subclasses must define onStart and onStop, while onIdle defaults to doing nothing.
 */
package app.res.task;

public abstract class TaskBase {
    public void onIdle() {}
    public abstract void onStart();
    public abstract void onStop();
}

/*
 * A single no-argument callback, so work can be queued now and run later.
 */
package ads.core;

/**
 * A unit of work handed to NetworkUtils' handlers, which call execute() when the message fires.
 */
public interface Action {
    void execute();
}

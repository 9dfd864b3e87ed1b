package ads.core;

/**
 * What a TouchFeedbackListener reports a touch to; TouchState is the one kind there is.
 */
public interface TouchTarget {
}

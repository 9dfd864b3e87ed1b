package app.analytics;

import app.analytics.render.transition.Transition;
import app.analytics.render.transition.TransitionFactories;

public abstract class CloneableBuilder<CHILD extends CloneableBuilder<CHILD, TranscodeType>, TranscodeType> implements Cloneable {



        public Transition<? super TranscodeType> transition = (Transition<? super TranscodeType>) TransitionFactories.DEFAULT;


        /**
         * Object.clone makes a shallow copy, so the clone shares the same transition object until
         * either side assigns a new one.
         */
        public final CHILD clone() {
            try {
                //noinspection unchecked
                return (CHILD) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
        }

}

/*
 * Self-typed builder base: clone hands back the concrete subclass type, and because Object.clone
 * copies fields shallowly, each copy shares the same transition factory, which defaults to no
 * transition.
 */
package app.analytics;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;

public abstract class CloneableBuilder<CHILD extends CloneableBuilder<CHILD, TranscodeType>, TranscodeType> implements Cloneable {



        public TransitionFactory<? super TranscodeType> transition = (TransitionFactory<? super TranscodeType>) NoTransition.getFactory();


        /**
         * Cannot really fail, since the class implements Cloneable.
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

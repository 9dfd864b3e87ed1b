/*
 * Pairs the AdMob and Facebook id holders in one serializable object.
 */
package app.ads;

import java.io.Serializable;

/**
 * Parameter to show ad
 */

public class AdParameter implements Serializable {
    public AdMobParameter admobParameter;
    public FacebookParameter facebookParameter;

    public AdParameter(AdMobParameter admobParameter, FacebookParameter facebookParameter) {
        this.admobParameter = admobParameter;
        this.facebookParameter = facebookParameter;
    }

    /**
     * Calls toString on both parts, so it throws NullPointerException if either part was passed in
     * as null.
     */
    @Override
    public String toString() {
        String sb = "KeyAdParameter\n" +
                "" + admobParameter.toString() +
                "" + facebookParameter.toString() + "\n";
        return sb;
    }
}

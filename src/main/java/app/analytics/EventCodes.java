/*
 * Integer codes numbered from 1, and helpers that check or translate them. A code of 0, or any
 * value outside a method's cases, ends in a NullPointerException from throw null rather than a
 * fallback value. eventName maps 1 to 39 onto analytics event names, methodName maps 1 to 4 onto
 * HTTP verbs, and validCode and isSecondMissMin accept smaller ranges. The helpers share no state,
 * and no method here reads the public static tables.
 */
package app.analytics;

public class EventCodes {
     /**
      * Each table stays null, the default for a static array field, until something assigns it, so
      * index it only after that.
      */
     public  static int[] tableA;
     public static int[] tableB;
     public static int[] tableC;
     public static int[] tableD;
     public static int[] tableE;
    public static int[] tableF;
     public static int[] tableG;
     public static int[] tableH;
     public static int[] tableI;
     public static int[] tableJ;
     public static int[] tableK;
     public static int[] tableL;
     public static int[] tableM;
     public static int[] tableN;
     public static int[] tableO;
     public static int[] tableP;
     public static int[] tableQ;
     public static int[] tableR;

     /**
      * Rejects 0 with a NullPointerException before comparing, but only for the first argument:
      * sameCode(2, 2) is true, sameCode(2, 0) is false, and sameCode(0, 0) throws.
      */
     public static boolean sameCode(int code, int other) {
        if (code == 0) {
            throw null;
        }
        return code == other;
    }

     /**
      * Turns a 1-based code into a 0-based position, so 1 gives 0 and 39 gives 38; 0 throws, while
      * negative input is not checked and comes back below -1.
      */
     public static int ordinalOf(int code) {
        if (code == 0) {
            throw null;
        }
        return code - 1;
    }

     /**
      * Returns its argument unchanged when it is 1 to 4 and throws for anything else, so
      * validCode(3) is 3 and validCode(5) throws.
      */
     public static int validCode(int code) {
        int ret=0;
                          switch (code) {
                case 1:
                    ret= 1;
                    break;
                case 2:
                    ret= 2;
                    break;
                case 3:
                    ret= 3;
                    break;
                case 4:
                    ret= 4;
                    break;
                default:
                    throw null;
            }
        return ret;
    }

     /**
      * Codes 1 to 5 run from five stars down to one star, so within that range the star count is 6
      * minus the code.
      */
     public static String eventName( int code) {
        // The empty starting value is never returned, because every code outside 1 to 39 reaches
        // the throwing default.
        String ret="";
        switch (code) {
            case 1:
                ret= "RATE_APPS_5_STARS";
                break;
            case 2:
                ret= "RATE_APPS_4_STARS";
                break;
            case 3:
                ret= "RATE_APPS_3_STARS";
                break;
            case 4:
                ret= "RATE_APPS_2_STARS";
                break;
            case 5:
                ret= "RATE_APPS_1_STARS";
                break;
            case 6:
                ret= "APP_OPEN";
                break;
            case 7:
                ret= "OPEN_APP_5_TIMES";
                break;
            case 8:
                ret= "OPEN_APP_10_TIMES";
                break;
            case 9:
                ret= "KEEP_APP_5_DAYS";
                break;
            case 10:
                ret= "OPEN_MENU_LEFT";
                break;
            case 11:
                ret= "CLICK_DOWNLOAD_MENU_LEFT";
                break;
            case 12:
                ret= "MORE_APPS";
                break;
            case 13:
                ret= "RATE_APPS";
                break;
            case 14:
                ret= "DOWNLOAD_AD_EXTRA_APPS";
                break;
            case 15:
                ret= "CLICK_VIDEO_GALLERY";
                break;
            case 16:
                ret= "CLICK_SETTING_SCREEN";
                break;
            case 17:
                ret= "SHOW_FULL_BANNER_ADS";
                break;
            case 18:
                ret= "DOWNLOAD_INSTALL_FULL_BANNER";
                break;
            case 19:
                ret= "SHOW_SUGGEST_APP";
                break;
            case 20:
                ret= "INSTALL_SUGGEST_APPS";
                break;
            case 21:
                ret= "CHANGE_VIDEO_DURATION";
                break;
            case 22:
                ret= "CLICK_ADD_MUSIC_SCREEN";
                break;
            case 23:
                ret= "CLICK_5_TIMES_DOWNLOAD_FILTER";
                break;
            case 24:
                ret= "CLICK_TAB_PHOTO_EDITOR";
                break;
            case 25:
                ret= "SAVE_VIDEO_SUCCESS";
                break;
            case 26:
                ret= "SAVE_VIDEO_5_TIMES";
                break;
            case 27:
                ret= "SAVE_VIDEO_10_TIMES";
                break;
            case 28:
                ret= "CLICK_SHARE_VIDEO";
                break;
            case 29:
                ret= "INTERSTITIAL_ADS";
                break;
            case 30:
                ret= "INTERSTITIAL_FB_ADS";
                break;
            case 31:
                ret= "MIX_AUDIO_ERROR";
                break;
            case 32:
                ret= "ADD_AUDIO_NOT_MP3";
                break;
            case 33:
                ret= "AOA_LOAD_IN_SPLASH";
                break;
            case 34:
                ret= "AOA_SHOW_IN_SPLASH";
                break;
            case 35:
                ret= "AOA_SHOW_FROM_START";
                break;
            case 36:
                ret= "AOA_LOADED_SUCCESS";
                break;
            case 37:
                ret= "AOA_LOADED_FAILED";
                break;
            case 38:
                ret= "AOA_START_LOAD";
                break;
            case 39:
                ret= "VIDEO_WITH_WATERMARK";
                break;
            default:
                throw null;
        }
        return ret;
    }

     /**
      * Looks only at null: any non-null string, even an empty one, gives 4 and null gives 1; the
      * string's content is never read.
      */
     public static int urlE(String url) {

        return url != null ? 4 : 1;
    }

     /**
      * Each matching case returns directly, so only values other than 1 to 4 fall out of the
      * switch to the throw; for example, 2 gives POST.
      */
     public static String methodName( int method) {
        switch (method) {
            case 1:
                return "GET";
            case 2:
                return "POST";
            case 3:
                return "PUT";
            case 4:
                return "DELETE";
        }
        throw null;
    }

    /**
     * Splits 1 to 5 into two groups, 1 to 3 giving false and 4 and 5 giving true; 0, 6 and any
     * other value throw.
     */
    public static boolean isSecondMissMin(int i) {
        switch (i) {
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return true;
            case 5:
                return true;
            default:
                throw null;
        }
    }


}

/*
 * Holds hand-written int constants, one per string name, grouped by the section comments below;
 * nothing here computes or checks them. All values in the class are distinct. title_share_file and
 * install_application_email are set in static blocks, so unlike the rest they are not constant
 * variables and cannot serve as switch case labels.
 */
package ads.core.handler;

public final class StringIds {

    /**
     * Share string
     */
    public static final int share_some_text = 2131624136;
    public static final int app_name = 2131623966;
    public static final int media_photo = 2131624065;
    public static final int media_video = 2131624066;
    public static final int share_media_to_app = 2131624135;
    public static final int text_share_via = 2131624165;
    public static final int text_share = 2131624162;
    public static final int text_share_image = 2131624163;
    public static final int text_share_image_subject = 2131624164;
    /**
     * Because this field is assigned in the following static block, reads go through the field at
     * run time and may trigger class initialization. Changing its value therefore needs no
     * recompilation of the code that reads it, unlike the inline-initialized fields.
     */
    public static final int title_share_file;
    static {
        title_share_file = 2131624169;
    }
    public static final int msg_app_share_not_found = 2131624075;
    /**
     * Uses the same static-block pattern as title_share_file, with the same consequences.
     */
    public static final int install_application_email;
    static {
        install_application_email = 2131624042;
    }
    public static final int message_download = 2131624068;
    public static final int text_title_exit = 2131624166;
    public static final int message_loading = 2131624069;
    public static final int message_permission_denied = 2131624073;
    public static final int message_permission_denied_remember = 2131624074;
    public static final int message_package_not_found = 2131624072;
    // Common String Resources
    public static final int text_button_ok = 2131624150;   // Text Button Set
    public static final int text_button_cancel = 2131624146;   // Text Button Set
    public static final int text_button_cancel_dialog = 2131624147; // Text Button Set
    public static final int text_button_yes = 2131624153; // Text Button Set
    public static final int text_button_no = 2131624149;   // Text Button Set
    public static final int text_button_setting = 2131624152;
    public static final int text_button_retry = 2131624151;
    public static final int text_loading_ad = 2131624156;
    // Links
    public static final int text_privacy_policy = 2131624161;

    // Action Bar String Resources
    public static final int abc_action_bar_home_description = 2131623936;
    /**
     * From abc_action_bar_home_description (2131623936) to abc_toolbar_collapse_description
     * (2131623962), the values rise by one per name across all four sections, 27 names in all.
     */
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;

    // Menu Shortcut String Resources
    public static final int abc_menu_alt_shortcut_label = 2131623944;
    public static final int abc_menu_ctrl_shortcut_label = 2131623945;
    public static final int abc_menu_delete_shortcut_label = 2131623946;
    public static final int abc_menu_enter_shortcut_label = 2131623947;
    public static final int abc_menu_function_shortcut_label = 2131623948;
    public static final int abc_menu_meta_shortcut_label = 2131623949;
    public static final int abc_menu_shift_shortcut_label = 2131623950;
    public static final int abc_menu_space_shortcut_label = 2131623951;
    public static final int abc_menu_sym_shortcut_label = 2131623952;

    // Search String Resources
    public static final int abc_prepend_shortcut_label = 2131623953;
    public static final int abc_search_hint = 2131623954;
    public static final int abc_searchview_description_clear = 2131623955;
    public static final int abc_searchview_description_query = 2131623956;
    public static final int abc_searchview_description_search = 2131623957;
    public static final int abc_searchview_description_submit = 2131623958;
    public static final int abc_searchview_description_voice = 2131623959;
    // Share Action String Resources
    public static final int abc_shareactionprovider_share_with = 2131623960;
    public static final int abc_shareactionprovider_share_with_application = 2131623961;
    public static final int abc_toolbar_collapse_description = 2131623962;

    /**
     * Sits apart from its section neighbours in value: 2131624145 is one below text_button_cancel.
     */
    public static final int status_bar_notification_info_overflow = 2131624145;

    /**
     * Other String Resources
     */
    public static final int zip_extract_fail = 2131624227;
    /**
     * This group is not ordered by value: zip_extract_fail (2131624227), the largest value in the
     * class, precedes the smaller no_application_to_open and search_menu_title.
     */
    public static final int no_application_to_open = 2131624111;
    public static final int search_menu_title = 2131624134;

}

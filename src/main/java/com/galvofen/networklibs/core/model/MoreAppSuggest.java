package com.galvofen.networklibs.core.model;

/**
 * Answer of more_app_suggestion.php and more_game_suggestion.php. No caller reads its fields.
 */
public class MoreAppSuggest {
}

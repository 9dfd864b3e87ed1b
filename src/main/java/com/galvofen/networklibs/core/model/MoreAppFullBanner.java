package com.galvofen.networklibs.core.model;

/**
 * Answer of more_app_fullbanner.php. No caller reads its fields.
 */
public class MoreAppFullBanner {
}

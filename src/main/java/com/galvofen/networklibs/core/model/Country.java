package com.galvofen.networklibs.core.model;

/**
 * Answer of ipapi locale lookup (getIpApiLocale). No caller reads its fields.
 */
public class Country {
}

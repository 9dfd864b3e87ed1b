package com.galvofen.networklibs.core.model;

/**
 * Answer of font packs, stickers and photo frames lists. No caller reads its fields.
 */
public class Data {
}

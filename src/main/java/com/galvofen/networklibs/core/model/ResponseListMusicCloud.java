package com.galvofen.networklibs.core.model;

/**
 * Answer of video_get_audio.php. No caller reads its fields.
 */
public class ResponseListMusicCloud {
}

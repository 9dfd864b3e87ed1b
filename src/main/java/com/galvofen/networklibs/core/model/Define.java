package com.galvofen.networklibs.core.model;

import java.io.Serializable;

/**
 * An entry of PhotoFrames' defines list. No caller reads its fields.
 */
public class Define implements Serializable {
}

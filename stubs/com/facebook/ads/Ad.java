// Stand-in for Facebook Audience Network (com.facebook.ads): what every ad format is.
package com.facebook.ads;

public interface Ad {
}

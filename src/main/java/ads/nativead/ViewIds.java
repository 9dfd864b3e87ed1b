/*
 * Re-exports, package-private, the R view ids the Facebook native binder looks up inside an
 * inflated native layout. Each field is the R id itself, so a lookup finds a view only in a layout
 * that declares that id. Binding a new view therefore needs its id both in the layout and here.
 */
package ads.nativead;

import com.draromex.digital.compass.R;

/**
 * The view ids the Facebook native binder looks up, from R.
 */
final class ViewIds {
    static final int ad_choices_container = R.id.ad_choices_container;
    static final int native_ad_container = R.id.native_ad_container;
    static final int native_ad_icon = R.id.native_ad_icon;
    static final int native_ad_title = R.id.native_ad_title;
    static final int native_ad_media = R.id.native_ad_media;
    static final int linear_root_media = R.id.linear_root_media;
    static final int native_ad_social_context = R.id.native_ad_social_context;
    static final int native_ad_body = R.id.native_ad_body;
    static final int native_ad_call_to_action = R.id.native_ad_call_to_action;
    static final int sponsored_label = R.id.sponsored_label;

    private ViewIds() {
    }
}

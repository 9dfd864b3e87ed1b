/*
 * Maps layout resource ids to the binding classes that wrap inflated views. The static block gives
 * each known layout an ordinal from 1 to 20. The single-view getDataBinder looks up that ordinal,
 * requires the root view to carry the matching "layout/<name>_0" tag, and constructs the binding
 * class chosen for that case. The multi-view overload only checks the first view's tag and returns
 * null in every case. collectDependencies adds one mapper from the base adapters library, so ids
 * this class does not know can be looked up there.
 */
package com.draromex.digital.compass;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.MessageFormatter;

import app.ui.binding.CompassBindingImpl;
import app.ui.binding.CompassLocationBinding;
import app.ui.binding.ErrorMessageBinding;
import app.ui.binding.ExitAppDialogBinding;
import app.ui.binding.GpsErrorBinding;
import app.ui.binding.InternetDialogBinding;
import app.ui.binding.ListBindingImpl;
import app.ui.binding.MapBindingImpl;
import app.ui.binding.MapTypeBinding;
import app.ui.binding.RateDialogBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.SettingsBindingImpl;
import app.ui.binding.ShareImageDialogBinding;
import app.ui.binding.SplashBindingImpl;
import app.ui.binding.TabPagerBinding;
import app.ui.binding.TipBinding;
import app.ui.binding.TipItemBindingImpl;
import app.ui.binding.ThemeItemBindingImpl;
import app.ui.binding.UpdateDialogBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource id to ordinal. Capacity 20 matches the 20 entries below.
     * SparseIntArray.get returns 0 for a missing key, so ordinals start at 1 and 0 means the
     * layout is not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(20);

    static {
        // Each ordinal must equal the case number in getDataBinder that builds this layout's
        // binding. Renumbering an entry without changing its case would make that layout get
        // another layout's tag check and binding class.
        layoutIds.put(R.layout.activity_local, 1);
        layoutIds.put(R.layout.activity_main, 2);
        layoutIds.put(R.layout.activity_maps, 3);
        layoutIds.put(R.layout.activity_setting, 4);
        layoutIds.put(R.layout.activity_splash, 5);
        layoutIds.put(R.layout.activity_tutorial, 6);
        layoutIds.put(R.layout.background_fragment, 7);
        layoutIds.put(R.layout.compass_fragment, 8);
        layoutIds.put(R.layout.dialog_check_update, 9);
        layoutIds.put(R.layout.dialog_choose_map, 10);
        layoutIds.put(R.layout.dialog_compass_error, 11);
        layoutIds.put(R.layout.dialog_exit_app, 12);
        layoutIds.put(R.layout.dialog_gps, 13);
        layoutIds.put(R.layout.dialog_network_error, 14);
        layoutIds.put(R.layout.dialog_rate, 15);
        layoutIds.put(R.layout.dialog_share_img, 16);
        layoutIds.put(R.layout.fragment_tutorial, 17);
        layoutIds.put(R.layout.item_theme, 18);
        layoutIds.put(R.layout.pointer_fragment, 19);
        layoutIds.put(R.layout.theme_fragment, 20);
    }

    /**
     * Builds the binding for one inflated root view. It returns null only when the layout id is
     * unknown. A known layout either yields a binding or throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.activity_splash gives 5. An id that was never put gives 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        // An unknown id skips the tag check entirely and falls through to the null return at the
        // end.
        if (localizedLayoutId > 0) {
            // The tag identifies which layout variant the view was inflated from. A mapped layout
            // whose root view has no tag is rejected before any case runs.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The binding class for each case is fixed here. For example, dialog_exit_app yields
            // ExitAppDialogBinding and dialog_share_img yields ShareImageDialogBinding.
            switch (localizedLayoutId) {
                // Trace: R.layout.activity_local maps to 1, the tag must be exactly
                // "layout/activity_local_0", and the view is wrapped in CompassLocationBinding.
                case 1: {
                    // The literal-first equals also returns false for a tag that is not a String,
                    // so such a tag reaches the throw below rather than failing with a cast error.
                    if ("layout/activity_local_0".equals(tag)) {
                        return new CompassLocationBinding(bindingComponent, view);
                    }
                    // The received tag is passed to the message builder so the mismatch can be
                    // seen in the exception text.
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_local is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new CompassBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_main is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/activity_maps_0".equals(tag)) {
                        return new MapBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_maps is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_setting is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_splash is invalid. Received: ", tag));
                }
                // Ordinal 6 is activity_tutorial. It yields TipBinding, while fragment_tutorial
                // (ordinal 17) yields TipItemBindingImpl.
                case 6: {
                    if ("layout/activity_tutorial_0".equals(tag)) {
                        return new TipBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_tutorial is invalid. Received: ", tag));
                }
                case 7: {
                    if ("layout/background_fragment_0".equals(tag)) {
                        return new RecyclerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for background_fragment is invalid. Received: ", tag));
                }
                // Ordinal 8 is compass_fragment. It is bound with RecyclerListBinding, not with
                // the class that activity_main uses.
                case 8: {
                    if ("layout/compass_fragment_0".equals(tag)) {
                        return new RecyclerListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for compass_fragment is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/dialog_check_update_0".equals(tag)) {
                        return new UpdateDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_check_update is invalid. Received: ", tag));
                }
                case 10: {
                    if ("layout/dialog_choose_map_0".equals(tag)) {
                        return new MapTypeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_choose_map is invalid. Received: ", tag));
                }
                case 11: {
                    if ("layout/dialog_compass_error_0".equals(tag)) {
                        return new ErrorMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_compass_error is invalid. Received: ", tag));
                }
                case 12: {
                    if ("layout/dialog_exit_app_0".equals(tag)) {
                        return new ExitAppDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_exit_app is invalid. Received: ", tag));
                }
                case 13: {
                    if ("layout/dialog_gps_0".equals(tag)) {
                        return new GpsErrorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_gps is invalid. Received: ", tag));
                }
                case 14: {
                    if ("layout/dialog_network_error_0".equals(tag)) {
                        return new InternetDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_network_error is invalid. Received: ", tag));
                }
                case 15: {
                    if ("layout/dialog_rate_0".equals(tag)) {
                        return new RateDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_rate is invalid. Received: ", tag));
                }
                case 16: {
                    if ("layout/dialog_share_img_0".equals(tag)) {
                        return new ShareImageDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_share_img is invalid. Received: ", tag));
                }
                case 17: {
                    if ("layout/fragment_tutorial_0".equals(tag)) {
                        return new TipItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_tutorial is invalid. Received: ", tag));
                }
                case 18: {
                    if ("layout/item_theme_0".equals(tag)) {
                        return new ThemeItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_theme is invalid. Received: ", tag));
                }
                // Ordinal 19 is pointer_fragment and yields ListBindingImpl. Ordinal 20 below,
                // theme_fragment, yields TabPagerBinding.
                case 19: {
                    if ("layout/pointer_fragment_0".equals(tag)) {
                        return new ListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for pointer_fragment is invalid. Received: ", tag));
                }
                case 20: {
                    if ("layout/theme_fragment_0".equals(tag)) {
                        return new TabPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for theme_fragment is invalid. Received: ", tag));
                }
            }
        }
        // Reached only for unmapped layout ids, because every case 1 to 20 either returns or
        // throws.
        return null;
    }

    /**
     * Overload for layouts whose binding spans several root views. No case here builds such a
     * binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] below is never read
        // out of range.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. A missing tag throws for a mapped layout, but
            // a present tag still leads to null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Both unmapped ids and mapped ids with a tagged first view end here.
        return null;
    }

    /**
     * Lists further mappers to consult for layout ids this class does not map.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single mapper added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance is created on each call. The caller receives a fresh list every time.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}

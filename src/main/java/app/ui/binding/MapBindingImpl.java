/*
 * Builds the map screen binding. mapBindings walks the inflated tree and fills a 26-slot array,
 * with the root at slot 0 and each view listed in VIEW_IDS at its mapped slot. The private
 * constructor then hands those slots to MapBinding in its parameter order. Afterwards the binding
 * tags the root with itself and tracks only a dirty flag under this object's lock: the constructor
 * and invalidateAll set it, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draromex.digital.compass.R;

public class MapBindingImpl extends MapBinding {

    /**
     * Listed ids take slots 1 to 25; with the root at 0, that gives the 26 passed to mapBindings.
     * For example, map_a maps to 1, and bindings[1] becomes the map_a argument, stored as
     * mapFrame. The short R and the fully qualified R name the same class through the import.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.draromex.digital.compass.R.id.map_a, 1);
        VIEW_IDS.put(R.id.clickable, 2);
        VIEW_IDS.put(R.id.img_captureMapScreen, 3);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.Toolbar, 4);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.imgBannerToolbar, 5);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.btn_local, 6);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.txtCountry, 7);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ic_location_main, 8);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.tvLabel, 9);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.tvLabelName, 10);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.relativeLayout, 11);
        VIEW_IDS.put(R.id.clock_face, 12);
        VIEW_IDS.put(R.id.needle, 13);
        VIEW_IDS.put(R.id.ic_zoom, 14);
        VIEW_IDS.put(R.id.ic_zoom_out, 15);
        VIEW_IDS.put(R.id.ic_standing_position, 16);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.constraintLayout3, 17);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ic_btn_camera, 18);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ic_btn_compass, 19);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ic_btn_key, 20);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ic_btn_map, 21);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ll_ads_map, 22);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.flRootFull, 23);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.test, 24);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.anim_photo, 25);
    }

    /**
     * Nonzero means a rebind is pending; it is accessed only inside synchronized(this) blocks.
     */
    public long dirtyFlags = -1;

    public MapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // If a listed view is absent from the tree, its slot stays null, and the casts below pass
        // null through unchanged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, VIEW_IDS));
    }

    private MapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so bindings[0], the root, reaches the rootLayout parameter and
        // becomes layoutMap. A slot holding a view of another class throws ClassCastException
        // here.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[6]
                , (LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.FrameLayout) bindings[23]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                );
        // layoutMap is the root, so this clears the root's plain tag before the keyed binding tag
        // is stored.
        this.layoutMap.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts dirty, so a pending rebind is reported until the queued pass clears it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}

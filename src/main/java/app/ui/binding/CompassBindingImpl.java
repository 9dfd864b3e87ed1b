/*
 * Binds the compass screen's layout to typed view references. The public constructor uses
 * mapBindings to walk the inflated tree into a 33-slot array, with the root at slot 0 and each
 * view listed in VIEW_IDS at its mapped slot. The private constructor then passes those slots to
 * the base class in its fixed parameter order. After that, the binding tags the root with itself
 * and queues a rebind. Its only state is dirtyFlags, guarded by this object's monitor: the
 * constructor and invalidateAll set it, executeBindings clears it, and hasPendingBindings reads
 * it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draromex.digital.compass.compass_utils.view.BalanceView;

public class CompassBindingImpl extends CompassMainBaseBinding   {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is reserved for the root,
     * so the ids take slots 1 to 32 and the array needs 33 entries. For example, AccelerometerView
     * maps to 9, and bindings[9] is what the private constructor casts to BalanceView. Changing a
     * slot here means changing the matching bindings index below.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.draromex.digital.compass.R.id.img_background, 1);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.Toolbar, 2);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.imgBannerToolbar, 3);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.imgPro, 4);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.imgSetting, 5);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.relativeLayout, 6);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.clock_face, 7);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.needle, 8);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.AccelerometerView, 9);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.cbLock, 10);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.tvLabel, 11);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.tvLabelName, 12);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.btn_local, 13);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.txtCountry, 14);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ic_location_main, 15);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.linearLayout2, 16);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.mPositionTextView, 17);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.txt_ut, 18);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.constraintLayout4, 19);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ic_btn_camera, 20);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ic_btn_compass, 21);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ic_btn_key, 22);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ic_btn_map, 23);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ll_ads, 24);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.remove_ads, 25);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.btn_back_remove_ads, 26);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.textView3, 27);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ic_rm_ads, 28);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.textView4, 29);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.textView5, 30);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.flRootFull, 31);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.anim_photo, 32);
    }

    /**
     * Nonzero means a rebind is pending. It is read and written only inside synchronized(this)
     * blocks, and the constructor sets it to 1.
     */
    public long dirtyFlags = -1;

    /**
     * Slot 0 of the mapped array, which is the root; the same object is also passed to the base
     * constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public CompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views as an Object array of 33 slots. If a listed id is not
        // found in the tree, its slot stays null, and the casts below pass null through unchanged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, VIEW_IDS));
    }
    private CompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position. If a cast does not fit the view actually inflated at
        // that slot, a ClassCastException is thrown while the binding is built.
        super(bindingComponent, root, 0
        , (BalanceView) bindings[9]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[32]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.CheckBox) bindings[10]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.FrameLayout) bindings[31]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        );
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag. The keyed tag set on the next line is stored separately, so
        // it is not affected.
        this.contentLayout.setTag(null);
        // Stores this binding on the root under the dataBinding key, so DataBindingUtil.getBinding
        // can later find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts dirty, so hasPendingBindings reports true until the queued pass runs
        // executeBindings.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Forces a full rebind: sets the flag back to 1 and queues a pass that ends by calling
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No expressions are bound, so the rebind pass only resets the flag; after that,
     * hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Reads the flag under the same lock the writers use, so a finished invalidateAll on another
     * thread is seen here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}

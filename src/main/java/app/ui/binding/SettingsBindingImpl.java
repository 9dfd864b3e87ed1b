/*
 * Builds the settings screen binding. mapBindings fills a 27-slot array, with the root at slot 0
 * and each id listed in VIEW_IDS at its slot. The private constructor passes slots 1 to 26 to
 * SettingsBinding in its parameter order and keeps slot 0 itself as rootLayout. It then tags the
 * root with this binding and tracks a dirty flag under this object's lock: the constructor and
 * invalidateAll set it, and executeBindings clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingsBindingImpl extends SettingsBinding {

    /**
     * Ids take slots 1 to 26, and slot 0 is the root, which gives 27. For example, version maps to
     * 3, so bindings[3] is the last super argument and becomes versionText.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.draromex.digital.compass.R.id.constraintLayout, 1);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.btn_back_setting, 2);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.version, 3);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.img_banner, 4);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.tvAdvanced, 5);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.btn_setting_magnetic, 6);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ic_setting_show, 7);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.sw_magnetic, 8);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.btn_setting_location, 9);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ic_setting_use, 10);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.sw_location, 11);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ll_ads_setting, 12);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.tvGarenal, 13);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.btn_rate, 14);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ic_setting_rate, 15);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.btn_feedback, 16);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ic_setting_feedback, 17);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.btn_share, 18);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ic_setting_share, 19);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.txt_try_now, 20);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.remove_ads, 21);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.btn_back_remove_ads, 22);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.textView3, 23);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ic_rm_ads, 24);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.textView4, 25);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.textView5, 26);
    }

    /**
     * Nonzero means a rebind is pending; it is accessed only inside synchronized(this) blocks.
     */
    public long dirtyFlags = -1;
    /**
     * Slot 0, the root. It is kept only here, because the base constructor receives slot 1 as its
     * constraintLayout view instead.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // If a listed view is missing from the tree, its slot stays null, and the casts below pass
        // null through.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, VIEW_IDS));
    }

    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional. A slot whose view does not match the cast type throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.Switch) bindings[11]
                , (android.widget.Switch) bindings[8]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; the keyed binding tag set next is stored separately.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts dirty, so hasPendingBindings is true until the queued pass runs.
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

/*
 * Builds the concrete binding for vh_choose_photo. mapBindings fills a four-slot array: the root
 * goes in slot 0, and ivPhoto, ivShadow and ivSelection go in slots 1 to 3. The constructor casts
 * those slots into the base fields. There are no variables, so mDirtyFlags is the only state:
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it without touching any
 * view.
 */
package nortetor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ChooseVhPhotoBindingImpl extends ChooseVhPhotoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Maps each view id to its index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(nortetor.app.Resources2.Ids.ivPhoto, 1);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.ivShadow, 2);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.ivSelection, 3);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ChooseVhPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ChooseVhPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: selectionImage reads slot 3 and shadowImage
        // slot 2, matching the ivSelection and ivShadow entries above.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );

        // rootLayout is slot 0, the root itself; its plain tag is cleared and setRootTag then ties
        // the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the queued rebind finds a complete binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
}

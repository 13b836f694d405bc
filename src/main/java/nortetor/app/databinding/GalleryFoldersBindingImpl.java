/*
 * Builds the concrete binding for vh_gallery_folders. mapBindings fills a seven-slot array: the
 * root goes in slot 0, and six ids go in slots 1 to 6. The constructor casts each slot into the
 * matching base field. Without variables, mDirtyFlags is the only state: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package nortetor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class GalleryFoldersBindingImpl extends GalleryFoldersBinding  {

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
        sViewsWithIds.put(nortetor.app.Resources2.Ids.tvFolderName, 3);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.tvPhotoCount, 4);
        // cnslMoreFolders is stored at slot 5, and the constructor hands that slot to
        // cnslMoreFolders.
        sViewsWithIds.put(nortetor.app.Resources2.Ids.cnslMoreFolders, 5);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.tvMoreLbl, 6);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1.
     */
    public long mDirtyFlags = -1L;

    public GalleryFoldersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six mapped ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public GalleryFoldersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the base parameters, not the slots: moreLabelText reads slot 6 and
        // photoCountText reads slot 4, matching tvMoreLbl and tvPhotoCount above.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            );

        // rootLayout is slot 0, the root itself; its plain tag is cleared before setRootTag ties
        // the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the queued rebind sees a complete binding.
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

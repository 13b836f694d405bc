/*
 * Builds the concrete binding for vh_gallery_album. mapBindings fills a nine-slot array: the root
 * goes in slot 0, and the eight ids in sViewsWithIds go in slots 1 to 8. The constructor casts
 * each slot into its base field. There are no variables or observed fields, so the dirty flag is
 * set by invalidateAll and cleared by executeBindings, which writes nothing to the views.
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

public class GalleryAlbumBindingImpl extends GalleryAlbumBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Maps each view id to its index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(nortetor.app.Resources2.Ids.cnslAlbum, 1);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.ivPhoto, 2);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.ivShadow, 3);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.tvFolderName, 4);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.tvPhotoCount, 5);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.cnslCamera, 6);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.tvNewPic, 7);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.camera_pic, 8);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1.
     */
    public long mDirtyFlags = -1L;

    public GalleryAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight ids above at 1 to 8; a new id needs its own
        // index and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public GalleryAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order does not follow slot order. cameraPic, the first parameter, reads slot
        // 8, cameraLayout reads slot 6, newPicText reads slot 7 and rootLayout reads slot 0. Each
        // cast must match its slot's id in sViewsWithIds, or a view lands in the wrong field or
        // the cast fails.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            );

        // rootLayout is the root view; its plain tag is cleared and setRootTag ties the root to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called once every field is set, so the first queued rebind sees a complete binding.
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
            // Only clears the flag, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the gallery picker layout. The constructor finds the nine views by id, hands eight of them
 * to the base binding as typed fields and keeps the root itself. Dirty state is one long guarded
 * by the instance lock: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is non-zero. With no variables or observable fields, a
 * rebind does nothing but clear the flag.
 */
package nortetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the eight views of the gallery picker screen. The layout declares no variables, so after
 * the first pass there is never anything to rebind.
 */
public class ChooseGalleryAlbumBindingImpl extends ChooseGalleryAlbumBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the slots
        // run 1 to 8 and the array size passed to mapBindings is 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nortetor.app.Resources2.Ids.ibBack, 1);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.tvViewGallery, 2);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.tvChoosePhotoLbl, 3);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.pbLoader, 4);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.gvGallery, 5);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.gallery_picker_layout, 6);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.change_phot, 7);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.change_btn, 8);
    }

    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to one bit.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout galleryRoot;

    /**
     * mapBindings walks root's view tree and puts each view whose id appears in sViewsWithIds into
     * the slot given there.
     */
    public ChooseGalleryAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * The super arguments follow the base class's parameter order, not slot order: slots 8, 7, 6,
     * 5, 1, 4, 3, 2. The 0 is the number of observed local fields, of which there are none.
     */
    public ChooseGalleryAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.GridView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Slot 0 is the layout root. Its tag is cleared once it has been mapped.
        this.galleryRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.galleryRoot.setTag(null);

        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matters because invalidateAll may run on another thread than the one that
        // checks for pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There is no variable to store, so the value is dropped and every id is reported as
        // handled.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

}

/*
 * Fills the profile-photo binding's view fields from the inflated layout and keeps the bookkeeping
 * the data-binding base class expects, with no variables or listeners to apply. mapBindings fills
 * a seven-slot array: slots 1 to 6 come from view ids, and slot 0, the root, comes from its tag.
 * executeBindings only zeroes mDirtyFlags, so a rebind changes no view.
 */
package nortetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ActivityChooseProfilePhotoBindingImpl extends ActivityChooseProfilePhotoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id ibBack fills slot 1, which the constructor passes to the ivBack field.
        sViewsWithIds.put(nortetor.app.Resources2.Ids.ibBack, 1);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.tvChoosePhotoLbl, 2);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.cnslPhoto, 3);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.ivAvatar, 4);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.gvPhotos, 5);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.flSubmit, 6);
    }

    /**
     * Starts fully set; invalidateAll in the constructor replaces it with 0x1, the only bit used,
     * and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout photoRoot;

    public ActivityChooseProfilePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityChooseProfilePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.GridView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.photoRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root was found through its tag, so that tag is cleared once the reference is held.
        this.photoRoot.setTag(null);

        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for every variable id without storing anything, since this binding holds no
        // variables.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}

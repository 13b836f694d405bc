/*
 * Builds the binding for the activity_image_preview layout by collecting its root and four
 * id-bearing views into a five-slot array and passing them to the base class. No data flows into
 * the views. The dirty flag only records whether a rebind requested by invalidateAll has run yet.
 */
package nortetor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nortetor.app.Resources2;

public class ActivityImagePreviewBindingImpl extends ActivityImagePreviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        // Slot numbers must stay in step with the casts in the constructor. tvPhotoLbl is slot 2,
        // which becomes photoLabel, while tvDone at 4 becomes doneText.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(Resources2.Ids.ibBack, 1);
        viewsWithIds.put(Resources2.Ids.tvPhotoLbl, 2);
        viewsWithIds.put(Resources2.Ids.rvUploadList, 3);
        viewsWithIds.put(Resources2.Ids.tvDone, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 leaves all bits set until invalidateAll in the constructor narrows it to 1.
     */
    public	long	mDirtyFlags = -1L;

    public ActivityImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public ActivityImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order, which is why slots 1, 3, 4,
        // 2 appear in that sequence.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RecyclerView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // With no layout variables there is nothing to store, so the value is ignored for every
        // id.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
            mDirtyFlags = 0L;
        }
    }

}

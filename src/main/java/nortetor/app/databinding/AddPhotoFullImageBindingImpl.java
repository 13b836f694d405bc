/*
 * Builds the concrete binding for the add-photo layout. mapBindings walks the root view and fills
 * a four-slot array: the root goes in slot 0, and the three ids from sViewsWithIds go in slots 1
 * to 3. The constructor then casts those slots into the base fields and mboundView0. With no
 * variables or observed fields, mDirtyFlags is the only state: invalidateAll sets it and queues a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package nortetor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class AddPhotoFullImageBindingImpl extends AddPhotoFullImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Maps each view id to its index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(nortetor.app.Resources2.Ids.ivPhotoView, 1);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.flSubmit, 2);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.tvsubmit, 3);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public AddPhotoFullImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus three mapped ids; an id added at index 4 needs this count
        // raised to 5, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AddPhotoFullImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // flSubmit is the first parameter but takes slot 2. Keep these casts in step with the
        // slot numbers above.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        // Slot 0 is the root view, so the cast fails unless the layout's root is a
        // ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and setRootTag then links the root to
        // this binding so the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, so the first queued rebind sees a complete
        // binding.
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
        // Nothing is stored for any id, yet true is returned for every call.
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
        // The constructor registers zero observed fields, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Binds no values; it only clears the flag, so hasPendingBindings turns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}

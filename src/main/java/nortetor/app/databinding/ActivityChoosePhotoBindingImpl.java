/*
 * Wires the activity_choose_photo views to a ChoosePhotoViewModel through a single click callback
 * on flContainer, which forwards taps to onContainerClick. Pending work is tracked in mDirtyFlags,
 * where bit 0x2 means a full rebind and bit 0x1 means the view model was replaced. Setters and
 * invalidateAll mark bits under the object's lock and request a rebind, and executeBindings later
 * takes the bits and clears them. The callback reads the viewModel field when the tap happens, so
 * the listener is attached only on a full rebind, and swapping the model needs no new listener.
 */
package nortetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import nortetor.app.generated.callback.PositionClickListener;
import nortetor.app.viewmodel.photo.ChoosePhotoViewModel;

public class ActivityChoosePhotoBindingImpl extends ActivityChoosePhotoBinding implements PositionClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the eight-entry bindings array; slot 0 (the root) and slot 1
        // (flContainer) have no entry here and are located by mapBindings through their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nortetor.app.Resources2.Ids.ibBack, 2);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.tvChoosePhotoLbl, 3);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.tvMoreThanOneLbl, 4);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.pbLoader, 5);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.gvPhotos, 6);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.tv_upload, 7);
    }

    /**
     * Starts with every bit set, but the constructor's final invalidateAll overwrites it with 0x2
     * before any caller sees it.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout photoRoot;

    @Nullable
    public final View.OnClickListener mClickCallback;

    public ActivityChoosePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityChoosePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.GridView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        // Clears the binding tag that located this view, now that the reference is held.
        this.flContainer.setTag(null);
        this.photoRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.photoRoot.setTag(null);

        setRootTag(root);
        // Id 1 comes back to onItemClick, which ignores the id because this is the only callback.
        mClickCallback = new PositionClickListener(this, 1);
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
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((nortetor.app.viewmodel.photo.ChoosePhotoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1; 0x2 alone makes executeBindings
            // attach the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int id, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull;
        // viewModel
        ChoosePhotoViewModel viewModel = this.viewModel;

        // A null view model turns the tap into a no-op instead of throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onContainerClick();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable nortetor.app.viewmodel.photo.ChoosePhotoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: invalidateAll at construction plus an early setViewModel leave 0x3, and 0x3 &
        // 0x2 is nonzero, so the listener is attached; a later setViewModel alone leaves 0x1 and
        // this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.flContainer.setOnClickListener(mClickCallback);
        }
    }

}

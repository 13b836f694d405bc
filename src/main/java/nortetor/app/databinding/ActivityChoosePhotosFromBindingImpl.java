/*
 * Connects nine click listeners on the activity_choose_photos_from views to a PhotosViewModel.
 * Each listener is a PositionClickListener carrying an id from 1 to 9, and every tap returns
 * through onItemClick, which switches on that id. Several views share one action: ids 2 and 3 call
 * onGalleryClick, 4 and 5 call onGalleryArrowClick, and 8 and 9 call onCancelClick.
 * executeBindings attaches the listeners only when the full-rebind bit 0x2 is set, while
 * setViewModel records bit 0x1. Each handler reads the viewModel field at tap time, so a new model
 * takes effect without reattaching.
 */
package nortetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import nortetor.app.generated.callback.PositionClickListener;
import nortetor.app.viewmodel.photo.PhotosViewModel;

public class ActivityChoosePhotosFromBindingImpl extends ActivityChoosePhotosFromBinding implements PositionClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Gives slots 10 to 20 of the 21-entry bindings array by view id; slots 0 to 9 have no
        // entry and are found by mapBindings through their binding tags, which is why exactly
        // those ten views have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nortetor.app.Resources2.Ids.tvAddPhotoLbl, 10);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.cnslFromGalley, 11);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.ivTopImg, 12);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.pbLoader, 13);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.rvPhotoFolders, 14);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.ivCamera, 15);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.tvChooseCamera, 16);
        // The id ivCooseCameraArrow fills slot 17, which the constructor passes as ivCameraArrow;
        // likewise ivCooseWhatsAppArrow at slot 20 becomes ivWhatsAppArrow.
        sViewsWithIds.put(nortetor.app.Resources2.Ids.ivCooseCameraArrow, 17);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.ivWhatsApp, 18);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.tvChooseWhatsApp, 19);
        sViewsWithIds.put(nortetor.app.Resources2.Ids.ivCooseWhatsAppArrow, 20);
    }

    /**
     * All bits start set, but the constructor's closing invalidateAll replaces them with 0x2
     * before it returns.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Id 8; set on tvDoLater and routed to onCancelClick.
     */
    @Nullable
    public final View.OnClickListener mCallbackCancel;
    /**
     * Id 6; set on cnslCamera and routed to onCameraClick.
     */
    @Nullable
    public final View.OnClickListener mCallbackCameraOption;
    /**
     * Id 4; set on tvChooseGalleryArrow and routed to onGalleryArrowClick.
     */
    @Nullable
    public final View.OnClickListener mCallbackGalleryOption;
    /**
     * Id 1; set on ibBack and routed to onBackClick.
     */
    @Nullable
    public final View.OnClickListener mCallbackBack;
    /**
     * Id 9; set on ivDoLaterArrow and routed to onCancelClick.
     */
    @Nullable
    public final View.OnClickListener mCallbackCancelIcon;
    /**
     * Id 7; set on cnslWhatsApp and routed to onWhatsAppClick.
     */
    @Nullable
    public final View.OnClickListener mCallbackWhatsAppOption;
    /**
     * Id 5; set on ivGalleryArrow and routed to onGalleryArrowClick.
     */
    @Nullable
    public final View.OnClickListener mCallbackGalleryArrow;
    /**
     * Id 3; set on ivGallery and routed to onGalleryClick.
     */
    @Nullable
    public final View.OnClickListener mCallbackGalleryIcon;
    /**
     * Id 2; set on tvChooseGallery and routed to onGalleryClick.
     */
    @Nullable
    public final View.OnClickListener mCallbackGalleryText;

    public ActivityChoosePhotosFromBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: the root at slot 0 plus the twenty views handed to the superclass
        // in slots 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public ActivityChoosePhotosFromBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot index must match where mapBindings placed that view, either from
        // sViewsWithIds (10 to 20) or from its tag (1 to 9); for example, ibBack comes from slot 1
        // and rvPhotoFolders from slot 14.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (android.widget.ProgressBar) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
        this.cnslCamera.setTag(null);
        this.cnslWhatsApp.setTag(null);
        this.ibBack.setTag(null);
        this.ivGallery.setTag(null);
        this.ivGalleryArrow.setTag(null);
        this.ivDoLaterArrow.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvChooseGallery.setTag(null);
        this.tvChooseGalleryArrow.setTag(null);
        this.tvDoLater.setTag(null);

        // The callbacks are created before invalidateAll requests the rebind that attaches them in
        // executeBindings.
        setRootTag(root);
        mCallbackCancel = new PositionClickListener(this, 8);
        mCallbackCameraOption = new PositionClickListener(this, 6);
        mCallbackGalleryOption = new PositionClickListener(this, 4);
        mCallbackBack = new PositionClickListener(this, 1);
        mCallbackCancelIcon = new PositionClickListener(this, 9);
        mCallbackWhatsAppOption = new PositionClickListener(this, 7);
        mCallbackGalleryArrow = new PositionClickListener(this, 5);
        mCallbackGalleryIcon = new PositionClickListener(this, 3);
        mCallbackGalleryText = new PositionClickListener(this, 2);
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
            setViewModel((nortetor.app.viewmodel.photo.PhotosViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending 0x1 bit; 0x2 alone is enough for executeBindings to
            // attach every listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int id, android.view.View view) {
        // Ids outside 1 to 9 match no case and do nothing.
        switch (id) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull;
                // viewModel
                PhotosViewModel viewModel = this.viewModel;

                // Each case re-reads the field and skips the call when no view model is set, so an
                // early tap is ignored rather than throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClick();
                }
                break;
            }
            // Ids 2 and 3 both end in onGalleryClick, so tvChooseGallery and ivGallery share that
            // action.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull;
                // viewModel
                PhotosViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onGalleryClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull;
                // viewModel
                PhotosViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onGalleryClick();
                }
                break;
            }
            // Ids 4 and 5 both call onGalleryArrowClick, for tvChooseGalleryArrow and
            // ivGalleryArrow.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull;
                // viewModel
                PhotosViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onGalleryArrowClick();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull;
                // viewModel
                PhotosViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onGalleryArrowClick();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull;
                // viewModel
                PhotosViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCameraClick();
                }
                break;
            }
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull;
                // viewModel
                PhotosViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onWhatsAppClick();
                }
                break;
            }
            // Ids 8 and 9 both call onCancelClick, for tvDoLater and ivDoLaterArrow.
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull;
                // viewModel
                PhotosViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancelClick();
                }
                break;
            }
            case 9: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull;
                // viewModel
                PhotosViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancelClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    public void setViewModel(@Nullable nortetor.app.viewmodel.photo.PhotosViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 1, the same id that setVariable maps to the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and zeroed under the lock, so a setter on another thread either lands
            // in this pass or marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: construction plus an early setViewModel leave 0x3, and 0x3 & 0x2 = 0x2, so all
        // nine listeners are set; a later setViewModel leaves only 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cnslCamera.setOnClickListener(mCallbackCameraOption);
            this.cnslWhatsApp.setOnClickListener(mCallbackWhatsAppOption);
            this.ibBack.setOnClickListener(mCallbackBack);
            this.ivGallery.setOnClickListener(mCallbackGalleryIcon);
            this.ivGalleryArrow.setOnClickListener(mCallbackGalleryArrow);
            this.ivDoLaterArrow.setOnClickListener(mCallbackCancelIcon);
            this.tvChooseGallery.setOnClickListener(mCallbackGalleryText);
            this.tvChooseGalleryArrow.setOnClickListener(mCallbackGalleryOption);
            this.tvDoLater.setOnClickListener(mCallbackCancel);
        }
    }

}

/*
 * Implements the OTP login binding, keeping four text fields in two-way sync with the view model's
 * digit1 to digit4 observables and sending four clicks to view-model methods. Each source of
 * change sets one bit in mDirtyFlags. Digit observables, setViewModel and invalidateAll all set
 * bits. A later executeBindings reads and clears the flags, then refreshes only the views whose
 * bits were set. User typing travels the other way: a text watcher calls the matching otpWatcher,
 * which writes into the observable. That write marks the digit dirty, and the resulting rebind
 * writes the text back.
 */
package nortetor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nortetor.app.Resources2;
import nortetor.app.generated.callback.PositionClickListener;
import nortetor.app.view.PasteDetectEditText;
import nortetor.app.viewmodel.login.LoginOtpViewModel;

public class ActivityLoginOtpVerifyBindingImpl extends ActivityLoginOtpVerifyBinding implements PositionClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    /**
     * Maps layout ids that have no binding expression to their slots in the bindings array. Slots
     * 1 to 8 belong to bound views, and slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(Resources2.Ids.cnslMainView, 9);
        sViewsWithIds.put(Resources2.Ids.tvExistingAccountLbl, 10);
        sViewsWithIds.put(Resources2.Ids.tvVerifyLbl, 11);
        sViewsWithIds.put(Resources2.Ids.llOTPGrid, 12);
        sViewsWithIds.put(Resources2.Ids.tvsubmit, 13);
        sViewsWithIds.put(Resources2.Ids.tvResendOTP, 14);
        sViewsWithIds.put(Resources2.Ids.ivRightArrow, 15);
    }

    /**
     * Taken from slot 0 of the bindings array, which is the root ConstraintLayout of the layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The four click listeners do not follow their names: mCallback4 carries 1 and serves
     * ivChangeLang, mCallback3 carries 2 and serves backButton, mCallback6 carries 3 and serves
     * submitContainer, and mCallback5 carries 4 and serves rlResendOTP.
     */
    @Nullable
    public final View.OnClickListener mCallback5;

    @Nullable
    public final View.OnClickListener mCallback3;

    @Nullable
    public final View.OnClickListener mCallback6;

    @Nullable
    public final View.OnClickListener mCallback4;

    /**
     * Reverse half of the two-way binding for the first digit. It reads the current text of
     * otpInput1 and stores it in viewModel.digit1. It does nothing while the model or the field is
     * null, so anything typed before a model exists is not kept.
     */
    public androidx.databinding.InverseBindingListener otpWatcher1 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String digit1Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpInput1);
            LoginOtpViewModel vm = viewModel;
            if (vm != null) {
                androidx.databinding.ObservableField<String> digit1Observable = vm.digit1;
                if (digit1Observable != null) {
                    digit1Observable.set(digit1Value);
                }
            }
        }
    };

    public androidx.databinding.InverseBindingListener otpWatcher2 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String digit2Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpInput2);
            LoginOtpViewModel vm = viewModel;
            if (vm != null) {
                androidx.databinding.ObservableField<String> digit2Observable = vm.digit2;
                if (digit2Observable != null) {
                    digit2Observable.set(digit2Value);
                }
            }
        }
    };

    public androidx.databinding.InverseBindingListener otpWatcher3 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String digit3Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpInput3);
            LoginOtpViewModel vm = viewModel;
            if (vm != null) {
                androidx.databinding.ObservableField<String> digit3Observable = vm.digit3;
                if (digit3Observable != null) {
                    digit3Observable.set(digit3Value);
                }
            }
        }
    };

    public androidx.databinding.InverseBindingListener otpWatcher4 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String digit4Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpInput4);
            LoginOtpViewModel vm = viewModel;
            if (vm != null) {
                androidx.databinding.ObservableField<String> digit4Observable = vm.digit4;
                if (digit4Observable != null) {
                    digit4Observable.set(digit4Value);
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 to 0x8 mean digit4, digit3, digit2 and digit1 changed, 0x10 means a new view
     * model, and 0x20 means a full rebind that also attaches watchers and listeners. The value -1
     * marks everything dirty until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    public ActivityLoginOtpVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 16 covers index 0 for the root, 1 to 8 for bound views and 9 to 15 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludedLayouts, sViewsWithIds));
    }

    public ActivityLoginOtpVerifyBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 4 reserves the registration slots 0 to 3, which executeBindings uses
        // for the digit4, digit3, digit2 and digit1 observables.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[9], (PasteDetectEditText) bindings[3], (PasteDetectEditText) bindings[4], (PasteDetectEditText) bindings[5], (PasteDetectEditText) bindings[6], (FrameLayout) bindings[7], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[15], (LinearLayout) bindings[12], (RelativeLayout) bindings[8]
                , (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[13]);
        // Clears the tag each bound view carried so that mapBindings could find it, which frees
        // the tag for other use.
        this.otpInput1.setTag(null);
        this.otpInput2.setTag(null);
        this.otpInput3.setTag(null);
        this.otpInput4.setTag(null);
        this.submitContainer.setTag(null);
        this.backButton.setTag(null);
        this.ivChangeLang.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlResendOTP.setTag(null);
        setRootTag(root);
          // listeners
          mCallback5 = new PositionClickListener(this, 4);
          mCallback3 = new PositionClickListener(this, 2);
          mCallback6 = new PositionClickListener(this, 3);
          mCallback4 = new PositionClickListener(this, 1);
          // invalidate all pending bindings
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
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and stores nothing.
        if (1 == variableId) {
            setViewModel((LoginOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginOtpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 belongs to the masks of all four digits, so a model swap rereads every
            // digit. It does not include 0x20, so watchers and listeners are not attached again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDigit4Get = null;
        String viewModelDigit3Get = null;
        String viewModelDigit2Get = null;
        String viewModelDigit1Get = null;
        LoginOtpViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<String> viewModelDigit4 = null;
        androidx.databinding.ObservableField<String> viewModelDigit3 = null;
        androidx.databinding.ObservableField<String> viewModelDigit2 = null;
        androidx.databinding.ObservableField<String> viewModelDigit1 = null;

        // 0x3f is every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 combines a full rebind, a new model and a digit4 change. For example, after
            // setViewModel the flags are 0x10, and 0x10 & 0x31 is nonzero, so digit4 is read
            // again.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.digit4
                        viewModelDigit4 = viewModel.digit4;
                    }
                    // Moves registration slot 0 to the current observable, or clears it when the
                    // model is null, so that later digit4 changes call onFieldChange with local
                    // field id 0.
                    updateRegistration(0, viewModelDigit4);

                if (viewModelDigit4 != null) {
                    // read viewModel.digit4.get()
                    viewModelDigit4Get = viewModelDigit4.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.digit3
                        viewModelDigit3 = viewModel.digit3;
                    }
                    updateRegistration(1, viewModelDigit3);

                if (viewModelDigit3 != null) {
                    // read viewModel.digit3.get()
                    viewModelDigit3Get = viewModelDigit3.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.digit2
                        viewModelDigit2 = viewModel.digit2;
                    }
                    updateRegistration(2, viewModelDigit2);

                if (viewModelDigit2 != null) {
                    // read viewModel.digit2.get()
                    viewModelDigit2Get = viewModelDigit2.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.digit1
                        viewModelDigit1 = viewModel.digit1;
                    }
                    updateRegistration(3, viewModelDigit1);

                if (viewModelDigit1 != null) {
                    // read viewModel.digit1.get()
                    viewModelDigit1Get = viewModelDigit1.get();
                }
            }
        }
        // A null value reaches setText when there is no model or no observable. The adapter skips
        // the set when the text already matches, which stops the two-way loop from echoing typed
        // text forever.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpInput1, viewModelDigit1Get);
        }
        // Runs only on a full rebind. Each watcher calls its otpWatcher on every text change, and
        // each click view gets its listener; the mapping is given on the fields above.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpInput1, null, null, null, this.otpWatcher1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpInput2, null, null, null, this.otpWatcher2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpInput3, null, null, null, this.otpWatcher3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpInput4, null, null, null, this.otpWatcher4);
            this.submitContainer.setOnClickListener(this.mCallback6);
            this.backButton.setOnClickListener(this.mCallback3);
            this.ivChangeLang.setOnClickListener(this.mCallback4);
            this.rlResendOTP.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpInput2, viewModelDigit2Get);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpInput3, viewModelDigit3Get);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpInput4, viewModelDigit4Get);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View v) {
        // Reads the current model at click time, so clicks before setViewModel, or after it is set
        // to null, are ignored.
        LoginOtpViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            // Numbers match the listener constructions: 1 changes language, 2 goes back, 3 submits
            // and 4 resends the OTP. Any other number does nothing.
            switch(position) {
                case 1: {
                    viewModel.onChangeLanguageClick();
                    break;
                }
                case 2: {
                    viewModel.onBackButtonClick();
                    break;
                }
                case 3: {
                    viewModel.onSubmitContainerClick();
                    break;
                }
                case 4: {
                    viewModel.onResendOtpClick();
                    break;
                }
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x20. That costs
                // nothing, because 0x20 is part of every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 0 is digit4, 1 is digit3, 2 is
        // digit2 and 3 is digit1. An unknown id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDigit4((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDigit3((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDigit2((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelDigit1((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDigit4(androidx.databinding.ObservableField<String> ViewModelDigit4, int fieldId) {
        // Only field id 0 sets the digit's dirty bit and returns true. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDigit3(androidx.databinding.ObservableField<String> ViewModelDigit3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDigit2(androidx.databinding.ObservableField<String> ViewModelDigit2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDigit1(androidx.databinding.ObservableField<String> ViewModelDigit1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

}

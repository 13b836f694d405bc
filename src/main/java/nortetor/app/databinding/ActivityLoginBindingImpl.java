/*
 * Keeps the login layout and LoginViewModel in step. setViewModel, or a change in either
 * observable field, sets a bit in mDirtyFlags and asks for a rebind; executeBindings then clears
 * the flags, re-registers the two fields and copies their text into the edit views. Typing flows
 * the other way through the two InverseBindingListeners, and the two click listeners created in
 * the constructor reach the view model through onItemClick. Each of these paths skips its read or
 * write when the view model or field is null.
 */
package nortetor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import nortetor.app.Resources2;
import nortetor.app.generated.callback.PositionClickListener;
import nortetor.app.viewmodel.login.LoginViewModel;

/**
 * Binds LoginViewModel's countryCode and phoneNumber two-way to countryCodeEdit and
 * mobileNumberEdit. It also routes two clicks to the view model through PositionClickListener ids
 * 1 and 2.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements PositionClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        // Slots 1 to 4 do not appear here: those four views carry binding expressions and are
        // cleared of their tags in the constructor. The ids fill 5 to 18, giving the 19 slots
        // requested below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(Resources2.Ids.tvEnterMobileLbl, 5);
        viewsWithIds.put(Resources2.Ids.mobileNumberParentLay, 6);
        viewsWithIds.put(Resources2.Ids.countrycodelist, 7);
        viewsWithIds.put(Resources2.Ids.contry_name, 8);
        viewsWithIds.put(Resources2.Ids.drop_down, 9);
        viewsWithIds.put(Resources2.Ids.tvCountryNameError, 10);
        viewsWithIds.put(Resources2.Ids.recycler_card, 11);
        viewsWithIds.put(Resources2.Ids.cc_recyclerview, 12);
        viewsWithIds.put(Resources2.Ids.tvMobileError, 13);
        viewsWithIds.put(Resources2.Ids.tvsubmit, 14);
        viewsWithIds.put(Resources2.Ids.textView, 15);
        viewsWithIds.put(Resources2.Ids.ibBack, 16);
        viewsWithIds.put(Resources2.Ids.flTSubmit, 17);
        viewsWithIds.put(Resources2.Ids.tvTsubmit, 18);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Id 1, set on clickIcon, calls showLanguageDialog.
     */
    @Nullable
    public final View.OnClickListener clickCallbackOne;

    /**
     * Id 2, set on flSubmit, calls submitPhoneNumber.
     */
    @Nullable
    public final View.OnClickListener clickCallbackTwo;

    // bit 0: countryCode, bit 1: phoneNumber, bit 2: viewModel, bit 3: listeners
    public	long	mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 2, reserves the two observer slots used by updateRegistration: slot
        // 0 for countryCode and slot 1 for phoneNumber, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (RecyclerView) bindings[12], (TextView) bindings[8], (RelativeLayout) bindings[7], (ImageView) bindings[9], (AppCompatEditText) bindings[2], (FrameLayout) bindings[3], (FrameLayout) bindings[17], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[6], (CardView) bindings[11], (TextView) bindings[15], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[14], (AppCompatEditText) bindings[4]);
        // Tags are cleared on the four views reached through binding expressions, once each is
        // held in a field.
        this.mobileNumberEdit.setTag(null);
        this.flSubmit.setTag(null);
        this.clickIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countryCodeEdit.setTag(null);

        setRootTag(root);
        // The ids 1 and 2 given here select the branch taken in onItemClick, so they must match
        // its cases.
        this.clickCallbackOne = new PositionClickListener(this, 1);
        this.clickCallbackTwo = new PositionClickListener(this, 2);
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
        boolean result = true;
        // Variable id 1 is the one setViewModel announces through notifyPropertyChanged; any other
        // id is rejected with false and changes nothing.
        if(1 == variableId) {
            setViewModel((LoginViewModel) value);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns bit 3 alone rather than OR-ing it. Bit 3 passes all three masks in
            // executeBindings (0xd, 0xe, 0x8), so this one bit re-reads both fields and reattaches
            // the watchers and click listeners.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, View callback) {
        switch(viewId) {
            case 1:
                // The view model is copied to a local before the null check, so a setViewModel on
                // another thread cannot swap it between test and call; with no view model the
                // click is dropped.
                LoginViewModel viewModel1 = viewModel;
                if(viewModel1 != null) {
                    viewModel1.showLanguageDialog();
                }
                break;
            case 2:
                LoginViewModel viewModel2 = viewModel;
                if(viewModel2 != null) {
                    viewModel2.submitPhoneNumber();
                }
                break;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 is countryCode and 1 is
        // phoneNumber. The unchecked casts rely on those slots holding the ObservableField<String>
        // fields registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCountryCode((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPhoneNumber((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 passes both 0xd and 0xe but not 0x8. For example, flags 0 become 4, so
            // executeBindings re-reads and re-registers both fields and sets both texts, while the
            // listeners stay as they are.
            mDirtyFlags |= 4L;
        }
        // property id of viewModel
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public final boolean onChangeViewModelPhoneNumber(ObservableField<String> observable, int fieldId) {
        // ObservableField.set reports its change with field id 0. Other ids return false and leave
        // the flags alone; true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCountryCode(ObservableField<String> observable, int fieldId) {
        // Same rule as onChangeViewModelPhoneNumber, for bit 1L.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a change that lands while bindings
        // run sets fresh bits and triggers another pass instead of being wiped. For example, if
        // phoneNumber changes, flags are 2; 2 & 0xd is 0, so only the phone branch and
        // mobileNumberEdit's text run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCountryCodeGet = null;
        String viewModelPhoneNumberGet = null;
        LoginViewModel viewModel = this.viewModel;
        // 0xf covers bits 0 to 3; when none is set, no field is read.
        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.countryCode != null ? viewModel.countryCode.get() : null
                        ObservableField<String> viewModelCountryCode = null;
                    if (viewModel != null) {
                        // read viewModel.countryCode
                        viewModelCountryCode = viewModel.countryCode;
                    }
                    // Called even when the field is null. It moves observer slot 0 to the current
                    // countryCode and drops the old one, so a new view model's field is watched
                    // and the old one's changes stop arriving.
                    updateRegistration(0, viewModelCountryCode);


                        if (viewModelCountryCode != null) {
                            // read viewModel.countryCode.get()
                            viewModelCountryCodeGet = viewModelCountryCode.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.phoneNumber != null ? viewModel.phoneNumber.get() : null
                        ObservableField<String> viewModelPhoneNumber = null;
                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.phoneNumber;
                    }
                    // Same re-registration for phoneNumber on observer slot 1.
                    updateRegistration(1, viewModelPhoneNumber);


                        if (viewModelPhoneNumber != null) {
                            // read viewModel.phoneNumber.get()
                            viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText returns without touching the view when the text
            // already matches. This stops the inverse listener's own write from echoing back and
            // moving the cursor.
            TextViewBindingAdapter.setText(this.mobileNumberEdit, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only when bit 8 is set; edits flow back through mobileNumberListener and
            // countryCodeListener.
            TextViewBindingAdapter.setTextWatcher(this.mobileNumberEdit, null, null, null, mobileNumberListener);
            this.flSubmit.setOnClickListener(this.clickCallbackTwo);
            this.clickIcon.setOnClickListener(this.clickCallbackOne);
            TextViewBindingAdapter.setTextWatcher(this.countryCodeEdit, null, null, null, countryCodeListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.countryCodeEdit, viewModelCountryCodeGet);
        }
    }
    // Listener Stub Implementations
    // callback impl #0
    public InverseBindingListener mobileNumberListener = new InverseBindingListener(){
        // Runs on each edit of mobileNumberEdit and writes the text into phoneNumber. That set
        // comes back through onChangeViewModelPhoneNumber as bit 2L, and the next executeBindings
        // finds the text already equal, so no loop forms. With no view model or no field, the
        // typed text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.get()
            String localValue = TextViewBindingAdapter.getTextString(mobileNumberEdit);
            // viewModel
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNumberJavaLangObjectNull = (viewModel.phoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    viewModel.phoneNumber.set(localValue);
                }
            }
        }
    };
    // callback impl #1
    public InverseBindingListener countryCodeListener = new InverseBindingListener(){
        // Same round trip for countryCodeEdit and countryCode, returning as bit 1L through the 0xd
        // branch.
        @Override
        public void onChange() {
            // Inverse of viewModel.countryCode.get()
            String localValue = TextViewBindingAdapter.getTextString(countryCodeEdit);
            // viewModel
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            // viewModel.countryCode != null
            boolean viewModelCountryCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCountryCodeJavaLangObjectNull = (viewModel.countryCode) != (null);
                if (viewModelCountryCodeJavaLangObjectNull) {




                    viewModel.countryCode.set(localValue);
                }
            }
        }
    };
}

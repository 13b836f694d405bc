/*
 * Implements the country-code row binding, which only maps views. mapBindings fills three slots:
 * the root row container at 0, the radio image at 1 and the name text at 2. No variable or
 * observable is involved, so the dirty flags only say whether a rebind pass is pending, and each
 * pass simply clears them.
 */
package nortetor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nortetor.app.Resources2;

public class CountryCodeListItemBindingImpl extends CountryCodeListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids keep their layout spellings, including contry_name. Slot numbers here must match
        // the casts in the constructor.
        sViewsWithIds.put(Resources2.Ids.radio_btn, 1);
        sViewsWithIds.put(Resources2.Ids.contry_name, 2);
    }

    public long mDirtyFlags = -1L;

    public CountryCodeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }

    public CountryCodeListItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0 is the root itself, so rootLayout and the row view are the same object. Only its
        // tag is cleared, because the other two views are found by id.
        super(bindingComponent, root, 0, (TextView) bindings[2], (LinearLayout) bindings[0], (ImageView) bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Returns true for any id without storing anything, since the binding declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the entire pass, because no view here depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

}

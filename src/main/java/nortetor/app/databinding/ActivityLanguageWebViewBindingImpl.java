/*
 * Binds the activity_language_web_view layout, whose only id-bearing views are a WebView and a
 * ProgressBar, by mapping them into a three-slot array handed to the base class. The binding holds
 * no variables, so executeBindings has nothing to write and just clears the dirty flag.
 */
package nortetor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nortetor.app.Resources2;

public class ActivityLanguageWebViewBindingImpl extends ActivityLanguageWebViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        // wvWebApps takes slot 1 and pbLoader slot 2. The constructor casts bindings[1] to WebView
        // and bindings[2] to ProgressBar, so these numbers must agree.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(Resources2.Ids.wvWebApps, 1);
        viewsWithIds.put(Resources2.Ids.pbLoader, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public	long	mDirtyFlags = -1L;

    public ActivityLanguageWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public ActivityLanguageWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (WebView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag below attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
        // 64-bit write in progress is not seen half-done.
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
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

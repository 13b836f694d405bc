/*
 * Implements the splash binding, which only maps views and binds no model values. All four views
 * come from sViewsWithIds, and mDirtyFlags only records whether a rebind is pending. setViewModel
 * stores the model without marking anything dirty, and executeBindings just clears the flags.
 */
package nortetor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import nortetor.app.Resources2;
import nortetor.app.viewmodel.SplashViewModel;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers do not follow the constructor order: the progress bar is slot 2 and the
        // error text is slot 3, which the constructor call below reflects.
        sViewsWithIds.put(Resources2.Ids.animationView, 1);
        sViewsWithIds.put(Resources2.Ids.pbLoader, 2);
        sViewsWithIds.put(Resources2.Ids.network_err, 3);
        sViewsWithIds.put(Resources2.Ids.retryBtn, 4);
    }

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Starts at -1, so a rebind is pending until the constructor's invalidateAll replaces the
     * value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 0 means no observables are ever registered, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (TextView) bindings[3], (ProgressBar) bindings[2], (TextView) bindings[4]);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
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
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel ViewModel) {
        // Nothing is marked dirty and no rebind is requested here, so setting the model changes no
        // view by itself.
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so a pass only clears the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 only makes hasPendingBindings true until the next executeBindings; no bit
                // selects any work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

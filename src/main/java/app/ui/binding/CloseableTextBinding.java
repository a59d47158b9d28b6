/*
 * Data binding for a title and subtitle pair with a close button. The public constructor takes the
 * views by slot index, tags the root with this binding and sets dirty bit 2, so the first c()
 * clears both texts. c() takes and clears the dirty bits under the object lock, e() reports
 * whether any bits are pending, and i() returns false for every input.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralrolor.evvelin.R;
import androidx.databinding.DataBindingComponent;

public final class CloseableTextBinding extends BaseTextPairBinding {
  /**
   * Maps close_button to slot 3, the index the private array constructor reads the close button
   * from.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
     SparseIntArray viewIdMap = sViewsWithIds;
     viewIdMap.put(R.id.close_button, 3);
  }

  /**
   * Dirty bits, read and written only inside synchronized(this); the constructor replaces the
   * initial all-ones value with 2.
   */
  public long mDirtyFlags = -1L;

  public CloseableTextBinding(DataBindingComponent bindingComponent, View root) {
     // The array passed on must have at least four slots, because the private constructor reads
     // indices 0 to 3.
     this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 4, sViewsWithIds));
  }
  private CloseableTextBinding(DataBindingComponent bindingComponent, View root, TextView subtitleText,
     LinearLayout container, ImageView closeButton, TextView titleText) {
     super(bindingComponent, root, subtitleText, titleText, container);

     this.subtitleText.setTag(null);
     this.titleText.setTag(null);
     this.container.setTag(null);
     // Stores this binding on the root view under R.id.dataBinding, so the binding can be found
     // from the view.
     root.setTag(R.id.dataBinding, this);
     synchronized (this) {
         mDirtyFlags = 2L;
     }
     k();
  }
  /**
   * Slot 0 is the container, 1 the title, 2 the subtitle and 3 the close button.
   */
  private CloseableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
     this(bindingComponent, root, (TextView) bindings[2], (LinearLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[1]
        );
  }

  @Override
  public final void c() {
     long dirtyFlags = 0;
     // Taking and clearing the bits in one locked step means bits set after the snapshot stay
     // pending for the next pass.
     synchronized(this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
     }
    // Either of the two low bits triggers the update. For example, the constructor's 2 gives 2 & 3
    // = 2, so both texts are set to null, while a second call sees 0 and does nothing.
    if ((dirtyFlags & 0x3) != 0) {
        TextViewBindingAdapter.setText(this.subtitleText, null);
        TextViewBindingAdapter.setText(this.titleText, null);
    }
  }
  @Override
  public final boolean e() {
     synchronized(this) {
         // Check if a flag is set.
         if (this.mDirtyFlags != 0) {
             return true;
         }
         return false;
     }
  }
  @Override
  public final boolean i(int localFieldId, Object object, int fieldId) {
     // Returns false whatever the field ids or object.
     return false;
  }
}

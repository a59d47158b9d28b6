/*
 * Abstract data-binding base that holds a title text, a subtitle text and the LinearLayout
 * container around them, so subclasses share these three views as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextPairBinding extends ViewDataBinding {
  public final TextView subtitleText;

  public final LinearLayout container;

  public final TextView titleText;

  public BaseTextPairBinding(Object _bindingComponent, View _root,
      TextView subtitleText, TextView titleText, LinearLayout container) {
    // The 0 is ViewDataBinding's count of observable local fields, so this binding watches none.
    super(_bindingComponent, _root, 0);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.container = container;
  }
}

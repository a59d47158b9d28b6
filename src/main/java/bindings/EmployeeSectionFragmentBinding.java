/*
 * Bundles the views of one profile section. It has no inflate or bind: the public constructor
 * takes views and nested bindings already found elsewhere and stores them without checks, so the
 * caller must pass the matching views.
 */
package bindings;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ToolbarHeaderBinding;
import evvelin.features.hris.databinding.LayoutEmployeeProgressBarBinding;
import evvelin.features.timeoff.ui.upcomingHolidays.view.StickyScrollView;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;

/**
 * Binding for employee_section_fragment: one section of an employee's profile, with its toolbar,
 * error and loading states and the toast card. EmployeeSectionFragment looks the views up itself
 * and passes them here.
 */
public final class EmployeeSectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested bindings are stored whole, so callers reach the error, loading and toast views through
   * them.
   */
  @NonNull
  public final LayoutCommonErrorBinding error;

  @NonNull
  public final LayoutEmployeeProgressBarBinding loadingBar;

  @NonNull
  public final StickyScrollView mainScrollView;

  @NonNull
  public final ToolbarHeaderBinding profileEditToolbar;

  @NonNull
  public final LinearLayout sectionContainer;

  @NonNull
  public final ToastBinding toastLayout;

  public EmployeeSectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonErrorBinding error, @NonNull LayoutEmployeeProgressBarBinding loadingBar,
      @NonNull StickyScrollView mainScrollView, @NonNull ToolbarHeaderBinding profileEditToolbar,
      @NonNull LinearLayout sectionContainer, @NonNull ToastBinding toastLayout) {
    this.rootView = rootView;
    this.error = error;
    this.loadingBar = loadingBar;
    this.mainScrollView = mainScrollView;
    this.profileEditToolbar = profileEditToolbar;
    this.sectionContainer = sectionContainer;
    this.toastLayout = toastLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

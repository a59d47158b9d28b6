/*
 * Holds fixed references to the views of the work details card: six table rows, each with a title
 * and a value text, plus the card heading, a plain spacer view and the root layout. Every field is
 * final and set once in the constructor, so the set of views cannot change after the binding is
 * built.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for employee_work_info_fragment: the work details card (joining date, employee id and type, office, team, shift). EmployeeWorkInfoFragment looks the views up itself.
 */
public final class EmployeeWorkInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dojTitle;

  @NonNull
  public final TextView dojValue;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final TextView employeeIdTitle;

  @NonNull
  public final TextView employeeIdValue;

  @NonNull
  public final TextView employeeTypeTitle;

  @NonNull
  public final TextView employeeTypeValue;

  @NonNull
  public final TextView officeLocationTitle;

  @NonNull
  public final TextView officeLocationValue;

  @NonNull
  public final TextView primaryTeamTitle;

  @NonNull
  public final TextView primaryTeamValue;

  @NonNull
  public final TextView shiftTitle;

  @NonNull
  public final TextView shiftValue;

  @NonNull
  public final TextView titleWorkInfo;

  @NonNull
  public final TableRow rowDoj;

  @NonNull
  public final TableRow rowEmployeeId;

  @NonNull
  public final TableRow rowEmployeeType;

  @NonNull
  public final TableRow rowOfficeLocation;

  @NonNull
  public final TableRow rowPrimaryTeam;

  @NonNull
  public final TableRow rowShift;

  /**
   * Parameters are positional: thirteen are TextView and six are TableRow. Swapping two title or
   * value arguments still compiles but binds the wrong views, so keep the call's argument order
   * matched to this list.
   */
  public EmployeeWorkInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dojTitle,
      @NonNull TextView dojValue,
      @NonNull View dummyView,
      @NonNull TextView employeeIdTitle,
      @NonNull TextView employeeIdValue,
      @NonNull TextView employeeTypeTitle,
      @NonNull TextView employeeTypeValue,
      @NonNull TextView officeLocationTitle,
      @NonNull TextView officeLocationValue,
      @NonNull TextView primaryTeamTitle,
      @NonNull TextView primaryTeamValue,
      @NonNull TextView shiftTitle,
      @NonNull TextView shiftValue,
      @NonNull TextView titleWorkInfo,
      @NonNull TableRow rowDoj,
      @NonNull TableRow rowEmployeeId,
      @NonNull TableRow rowEmployeeType,
      @NonNull TableRow rowOfficeLocation,
      @NonNull TableRow rowPrimaryTeam,
      @NonNull TableRow rowShift) {
    // No checks are made here. @NonNull is only an annotation, so a null argument is stored as is
    // and fails later, where the field is used.
    this.rootView = rootView;
    this.dojTitle = dojTitle;
    this.dojValue = dojValue;
    this.dummyView = dummyView;
    this.employeeIdTitle = employeeIdTitle;
    this.employeeIdValue = employeeIdValue;
    this.employeeTypeTitle = employeeTypeTitle;
    this.employeeTypeValue = employeeTypeValue;
    this.officeLocationTitle = officeLocationTitle;
    this.officeLocationValue = officeLocationValue;
    this.primaryTeamTitle = primaryTeamTitle;
    this.primaryTeamValue = primaryTeamValue;
    this.shiftTitle = shiftTitle;
    this.shiftValue = shiftValue;
    this.titleWorkInfo = titleWorkInfo;
    this.rowDoj = rowDoj;
    this.rowEmployeeId = rowEmployeeId;
    this.rowEmployeeType = rowEmployeeType;
    this.rowOfficeLocation = rowOfficeLocation;
    this.rowPrimaryTeam = rowPrimaryTeam;
    this.rowShift = rowShift;
  }

  /**
   * rootView is private, so callers reach the card's root only through this accessor, whose return
   * type is narrowed from View to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

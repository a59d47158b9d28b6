/*
 * Accepts an edit only when the resulting text is an integer no greater than g; otherwise it
 * returns an empty replacement to reject it.
 */
package com.google.android.material.timepicker;

import android.text.InputFilter;
import android.text.Spanned;

public final class c_2 implements InputFilter {
  public int g;

  public c_2(int maxValue) {
	this.g = maxValue;
  }

  @Override
  public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
	try {
	  // With g 12, typing 3 after 1 gives 13, which is rejected; text that fails to parse, even a
	  // field emptied by deleting, is rejected too.
	  StringBuilder strBuilder = new StringBuilder(dest);
	  strBuilder.replace(dstart, dend, source.subSequence(start, end).toString());
	  if (Integer.parseInt(strBuilder.toString()) <= g)
		return null;
	} catch (NumberFormatException nfe) { }

	return "";
  }
}

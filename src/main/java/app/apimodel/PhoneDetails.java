/*
 * Plain holder for one phone entry: a label, a note, its numbers and a primary flag.
 */
package app.apimodel;

import evvelin.libraries.common.business.data.model.hris.PhoneNumber;

import java.util.Collections;
import java.util.List;

public final class PhoneDetails {
    public String label = null;
    public String note = null;
    /**
     * Defaults to the shared immutable empty list, so a caller must assign a new list before
     * adding numbers.
     */
    public List<PhoneNumber> phoneNumbers = Collections.emptyList();
    public boolean primary = false;
}

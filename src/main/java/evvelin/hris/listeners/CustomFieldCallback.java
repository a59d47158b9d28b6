/*
 * Callback contract for handing a CustomFieldEditFragment instance to its implementer.
 */
package evvelin.hris.listeners;

import com.ralrolor.evvelin.hris.fragment.CustomFieldEditFragment;

public interface CustomFieldCallback {
    void injectCustomFieldEditFragment(CustomFieldEditFragment fragment);
}

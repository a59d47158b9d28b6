/*
 * Groups an employee form's field groups by edit tab and turns them into ordered sections.
 * groupByTab can append a time-off group, drops deleted groups and remaps each group's tab id to
 * an EmployeeEditTab position. It then filters and sorts child fields and buckets the groups into
 * a TreeMap keyed by that position. toSections walks that map in ascending key order to build one
 * EmployeeSection per tab. The form passed in is changed in place: its group list, each group's
 * tab and its child field lists are replaced.
 */
package app.hris.customfields

import android.content.Context
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.model.EmployeeSection
import com.ralrolor.evvelin.hris.model.TimeOff
import evvelin.libraries.common.business.data.model.common.ChildField
import evvelin.libraries.common.business.data.model.common.EmployeeForm
import evvelin.libraries.common.business.data.model.common.FieldGroup
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Comparator
import java.util.TreeMap

class EmployeeFormHelper {

    companion object EmployeeFormGrouper {
        fun groupByTab(
            employeeForm: EmployeeForm,
            context: Context?,
            isManageTimeOff: Boolean
        ): TreeMap<Int, MutableList<FieldGroup>> {
            // TreeMap keeps tab positions in ascending order, and toSections relies on that for
            // section order.
            val tabList = TreeMap<Int, MutableList<FieldGroup>>()
            // Appends the time-off group, with tab id 6 and position 1, straight into the form's
            // own list, so it goes through the same remapping below.
            if (isManageTimeOff) {
                val fieldGroupList = employeeForm.fieldGroups
                val fieldGroupTimeOff = FieldGroup()
                fieldGroupTimeOff.tab = 6
                fieldGroupTimeOff.position = 1
                // Falls back to a fixed English title when no context is available.
                fieldGroupTimeOff.columnName = context?.getString(
                    R.string.time_off
                ) ?: "TimeOff"
                fieldGroupList.add(fieldGroupTimeOff)
            }
            //Map original tab positions to virtual editTab positions
            val fieldGroupList = arrayListOf<FieldGroup>()
            for (fieldGroup in employeeForm.fieldGroups) {
                // Deleted groups are left out of the rebuilt list, so they drop out of the form.
                if (fieldGroup.deleted == true)
                    continue
                val tabId = fieldGroup.tab
                // A tab id with no matching EmployeeEditTab entry falls back to position 0, so a
                // group with an unknown tab id lands in the bucket for key 0.
                var newPosition = 0
                for (i in EmployeeEditTab.values()) {
                    if (i.tabId == tabId) {
                        newPosition = i.position
                        break
                    }
                }
                fieldGroup.tab = newPosition
                fieldGroupList.add(fieldGroup)
            }
            // Must happen before filterAndSortChildFields, which branches on the remapped tab
            // values.
            employeeForm.fieldGroups = fieldGroupList
            filterAndSortChildFields(employeeForm, context)
            // Groups arrive here already sorted by position, so each bucket's list keeps that
            // order.
            for (fieldGroup in employeeForm.fieldGroups) {
                val list: MutableList<FieldGroup> = tabList[fieldGroup.tab] ?: arrayListOf()
                list.add(fieldGroup)
                tabList[fieldGroup.tab] = list
            }
            return tabList

        }
        /**
         * Expects the map from groupByTab. Iterating a TreeMap's keys yields ascending positions,
         * so sections come out in tab order.
         */
        fun toSections(tabList: TreeMap<Int, MutableList<FieldGroup>>): ArrayList<EmployeeSection> {
            val sections = arrayListOf<EmployeeSection>()
            for (key in tabList.keys) {
                val position = key
                // Position 4 becomes a time-off section with an empty TimeOff model, and the field
                // groups stored under that key are not passed on.
                if (position == 4) {
                    sections.add(EmployeeSection(TimeOff(), false, EmployeeEditTab.TIMEOFF_TAB))
                    continue
                }
                // The key comes from the map's own key set, so this lookup finds a list.
                val fieldGroups = tabList[position]!!
                sections.add(
                    EmployeeSection(
                        fieldGroups,
                        false,
                        EmployeeEditTab.fromPosition(position)
                    )
                )
            }
            return sections

        }
        /**
         * Sorts groups by position, then rewrites each group's child fields by its remapped tab.
         * Tab 6 and deleted groups are skipped and tab 4 is left as it is. Tab 5 keeps its
         * non-deleted children, and every other tab applies the resource-driven include rules. In
         * both filtering branches, a null context or an empty child list leaves the group with an
         * empty list.
         */
        fun filterAndSortChildFields(employeeForm: EmployeeForm, context: Context?) {
            // Collections.sort is stable, so groups with equal positions keep their relative
            // order.
            Collections.sort(employeeForm.fieldGroups, FieldGroupPositionComparator())
            val childFieldPositionComparator = ChildFieldPositionComparator()
            for (field in employeeForm.fieldGroups) {
                if (field.tab == 6 || field.deleted == true)
                    continue
                val processedChildFields: MutableList<ChildField> = arrayListOf()
                // Tab 4 (time off) is left untouched, tab 5 only drops deleted child fields
                if (field.tab != 5 && field.tab != 4) {
                    if (!field.childFields.isNullOrEmpty() && context != null) {
                        // The three resource arrays are reloaded for every group that reaches this
                        // branch.
                        val primaryInfoProcessKeys = loadStringList(
                            R.array.employee_form_process_keys,
                            context
                        )
                        val excludeKeys = loadStringList(
                            R.array.employee_form_exclude_keys, context
                        )
                        val specialChildFieldNames = loadStringList(
                            R.array.employee_form_special_child_fields, context
                        )
                        for (i in field.childFields.indices) {
                            val childField =
                                field.childFields[i]
                            if (childField.deleted) continue
                            val name = childField.name
                            var shouldProcess = false

                            // An excluded name never counts as processed, even if it also appears
                            // in the process keys.
                            if (!excludeKeys.contains(name)) {
                                shouldProcess = primaryInfoProcessKeys.contains(name)
                            }
                            // Example: a default field named in both the process and exclude lists
                            // is dropped unless it is also a special field, and any non-default
                            // field is kept.
                            val shouldInclude =
                                (specialChildFieldNames.contains(name) || (shouldProcess || !childField.isDefaultField))
                            if (shouldInclude) processedChildFields.add(childField)

                        }
                    }
                    field.childFields = processedChildFields
                    // Nothing to sort, so the group keeps its empty list.
                    if (processedChildFields.isEmpty()) {
                        continue
                    }

                    Collections.sort(
                        processedChildFields,
                        childFieldPositionComparator
                    )
                    field.childFields = processedChildFields
                    continue
                }

                if (field.tab == 5) {
                    // A null context also empties the child list here, because the loop is skipped
                    // and the empty list is assigned below.
                    if (!field.childFields.isNullOrEmpty() && context != null) {
                        for (i in field.childFields.indices) {
                            val childField =
                                field.childFields[i]
                            if (childField.deleted) continue
                            processedChildFields.add(childField)
                        }
                    }
                    field.childFields = processedChildFields
                    if (processedChildFields.isEmpty()) {
                        continue
                    }
                    Collections.sort(
                        processedChildFields,
                        childFieldPositionComparator
                    )

                    field.childFields = processedChildFields
                    continue
                }

            }
        }
        /**
         * Arrays.asList wraps the resource array in a fixed-size list, which the callers only
         * read.
         */
        private fun loadStringList(arrayRes: Int, context: Context): List<String> {
            val list: List<String> =
                Arrays.asList(*context.resources.getStringArray(arrayRes))
            return list
        }

    }

    /**
     * Ascending order by position converted to Int.
     */
    private class FieldGroupPositionComparator : Comparator<FieldGroup> {
        override fun compare(lhs: FieldGroup, rhs: FieldGroup): Int {
            return lhs.position.toInt().compareTo(rhs.position.toInt())
        }
    }

    /**
     * Same ascending Int ordering as the group comparator, applied to child fields.
     */
    class ChildFieldPositionComparator : Comparator<ChildField> {
        override fun compare(lhs: ChildField, rhs: ChildField): Int {
            return lhs.position.toInt().compareTo(rhs.position.toInt())
        }
    }
}

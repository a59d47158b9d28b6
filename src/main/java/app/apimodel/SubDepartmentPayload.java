/*
 * Gson model reading a "sub_departments" JSON array, reusing Offer.Department as the element type.
 */
package app.apimodel;

import evvelin.libraries.common.business.data.model.recruit.Offer;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class SubDepartmentPayload {

    @SerializedName("sub_departments")
    public List<Offer.Department> subDepartments;

    public SubDepartmentPayload() {
        // Initialized empty so callers can iterate it without a null check when the key is
        // missing.
        subDepartments = new ArrayList<>();
    }
}

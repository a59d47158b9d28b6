/*
 * Gson model that maps a "departments" JSON array onto Offer.Department objects.
 */
package app.apimodel;

import evvelin.libraries.common.business.data.model.recruit.Offer;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class DepartmentPayload {
    @SerializedName("departments")
    public List<Offer.Department> departments = null;
}

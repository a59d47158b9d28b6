/*
 * Gson target pairing one offer with the forms under candidate_offer_form. The form list stays
 * empty when that key is absent.
 */
package app.recruit.model;

import com.google.gson.annotations.SerializedName;

import evvelin.libraries.common.business.data.model.common.Form;
import evvelin.libraries.common.business.data.model.recruit.Offer;

import java.util.ArrayList;
import java.util.List;

public final class OfferResponse {
    @SerializedName("offer")
    public Offer offer;

    @SerializedName("candidate_offer_form")
    public List<Form> forms = new ArrayList<>();
}

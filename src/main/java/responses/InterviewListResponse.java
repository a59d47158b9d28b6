package responses;

import evvelin.libraries.common.business.data.model.common.Meta;
import evvelin.libraries.common.business.data.model.recruit.Interview;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of an application's interviews, from the "interviews" key, with its "meta" object.
 */
public final class InterviewListResponse {

    @SerializedName("interviews")
    public List<Interview> interviews = new ArrayList<>();

    @SerializedName("meta")
    public Meta meta;
}

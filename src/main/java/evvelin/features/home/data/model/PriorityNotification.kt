/*
 * Models a priority notification whose numeric type decides how it is read. typeEnum maps type
 * onto Type, and getEntityTypeEnum maps the entityType string onto EntityType. getEntity and
 * getPayload use an FTJsonParser to turn the raw JSON into the entity holder class or payload
 * class for that type. Both interview type IDs share one entity class and one payload class. Any
 * type outside the four known IDs, or any entityType outside the three known strings, ends in
 * IllegalArgumentException, so callers must filter those values or catch the exception.
 */
package evvelin.features.home.data.model

import com.google.gson.JsonElement
import evvelin.features.home.data.model.prioritynotificationentitiy.EntityInterviewHolder
import evvelin.features.home.data.model.prioritynotificationentitiy.EntityLeaveRequestHolder
import evvelin.features.home.data.model.prioritynotificationentitiy.EntityTaskHolder
import evvelin.features.home.data.model.prioritynotificationentitiy.PriorityNotificationsEntity
import evvelin.features.home.data.model.prioritynotificationpayload.PayloadInterview
import evvelin.features.home.data.model.prioritynotificationpayload.PayloadLeaveRequest
import evvelin.features.home.data.model.prioritynotificationpayload.PayloadTask
import evvelin.features.home.data.model.prioritynotificationpayload.PriorityNotificationPayload
import evvelin.libraries.common.business.common.helper.parser.FTJsonParser

/**
 * Holds a notification as received. payload and entity stay as JsonElement until getPayload or getEntity
 * parses them into the class chosen by type.
 */
data class PriorityNotification(
    val id: String,
    val entityId: String,
    val entityType: String,
    val payload: JsonElement,
    val type: Long,
    val status: Long,
    val dueDate: String,
    val reminder: Boolean?,
    val entity: JsonElement
) {
    /**
     * Values that entityType and type are compared against; the mappings below recognize only
     * these.
     */
    companion object {
        const val ENTITY_TYPE_INTERVIEW = "interview"
        const val ENTITY_TYPE_TASK = "user-task"
        const val ENTITY_TYPE_LEAVE_REQUEST = "leave-request"
        const val TYPE_ID_INTERVIEW_SCHEDULED = 201L
        const val TYPE_ID_INTERVIEW_FEEDBACK_DUE = 204L
        const val TYPE_ID_TASK_ASSIGNED = 1201L
        const val TYPE_ID_LEAVE_REQUEST = 2000L
    }

    /**
     * Each typeID mirrors the constant its entry maps from, so Type.TYPE_TASK_ASSIGNED.typeID is
     * 1201.
     */
    enum class Type(val typeID: Long) {
        TYPE_INTERVIEW_SCHEDULED(TYPE_ID_INTERVIEW_SCHEDULED),
        TYPE_INTERVIEW_FEEDBACK_DUE(TYPE_ID_INTERVIEW_FEEDBACK_DUE),
        TYPE_LEAVE_REQUEST(TYPE_ID_LEAVE_REQUEST),
        TYPE_TASK_ASSIGNED(TYPE_ID_TASK_ASSIGNED)
    }

    enum class EntityType {
        INTERVIEW,
        LEAVE_REQUEST,
        TASK
    }

    /**
     * Matches entityType exactly and case-sensitively, so "Interview" falls to else and throws;
     * this mapping does not look at type.
     */
    fun getEntityTypeEnum() = when (entityType) {
        ENTITY_TYPE_INTERVIEW -> EntityType.INTERVIEW
        ENTITY_TYPE_LEAVE_REQUEST -> EntityType.LEAVE_REQUEST
        ENTITY_TYPE_TASK -> EntityType.TASK
        else -> throw IllegalArgumentException("Unsupported value for type $type")
    }

    /**
     * Recomputed on every read with no caching; for example, type 204 gives
     * TYPE_INTERVIEW_FEEDBACK_DUE and type 202 throws.
     */
    val typeEnum
        get() = when (type) {
            TYPE_ID_INTERVIEW_SCHEDULED -> Type.TYPE_INTERVIEW_SCHEDULED
            TYPE_ID_INTERVIEW_FEEDBACK_DUE -> Type.TYPE_INTERVIEW_FEEDBACK_DUE
            TYPE_ID_TASK_ASSIGNED -> Type.TYPE_TASK_ASSIGNED
            TYPE_ID_LEAVE_REQUEST -> Type.TYPE_LEAVE_REQUEST
            else -> throw IllegalArgumentException("Unsupported value for type $type")
        }

    /**
     * Picks the holder class by the numeric type rather than by entityType, turns entity back into
     * a JSON string with toString, and returns what the parser builds from that string.
     */
    suspend fun getEntity(parser: FTJsonParser): PriorityNotificationsEntity {
        return when (type) {
            // Scheduled (201) and feedback due (204) both parse into EntityInterviewHolder.
            TYPE_ID_INTERVIEW_SCHEDULED, TYPE_ID_INTERVIEW_FEEDBACK_DUE -> {
                parser.fromJson(
                    entity.toString(),
                    EntityInterviewHolder::class.java
                )
            }

            TYPE_ID_TASK_ASSIGNED -> {
                parser.fromJson(
                    entity.toString(),
                    EntityTaskHolder::class.java
                )
            }

            TYPE_ID_LEAVE_REQUEST -> {
                parser.fromJson(
                    entity.toString(),
                    EntityLeaveRequestHolder::class.java
                )
            }

            else -> {
                throw IllegalArgumentException("Unsupported value for type $type")
            }
        }
    }

    /**
     * Uses the same branches on type as getEntity but reads payload, so a notification's payload
     * class and entity class always come from the same branch.
     */
    suspend fun getPayload(parser: FTJsonParser): PriorityNotificationPayload {
        return when (type) {
            TYPE_ID_INTERVIEW_SCHEDULED, TYPE_ID_INTERVIEW_FEEDBACK_DUE -> {
                parser.fromJson(
                    payload.toString(),
                    PayloadInterview::class.java
                )
            }

            TYPE_ID_TASK_ASSIGNED -> {
                parser.fromJson(
                    payload.toString(),
                    PayloadTask::class.java
                )
            }

            TYPE_ID_LEAVE_REQUEST -> {
                parser.fromJson(
                    payload.toString(),
                    PayloadLeaveRequest::class.java
                )
            }

            else -> {
                throw IllegalArgumentException("Unsupported value for type $type")
            }
        }
    }
}

package evvelin.features.home.data.model.prioritynotificationpayload

/**
 * Represents the payload of a priority notification
 */
interface PriorityNotificationPayload
